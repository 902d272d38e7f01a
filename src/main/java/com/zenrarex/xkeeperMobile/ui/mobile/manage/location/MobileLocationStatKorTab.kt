/*
 * Shows location reports for one tab as a Kakao vector map with an icon for each selected report,
 * plus a horizontal strip of hour chips that toggle which hours are selected. The report list
 * arrives through fragment arguments and is loaded into a MobileLocationStatVM scoped to the
 * activity, which every part of this class then reads and updates. Starting the map needs a map
 * key and coarse location permission. The key comes from Remote Config after a fetch, or from a
 * built-in key chosen by package name if that value is empty. A denied permission leads to a
 * request whose result calls initMapView again, and once the map is ready each change to the
 * selected statistics redraws all icons and refits the camera.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenrarex.xk.rest.param.LocationReportItem
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ItemLocationStatisticsHourKorBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutLocationMobileStatisticsKorBinding
import com.zenrarex.xkeeperMobile.ext.DomesticMapExtension
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationStatVM.SelectHour
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.KakaoMapSdk
import com.kakao.vectormap.MapLifeCycleCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

class MobileLocationStatKorTab : Frag() {

    companion object {
        private const val EXTRA_LOCATION_REPORT_LIST = "EXTRA_LOCATION_REPORT_LIST"

        /**
         * Stores the list in the arguments bundle, where onViewCreated reads it back under the
         * same key.
         */
        fun newInstance(items: ArrayList<LocationReportItem>) = MobileLocationStatKorTab().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(EXTRA_LOCATION_REPORT_LIST, items)
            }
        }
    }

    /**
     * Set in onCreateView, so every later callback relies on the view already existing.
     */
    lateinit var binding: LayoutLocationMobileStatisticsKorBinding

    /**
     * Registered as a field initializer so it exists before the fragment starts. The result map is
     * ignored and coarse permission is checked directly instead.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ ->
            val ctx = context
            if (ctx != null && ctx.checkSelfPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // No fetch happens here, so only the Remote Config value that is already active is
                // read; an empty string becomes null so the fallback below applies.
                var mapKey: String? = FirebaseRemoteConfig.getInstance().getString("kakao_map_android_key").ifEmpty { null }
                if (mapKey == null) {
                    // Remote Config 값이 비어 있으면 앱에 내장된 키를 사용
                    mapKey = if (requireContext().packageName == "com.zenrarex.xkeeperMobile_Ahnlab") {
                        "YOUR_KAKAO_MAP_APP_KEY_AHNLAB"
                    } else {
                        "YOUR_KAKAO_MAP_APP_KEY"
                    }
                }
                initMapView(mapKey)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutLocationMobileStatisticsKorBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Exposes the fragment to the layout so its binding expressions can call methods on it.
        binding.frag = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the activity as owner, as every other lookup in this class does, so they all reach
        // the same view model instance.
        val vm = ViewModelProvider(
            activity as ViewModelStoreOwner,
            ViewModelProvider.AndroidViewModelFactory(activity?.application!!)
        )[MobileLocationStatVM::class.java]
        binding.vm = vm
        // 위치정보 내역을 가져와서 선택시간 정보를 초기화한다.
        arguments?.getParcelableArrayList<LocationReportItem>(EXTRA_LOCATION_REPORT_LIST)?.let { items ->
            vm.initStatistics(items)
            // Starts with everything selected, so the first map draw shows every report.
            vm.selectAll()
        }

        // 지도를 초기화하기 전에 Remote Config에서 지도 키를 가져온다.
        viewLifecycleOwner.lifecycleScope.launch {
            // The fetch is awaited off the main thread. runCatching swallows any failure, which
            // leaves the previously active or default value in place.
            withContext(Dispatchers.IO) {
                runCatching { FirebaseRemoteConfig.getInstance().fetchAndActivate().await() }
            }
            // Read after activation so a freshly fetched key takes effect.
            val mapKey = FirebaseRemoteConfig.getInstance().getString("kakao_map_android_key")
                .ifEmpty {
                    // Remote Config 값이 비어 있으면 앱에 내장된 키를 사용
                    if (requireContext().packageName == "com.zenrarex.xkeeperMobile_Ahnlab") {
                        "YOUR_KAKAO_MAP_APP_KEY_AHNLAB"
                    } else {
                        "YOUR_KAKAO_MAP_APP_KEY"
                    }
                }
            // Runs back on the main thread, where the map view is touched.
            initMapView(mapKey)
        }
        // The hour strip does not depend on the map key, so it is set up without waiting for the
        // fetch.
        initHourSelectViewPager()
    }

    override fun onPause() {
        super.onPause()
        // Exceptions from the map view are discarded in both pause and resume.
        binding.kakaoMapView.runCatching {
            // 예외는 무시한다.
            pause()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.kakaoMapView.runCatching {
            resume()
        }
    }

    fun showAll() {
        // 전체 선택 상태에 따라 전체 선택/해제를 수행한다.
        val vm = ViewModelProvider(activity as ViewModelStoreOwner)[MobileLocationStatVM::class.java]
        // A null LiveData value counts as not all selected, so the first press selects everything.
        if(vm.isSelectAll.value == true) {
            vm.clearAll()
        } else {
            vm.selectAll()
        }
    }

    /**
     * Can run twice, once from the coroutine in onViewCreated and once from the permission result.
     */
    fun initMapView(mapKey: String) {
        if(requireContext().checkSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The SDK is initialized with the key before the map view is started.
            KakaoMapSdk.init(requireContext(), mapKey)
            val vm = ViewModelProvider(requireActivity())[MobileLocationStatVM::class.java]
            binding.kakaoMapView.start(object : MapLifeCycleCallback() {
                override fun onMapDestroy() {

                }

                override fun onMapError(p0: Exception?) {

                }
            }, object : KakaoMapReadyCallback() {
                override fun onMapReady(kakaoMap: KakaoMap) {
                    // Bound to viewLifecycleOwner so the observer ends with the view. Each
                    // emission clears the old icons and draws the new selection in their place.
                    vm.selectStatistics.observe(viewLifecycleOwner) { statistics ->
                        with(DomesticMapExtension) {
                            kakaoMap.clearAllIcon()
                            statistics?.forEach { statistic ->
                                kakaoMap.addIcon(statistic.date ?: "", statistic.latitude, statistic.longitude,
                                    R.mipmap.location_range)
                            }

                            // Fits the camera to every icon just added.
                            kakaoMap.fitAllObjects()
                        }
                    }
                }
            })
        } else {
            // Shows the explanation first, then asks for both location permissions; a grant
            // re-enters initMapView through the launcher.
            showAlert(R.string.PermissionLocationMessage) {
                requestPermissionLauncher.launch(arrayOf<String>(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION))
            }
        }
    }

    private fun initHourSelectViewPager() {
        // 시간선택 부분의 어댑터를 설정하고 선택시간 변화에 따라 갱신한다.
        val hourSelectAdapter = HourSelectAdapter()
        binding.recyclerView.apply {
            // Horizontal layout, with the snap helper settling the nearest chip in place after a
            // scroll.
            val llm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val ss = LinearSnapHelper()
            adapter = hourSelectAdapter
            layoutManager = llm
            ss.attachToRecyclerView(this)
        }
        ViewModelProvider(activity as ViewModelStoreOwner)[MobileLocationStatVM::class.java].selectHour.observe(viewLifecycleOwner) { selectHour ->
            hourSelectAdapter.submitList(selectHour.toList())
        }
    }

    class HourSelectAdapter : ListAdapter<SelectHour, SelectHourVH>(SelectHourDiffCallback()) {
        /**
         * Kept so view holders can reach the RecyclerView's context for the view model lookup; it
         * stays null until the adapter is attached.
         */
        var recyclerView: RecyclerView? = null

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            this.recyclerView = recyclerView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectHourVH {
            val binding = ItemLocationStatisticsHourKorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SelectHourVH(binding)
        }

        override fun onBindViewHolder(holder: SelectHourVH, position: Int) {
            // The adapter position is passed as the hour, so the list index must equal the hour of
            // the day.
            holder.onBind(position)
        }
    }

    class SelectHourDiffCallback : DiffUtil.ItemCallback<SelectHour>() {
        override fun areItemsTheSame(oldItem: SelectHour, newItem: SelectHour): Boolean {
            // Two entries count as the same item whenever their hash codes match.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: SelectHour, newItem: SelectHour): Boolean {
            return oldItem == newItem
        }
    }

    class SelectHourVH(val binding: ItemLocationStatisticsHourKorBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(hour: Int) {
            // For example, 12 shows PM 12, 15 shows PM 3, 9 shows AM 9 and 0 shows AM 0.
            if(hour == 12) {
                binding.meridiem = binding.root.context.getString(R.string.PM_en)
                binding.hour = hour
            } else if(hour > 12) {
                binding.meridiem = binding.root.context.getString(R.string.PM_en)
                binding.hour = hour - 12
            } else {
                binding.meridiem = binding.root.context.getString(R.string.AM_en)
                binding.hour = hour
            }

            // The RecyclerView's context must be a ViewModelStoreOwner, otherwise the cast throws.
            val vm = ViewModelProvider(((bindingAdapter as HourSelectAdapter).recyclerView?.context as ViewModelStoreOwner))[MobileLocationStatVM::class.java]
            // Reads the selected flag from the entry at this hour; a missing list or entry shows
            // the chip as unselected.
            binding.root.isSelected = vm.selectHour.value?.get(hour)?.isSelect ?: false
            binding.root.setOnClickListener {
                // Toggling updates selectHour, which resubmits the list and rebinds the changed
                // chips.
                vm.toggleSelect(hour)
            }
        }
    }
}
