/*
 * Refetches the product list, rebuilds the cached copy on App and its session, and then deletes
 * the screenshots behind the list item at position for the selected product. Mobile products are
 * collected before PC products into one sorted set. The selected product is set only when
 * productPlatform and productId match an entry.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import kotlinx.coroutines.flow.asFlow
import kotlin.jvm.internal.Ref
import java.util.TreeSet

suspend fun PCLiveScreenActivity.onClickDeleteSelectedProduct(
    act: Act,
    productPlatform: ProductPlatform,
    productId: Int?,
    position: Int,
    activity: PCLiveScreenActivity
) {
    val result = ApiInstance.fetchProducts(act, true)
    if(!result.isSuccessful) {
        //throw REST-API exception
        (act.applicationContext as App).throwRestApiFailure(result)
        // On failure the cache and session stay as they were, and nothing is deleted.
        return
    }

    val app = act.applicationContext as? App?
    val items = TreeSet<Product>()
    val selectedProduct = Ref.ObjectRef<Product?>()
    with(result.body()!!) {
        mobile?.asFlow()?.collect(MobileProductCollector(productPlatform, productId, selectedProduct, items))
        pc?.asFlow()?.collect(PCProductCollector(productPlatform, productId, selectedProduct, items))
    }
    app?.products = ArrayList<Product>(items)
    app?.let { app.setSession(app.lastId, app.products) }

    // If no product matched or the item has no createdAt, nothing is deleted and no loading
    // indicator is shown.
    selectedProduct.element?.let { product ->
        obsItems[position]?.createdAt?.let { baseDate ->
            showLoading()
            // baseDate is passed as both bounds of the range. The request is enqueued
            // asynchronously, and DeleteCallback receives its outcome for the same item.
            ApiInstance.deletePCScreenshotList(activity, product.id, baseDate, baseDate)
                .enqueue(DeleteCallback(obsItems[position]))
        }
    }
}
