/*
 * Shows one geofence log entry: the log item from the fragment arguments is handed to a view
 * model, and the event text, icons and a map are drawn from that view model's LiveData. When the
 * domestic flag is set, the Kakao vector map is used, after a Remote Config fetch supplies its
 * key; otherwise a Google SupportMapFragment is used. Only one of the two map layouts is made
 * visible. The Kakao path needs coarse location permission first, and the permission launcher
 * re-enters map setup once the user has answered.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log

import android.Manifest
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
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenrarex.xk.rest.response.GeofenceLogResponse
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.LayoutGeofenceLogDetailBinding
import com.zenrarex.xkeeperMobile.ext.DomesticMapExtension
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.GeofenceMarkerInfoWindowAdapter
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.KakaoMapSdk
import com.kakao.vectormap.MapLifeCycleCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class MobileGeofenceLogDetailFragment : Frag() {

    lateinit var binding: LayoutGeofenceLogDetailBinding

    /**
     * Fill colours for the accuracy and geofence circles; they stay -1 until onViewCreated
     * resolves them from resources, and also stay -1 if no context is attached at that point.
     */
    var accuracyColor: Int = -1
    var geofenceColor: Int = -1

    companion object {
        const val EXTRA_LOG_ITEM = "EXTRA_LOG_ITEM"
        const val EXTRA_PRODUCT_NAME = "EXTRA_PRODUCT_NAME"
        const val EXTRA_IS_DOMESTIC = "EXTRA_IS_DOMESTIC"

        /**
         * Packs the item, product name and domestic flag into the arguments Bundle so that they
         * survive when the system recreates the fragment.
         */
        fun newInstance(
            geofenceLogItem: GeofenceLogResponse.Item,
            productName: String,
            isDomestic: Boolean
        ): MobileGeofenceLogDetailFragment {
            val fragment = MobileGeofenceLogDetailFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_LOG_ITEM, geofenceLogItem)
            args.putString(EXTRA_PRODUCT_NAME, productName)
            args.putBoolean(EXTRA_IS_DOMESTIC, isDomestic)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutGeofenceLogDetailBinding.inflate(inflater, container, false)
        // Exposing the fragment and a lifecycle owner lets layout binding expressions call into
        // the fragment and observe LiveData.
        binding.frag = this
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        accuracyColor = context?.let { ContextCompat.getColor(it, R.color.colorAccuracyRegion) } ?: -1
        geofenceColor = context?.let { ContextCompat.getColor(it, R.color.colorGeofenceRegion) } ?: -1

        // The view model is scoped to this fragment, so the later ViewModelProvider(this).get
        // calls in the map setup return this same instance and see the same item.
        val vm = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(activity?.application!!)
        ).get(MobileGeofenceLogDetailVM::class.java)
        binding.vm = vm

        // An icon other than home or school gives a null iconRes; an event other than enter or
        // exit leaves the content and tag unchanged.
        vm.geofenceLogItem.observe(viewLifecycleOwner) { item ->
            binding.iconRes = when (item.icon) {
                "home" -> R.mipmap.icon_geo_list_myhome_mini
                "school" -> R.mipmap.icon_geo_list_myschool_mini
                else -> null
            }
            when (item.event) {
                "enter" -> {
                    binding.content = getString(R.string.GeofenceLogEnter)
                    binding.tagRes = R.mipmap.icon_tag_in
                }
                "exit" -> {
                    binding.content = getString(R.string.GeofenceLogExit)
                    binding.tagRes = R.mipmap.icon_tag_out
                }
            }
        }

        // If the argument is missing, the view model never receives an item, so neither the header
        // nor either map draws anything.
        arguments?.getParcelable<GeofenceLogResponse.Item>(EXTRA_LOG_ITEM)?.let {
            vm.setGeofenceLogItem(it)
        }

        // getBoolean defaults to false, so a missing flag selects the Google map.
        if (arguments?.getBoolean(EXTRA_IS_DOMESTIC) == true) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The fetch runs on the IO dispatcher and any failure is swallowed, so the read
                // below falls back to whatever values Remote Config already holds.
                withContext(Dispatchers.IO) { runCatching { FirebaseRemoteConfig.getInstance().fetchAndActivate().await() } }
                FirebaseRemoteConfig.getInstance().getString("kakao_map_android_key").let { key ->
                    var kakaoKey = key.ifEmpty { null }
                    if (kakaoKey == null) {
                        kakaoKey = if (requireContext().packageName == "com.zenrarex.xkeeperMobile_Ahnlab") {
                            "YOUR_KAKAO_MAP_APP_KEY_AHNLAB"
                        } else {
                            "YOUR_KAKAO_MAP_APP_KEY"
                        }
                    }
                    initMapView(kakaoKey)
                }
            }
        } else {
            initGoogleMapView()
        }
    }

    override fun onPause() {
        super.onPause()
        // runCatching keeps a failure from the Kakao view, which is hidden and never started on
        // the Google path, from escaping this lifecycle callback.
        runCatching { binding.kakaoMapView.pause() }
    }

    override fun onResume() {
        super.onResume()
        runCatching { binding.kakaoMapView.resume() }
    }

    fun initMapView(mapKey: String) {
        binding.layoutMap.visibility = View.VISIBLE
        binding.layoutGoogleMap.visibility = View.GONE

        // Only coarse permission is checked, but both coarse and fine are requested. While
        // permission is missing, the map is not started here and the launcher callback retries the
        // setup.
        if (requireActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showAlert(R.string.PermissionLocationMessage) {
                requestPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
            }
        } else {
            // The analytics event is logged only when permission is already granted and the map is
            // about to start.
            context?.let { ctx ->
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_NAME, "Map Load")
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Kakao Map")
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, "Geofence Log Detail")
                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@MobileGeofenceLogDetailFragment.javaClass.name)
                }.let { FirebaseAnalytics.getInstance(ctx).logEvent("map_load", it) }
            }

            // The SDK is initialised with the key before the map view is started.
            KakaoMapSdk.init(requireContext(), mapKey)
            val vm = ViewModelProvider(this).get(MobileGeofenceLogDetailVM::class.java)
            binding.kakaoMapView.start(object : MapLifeCycleCallback() {
                override fun onMapDestroy() {}
                override fun onMapError(error: Exception?) {}
            }, object : KakaoMapReadyCallback() {
                override fun onMapReady(kakaoMap: KakaoMap) {
                    // The observer is attached only once the map is ready, so drawing never
                    // targets an unready map. Bitmaps are decoded with inSampleSize 2, which
                    // halves each side, so a 96x96 source becomes 48x48. Unlike the Google path,
                    // the device icon and accuracy circle sit inside the place check, so they
                    // appear only when the item has a place.
                    vm.geofenceLogItem.observe(viewLifecycleOwner) { item ->
                        item.place?.let { place ->
                            with(DomesticMapExtension) {
                                kakaoMap.addIcon(place.label ?: "", place.latitude, place.longitude, BitmapFactory.decodeResource(resources,
                                    when (item.icon) {
                                        "home" -> R.mipmap.icon_location_myhouse
                                        "school" -> R.mipmap.icon_location_myschool
                                        else -> R.mipmap.icon_location_mygeofence
                                    },
                                    BitmapFactory.Options().apply { inSampleSize = 2 }),
                                    PointF(0.5f, 0.8f)
                                )
                                kakaoMap.addCircle(place.label ?: "", place.latitude, place.longitude, place.radius, geofenceColor)
                                kakaoMap.addIcon(arguments?.getString(EXTRA_PRODUCT_NAME)?: "", item.latitude, item.longitude,
                                    BitmapFactory.decodeResource(resources, R.mipmap.icon_child_location,
                                    BitmapFactory.Options().apply { inSampleSize = 2 }))
                                kakaoMap.addCircle(arguments?.getString(EXTRA_PRODUCT_NAME)?: "", item.latitude, item.longitude, item.accuracy.toFloat(), accuracyColor)
                            }
                        }
                        // fitAllObjects runs after the objects are added, so the view frames both
                        // the geofence and the reported position.
                        with(DomesticMapExtension) { kakaoMap.fitAllObjects() }
                    }
                }
            })
        }
    }

    fun initGoogleMapView() {
        binding.layoutMap.visibility = View.GONE
        binding.layoutGoogleMap.visibility = View.VISIBLE

        (childFragmentManager.findFragmentById(R.id.mapView) as? SupportMapFragment)?.getMapAsync {
            it.setInfoWindowAdapter(GeofenceMarkerInfoWindowAdapter(context, binding.layoutGoogleMap))
            // Returning true consumes the click, so the default marker handling is replaced by a
            // move to the marker at zoom 16.
            it.setOnMarkerClickListener { marker ->
                it.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 16f))
                return@setOnMarkerClickListener true
            }
            ViewModelProvider(this).get(MobileGeofenceLogDetailVM::class.java).geofenceLogItem.observe(viewLifecycleOwner) { item ->
                item.place?.let { place ->
                    LatLng(place.latitude, place.longitude).let { latLng ->
                        it.addMarker(MarkerOptions().position(latLng).title(place.label)
                            .icon(BitmapDescriptorFactory.fromResource(when (item.icon) {
                                "home" -> R.mipmap.icon_location_myhouse
                                "school" -> R.mipmap.icon_location_myschool
                                else -> R.mipmap.icon_location_mygeofence
                            }))
                        )
                        // A zero stroke width draws the geofence radius as a filled disc only.
                        it.addCircle(CircleOptions().radius(place.radius.toDouble()).center(latLng).fillColor(geofenceColor).strokeColor(geofenceColor).strokeWidth(0F))
                    }
                }
                // The device marker and accuracy circle are drawn whether or not the item has a
                // place, and the camera then centres on the device at zoom 16.
                LatLng(item.latitude, item.longitude).let { latLng ->
                    it.addMarker(MarkerOptions().position(latLng).title(arguments?.getString(EXTRA_PRODUCT_NAME)?: "")
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_child_location)))
                    it.addCircle(CircleOptions().center(latLng).radius(item.accuracy).fillColor(accuracyColor).strokeColor(accuracyColor).strokeWidth(0F))
                    it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
                }
            }
        }
    }

    /**
     * The result map is ignored and coarse permission is checked again directly; if it is granted,
     * the key is rebuilt from the already fetched config and initMapView runs again. If permission
     * is still denied, nothing further happens and no map is shown.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ ->
        context?.let { if (it.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            FirebaseRemoteConfig.getInstance().getString("kakao_map_android_key").let { key ->
                var kakaoKey = key.ifEmpty { null }
                if (kakaoKey == null) {
                    kakaoKey = if (requireContext().packageName == "com.zenrarex.xkeeperMobile_Ahnlab") {
                        "YOUR_KAKAO_MAP_APP_KEY_AHNLAB"
                    } else {
                        "YOUR_KAKAO_MAP_APP_KEY"
                    }
                }
                initMapView(kakaoKey)
            }
        }}
    }
}
