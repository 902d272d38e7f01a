/*
 * Refreshes the product list and deletes screenshots for the matching product. fetchAndDelete
 * feeds the mobile list and then the PC list to collectors that fill one shared TreeSet and one
 * selection slot, stores the merged sorted list on the App and in its session, and, when a product
 * matched, shows loading and enqueues a delete for the activity's start and end dates. An
 * unsuccessful response is passed to the App's failure handler.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.asFlow

class ProductFetcher(
    private val act: Act,
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val activity: PCLiveScreenActivity
) {
    suspend fun fetchAndDelete() {
        val response = ApiInstance.fetchProducts(act, true)
        if (response.isSuccessful) {
            val app = act.applicationContext as? App
            // Ordered by the products' natural order, so products that compare equal appear only
            // once.
            val products = TreeSet<Product>()
            val selectedProduct = Ref.ObjectRef<Product?>()

            val data = response.body()!!
            data.mobile?.asFlow()?.collect(
                MobileProductCollector(
                    productPlatform,
                    productId,
                    selectedProduct,
                    products
                )
            )

            data.pc?.asFlow()?.collect(
                PCProductCollector(
                    productPlatform,
                    productId,
                    selectedProduct,
                    products
                )
            )

            app?.products = ArrayList(products)
            app?.setSession(app.lastId, app.products)

            // Nothing is deleted when no product matched the platform and productId.
            selectedProduct.element?.also {
                activity.showLoading()
                ApiInstance.deletePCScreenshotList(activity, it.id, activity.startDate, activity.endDate)
                    .enqueue(activity.DeleteCallback(null))
            }
        } else (act.applicationContext as App).throwRestApiFailure(response)
    }
}
