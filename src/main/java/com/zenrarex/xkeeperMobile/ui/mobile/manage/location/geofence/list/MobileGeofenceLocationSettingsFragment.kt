package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.KakaoMapSdk
import com.kakao.vectormap.MapLifeCycleCallback
import com.zenrarex.xk.rest.param.GeofenceItem
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.LayoutManageGeofenceLocationSettingsBinding
import com.zenrarex.xkeeperMobile.ext.DomesticMapExtension
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.SearchAddressActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Picks the geofence's place and radius: an address search, a radius slider and a map (Kakao for
 * domestic, Google abroad) with the geofence circle. On Google the place also follows the map
 * centre under the pin. Confirm hands the item and its address to the activity.
 */
class MobileGeofenceLocationSettingsFragment : Frag() {

    interface OnLocationSettingsConfirmListener {
        fun onLocationSettingsConfirm(geofenceItem: GeofenceItem, address: String?)
    }

    companion object {
        const val EXTRA_GEOFENCE_ITEM = "EXTRA_GEOFENCE_ITEM"

        fun newInstance(geofenceItem: GeofenceItem?) =
            MobileGeofenceLocationSettingsFragment().apply {
                arguments = Bundle().apply {
                    geofenceItem?.let { putParcelable(EXTRA_GEOFENCE_ITEM, it) }
                }
            }
    }

    lateinit var binding: LayoutManageGeofenceLocationSettingsBinding

    var onLocationSettingsConfirmListener: OnLocationSettingsConfirmListener? = null

    var geofenceColor: Int = -1

    private var kakaoMapStarted = false
    private var googleMapStarted = false

    val searchAddressResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val vm = ViewModelProvider(this)[MobileGeofenceEditVM::class.java]
                    val lat = data.getDoubleExtra(SearchAddressActivity.EXTRA_LATITUDE, 0.0)
                    val lng = data.getDoubleExtra(SearchAddressActivity.EXTRA_LONGITUDE, 0.0)
                    vm.setLocation(lat, lng)
                    val address = data.getStringExtra(SearchAddressActivity.EXTRA_ADDRESS)
                    if (address == null) {
                        vm.requestAddress()
                    } else {
                        vm.currentItem().address = address
                        vm.setAddress(address)
                    }
                    moveCamera(lat, lng)
                }
            }
        }

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ ->
            context?.let {
                if (it.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    initMapView(kakaoMapKey())
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutManageGeofenceLocationSettingsBinding.inflate(inflater, container, false)
        binding.vm = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(context?.applicationContext as Application)
        )[MobileGeofenceEditVM::class.java]
        binding.frag = this
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        geofenceColor = context?.let { ContextCompat.getColor(it, R.color.colorGeofenceRegion) } ?: -1

        val vm = ViewModelProvider(this)[MobileGeofenceEditVM::class.java]
        arguments?.getParcelable<GeofenceItem>(EXTRA_GEOFENCE_ITEM)?.let {
            vm.initWith(geofenceItem = it)
        }

        binding.seekBar.value = (vm.radius.value ?: GeofenceItem.MINIMUM_RADIUS)
            .coerceIn(GeofenceItem.MINIMUM_RADIUS, GeofenceItem.MAXIMUM_RADIUS).toFloat()
        binding.seekBar.addOnChangeListener { _, value, fromUser ->
            if (fromUser) vm.setRadius(value.toInt())
        }

        // Domestic places are shown on the Kakao map, the others on the Google map.
        vm.isDomestic.observe(viewLifecycleOwner) { isDomestic ->
            if (isDomestic != false) {
                binding.layoutMap.visibility = View.VISIBLE
                binding.layoutGoogleMap.visibility = View.GONE
                if (!kakaoMapStarted) {
                    kakaoMapStarted = true
                    viewLifecycleOwner.lifecycleScope.launch {
                        withContext(Dispatchers.IO) { runCatching { FirebaseRemoteConfig.getInstance().fetchAndActivate().await() } }
                        initMapView(kakaoMapKey())
                    }
                }
            } else {
                binding.layoutMap.visibility = View.GONE
                binding.layoutGoogleMap.visibility = View.VISIBLE
                if (!googleMapStarted) {
                    googleMapStarted = true
                    initGoogleMapView()
                }
            }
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

    fun searchAddress() {
        val vm = ViewModelProvider(this)[MobileGeofenceEditVM::class.java]
        val item = vm.currentItem()
        SearchAddressActivity.launch(requireContext(), item.latitude, item.longitude,
            vm.isDomestic.value == false, searchAddressResultLauncher)
    }

    fun onClickConfirm() {
        val vm = ViewModelProvider(this)[MobileGeofenceEditVM::class.java]
        // An empty address is left to the activity to look up.
        onLocationSettingsConfirmListener?.onLocationSettingsConfirm(vm.currentItem(), vm.address.value?.ifEmpty { null })
    }

    private var kakaoMap: KakaoMap? = null
    private var googleMap: GoogleMap? = null

    private fun moveCamera(latitude: Double, longitude: Double) {
        kakaoMap?.let { with(DomesticMapExtension) { it.moveCamera(latitude, longitude, 15) } }
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15f))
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
        val vm = ViewModelProvider(this)[MobileGeofenceEditVM::class.java]
        binding.kakaoMapView.start(object : MapLifeCycleCallback() {
            override fun onMapDestroy() {}
            override fun onMapError(error: Exception?) {}
        }, object : KakaoMapReadyCallback() {
            override fun onMapReady(map: KakaoMap) {
                kakaoMap = map
                val item = vm.currentItem()
                with(DomesticMapExtension) {
                    map.addCircle(latitude = item.latitude, longitude = item.longitude, radius = item.radius.toFloat(), color = geofenceColor)
                    map.moveCamera(item.latitude, item.longitude, 15)
                }
                // The circle follows every change of place or radius.
                vm.geofenceItem.observe(viewLifecycleOwner) { changed ->
                    with(DomesticMapExtension) {
                        map.updateCircle(latitude = changed.latitude, longitude = changed.longitude, radius = changed.radius.toFloat())
                    }
                }
            }
        })
    }

    fun initGoogleMapView() {
        val vm = ViewModelProvider(this)[MobileGeofenceEditVM::class.java]
        (childFragmentManager.findFragmentById(R.id.mapView) as? SupportMapFragment)?.getMapAsync { map ->
            googleMap = map
            val item = vm.currentItem()
            val latLng = LatLng(item.latitude, item.longitude)
            map.addCircle(CircleOptions().center(latLng).radius(item.radius.toDouble())
                .fillColor(geofenceColor).strokeColor(geofenceColor).strokeWidth(0F))
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))

            // The place is the map centre under the pin once the camera stops.
            map.setOnCameraIdleListener {
                val target = map.cameraPosition.target
                if (vm.setLocation(target.latitude, target.longitude)) {
                    vm.requestAddress()
                }
            }
            // The circle is drawn again for every change of place or radius.
            vm.geofenceItem.observe(viewLifecycleOwner) { changed ->
                map.clear()
                map.addCircle(CircleOptions().center(LatLng(changed.latitude, changed.longitude)).radius(changed.radius.toDouble())
                    .fillColor(geofenceColor).strokeColor(geofenceColor).strokeWidth(0F))
            }
        }
    }
}
