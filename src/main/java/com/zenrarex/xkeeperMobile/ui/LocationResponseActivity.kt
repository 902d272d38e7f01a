/*
 * Shows where a device was located. onCreate reads latitude, longitude, accuracy and a seconds
 * timestamp from string intent extras, then fills three observable strings that the data-bound
 * layout reads through binding.act. The title comes from the App's cached product list. When that
 * cache is null, a coroutine refetches the products, rebuilds the cache and session, and then
 * looks the title up. After that the time text is formatted, a reverse-geocoding request fills the
 * address, and the map fragment gets a marker and an accuracy circle. When the Domestic extra is
 * exactly "true", the activity finishes and forwards the same values to
 * LocationResponseKorActivity.
 */
package com.zenrarex.xkeeperMobile.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.googlemaps.GoogleMapsApi
import com.zenrarex.xkeeperMobile.databinding.ActivityLocationResponseBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.TimeUnit

class LocationResponseActivity : Act() {

    companion object {
        /**
         * Intent key for the product id. A missing value reads as -1, which sends onCreate to the
         * selected-product branch instead.
         */
        const val EXTRA_PRODUCT = "EXTRA_PRODUCT"
        /**
         * Key of a string extra whose value, parsed strictly, decides whether this screen hands
         * off to LocationResponseKorActivity.
         */
        const val EXTRA_PUSH_DOMESTIC = "Domestic"
    }

    lateinit var binding: ActivityLocationResponseBinding

    /**
     * The observable strings start empty, so the layout shows blank text until the geocoding, time
     * or title step sets them.
     */
    val obsAddress = ObservableField("")

    val obsTime = ObservableField("")

    val obsTitle = ObservableField("")

    /**
     * Coordinates and accuracy stay 0.0 when an extra is missing or is not a number.
     * requestAddress and initMapView read these fields, so onCreate must set them before calling
     * either.
     */
    var latitude = 0.0

    var longitude = 0.0

    var accuracy = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_response)
        binding.act = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // 위도
        latitude = intent?.getStringExtra("Latitude")?.toDoubleOrNull() ?: 0.0

        // 경도
        longitude = intent?.getStringExtra("Longitude")?.toDoubleOrNull() ?: 0.0

        // 정확도
        accuracy = intent?.getStringExtra("Accuracy")?.toDoubleOrNull() ?: 0.0

        // 클라이언트 타이틀
        val productId = intent?.getIntExtra(EXTRA_PRODUCT, -1) ?: -1
        // A non-negative id means the caller named a product. Only a MobileProduct with that id
        // sets the title; if none matches, the title stays empty.
        if (productId >= 0) {
            (applicationContext as? App)?.products?.also { products ->

                val product = products.firstOrNull { it.id == productId && it is MobileProduct }

                product?.let { obsTitle.set(it.label) }
            } ?:
            launch(CoroutineExceptionHandler { coroutineContext, throwable ->
                when (throwable) {
                    is ApiException.UnknownHostException -> {

                        // On a network failure the alert is shown, then the title is tried again
                        // from whatever products the App now holds, returning quietly if there are
                        // none.
                        val message = this@LocationResponseActivity.getString(R.string.ErrorMessage_NetworkConnect)

                        showAlert(message)

                        // 클라이언트 타이틀 설정
                        val product = (applicationContext as? App)?.products?.firstOrNull { it.id == productId && it is MobileProduct } ?: return@CoroutineExceptionHandler

                        // 클라이언트 타이틀
                        obsTitle.set(product.label)
                    }
                    is ApiException.TokenExpiredException -> {
                        // An expired token clears the cached products once the alert's callback
                        // runs. It then restarts at SplashActivity in a fresh, cleared task and
                        // finishes this activity.
                        this@LocationResponseActivity.showAlert(R.string.Message_Error_Data_Empty) {

                            (applicationContext as? App)?.products = null

                            Intent(this@LocationResponseActivity, SplashActivity::class.java)
                                .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) }
                                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                                .let { this@LocationResponseActivity.startActivity(it) }
                                .also { this@LocationResponseActivity.finish() }
                        }
                    }
                    is ApiException.LicenseExpiredException, is ApiException -> {
                        // LicenseExpiredException is also an ApiException, so this branch takes
                        // every remaining ApiException. The cast therefore always succeeds here,
                        // and errorMessage is shown before the same title retry.
                        val message = (throwable as? ApiException)?.errorMessage

                        showAlert(message)

                        // 클라이언트 타이틀 설정
                        val product = (applicationContext as? App)?.products?.firstOrNull { it.id == productId && it is MobileProduct } ?: return@CoroutineExceptionHandler

                        // 클라이언트 타이틀
                        obsTitle.set(product.label)
                    }
                    else -> {
                        // Failures that are not ApiExceptions show the throwable's message, then
                        // retry the title the same way.
                        showAlert(throwable.message)

                        // 클라이언트 타이틀 설정
                        val product = (applicationContext as? App)?.products?.firstOrNull { it.id == productId && it is MobileProduct } ?: return@CoroutineExceptionHandler

                        // 클라이언트 타이틀
                        obsTitle.set(product.label)
                    }
                }
            }) {
                // Reached only when App.products was null. A failed response goes to
                // throwRestApiFailure, and return@launch ends the coroutine if that call returns,
                // leaving the cache untouched.
                val response = ApiInstance.fetchProducts(this@LocationResponseActivity, true)

                if (!response.isSuccessful) {
                    (applicationContext as App).throwRestApiFailure(response)
                    return@launch
                }

                (applicationContext as? App)?.let { app ->

                    TreeSet<Product>().apply {

                        // body() is asserted non-null for a successful response. The TreeSet
                        // orders products by their own comparison and keeps one of any that
                        // compare equal, so the mobile and pc lists merge before being copied into
                        // the cache and saved to the session.
                        response.body()!!.apply {
                            this.mobile?.asFlow()?.collect { item -> add(item) }
                            this.pc?.asFlow()?.collect { item -> add(item) }
                        }

                        app.products = ArrayList(this)
                        app.setSession(app.lastId, app.products)
                    }
                }

                // 클라이언트 타이틀
                (applicationContext as? App)?.products?.firstOrNull { it.id == productId && it is MobileProduct }?.let { obsTitle.set(it.label) }
            }
        } else {
            (applicationContext as? App)?.let { app ->
                val selectedProductId = app.selectedProductId
                // Both selection values must be present. Otherwise no title is set and nothing is
                // fetched.
                val selectedProductPlatform = app.selectedProductPlatform

                if (selectedProductId != null && selectedProductPlatform != null) {

                    // A cached MobileProduct matches only when the selected platform is Mobile,
                    // and a PCProduct only when it is PC. Any other Product subtype is matched by
                    // id alone. For example, with platform PC and id 7, a MobileProduct with id 7
                    // is skipped.
                    app.products?.also { products ->
                        products.firstOrNull { product ->
                            if (product is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile) return@firstOrNull false

                            if (product is PCProduct && selectedProductPlatform != ProductPlatform.PC) return@firstOrNull false

                            product.id == selectedProductId
                        }?.let { obsTitle.set(it.label) }
                    } ?:
                    launch(CoroutineExceptionHandler { coroutineContext, throwable ->
                        when (throwable) {
                            is ApiException.UnknownHostException -> {
                                // Unlike the product-id branch, these failures only show an alert;
                                // the title stays empty.
                                val message = this@LocationResponseActivity.getString(R.string.ErrorMessage_NetworkConnect)

                                showAlert(message)
                            }
                            is ApiException.TokenExpiredException -> {
                                this@LocationResponseActivity.showAlert(R.string.Message_Error_Data_Empty) {

                                    (applicationContext as? App)?.products = null

                                    Intent(this@LocationResponseActivity, SplashActivity::class.java)
                                        .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) }
                                        .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                                        .let { this@LocationResponseActivity.startActivity(it) }
                                        .also { this@LocationResponseActivity.finish() }
                                }
                            }
                            is ApiException.LicenseExpiredException, is ApiException -> {
                                val message = (throwable as? ApiException)?.errorMessage

                                showAlert(message)
                            }
                            else -> {
                                showAlert(throwable.message)
                            }
                        }
                    }) {
                        // Same refetch as the product-id branch, but the selected product is
                        // picked while collecting. It comes from the mobile list only when the
                        // platform is Mobile, and from the pc list only when it is PC.
                        val response = ApiInstance.fetchProducts(this@LocationResponseActivity, true)

                        if (!response.isSuccessful) {
                            (applicationContext as App).throwRestApiFailure(response)
                            return@launch
                        }

                        // Stays null if no item on the chosen platform has the selected id, which
                        // leaves the title empty.
                        var selectedProduct: Product? = null

                        (applicationContext as? App)?.let { app ->

                            TreeSet<Product>().apply {

                                response.body()!!.apply {
                                    mobile?.asFlow()?.collect { product ->
                                        if (selectedProductPlatform == ProductPlatform.Mobile) {
                                            if (selectedProductId != null && product.id == selectedProductId) selectedProduct = product
                                        }

                                        add(product)
                                    }

                                    pc?.asFlow()?.collect { product ->
                                        if (selectedProductPlatform == ProductPlatform.PC) {
                                            if (selectedProductId != null && product.id == selectedProductId) selectedProduct = product
                                        }

                                        add(product)
                                    }
                                }

                                app.products = ArrayList(this)
                                app.setSession(app.lastId, app.products)
                            }
                        }

                        // 클라이언트 타이틀
                        selectedProduct?.let { obsTitle.set(it.label) }
                    }
                }
            }
        }

        // 좌표 수신 시각
        val locationTime = intent?.getStringExtra("Time")?.let { ((it.toDoubleOrNull() ?: 0.0) * 1000).toLong() } ?: 0L

        // The Time extra is seconds as a decimal string, scaled to milliseconds: "1700.5" gives
        // 1700500. A missing or unparsable value gives 0.
        initLocationTime(locationTime)

        // Both calls read the latitude and longitude parsed above. They run even when the activity
        // is about to forward.
        requestAddress()

        initMapView()

        // toBooleanStrictOrNull accepts only "true" or "false". Anything else, or no extra, keeps
        // this screen.
        val isDomestic = intent?.getStringExtra(EXTRA_PUSH_DOMESTIC)?.toBooleanStrictOrNull() ?: false

        if (isDomestic) {
            // finish() comes before the new activity starts. The forwarded extras carry the parsed
            // doubles and the millisecond timestamp, and productId may be -1.
            finish()

            with (Intent(this, LocationResponseKorActivity::class.java)) {
                putExtra("EXTRA_ACCURACY", accuracy)
                putExtra("EXTRA_LATITUDE", latitude)
                putExtra("EXTRA_LONGITUDE", longitude)
                putExtra(EXTRA_PRODUCT, productId)
                putExtra("EXTRA_TIMESTAMP", locationTime)

                startActivity(this)
            }
        }
    }

    fun requestAddress() {
        lifecycleScope.launch {
            // Runs on lifecycleScope, so it is cancelled with the activity. An unsuccessful
            // response, a null body or an empty result list leaves the address blank; otherwise
            // the first result's formatted address is used.
            val response = GoogleMapsApi.fetchGeocoding(latitude = latitude, longitude = longitude)

            if (!response.isSuccessful) return@launch

            val results = response.body()?.results ?: return@launch

            if (results.isEmpty()) return@launch

            obsAddress.set(results[0].formattedAddress)
        }
    }

    fun initLocationTime(locationTime: Long) {
        val timestamp = System.currentTimeMillis()

        // toMinutes truncates, so a locationTime 150000 ms before now gives 2. A locationTime
        // later than now gives a negative count.
        val minutesAgo = TimeUnit.MILLISECONDS.toMinutes(timestamp - locationTime)
        // format receives a Long, which SimpleDateFormat treats as epoch milliseconds in the
        // default locale and time zone.
        val timeText = SimpleDateFormat("yyyy-MM-dd, HH:mm:ss", Locale.getDefault()).format(locationTime)

        obsTime.set("%s (%d분전)".format(timeText, minutesAgo))
    }

    fun initMapView() {
        // Without a SupportMapFragment at R.id.mapView, nothing is drawn and no analytics event is
        // logged.
        val fragment = supportFragmentManager.findFragmentById(R.id.mapView) as? SupportMapFragment ?: return

        fragment.getMapAsync {
            // Firebase Analytics
            with(Bundle()) {
                putString(FirebaseAnalytics.Param.ITEM_NAME, "Map Load")
                putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Google Map")

                putString(FirebaseAnalytics.Param.SCREEN_NAME, "Location Response")
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@LocationResponseActivity.javaClass.name)

                // The event is logged each time the map-ready callback runs, before anything is
                // drawn.
                FirebaseAnalytics.getInstance(this@LocationResponseActivity).logEvent("map_load", this)
            }

            val latLng = LatLng(latitude, longitude)

            // Zoom level 15 is centred on the reported point; the same LatLng anchors the marker
            // and the circle.
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f))

            val markerOptions = MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_icon))

            val marker = it.addMarker(markerOptions)
            // addMarker can return null, hence the safe call before opening the info window.
            marker?.showInfoWindow()

            // CircleOptions takes its radius in metres, so the accuracy value is drawn as metres
            // and 0.0 gives a circle of no size. The stroke and fill share one colour resource.
            val circleOptions = CircleOptions().center(latLng)
                .radius(accuracy)
                .strokeColor(ContextCompat.getColor(this@LocationResponseActivity, R.color.Location_Accuracy))
                .strokeWidth(2f)
                .fillColor(ContextCompat.getColor(this@LocationResponseActivity, R.color.Location_Accuracy))

            it.addCircle(circleOptions)
        }
    }
}
