/*
 * Shows one reported device location on a Kakao vector map, titled with the label of the product
 * it came from. onCreate reads coordinates, accuracy, timestamp and an optional product id from
 * the intent and passes them to LocationResponseVM. It sets the toolbar title from the App's
 * cached product list, or, when that cache is null, by fetching products from the API and caching
 * them. In parallel it refreshes Firebase Remote Config to choose a map key and calls initMapView.
 * initMapView asks for location permission first, then starts the map on each emitted location and
 * draws an accuracy circle and an icon.
 */
package com.zenrarex.xkeeperMobile.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityLocationResponseKorBinding
import com.zenrarex.xkeeperMobile.ext.DomesticMapExtension
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.KakaoMapSdk
import com.kakao.vectormap.MapLifeCycleCallback
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.tasks.await
import java.util.TreeSet

class LocationResponseKorActivity : Act() {
    companion object {
        const val EXTRA_TIMESTAMP = "EXTRA_TIMESTAMP"
        const val EXTRA_LATITUDE = "EXTRA_LATITUDE"
        const val EXTRA_LONGITUDE = "EXTRA_LONGITUDE"
        const val EXTRA_ACCURACY = "EXTRA_ACCURACY"
        const val EXTRA_PRODUCT = "EXTRA_PRODUCT"
    }

    /**
     * These default to 0.0 when the matching extra is missing, and are then copied into the view
     * model's Location.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var accuracy: Double = 0.0

    /**
     * This runs after the permission dialog but checks only coarse location, so granting coarse
     * while denying fine still brings up the map. On denial nothing is initialised and nothing
     * prompts again here.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Fall back to the bundled map key when Remote Config provides none
            val key = FirebaseRemoteConfig.getInstance().getString("kakao_map_android_key").takeIf { it.isNotEmpty() }
                ?: if (packageName == "com.zenrarex.xkeeperMobile_Ahnlab") "KAKAO_MAP_KEY_PLACEHOLDER_AHNLAB"
                else "KAKAO_MAP_KEY_PLACEHOLDER"
            // The key is resolved the same way as in onCreate; by now Remote Config may already
            // hold a fetched value.
            initMapView(key)
        }
    }

    lateinit var binding: ActivityLocationResponseKorBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_response_kor)
        binding.lifecycleOwner = this

        // The factory creates the view model here; the lookup without a factory in initMapView
        // gets this same instance back from the activity's store.
        val vm = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[LocationResponseVM::class.java]
        binding.vm = vm

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        latitude = intent?.getDoubleExtra(EXTRA_LATITUDE, 0.0) ?: 0.0
        longitude = intent?.getDoubleExtra(EXTRA_LONGITUDE, 0.0) ?: 0.0
        accuracy = intent?.getDoubleExtra(EXTRA_ACCURACY, 0.0) ?: 0.0
        // A value of -1 means no product was passed; the title then comes from the product
        // selected in App instead.
        val productId = intent?.getIntExtra(EXTRA_PRODUCT, -1) ?: -1
        var timestamp = intent?.getLongExtra(EXTRA_TIMESTAMP, 0L) ?: 0L

        if (productId >= 0) {
            val app = (applicationContext as? App)
            val productList = app?.products
            if (productList != null) {
                // Only a MobileProduct with a matching id sets the title; for productId 5, a
                // PCProduct with id 5 is skipped and the title stays unset.
                productList.firstOrNull { it.id == productId && it is MobileProduct }?.let {
                    binding.title = it.label
                }
            }
            else launch(CoroutineExceptionHandler { _, e ->
                if (e is ApiException.UnknownHostException) showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                else if (e is ApiException.TokenExpiredException) {
                    // On token expiry, the cached products are cleared and SplashActivity starts
                    // in a cleared task, so products load again from the beginning; the return
                    // skips the title retry below.
                    showAlert(R.string.Message_Error_Data_Empty) {
                        (applicationContext as? App)?.products = null
                        startActivity(Intent(this, SplashActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                        finish()
                    }
                    return@CoroutineExceptionHandler
                }
                else if (e is ApiException.LicenseExpiredException || e is ApiException) showAlert((e as? ApiException)?.errorMessage)
                else showAlert(e.message)

                // After any other error, the title is retried from whatever products App holds,
                // which stays null unless something else has filled it.
                val productList = app?.products
                if (productList != null) {
                    productList.firstOrNull { it.id == productId && it is MobileProduct }?.let {
                        binding.title = it.label
                    }
                }
            }) {
                val response = ApiInstance.fetchProducts(this@LocationResponseKorActivity, true)
                if (!response.isSuccessful) {
                    (applicationContext as App).throwRestApiFailure(response)
                    return@launch
                }

                // The TreeSet orders and deduplicates by Product's comparison, so a pc entry that
                // compares equal to a mobile entry already added is dropped.
                val productList = TreeSet<Product>()
                // A successful response without a body throws here, which lands in the handler's
                // generic message branch.
                response.body()!!.run {
                    mobile?.asFlow()?.collect {
                        productList.add(it)
                    }
                    pc?.asFlow()?.collect {
                        productList.add(it)
                    }
                }

                (applicationContext as? App)?.let {
                    // The list is stored on App so later lookups use the cache and skip the fetch.
                    it.products = ArrayList(productList)
                    it.setSession(it.lastId, it.products)
                }

                app?.products?.firstOrNull { it.id == productId && it is MobileProduct }?.let {
                    binding.title = it.label
                }
            }
        }
        else {
            // Without a product extra, the title comes from App's selection; if either the id or
            // the platform is null, no title is set.
            val app = (applicationContext as? App)
            val id = app?.selectedProductId
            val platform = app?.selectedProductPlatform
            if (id != null && platform != null) {
                val productList = (applicationContext as? App)?.products
                if (productList != null) {
                    // A MobileProduct is kept only for the Mobile platform and a PCProduct only
                    // for PC; any other Product type matches on id alone. With platform PC and id
                    // 3, mobile item 3 is skipped and PC item 3 matches.
                    productList.firstOrNull { (it !is MobileProduct || platform == ProductPlatform.Mobile) && (it !is PCProduct || platform == ProductPlatform.PC) && it.id == id }?.let {
                        binding.title = it.label
                    }
                }
                else launch(CoroutineExceptionHandler { _, e ->
                    if (e is ApiException.UnknownHostException) showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                    else if (e is ApiException.TokenExpiredException) showAlert(R.string.Message_Error_Data_Empty) {
                        (applicationContext as? App)?.products = null
                        startActivity(Intent(this, SplashActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                        finish()
                    }
                    else if (e is ApiException.LicenseExpiredException || e is ApiException) showAlert((e as? ApiException)?.errorMessage)
                    else showAlert(e.message)
                }) {
                    val response = ApiInstance.fetchProducts(this@LocationResponseKorActivity, true)
                    if (!response.isSuccessful) {
                        (applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }

                    val productList = TreeSet<Product>()
                    var product: Product? = null
                    response.body()!!.run {
                        mobile?.asFlow()?.collect {
                            // The match is remembered while collecting; a later item with the same
                            // id and platform overwrites an earlier one.
                            if (platform == ProductPlatform.Mobile && it.id == id) product = it

                            productList.add(it)
                        }
                        pc?.asFlow()?.collect {
                            if (platform == ProductPlatform.PC && it.id == id) product = it

                            productList.add(it)
                        }
                    }

                    (applicationContext as? App)?.let {
                        it.products = ArrayList(productList)
                        it.setSession(it.lastId, it.products)
                    }

                    product?.let {
                        binding.title = it.label
                    }
                }
            }
        }
        // Remote Config is fetched off the main thread, and runCatching swallows a failed fetch,
        // so the key falls back to the active value or a bundled one.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                runCatching { FirebaseRemoteConfig.getInstance().fetchAndActivate().await() }
            }

            // An empty config value picks a bundled key, which is chosen by the installed package
            // name.
            val key = FirebaseRemoteConfig.getInstance().getString("kakao_map_android_key").takeIf { it.isNotEmpty() }
                ?: if (packageName == "com.zenrarex.xkeeperMobile_Ahnlab") "KAKAO_MAP_KEY_PLACEHOLDER_AHNLAB"
                else "KAKAO_MAP_KEY_PLACEHOLDER"
            initMapView(key)
        }

        vm.setTimestamp(timestamp)
        // The location set here is the value that the observer registered in initMapView draws on
        // the map.
        vm.setLocation(LocationResponseVM.Location(latitude, longitude, accuracy, true))
    }

    override fun onResume() {
        super.onResume()

        // runCatching keeps any exception from the map view, such as one thrown before the map has
        // started, from reaching the activity.
        runCatching { binding.kakaoMapView.resume() }
    }

    override fun onPause() {
        super.onPause()

        // The pause call is guarded for the same reason as resume.
        runCatching { binding.kakaoMapView.pause() }
    }

    fun initMapView(mapKey: String) {
        // Without coarse location, an alert explains the request, then coarse and fine are
        // requested together; the launcher's callback calls this method again.
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) showAlert(R.string.PermissionLocationMessage) { requestPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) }
        else {
            // The SDK is initialised with the chosen key before the map view is started below.
            KakaoMapSdk.init(this, mapKey)

            val vm = ViewModelProvider(this)[LocationResponseVM::class.java]
            val color = ContextCompat.getColor(this, R.color.Location_Accuracy)

            // Every location emission starts the map view again; the destructured values shadow
            // the activity's own fields.
            vm.location.observe(this) { (latitude, longitude, accuracy) ->
                binding.kakaoMapView.start(object : MapLifeCycleCallback() {
                    // The destroy and error callbacks are empty, so a map failure shows the user
                    // no message.
                    override fun onMapDestroy() {
                    }

                    override fun onMapError(exception: Exception?) {
                    }
                }, object : KakaoMapReadyCallback() {
                    override fun onMapReady(map: KakaoMap) {
                        with(DomesticMapExtension) {
                            // The accuracy value becomes the circle radius, so an accuracy of 0.0
                            // gives a zero-radius circle and only the icon is visible.
                            map.addCircle(latitude = latitude, longitude = longitude, radius = accuracy.toFloat(), color = color)
                            map.addIcon(latitude = latitude, longitude = longitude, iconId = R.mipmap.location_icon)

                            // The camera is moved so that both the circle and the icon fit in the
                            // view.
                            map.fitAllObjects()
                        }
                    }
                })
            }
        }
    }
}
