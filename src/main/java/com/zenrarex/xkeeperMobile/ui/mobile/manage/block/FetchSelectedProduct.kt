/*
 * Refreshes the product list from the server and merges the mobile and PC products into one
 * sorted, de-duplicated list stored on the application. If the requested product is found in the
 * chosen platform, it then sends the tab's current block settings for that product. The merge runs
 * on the calling coroutine. The save request is enqueued asynchronously, so this returns before
 * its result arrives and the tab's RequestCallback handles the result.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileBlockSettings
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow

/**
 * 기기 목록을 갱신하고, 선택된 기기에 앱 차단 설정을 저장한다.
 */
suspend fun CoroutineScope.fetchSelectedProduct(
    hostAct: Act,
    productPlatform: ProductPlatform,
    productId: Int?,
    tab: MobileBlockAppTab,
    actInlined: Act
) {

    // 목록 갱신
    val response = ApiInstance.fetchProducts(hostAct, true)
    // On failure the response goes to the application's error path, and neither the stored list
    // nor any settings change.
    if (!response.isSuccessful) {
        (hostAct.applicationContext as App).throwRestApiFailure(response)
        return
    }

    val app = hostAct.applicationContext as? App

    // 기기 중복 제거하고 설정한다
    val items = TreeSet<Product>()
    val selectedProduct = Ref.ObjectRef<Product?>()

    val body = response.body()!!
    // A null productId never matches, so nothing is selected and the function stops after storing
    // the list. Otherwise the last match wins.
    body.mobile?.asFlow()?.collect {
        if (productPlatform == ProductPlatform.Mobile) {
            if (productId != null && it.id == productId)
                selectedProduct.element = it
        }
        items.add(it)
    }
    body.pc?.asFlow()?.collect {
        if (productPlatform == ProductPlatform.PC) {
            if (productId != null && it.id == productId)
                selectedProduct.element = it
        }
        items.add(it)
    }

    // The TreeSet keeps the first of any products that compare as equal, mobile before PC, and the
    // copied list is in that order.
    app?.products = ArrayList(items)
    app?.setSession(app.lastId, app.products)

    // 선택된 기기가 없으면 저장하지 않는다.
    val product = selectedProduct.element ?: return

    // 차단
    val settings = MobileBlockSettings().also {
        @Suppress("NAME_SHADOWING")
        it.app = MobileBlockSettings.App()
        it.app?.module = tab.obsUseBlock.get()

        val blocks = ArrayList<String>()
        // A null flag counts as off. Both flags on gives two categories in this order, and none
        // gives an empty array.
        if (tab.obsIsBlockAdult.get() == true)
            blocks += "zenrarex"
        if (tab.obsIsBlockRegist.get() == true)
            blocks += "user"
        it.app?.category = blocks.toTypedArray()
    }
    // Loading is shown before enqueueing so the callback can end it.
    tab.showLoading()
    ApiInstance.mobileBlockSettings(actInlined, product.id, settings)
        .enqueue(tab.RequestCallback(actInlined, settings.app))
}
