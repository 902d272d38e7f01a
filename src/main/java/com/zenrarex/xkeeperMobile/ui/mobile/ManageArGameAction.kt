/*
 * Opens the AR game management dialog for the product currently selected in App, identified by its
 * id and platform. If App already caches a product list, the matching product is found there and
 * the dialog opens at once. Otherwise a coroutine fetches the products, rebuilds the cache as a
 * sorted list, saves it to the session, and then opens the dialog. Fetch failures go to an inline
 * CoroutineExceptionHandler that shows alerts, or on token expiry clears the cache and restarts at
 * SplashActivity. Only a MobileProduct opens the dialog; a matching PC product or no match leaves
 * the screen unchanged.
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

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class ARGameDismissAction(
    private val act: Act,
    private val fragment: MobileSideMenuFragment,
) : () -> Unit {

    /**
     * Runs when the action fires and does nothing unless both the selected id and the selected
     * platform are set.
     */
    override fun invoke() {
        val app = act.applicationContext as? App
        val productId = app?.selectedProductId
        val productPlatform = app?.selectedProductPlatform
        if (productId != null && productPlatform != null) {
            val products = (act.applicationContext as? App)?.products
            if (products != null) {
                // A MobileProduct matches only when the platform is Mobile, a PCProduct only when
                // it is PC, and any other Product by id alone; for selection (Mobile, 7), a
                // PCProduct with id 7 is skipped and the first MobileProduct with id 7 is
                // returned.
                val product = products.find {
                    if (it is MobileProduct) {
                        if (productPlatform != ProductPlatform.Mobile)
                            false
                        else
                            it.id == productId
                    } else if (it is PCProduct) {
                        if (productPlatform != ProductPlatform.PC)
                            false
                        else
                            it.id == productId
                    } else
                        it.id == productId
                } as? MobileProduct
                // The cast above turns a matching PCProduct into null, so only mobile products
                // reach the dialog.
                if (product != null) {
                    val act = act as? MobileMainActivity
                    // A missing modules, block or arGame value counts as false.
                    val arGame = product.modules?.block?.arGame ?: false
                    fragment.showManageARGameDialog(act, arGame)
                }
            } else {
                // No cached product list: fetch the products first, then pick the selected one
                act.launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                    CoroutineExceptionHandler {

                    // Maps fetch failures to alerts; the specific ApiException subtypes must come
                    // before the general ApiException branch to be caught separately.
                    override fun handleException(context: CoroutineContext, exception: Throwable) {
                        when (exception) {
                            is ApiException.UnknownHostException -> {
                                val msg = act.getString(R.string.ErrorMessage_NetworkConnect)
                                act.showAlert(msg)
                            }
                            is ApiException.TokenExpiredException -> {
                                // The cache is cleared and the task is replaced only after the
                                // alert is dismissed, so the next start fetches the product list
                                // again.
                                act.showAlert(R.string.Message_Error_Data_Empty) {
                                    (act.applicationContext as? App)?.products = null
                                    val intent = Intent(act, SplashActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    act.startActivity(intent)
                                    act.finish()
                                }
                            }
                            is ApiException.LicenseExpiredException,
                            is ApiException -> {
                                // LicenseExpiredException shares this branch and shows the
                                // server's errorMessage like any other ApiException.
                                val msg = (exception as? ApiException)?.errorMessage
                                act.showAlert(msg)
                            }
                            else -> act.showAlert(exception.message)
                        }
                    }
                }) {
                    ApiInstance.fetchProducts(act, true).let { resp ->
                        if (resp.isSuccessful) {
                            val app = act.applicationContext as? App
                            // The TreeSet keeps products in Product's natural order, and products
                            // that compare equal are stored once.
                            val items = TreeSet<Product>()
                            var selectedProduct: Product? = null
                            resp.body()!!.apply {
                                // Mobile products are scanned before PC products; every product is
                                // cached, but selectedProduct is taken only from the list of the
                                // selected platform.
                                mobile?.forEach { product ->
                                    if (productPlatform == ProductPlatform.Mobile) {
                                        product.id.also {
                                            if (productId != null && it == productId)
                                                selectedProduct = product
                                        }
                                    }
                                    items.add(product)
                                }
                                pc?.forEach { product ->
                                    if (productPlatform == ProductPlatform.PC) {
                                        product.id.also {
                                            if (productId != null && it == productId)
                                                selectedProduct = product
                                        }
                                    }
                                    items.add(product)
                                }
                            }
                            // The rebuilt sorted list replaces the cache and is saved to the
                            // session under the current lastId.
                            app?.products = ArrayList(items)
                            app?.setSession(app.lastId, app.products)
                            (selectedProduct as? MobileProduct)?.also { product ->
                                val act = act as? MobileMainActivity
                                val arGame = product.modules?.block?.arGame ?: false
                                fragment.showManageARGameDialog(act, arGame)
                            }
                        } else {
                            (act.applicationContext as App).throwRestApiFailure(resp)
                        }
                    }
                }
            }
        }
    }
}
