/*
 * Shows a screen listing the geofences passed in through the intent extras, titled with the label
 * of the product currently selected in App. The title comes from App's cached product list when
 * there is one; otherwise the products are fetched from the server, merged into one sorted set,
 * cached on App and passed to setSession. Every path ends by replacing the container with a
 * fragment built from the same two extras, so the list appears even when no title can be found. An
 * expired token instead clears the cache and restarts the task at SplashActivity.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityGeofenceShowAllBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

class MobileGeofenceShowAllActivity : Act() {

    /**
     * Assigned first thing in onCreate; the coroutine and error handler below also write the title
     * through it.
     */
    lateinit var binding: ActivityGeofenceShowAllBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_geofence_show_all)

        binding.act = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }

        // If the application is not an App, both values are null and the else branch shows the
        // list without a title.
        val app = applicationContext as? App
        val selectedProductId = app?.selectedProductId
        val selectedProductPlatform = app?.selectedProductPlatform
        if (selectedProductId != null && selectedProductPlatform != null) {

            // Use the cached product list if present, otherwise fetch it from the server
            app?.products?.let { products ->
                products.find {
                    // The product's type must match the selected platform, so ids from the mobile
                    // and PC lists never match across platforms; with platform PC and id 5, a
                    // MobileProduct with id 5 is skipped and a PCProduct with id 5 matches.
                    if (it is MobileProduct && (selectedProductPlatform == ProductPlatform.Mobile).not()
                        || it is PCProduct && (selectedProductPlatform == ProductPlatform.PC).not()
                    )
                        return@find false
                    it.id == selectedProductId
                }.let {
                    // find returns null when nothing matches, so the title is cleared but the
                    // fragment is still attached.
                    binding.title = it?.label
                    supportFragmentManager.beginTransaction().replace(
                        R.id.container, MobileGeofenceShowAllFragment.newInstance(
                            intent?.getParcelableArrayListExtra("EXTRA_GEOFENCE_LIST"),
                            intent?.getBooleanExtra("EXTRA_IS_DOMESTIC", false) ?: false
                        )
                    ).commit()
                }
            } ?: run {

                // Catches whatever escapes the launched block below, including a failed fetch
                // turned into an exception by throwRestApiFailure.
                val handler = CoroutineExceptionHandler { _, exception ->
                    when (exception) {
                        is ApiException.UnknownHostException -> {
                            showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                        }

                        is ApiException.TokenExpiredException -> {
                            // The restart runs only from the alert's callback, after the cached
                            // products are dropped so the next load refetches them.
                            showAlert(R.string.Message_Error_Data_Empty) {
                                val currentApp = applicationContext as? App
                                currentApp?.products = null
                                startActivity(
                                    Intent(
                                        this,
                                        SplashActivity::class.java
                                    ).also {
                                        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    })
                                finish()
                            }
                            // Returns before the fragment is attached, because this activity is
                            // being finished.
                            return@CoroutineExceptionHandler
                        }

                        is ApiException.LicenseExpiredException -> {
                            showAlert((exception as? ApiException)?.errorMessage)
                        }

                        is ApiException -> {
                            showAlert((exception as? ApiException)?.errorMessage)
                        }

                        else -> {
                            showAlert(exception.message)
                        }
                    }

                    // For every other error the list is still shown, just without a title.
                    binding.title = null
                    supportFragmentManager.beginTransaction().replace(
                        R.id.container, MobileGeofenceShowAllFragment.newInstance(
                            intent?.getParcelableArrayListExtra("EXTRA_GEOFENCE_LIST"),
                            intent?.getBooleanExtra("EXTRA_IS_DOMESTIC", false) ?: false
                        )
                    ).commit()
                }

                launch(handler) {
                    val response = ApiInstance.fetchProducts(this@MobileGeofenceShowAllActivity, true)

                    // The return after throwRestApiFailure keeps the success path from reading a
                    // failed response if that call returns normally.
                    if (!response.isSuccessful) {
                        with(applicationContext as App) {
                            throwRestApiFailure(response)
                        }
                        return@launch
                    }

                    val app = applicationContext as? App
                    // The set uses Product's natural ordering, so the merged list comes out
                    // sorted, and products that compare equal are kept once.
                    val set = TreeSet<Product>()
                    var selectedProduct: Product? = null
                    with(response.body()!!) {
                        // selectedProduct is only taken from the list of the selected platform; if
                        // an id repeats there, the last match wins.
                        mobile?.asFlow()?.collect {
                            if (selectedProductPlatform == ProductPlatform.Mobile) {
                                if (it.id == selectedProductId)
                                    selectedProduct = it
                            }
                            set.add(it)
                        }
                        pc?.asFlow()?.collect {
                            if (selectedProductPlatform == ProductPlatform.PC) {
                                if (it.id == selectedProductId)
                                    selectedProduct = it
                            }
                            set.add(it)
                        }

                        // Caching here means the next time this screen opens, it takes the cached
                        // branch and skips the network.
                        app?.products = ArrayList(set)
                    }
                    app?.setSession(app.lastId, app.products)

                    // Stays null when the selected id is not in the fetched lists, giving an
                    // untitled list.
                    selectedProduct.let {
                        binding.title = it?.label
                        supportFragmentManager.beginTransaction().replace(
                            R.id.container, MobileGeofenceShowAllFragment.newInstance(
                                intent?.getParcelableArrayListExtra("EXTRA_GEOFENCE_LIST"),
                                intent?.getBooleanExtra("EXTRA_IS_DOMESTIC", false) ?: false
                            )
                        ).commit()
                    }
                }
            }
        } else {
            // With no selected product, the list is shown untitled and nothing is fetched.
            binding.title = null
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container, MobileGeofenceShowAllFragment.newInstance(
                        intent?.getParcelableArrayListExtra("EXTRA_GEOFENCE_LIST"),
                        intent?.getBooleanExtra("EXTRA_IS_DOMESTIC", false) ?: false
                    )
                ).commit()
        }
    }

    override fun onBackPressed() {
        // Enabled callbacks registered on the dispatcher handle back first; only when there are
        // none does the default behaviour run.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
            return
        }

        super.onBackPressed()
    }

}
