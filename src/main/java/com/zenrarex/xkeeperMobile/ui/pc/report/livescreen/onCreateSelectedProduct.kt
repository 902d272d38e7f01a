/*
 * Refetches the product list when the live screen is created and caches it on App together with
 * its session. It then shows the selected product's label as the title and requests the live
 * screen. It runs the same fetch-and-collect steps as the delete path, using the OnCreate
 * collectors.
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

suspend fun PCLiveScreenActivity.onCreateSelectedProduct(
    act: Act,
    productPlatform: ProductPlatform,
    productId: Int?,
    activity: PCLiveScreenActivity
) {
    val result = ApiInstance.fetchProducts(act, true)
    if(!result.isSuccessful) {
        //throw REST-API exception
        (act.applicationContext as App).throwRestApiFailure(result)
        // Returning here skips both the title update and the live screen request.
        return
    }

    val app = act.applicationContext as? App?
    val items = TreeSet<Product>()
    val selectedProduct = Ref.ObjectRef<Product?>()
    with(result.body()!!) {
        mobile?.asFlow()?.collect(OnCreateMobileProductCollector(productPlatform, productId, selectedProduct, items))
        pc?.asFlow()?.collect(OnCreatePcProductCollector(productPlatform, productId, selectedProduct, items))
    }
    app?.products = ArrayList<Product>(items)
    app?.let { app.setSession(app.lastId, app.products) }

    // This block runs even when no product matched. In that case the title becomes null and the
    // live screen is still requested.
    selectedProduct.element.let { product ->
        this.binding.setTitle(product?.label)
        requestLiveScreen()
    }
}
