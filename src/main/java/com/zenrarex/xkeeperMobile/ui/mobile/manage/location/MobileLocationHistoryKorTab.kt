package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.KakaoMapSdk
import com.zenrarex.xk.rest.param.LocationReportItem
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.LayoutLocationMobileHistoryKorBinding
import com.zenrarex.xkeeperMobile.ext.DomesticMapExtension
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * History tab for domestic (Korean) reports: the newest 24 points on a Kakao map and in a sortable
 * list (MobileLocationHistoryVM), plus "locate now", whose answer arrives as a location push.
 */
class MobileLocationHistoryKorTab : Frag() {

    companion object {
        private const val EXTRA_LOCATION_REPORT_LIST = "EXTRA_LOCATION_REPORT_LIST"
        private const val EXTRA_LAST_REQUEST_LOCATION_ITEM = "EXTRA_LAST_REQUEST_LOCATION_ITEM"

        fun newInstance(items: ArrayList<LocationReportItem>, lastLocationReportItem: LocationReportItem? = null) =
            MobileLocationHistoryKorTab().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(EXTRA_LOCATION_REPORT_LIST, items)
                    if (lastLocationReportItem != null) {
                        putParcelable(EXTRA_LAST_REQUEST_LOCATION_ITEM, lastLocationReportItem)
                    }
                }
            }
    }

    /**
     * Any broadcast that arrives ends the pending request, then the item is added to the list as
     * the newest requested location.
     */
    inner class LocationMessageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val locationItem = LocationReportItem()
            locationItem.product = intent?.getStringExtra("Product")?.toIntOrNull() ?: -1
            locationItem.latitude = intent?.getStringExtra("Latitude")?.toDoubleOrNull() ?: 0.0
            locationItem.longitude = intent?.getStringExtra("Longitude")?.toDoubleOrNull() ?: 0.0
            locationItem.provider = intent?.getStringExtra("Provider")
            locationItem.accuracy = intent?.getStringExtra("Accuracy")?.toDoubleOrNull() ?: 0.0
            // TimeStamp is given in seconds. It is kept in the server's date form, which createdAt
            // reads back.
            val timeStamp = intent?.getStringExtra("TimeStamp")?.toLongOrNull() ?: 0L
            locationItem.strCreatedAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(timeStamp * 1000)
            locationItem.isDomestic = intent?.getStringExtra("Domestic")?.toBooleanStrictOrNull() ?: true

            // 위치조회 메시지 수신 완료
            unsubscribeLocationMessaging()

            // 최신 조회위치로 처리: the activity keeps it for rebuilt tabs.
            (activity as? MobileLocationActivity)?.lastRequestLocationItem = locationItem
            vm?.addLocationReportItem(toNowHistory(locationItem))
        }
    }

    lateinit var binding: LayoutLocationMobileHistoryKorBinding

    var vm: MobileLocationHistoryVM? = null

    private var locationReceiver: LocationMessageReceiver? = null
    val receiver: LocationMessageReceiver?
        get() = locationReceiver

    fun setReceiver(receiver: LocationMessageReceiver?) {
        locationReceiver = receiver
    }

    /**
     * 위치 요청 timeout 처리 job - 요청 해제 시 취소됨
     */
    var currentLocationRequestJob: Job? = null

    private val runningRequest = MutableLiveData(false)
    fun isRunningRequest(): MutableLiveData<Boolean> = runningRequest

    private val showingHistory = MutableLiveData(false)
    fun isShowingHistory(): MutableLiveData<Boolean> = showingHistory

    // 지도 핀 이미지 - 0번은 최신 조회 위치, 1번부터는 조회 이력 순번
    private val pinRes: IntArray = intArrayOf(
        R.mipmap.location_mypin,
        R.mipmap.location_pin1, R.mipmap.location_pin2, R.mipmap.location_pin3, R.mipmap.location_pin4,
        R.mipmap.location_pin5, R.mipmap.location_pin6, R.mipmap.location_pin7, R.mipmap.location_pin8,
        R.mipmap.location_pin9, R.mipmap.location_pin10, R.mipmap.location_pin11, R.mipmap.location_pin12,
        R.mipmap.location_pin13, R.mipmap.location_pin14, R.mipmap.location_pin15, R.mipmap.location_pin16,
        R.mipmap.location_pin17, R.mipmap.location_pin18, R.mipmap.location_pin19, R.mipmap.location_pin20,
        R.mipmap.location_pin21, R.mipmap.location_pin22, R.mipmap.location_pin23, R.mipmap.location_pin24
    )

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ ->
            val ctx = context
            if (ctx != null && ctx.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                initMapView(kakaoMapKey())
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutLocationMobileHistoryKorBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.frag = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vm = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application))[MobileLocationHistoryVM::class.java]
        this.vm = vm
        binding.vm = vm

        val adapter = LocationHistoryAdapter()
        binding.recyclerView.layoutManager = UpdateTrackingLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        vm.locationHistoryItems.observe(viewLifecycleOwner, LocationHistoryObserver { items ->
            @Suppress("UNCHECKED_CAST")
            SubmitLocationHistoryList(adapter).invoke(items as? ArrayList<LocationHistory>)
        })

        // 최근 24건을 최신순으로 번호를 매겨 목록을 만든다.
        val reports = arguments?.getParcelableArrayList<LocationReportItem>(EXTRA_LOCATION_REPORT_LIST) ?: arrayListOf()
        val lastRequestItem = arguments?.getParcelable<LocationReportItem>(EXTRA_LAST_REQUEST_LOCATION_ITEM)
        viewLifecycleOwner.lifecycleScope.launch {
            val histories = ArrayList<LocationHistory>()
            LocationHistoryMapFlow(reports.sortedWith(LocationReportByCreatedAtDesc()).take(24).withIndex().asFlow(), reports)
                .collect(LocationHistoryCollector(histories))
            lastRequestItem?.let { histories.add(toNowHistory(it)) }
            vm.setLocationReportItems(histories)
        }

        // 지도를 초기화하기 전에 Remote Config에서 지도 키를 가져온다.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                runCatching { fetchRemoteConfig() }
            }
            initMapView(kakaoMapKey())
        }
    }

    override fun onResume() {
        super.onResume()
        binding.kakaoMapView.runCatching { resume() }
    }

    /**
     * Leaving the screen ends any pending request.
     */
    override fun onPause() {
        super.onPause()
        binding.kakaoMapView.runCatching { pause() }
        unsubscribeLocationMessaging()
    }

    private fun kakaoMapKey(): String =
        FirebaseRemoteConfig.getInstance().getString("kakao_map_android_key").ifEmpty {
            // Remote Config 값이 비어 있으면 앱에 내장된 키를 사용
            if (requireContext().packageName == "com.zenrarex.xkeeperMobile_Ahnlab") {
                "YOUR_KAKAO_MAP_APP_KEY_AHNLAB"
            } else {
                "YOUR_KAKAO_MAP_APP_KEY"
            }
        }

    fun initMapView(mapKey: String) {
        if (requireContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            KakaoMapSdk.init(requireContext(), mapKey)
            binding.kakaoMapView.start(MobileLocationHistoryMapCallback(), object : KakaoMapReadyCallback() {
                override fun onMapReady(kakaoMap: KakaoMap) {
                    // Every list change redraws all pins and fits the camera to them.
                    vm?.locationHistoryItems?.observe(viewLifecycleOwner) { histories ->
                        with(DomesticMapExtension) {
                            kakaoMap.clearAllIcon()
                            histories?.forEach { history ->
                                val pin = if (history.forNow) pinRes[0] else pinRes[history.idx.coerceIn(1, 24)]
                                kakaoMap.addIcon(history.getDateString(), history.latitude, history.longitude, pin)
                            }
                            kakaoMap.fitAllObjects()
                        }
                    }
                }
            })
        } else {
            showAlert(R.string.PermissionLocationMessage) {
                requestPermissionLauncher.launch(arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION))
            }
        }
    }

    private fun toNowHistory(item: LocationReportItem): LocationHistory =
        LocationHistory(item.createdAt, item.latitude, item.longitude, item.accuracy).apply {
            forNow = true
            isDomestic = item.isDomestic ?: true
        }

    fun showAlertDialog(message: String) {
        showAlert(message)
    }

    fun onClickShowHistory() {
        showingHistory.value = showingHistory.value != true
    }

    fun onClickRequestLocation() {
        requestLocationImmediate()
    }

    private fun findSelectedProduct(app: App) = app.products?.firstOrNull {
        !(it is MobileProduct && app.selectedProductPlatform != ProductPlatform.Mobile) &&
            !(it is PCProduct && app.selectedProductPlatform != ProductPlatform.PC) &&
            it.id == app.selectedProductId
    }

    /**
     * Subscribes the cached selected product's location topic and registers the receiver. Returns
     * false while a request is pending, or when the product is not cached.
     */
    fun subscribeLocationMessaging(): Boolean {
        if (runningRequest.value == true)
            return false
        val act = activity as? Act ?: return false
        val app = act.applicationContext as? App ?: return false
        val product = findSelectedProduct(app) ?: return false

        FirebaseMessaging.getInstance().subscribeToTopic("from_xk_mobile_location_${product.id}")
        val receiver = LocationMessageReceiver()
        val filter = IntentFilter().apply {
            addAction("com.zenrarex.xkeeperMobile.android.MobileLocationActivity")
        }
        LocalBroadcastManager.getInstance(act).registerReceiver(receiver, filter)
        setReceiver(receiver)
        runningRequest.value = true
        startRequestTimeout()
        return true
    }

    /**
     * 1분 동안 응답이 없으면 요청을 해제하고 실패를 알린다.
     */
    private fun startRequestTimeout() {
        currentLocationRequestJob = CoroutineScope(Dispatchers.IO).launch {
            val startTime = SystemClock.elapsedRealtime()
            while (SystemClock.elapsedRealtime() < startTime + 60 * 1000L) {
                delay(500)
            }
            withContext(Dispatchers.Main) {
                showLocationRequestFailed(this@MobileLocationHistoryKorTab)
                unsubscribeLocationMessaging()
            }
        }
    }

    fun unsubscribeLocationMessaging() {
        val act = activity as? Act ?: return
        val app = act.applicationContext as? App ?: return
        val selectedProductPlatform = app.selectedProductPlatform ?: return

        if (app.products != null) {
            findSelectedProduct(app)?.let {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("from_xk_mobile_location_${it.id}")
                receiver?.let { receiver ->
                    try {
                        LocalBroadcastManager.getInstance(act).unregisterReceiver(receiver)
                    } catch (e: Exception) {
                        // 등록되지 않은 경우 무시
                    }
                }
                runningRequest.value = false
                currentLocationRequestJob?.cancel()
                currentLocationRequestJob = null
            }
        } else {
            // 최신 정보 새로 받기
            act.launch(UnsubscribeErrorHandler(CoroutineExceptionHandler, act, act, this, act)) {
                SelectedProductFetcher(act, selectedProductPlatform, app.selectedProductId, this@MobileLocationHistoryKorTab).fetch()
            }
        }
    }

    /**
     * Subscribes first, so the answer cannot arrive before the receiver is registered, then asks
     * the child device for its location.
     */
    fun requestLocationImmediate() {
        val act = activity as? Act ?: return
        val app = act.applicationContext as? App ?: return
        val selectedProductPlatform = app.selectedProductPlatform ?: return
        val selectedProductId = app.selectedProductId

        if (app.products != null) {
            if (subscribeLocationMessaging()) {
                act.launch(LocationRequestExceptionHandler(CoroutineExceptionHandler, act, this)) {
                    requestMobileLocation(app, selectedProductId, this@MobileLocationHistoryKorTab)
                }
            }
        } else if (runningRequest.value != true) {
            // 최신 정보 새로 받기
            val result = Ref.BooleanRef()
            act.launch(SubscribeErrorHandler(CoroutineExceptionHandler, act, act, this, act, result)) {
                fetchProductsAndSubscribe(act, selectedProductPlatform, selectedProductId, this@MobileLocationHistoryKorTab, act, result)
                if (result.element) {
                    startRequestTimeout()
                    act.launch(LocationRequestExceptionHandler(CoroutineExceptionHandler, act, this@MobileLocationHistoryKorTab)) {
                        requestMobileLocation(app, selectedProductId, this@MobileLocationHistoryKorTab)
                    }
                }
            }
        }
    }
}
