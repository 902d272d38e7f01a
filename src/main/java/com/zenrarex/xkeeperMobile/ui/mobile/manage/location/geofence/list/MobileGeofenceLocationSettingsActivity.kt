/*
 * Shows the geofence location settings fragment under a toolbar titled with the label of the
 * product selected in App, then returns the confirmed geofence and its address to the caller. The
 * title comes from the cached product list in App. When that list is missing, the products are
 * fetched, cached in App and saved to the session. If no product is selected or the fetch fails,
 * the fragment is still shown, just without a title. When the fragment confirms without an
 * address, one is looked up from the coordinates before the result is set and the activity
 * finishes.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.GeofenceItem
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.api.googlemaps.GoogleMapsApi
import com.zenrarex.xkeeperMobile.api.kakao.KakaoLocalApi
import com.zenrarex.xkeeperMobile.databinding.ActivityManageGeofenceLocationSettingsBinding
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MobileGeofenceLocationSettingsActivity : Act(),
    MobileGeofenceLocationSettingsFragment.OnLocationSettingsConfirmListener {

    /**
     * Set in onCreate before any other use, so reading it earlier throws.
     */
    lateinit var binding: ActivityManageGeofenceLocationSettingsBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_manage_geofence_location_settings
        )
        binding.act = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // May be null; the same value is handed to the fragment in every branch below.
        val geofenceItem = intent?.getParcelableExtra<GeofenceItem>("EXTRA_GEOFENCE_ITEM")
        val selectedProductId = (applicationContext as? App)?.selectedProductId
        val selectedProductPlatform = (applicationContext as? App)?.selectedProductPlatform // (ProductPlatform)어플리케이션에 저장한 선택된 플랫폼
        // With no selected product there is nothing to title, so only the fragment is installed.
        if (selectedProductId == null || selectedProductPlatform == null) {
            binding.title = null
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    MobileGeofenceLocationSettingsFragment.newInstance(geofenceItem).apply {
                        onLocationSettingsConfirmListener =
                            this@MobileGeofenceLocationSettingsActivity
                    })
                .commit()
        } else {
            val products = (applicationContext as? App)?.products
            if (products != null) {
                // Use the cached product list to find the selected product
                val product = products.firstOrNull {
                    // A MobileProduct matches only when the selected platform is Mobile, and a
                    // PCProduct only when it is PC; any other Product type matches on id alone.
                    // Example: with platform PC and id 5, a MobileProduct with id 5 is skipped and
                    // a PCProduct with id 5 is taken.
                    !(it is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile) &&
                            !(it is PCProduct && selectedProductPlatform != ProductPlatform.PC) &&
                            it.id == selectedProductId
                }
                // No match leaves the title null.
                binding.title = product?.label
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        MobileGeofenceLocationSettingsFragment.newInstance(geofenceItem).apply {
                            onLocationSettingsConfirmListener =
                                this@MobileGeofenceLocationSettingsActivity
                        })
                    .commit()
            } else {
                // Handles failures of the fetch below; every case except an expired token falls
                // through to install the fragment untitled, so the screen stays usable.
                val handler = CoroutineExceptionHandler { _, throwable ->
                    when (throwable) {
                        is ApiException.UnknownHostException ->
                            showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                        is ApiException.TokenExpiredException -> {
                            // The block given to showAlert drops the cached products and restarts
                            // at SplashActivity in a new, cleared task.
                            showAlert(R.string.Message_Error_Data_Empty) {
                                (applicationContext as? App)?.products = null
                                val intent = Intent(
                                    this@MobileGeofenceLocationSettingsActivity,
                                    SplashActivity::class.java
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                                finish()
                            }
                            // Returns early so no fragment is installed into an activity that is
                            // being left.
                            return@CoroutineExceptionHandler
                        }
                        is ApiException.LicenseExpiredException,
                        is ApiException -> showAlert((throwable as? ApiException)?.errorMessage)
                        else -> showAlert(throwable.message)
                    }
                    binding.title = null
                    supportFragmentManager.beginTransaction().replace(
                        R.id.container,
                        MobileGeofenceLocationSettingsFragment.newInstance(geofenceItem).apply {
                            onLocationSettingsConfirmListener =
                                this@MobileGeofenceLocationSettingsActivity
                        }).commit()
                }
                // No cached product list: fetch it, cache it and pick the selected product
                launch(handler) {
                    val response = ApiInstance.fetchProducts(
                        this@MobileGeofenceLocationSettingsActivity, true
                    )
                    if (response.isSuccessful) {
                        val app = applicationContext as? App
                        // Merges the mobile and pc lists in Product's natural order; entries that
                        // compare equal are kept once.
                        val list = TreeSet<Product>()
                        // Chosen in the same pass as the merge; only the list for the selected
                        // platform can set it, and the last id match there wins.
                        var product: Product? = null
                        // A successful response with an empty body throws here, and the handler
                        // shows that exception's message.
                        response.body()!!.let { productsResponse ->
                            productsResponse.mobile?.forEach {
                                if (selectedProductPlatform == ProductPlatform.Mobile && it.id == selectedProductId)
                                    product = it
                                list.add(it)
                            }
                            productsResponse.pc?.forEach {
                                if (selectedProductPlatform == ProductPlatform.PC && it.id == selectedProductId)
                                    product = it
                                list.add(it)
                            }
                            app?.products = ArrayList(list)
                            // Persists the new list with the current lastId so later screens can
                            // take the cached path.
                            app?.setSession(app.lastId, app.products)
                        }
                        binding.title = product?.label
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.container,
                                MobileGeofenceLocationSettingsFragment.newInstance(geofenceItem)
                                    .apply {
                                        onLocationSettingsConfirmListener =
                                            this@MobileGeofenceLocationSettingsActivity
                                    })
                            .commit()
                    } else
                        (applicationContext as App).throwRestApiFailure(response)
                }
            }
        }
    }

    /**
     * Called by the fragment on confirm. A non-null address is returned as is; otherwise one is
     * derived from the item's latitude and longitude.
     */
    override fun onLocationSettingsConfirm(geofenceItem: GeofenceItem, address: String?) {
        if (address == null) {
            launch {
                showLoading()
                // Kakao is used when isDomestic is true or null; only an explicit false goes to
                // Google geocoding.
                if (geofenceItem.isDomestic != false) {
                    val foundAddress = KakaoLocalApi.fetchGeoCoordToAddress(
                        geofenceItem.latitude, geofenceItem.longitude
                    )
                    // Dismissed before setResult, because setResult finishes the activity.
                    dismissLoading()
                    setResult(geofenceItem, foundAddress)
                } else {
                    GoogleMapsApi.fetchGeocoding(
                        latitude = geofenceItem.latitude, longitude = geofenceItem.longitude
                    ).let {
                        // A failed response or empty results give a null address, and the item is
                        // still returned.
                        val foundAddress = if (it.isSuccessful) {
                            it.body()?.results?.firstOrNull()?.formattedAddress
                        } else {
                            null
                        }
                        dismissLoading()
                        setResult(geofenceItem, foundAddress)
                    }
                }
            }
        } else {
            setResult(geofenceItem, address)
        }
    }

    /**
     * Delivers RESULT_OK with the item under EXTRA_GEOFENCE_ITEM and the address, possibly null,
     * under EXTRA_ADDRESS; it finishes the activity, so it ends the screen.
     */
    fun setResult(geofenceItem: GeofenceItem, address: String?) {
        val intent = Intent().apply {
            putExtra("EXTRA_GEOFENCE_ITEM", geofenceItem)
            putExtra("EXTRA_ADDRESS", address)
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
