/*
 * Refetches all products, caches them on App and in the session, then sends requestItems as the
 * app list for the product matching productId and productPlatform. A failed response goes to
 * App.throwRestApiFailure and nothing more runs.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileApp
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlinx.coroutines.flow.asFlow

class SaveSelectedProductLoader(
    private val activity: Act,
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val tab: MobileBlockAppTab,
    private val act: Act,
    private val requestItems : ArrayList<MobileApp>
) {
    suspend fun load() {
        val response = ApiInstance.fetchProducts(activity, true)
        if (!response.isSuccessful) {
            (activity.applicationContext as App).throwRestApiFailure(response)
            return
        }

        val app = activity.applicationContext as? App

        // The TreeSet merges the mobile and PC lists, sorting and dropping duplicates by Product's
        // ordering before the list is stored.
        val products = TreeSet<Product>()
        var selectedProduct: Product? = null

        response.body()!!
            .apply {
                // The id is matched only within the requested platform's list, so a PC product
                // sharing productId is ignored when the platform is Mobile.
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

        // No match, including a null productId, means no request is sent and no loading indicator
        // is shown.
        if (selectedProduct != null) {
            with(tab){
                showLoading()
                // The result is handled by ListModCallback, which receives the same product id.
                ApiInstance.modifyMobileAppList(act, selectedProduct!!.id, requestItems.toTypedArray())
                    .enqueue(ListModCallback(act, selectedProduct!!.id))
            }
        }

    }
}
