/*
 * Fetches the Mobile and PC product lists and saves them on the App as one sorted list with
 * setSession. If the product matching productPlatform and productId is found, it shows loading and
 * enqueues a request that sends requestItems as that product's mobile app list. A failed product
 * fetch goes to throwRestApiFailure instead.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileApp
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect

suspend fun onClickSaveSelectedProduct(
    act: Act,
    productPlatform: ProductPlatform?,
    productId: Int?,
    activity: MobileWhitelistAppActivity,
    requestItems: ArrayList<MobileApp>
) {
    val productResponse = ApiInstance.fetchProducts(act, true)
    if (productResponse.isSuccessful) {
        val app = act.applicationContext as? App
        val accessiblePlatformProducts: TreeSet<Product> =
            TreeSet()
        // Stays null when productPlatform or productId is null or nothing in that platform's list
        // matches, and then no request is sent.
        var selectedProduct: Product? = null
        productResponse.body()!!.also { resp ->
            resp.mobile?.asFlow()?.collect { product ->
                if (productPlatform == ProductPlatform.Mobile && product.id == productId) selectedProduct =
                    product
                // Products from both lists go in; TreeSet sorts them by their natural order and
                // keeps one of any that compare equal.
                accessiblePlatformProducts.add(product)
            }
            resp.pc?.asFlow()?.collect { product ->
                if (productPlatform == ProductPlatform.PC && product.id == productId) selectedProduct =
                    product
                accessiblePlatformProducts.add(product)
            }

            app?.apply {
                products = ArrayList(accessiblePlatformProducts)
                //set last product
                setSession(lastId, products)
            }
        }

        selectedProduct?.let {
            activity.showLoading()
            // enqueue returns at once; ListModCallback handles the response, and this function
            // does not wait for it.
            ApiInstance.modifyMobileAppList(activity, it.id, requestItems.toTypedArray()).enqueue(
                activity.ListModCallback()
            )
        }
    } else (act.applicationContext as App).throwRestApiFailure(
        productResponse
    )
}
