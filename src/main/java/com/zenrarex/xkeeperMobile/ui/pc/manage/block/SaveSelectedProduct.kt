/*
 * Refreshes the product list and then saves the tab's site-blocking choices for one product. The
 * mobile list and the PC list pass through collectors into one TreeSet and one shared reference.
 * The merged list is stored on App and in the session. If a product with productId on the chosen
 * platform was found, settings built from the tab's observable fields are sent asynchronously to
 * that product.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.block

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.PCBlockSettings
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.asFlow

/**
 * This is an extension on PCBlockSiteTab, so it reads the tab's observable fields and calls the
 * tab's showLoading.
 */
@Suppress("UNCHECKED_CAST")
suspend fun PCBlockSiteTab.saveSelectedProduct(act: Act, productPlatform: ProductPlatform, productId: Int?, targetAct: Act) {
    // query product list
    val productResponse = ApiInstance.fetchProducts(act, true)
    // A failed response is handed to App.throwRestApiFailure and nothing is saved.
    if (productResponse.isSuccessful) {
        val app = act.applicationContext as? App?

        val items = TreeSet<Product>()
        // Both collectors write into this one reference. Only the collector whose platform matches
        // productPlatform can set it.
        val selectedProduct = Ref.ObjectRef<Product?>()

        // If a successful response has no body, the !! operator throws a NullPointerException
        // here.
        val productSchema = productResponse.body()!!
        if (productSchema.mobile != null) {
            productSchema.mobile?.asFlow()?.collect(
                SaveMobileProductCollector(
                    productPlatform,
                    productId,
                    selectedProduct,
                    items
                )
            )
        }
        if (productSchema.pc != null) {
            productSchema.pc?.asFlow()?.collect(
                SavePcProductCollector(
                    productPlatform,
                    productId,
                    selectedProduct,
                    items
                )
            )
        }

        // The cached products are replaced with a list in the TreeSet's sorted order, and the
        // session is then saved with that list.
        app?.let {
            it.products = ArrayList(items)
        }

        app?.let {
            it.setSession(it.lastId, it.products)
        }

        val product = selectedProduct.element
        // When productId is null or no product matches it, no settings are sent and no loading is
        // shown.
        if (product != null) {
            val pcBlockSettings = PCBlockSettings()
            pcBlockSettings.site = PCBlockSettings.Site()
            pcBlockSettings.site?.let { pcBlockSettingsSite ->
                pcBlockSettingsSite.module = obsMode.get() != "MODE_NO_BLOCK"
                if (obsMode.get() != "MODE_NO_BLOCK") {
                    pcBlockSettingsSite.mode = obsMode.get()
                } else {
                    pcBlockSettingsSite.mode = null
                }

                // Categories are added in a fixed order. With adult and register blocking on, the
                // list is ["harmful", "user"]. The comparison with true treats a null value as
                // off.
                val categories = ArrayList<String>()
                if (obsIsBlockAdult.get() == true) {
                    categories.add("harmful")
                }
                if (obsIsBlockGame.get() == true) {
                    categories.add("game")
                }
                if (obsIsBlockRegist.get() == true) {
                    categories.add("user")
                }

                pcBlockSettingsSite.category = categories.toTypedArray()
            }

            showLoading()

            val call = ApiInstance.pcBlockSettings(
                targetAct,
                product.id,
                pcBlockSettings
            )

            // The call runs asynchronously. RequestCallback receives the product id and the site
            // settings that were sent.
            call.enqueue(
                RequestCallback(
                    targetAct,
                    product.id,
                    pcBlockSettings.site
                )
            )
        }
    } else {
        (act.applicationContext as App).throwRestApiFailure(productResponse)
    }
}
