package com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.PCScreenshotSettingsResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlinx.coroutines.flow.asFlow

suspend fun selectProduct(
    act: Act, productPlatform: ProductPlatform, productId: Int?,
    activity: PCScreenCaptureActivity, interval: Long,
) {
    val response = ApiInstance.fetchProducts(act, true)
    if (!response.isSuccessful) {
        (act.applicationContext as App).throwRestApiFailure(response)
        return
    }
    val app = act.applicationContext as? App
    var selectedProduct: Product? = null
    // TreeSet orders by Product's comparison and keeps only the first of equal items; mobile
    // products go in first, so they win ties.
    val items = TreeSet<Product>()
    response.body()!!.run {
        mobile?.asFlow()?.collect {
            // Ids match only within the requested platform; a null productId selects nothing.
            if (productPlatform == ProductPlatform.Mobile && productId != null && it.id == productId) {
                selectedProduct = it
            }
            items.add(it)
        }
        pc?.asFlow()?.collect {
            if (productPlatform == ProductPlatform.PC && productId != null && it.id == productId) {
                selectedProduct = it
            }
            items.add(it)
        }
    }
    app?.products = ArrayList(items)
    app?.setSession(app.lastId, app.products)
    val p = selectedProduct
    if (p != null) {
        activity.showLoading()
        val item = PCScreenshotSettingsResponse.Item().apply {
            // An interval of 0 or less disables the module and leaves term unset; 300 sends
            // module=true, term=300.
            module = interval > 0L
            if (interval > 0L) {
                term = interval.toInt()
            }
        }
        ApiInstance.pcScreenshotSettings(activity, p.id, item)
            .enqueue(activity.ScreenCaptureSettingsResultCallback(item))
    }
}
