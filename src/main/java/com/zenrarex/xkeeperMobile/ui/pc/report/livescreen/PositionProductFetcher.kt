/*
 * Reloads the product list and then deletes screenshots of the chosen product. fetchAndDelete runs
 * the mobile list and then the PC list through collectors sharing one TreeSet and one selection
 * slot, saves the merged sorted list to the App and its session, and, if a product matched, shows
 * loading and enqueues a delete over the activity's date range. A failed response goes to the
 * App's failure handler.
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

class PositionProductFetcher(
    private val act: Act,
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val activity: PCLiveScreenActivity
) {
    suspend fun fetchAndDelete() {
        val response = ApiInstance.fetchProducts(act, true)
        if (response.isSuccessful) {
            val app = act.applicationContext as? App
            // Sorted by the products' natural order; products that compare equal are kept only
            // once.
            val products = TreeSet<Product>()
            val selectedProduct = Ref.ObjectRef<Product?>()

            val data = response.body()!!
            data.mobile?.asFlow()?.collect(
                PositionMobileProductCollector(
                    productPlatform,
                    productId,
                    selectedProduct,
                    products
                )
            )

            data.pc?.asFlow()?.collect(
                PositionPCProductCollector(
                    productPlatform,
                    productId,
                    selectedProduct,
                    products
                )
            )

            app?.products = ArrayList(products)
            app?.setSession(app.lastId, app.products)

            selectedProduct.element?.also {
                activity.showLoading()
                // The delete runs asynchronously and reports to DeleteCallback.
                ApiInstance.deletePCScreenshotList(activity, it.id, activity.startDate, activity.endDate)
                    .enqueue(activity.DeleteCallback(null))
            }
        } else (act.applicationContext as App).throwRestApiFailure(response)
    }
}
