/*
 * Opens the walking-management dialog for the product currently selected in App, passing whether
 * that product's modules block walking. It first searches App's cached product list for the
 * selected id, counting only products whose type matches the selected platform. If the cache is
 * null, it fetches products through ApiInstance in a coroutine, rebuilds the cache, stores it in
 * the session and then shows the dialog. Failures go to a CoroutineExceptionHandler that shows an
 * alert and clears fragment.selectedProduct, except for an expired token, which clears the cache
 * and restarts at SplashActivity.
 */
package com.zenrarex.xkeeperMobile.ui.mobile

import android.content.Intent

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import java.util.TreeSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

internal class ManageWalkingDismissAction (
    private val act: Act,
    private val fragment: MobileSideMenuFragment
) : () -> Unit {

        override fun invoke() {
            val app = act.applicationContext as? App
            val productId = app?.selectedProductId
            val productPlatform = app?.selectedProductPlatform
            if (productId != null && productPlatform != null) {
                val product = app?.products?.find {
                    // The type checks keep a Mobile and a PC product with the same id apart: with
                    // Mobile selected, a PCProduct with id 5 is skipped even when 5 is the
                    // selected id.
                    if (it is MobileProduct && productPlatform != ProductPlatform.Mobile) return@find false
                    if (it is PCProduct && productPlatform != ProductPlatform.PC) return@find false
                    it.id == productId
                }
                if (product is MobileProduct) {
                    fragment.showManageWalkingDialog(
                        act as? MobileMainActivity,
                        product.modules?.block?.walking == true
                    )
                    return
                }

                // When the cache is loaded but the match is a PCProduct or nothing, no dialog is
                // shown and nothing is fetched; the fetch happens only when the cache is null.
                if (app?.products != null) {
                    return
                }

                val handler = CoroutineExceptionHandler { _, ex ->
                    when (ex) {
                        is ApiException.UnknownHostException -> {
                            act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                        }
                        is ApiException.TokenExpiredException -> {
                            // The block given to showAlert drops the cached products and restarts
                            // the app at the splash screen.
                            act.showAlert(R.string.Message_Error_Data_Empty) {
                                (act.applicationContext as? App)?.apply {
                                    products = null
                                }
                                // Restart from the splash screen in a fresh task
                                val intent = Intent(act, SplashActivity::class.java)
                                // FLAG_ACTIVITY_CLEAR_TASK only works together with
                                // FLAG_ACTIVITY_NEW_TASK; the two together drop the existing back
                                // stack.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                act.startActivity(intent)
                                act.finish()
                            }
                            // This return skips the reset of fragment.selectedProduct below, since
                            // this activity is finishing anyway.
                            return@CoroutineExceptionHandler
                        }
                        is ApiException.LicenseExpiredException, is ApiException -> {
                            act.showAlert((ex as? ApiException)?.errorMessage)
                        }
                        else -> {
                            act.showAlert(ex.message)
                        }
                    }
                    // Every branch except token expiry reaches this line, so the fragment's
                    // selection is cleared after an error alert.
                    fragment.selectedProduct = null
                }

                // Products are not cached yet: fetch them, then show the dialog
                act.launch(handler) {
                    val response = ApiInstance.fetchProducts(act, true)
                    if (!response.isSuccessful) {
                        (act.applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }
                    val sessionApp = (act.applicationContext as? App)
                    var sessionProduct: Product? = null
                    // The TreeSet sorts products with Product's own ordering and keeps only one of
                    // any products that compare as equal.
                    val items = TreeSet<Product>()

                    with(response.body()!!) {
                        // Every product from both lists is cached; only the choice of
                        // sessionProduct depends on the selected platform.
                        mobile?.asFlow()?.collect {
                            if (productPlatform == ProductPlatform.Mobile) {
                                if (productId != null && it.id == productId) {
                                    sessionProduct = it
                                }
                            }
                            items.add(it)
                        }

                        pc?.asFlow()?.collect {
                            if (productPlatform == ProductPlatform.PC) {
                                if (productId != null && it.id == productId) {
                                    sessionProduct = it
                                }
                            }
                            items.add(it)
                        }
                        
                        sessionApp?.apply {
                            // The cache is assigned before setSession so that the call receives
                            // the freshly built list.
                            products = ArrayList(items)
                        }
                        sessionApp?.apply {
                            setSession(
                                    lastId,
                                    products
                            )
                        }

                        (sessionProduct as? MobileProduct)?.let {
                            // The dialog is shown only when the selected product turned up among
                            // the fetched mobile products; otherwise the fetch just refreshes the
                            // cache.
                            fragment.showManageWalkingDialog(
                                act as? MobileMainActivity,
                                it.modules?.block?.walking == true
                            )
                        }
                    }
                }
            }
        }
    }
