package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.KakaoMapSdk
import com.kakao.vectormap.MapLifeCycleCallback
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.LayoutGeofenceShowAllBinding
import com.zenrarex.xkeeperMobile.ext.DomesticMapExtension
import com.zenrarex.xkeeperMobile.model.GeofenceModel
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.GeofenceMarkerInfoWindowAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * All geofences of the product on one map (Kakao for domestic, Google otherwise). Tapping a Google
 * marker shows its label, address and radius. Back returns the list, with the addresses found
 * here, to the geofence list.
 */
class MobileGeofenceShowAllFragment : Frag() {

    companion object {
        const val EXTRA_GEOFENCE_LIST = "EXTRA_GEOFENCE_LIST"
        const val EXTRA_IS_DOMESTIC = "EXTRA_IS_DOMESTIC"

        fun newInstance(geofenceList: ArrayList<GeofenceModel>?, isDomestic: Boolean) =
            MobileGeofenceShowAllFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(EXTRA_GEOFENCE_LIST, geofenceList)
                    putBoolean(EXTRA_IS_DOMESTIC, isDomestic)
                }
            }
    }

    lateinit var binding: LayoutGeofenceShowAllBinding

    var geofenceColor: Int = -1

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ ->
            context?.let {
                if (it.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    initMapView(kakaoMapKey())
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutGeofenceShowAllBinding.inflate(inflater, container, false)
        binding.vm = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(context?.applicationContext as Application)
        )[MobileGeofenceShowAllVM::class.java]
        binding.frag = this
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        geofenceColor = context?.let { ContextCompat.getColor(it, R.color.colorGeofenceRegion) } ?: -1

        val vm = ViewModelProvider(this)[MobileGeofenceShowAllVM::class.java]
        arguments?.getParcelableArrayList<GeofenceModel>(EXTRA_GEOFENCE_LIST)?.let {
            vm.initGeofenceModelList(it)
        }

        vm.selectedGeofenceModel.observe(viewLifecycleOwner) { model ->
            binding.ivIcon.setImageResource(iconOf(model.geofenceItem.icon))
        }

        // Back hands the list (with any address found here) to the caller.
        setBackPressedCallback(true)

        if (arguments?.getBoolean(EXTRA_IS_DOMESTIC) == true) {
            binding.layoutMap.visibility = View.VISIBLE
            binding.layoutGoogleMap.visibility = View.GONE
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) { runCatching { FirebaseRemoteConfig.getInstance().fetchAndActivate().await() } }
                initMapView(kakaoMapKey())
            }
        } else {
            binding.layoutMap.visibility = View.GONE
            binding.layoutGoogleMap.visibility = View.VISIBLE
            initGoogleMapView()
        }
    }

    override fun onResume() {
        super.onResume()
        runCatching { binding.kakaoMapView.resume() }
    }

    override fun onPause() {
        super.onPause()
        runCatching { binding.kakaoMapView.pause() }
    }

    override fun onBackPressed() {
        val vm = ViewModelProvider(this)[MobileGeofenceShowAllVM::class.java]
        activity?.apply {
            setResult(Activity.RESULT_OK, Intent().apply {
                putParcelableArrayListExtra(EXTRA_GEOFENCE_LIST, vm.geofenceModelList.value ?: arrayListOf())
            })
            finish()
        }
    }

    private fun iconOf(icon: String?): Int = when (icon) {
        "home" -> R.mipmap.icon_location_myhouse
        "school" -> R.mipmap.icon_location_myschool
        else -> R.mipmap.icon_location_mygeofence
    }

    /**
     * Shows the model in the bottom card and looks its address up once.
     */
    fun select(model: GeofenceModel) {
        val vm = ViewModelProvider(this)[MobileGeofenceShowAllVM::class.java]
        vm.setSelected(model)
        val address = model.geofenceItem.address
        if (address == null) {
            vm.requestAddress(model)
        } else {
            vm.setAddress(address)
        }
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
        if (requireActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showAlert(R.string.PermissionLocationMessage) {
                requestPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
            }
            return
        }

        KakaoMapSdk.init(requireContext(), mapKey)
        val vm = ViewModelProvider(this)[MobileGeofenceShowAllVM::class.java]
        binding.kakaoMapView.start(object : MapLifeCycleCallback() {
            override fun onMapDestroy() {}
            override fun onMapError(error: Exception?) {}
        }, object : KakaoMapReadyCallback() {
            override fun onMapReady(kakaoMap: KakaoMap) {
                vm.geofenceModelList.observe(viewLifecycleOwner) { models ->
                    with(DomesticMapExtension) {
                        models.forEach { model ->
                            val item = model.geofenceItem
                            val id = (item.id ?: -1L).toString()
                            kakaoMap.addIcon(id, item.latitude, item.longitude,
                                BitmapFactory.decodeResource(resources, iconOf(item.icon), BitmapFactory.Options().apply { inSampleSize = 2 }),
                                PointF(0.5f, 0.8f), tag = model)
                            kakaoMap.addCircle(id, item.latitude, item.longitude, item.radius.toFloat(), geofenceColor)
                        }
                        kakaoMap.fitAllObjects()
                    }
                }
            }
        })
    }

    fun initGoogleMapView() {
        val vm = ViewModelProvider(this)[MobileGeofenceShowAllVM::class.java]
        (childFragmentManager.findFragmentById(R.id.mapView) as? SupportMapFragment)?.getMapAsync { map ->
            map.setInfoWindowAdapter(GeofenceMarkerInfoWindowAdapter(context, binding.layoutGoogleMap))
            val markerModels = HashMap<Marker, GeofenceModel>()
            map.setOnMarkerClickListener { marker ->
                markerModels[marker]?.let { select(it) }
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 16f))
                marker.showInfoWindow()
                return@setOnMarkerClickListener true
            }
            vm.geofenceModelList.observe(viewLifecycleOwner) { models ->
                map.clear()
                markerModels.clear()
                if (models.isEmpty()) return@observe
                val bounds = LatLngBounds.Builder()
                models.forEach { model ->
                    val item = model.geofenceItem
                    val latLng = LatLng(item.latitude, item.longitude)
                    map.addMarker(MarkerOptions().position(latLng).title(item.label)
                        .icon(BitmapDescriptorFactory.fromResource(iconOf(item.icon))))?.let { markerModels[it] = model }
                    map.addCircle(CircleOptions().center(latLng).radius(item.radius.toDouble())
                        .fillColor(geofenceColor).strokeColor(geofenceColor).strokeWidth(0F))
                    bounds.include(latLng)
                }
                // Bounds need the map's size, so the camera moves once the map is laid out.
                map.setOnMapLoadedCallback {
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100))
                }
            }
        }
    }
}
