/*
 * Shows one geofence log entry by placing MobileGeofenceLogDetailFragment in this activity's
 * container. The fragment gets the log item and domestic flag from the intent, plus a label for
 * the product selected in App, which is also used as the screen title. If no product or platform
 * is selected, the label is empty. If App already holds a product list, the label is looked up
 * there; otherwise the list is fetched in a coroutine, stored in App and the session, and then
 * searched. Most fetch errors show an alert and still open the fragment with an empty label, but
 * an expired token restarts the app instead.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.GeofenceLogResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityGeofenceLogDetailBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import java.util.TreeSet

class MobileGeofenceLogDetailActivity : Act() {

    lateinit var binding: ActivityGeofenceLogDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_geofence_log_detail)
        binding.act = this
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true) //뒤로가기 버튼, 디폴트로 true만 해도 백버튼이 생김

        //타이틀
        val act: Act = this
        // A failed cast leaves both selection values null, which takes the untitled path below.
        val app = act.applicationContext as? App
        val productId = app?.selectedProductId
        val productPlatform = app?.selectedProductPlatform
        if (productId == null || productPlatform == null) {
            binding.title = null
            val isDomestic: Boolean = intent?.getBooleanExtra("EXTRA_IS_DOMESTIC", false) ?: false

            // With no log item in the intent, no fragment is added and the container stays empty.
            intent?.getParcelableExtra<GeofenceLogResponse.Item>("EXTRA_LOG_ITEM")?.also {
                val fragment = MobileGeofenceLogDetailFragment.newInstance(it, "", isDomestic)
                supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
            }
            return
        }

        // Use the cached product list if present, otherwise fetch it from the server
        (act.applicationContext as? App)?.products?.also { list ->
            val productLabel = list.firstOrNull { product ->
                if (product is MobileProduct && productPlatform != ProductPlatform.Mobile) return@firstOrNull false
                if (product is PCProduct && productPlatform != ProductPlatform.PC) return@firstOrNull false
                product.id == productId
            }?.label
            // Null when no product matches, so the title is blank and the fragment gets an empty
            // label.
            binding.title = productLabel

            val isDomestic: Boolean = intent?.getBooleanExtra("EXTRA_IS_DOMESTIC", false) ?: false

            intent?.getParcelableExtra<GeofenceLogResponse.Item>("EXTRA_LOG_ITEM")?.also {
                val fragment = MobileGeofenceLogDetailFragment.newInstance(it, productLabel ?: "", isDomestic)
                supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
            }
        } ?: launch(CoroutineExceptionHandler { context, e ->
            when {
                e is ApiException.UnknownHostException -> act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                e is ApiException.TokenExpiredException -> {
                    // The callback clears the cached products and relaunches SplashActivity in a
                    // fresh task. The return skips the fallback fragment below.
                    act.showAlert(R.string.Message_Error_Data_Empty) {
                        (act.applicationContext as? App)?.products = null

                        Intent(act, SplashActivity::class.java).also {
                            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            act.startActivity(it)
                        }
                        act.finish()
                    }
                    return@CoroutineExceptionHandler
                }
                // Any ApiException shows its errorMessage; other throwables show their message.
                e is ApiException.LicenseExpiredException || e is ApiException -> act.showAlert((e as? ApiException)?.errorMessage)
                else -> act.showAlert(e.message)
            }

            // Reached after every handled error except token expiry, so the log still opens
            // without a title.
            binding.title = null
            val isDomestic: Boolean = intent?.getBooleanExtra("EXTRA_IS_DOMESTIC", false) ?: false
            intent?.getParcelableExtra<GeofenceLogResponse.Item>("EXTRA_LOG_ITEM")?.also {
                val fragment = MobileGeofenceLogDetailFragment.newInstance(it,  "", isDomestic)
                supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
            }
        }) {
            ApiInstance.fetchProducts(act, true).run {
                // A failed response goes to throwRestApiFailure, and the coroutine ends before any
                // fragment is added here.
                if (!isSuccessful) {
                    val app = act.applicationContext as App
                    app.throwRestApiFailure(this)
                    return@launch
                }

                // The TreeSet orders products by their comparison and drops any that compare
                // equal, so the cached list comes out sorted and deduplicated.
                val products = TreeSet<Product>()
                var selectedProduct: Product? = null
                body()!!.run {
                    mobile?.asFlow()?.collect { product ->
                        if (productPlatform == ProductPlatform.Mobile && productId != null) {
                            // Only the selected platform's list is searched; if ids repeat, the
                            // last match wins.
                            selectedProduct = if (product.id == productId) product else selectedProduct
                        }

                        products.add(product)
                    }

                    pc?.asFlow()?.collect { product ->
                        if (productPlatform == ProductPlatform.PC && productId != null) {
                            selectedProduct = if (product.id == productId) product else selectedProduct
                        }
                        products.add(product)
                    }

                    // app is non-null here because a null app returns early above. Caching the
                    // list lets later launches take the cached branch.
                    app?.products = ArrayList(products)
                    app?.setSession(app.lastId, app.products)

                    // Null if the selected id was not in the fetched lists.
                    binding.title = selectedProduct?.label
                    val isDomestic: Boolean = intent?.getBooleanExtra("EXTRA_IS_DOMESTIC", false) ?: false
                    intent?.getParcelableExtra<GeofenceLogResponse.Item>("EXTRA_LOG_ITEM")?.also {
                        val fragment = MobileGeofenceLogDetailFragment.newInstance(it, selectedProduct?.label ?: "", isDomestic)
                        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
                    }
                }
            }
        }
    }
}
