package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.asFlow

/**
 * Refetches products, stores them on App, and requests screenshot settings and the list for the
 * product matching productPlatform and productId.
 */
suspend fun loadSelectedProduct(act: Act, productPlatform: ProductPlatform, productId: Int?, activity: PCLiveScreenActivity) {
    val response = ApiInstance.fetchProducts(act, true)
    if (response.isSuccessful) {
        val app = act.applicationContext
        val realApp = if(app is App) app else null
        val list = TreeSet<Product>()
        val product = Ref.ObjectRef<Product>()

        activity.apply {
            // A successful response with a null body throws here.
            with (response.body()!!) {
                // Both collectors share list and product. Only the one for productPlatform can set
                // product.
                mobile?.asFlow()?.collect(MobileProductCollector(productPlatform, productId, product, list))
                pc?.asFlow()?.collect(PCProductCollector(productPlatform, productId, product, list))
            }
            // Copied in TreeSet order.
            realApp?.products = ArrayList(list)
            realApp?.setSession(realApp.lastId, realApp.products)

            val selectedProduct = product.element

            // Without a match, no screenshot requests are sent.
            if(selectedProduct != null) {
                hasListResponse = false
                hasSettingsResponse = false
                ApiInstance.pcScreenshotSettings(activity, selectedProduct.id).enqueue(ScreenshotSettingsCallback())
                ApiInstance.pcScreenshotList(activity, selectedProduct.id, startDate, endDate).enqueue(ScreenshotCallback())
            }
        }
    } else {
        val app = act.applicationContext as App
        app.throwRestApiFailure(response)
    }
}
