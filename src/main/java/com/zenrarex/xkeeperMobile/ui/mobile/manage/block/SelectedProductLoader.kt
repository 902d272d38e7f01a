/*
 * Refetches all products, caches the sorted, merged list on App and in the session, then asks tab
 * to load the app list for the product matching productId on productPlatform.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlinx.coroutines.flow.asFlow

class SelectedProductLoader(
    private val activity: Act,
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val tab: MobileBlockAppTab,
    private val act: Act
) {
    suspend fun load() {
        val response = ApiInstance.fetchProducts(activity, true)
        // On failure, App.throwRestApiFailure handles the response and the cache is left
        // untouched.
        if (!response.isSuccessful) {
            (activity.applicationContext as App).throwRestApiFailure(response)
            return
        }

        val app = activity.applicationContext as? App

        // A TreeSet orders the combined mobile and PC products and collapses entries that compare
        // equal.
        val products = TreeSet<Product>()
        var selectedProduct: Product? = null

        response.body()!!
            .apply {
                // When both lists hold a match for the platform, the last one seen wins.
                mobile?.asFlow()?.collect {
                    if (productPlatform == ProductPlatform.Mobile && it.id == productId)
                        selectedProduct = it

                    products.add(it)
                }
                pc?.asFlow()?.collect {
                    if (productPlatform == ProductPlatform.PC && it.id == productId)
                        selectedProduct = it

                    products.add(it)
                }
            }

        app?.products = ArrayList(products)
        app?.setSession(app.lastId, app.products)

        // A null productId never matches, so tab is not asked to reload.
        if (selectedProduct != null)
            tab.requestAppList(act, selectedProduct!!.id)
    }
}
