/*
 * Refetches the products, merges the mobile and pc lists into a sorted set and saves them on the
 * App with a new session. It then drops this screen's capture topic, receiver and request job for
 * the product whose id matches productId. If no product matches, including when productId is null,
 * nothing is torn down. A failed fetch is reported through the App and ends the call before any
 * state changes.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessaging
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.ArrayList
import java.util.TreeSet

import kotlinx.coroutines.flow.asFlow

/** 선택된 제품의 화면 캡처 메시지 구독을 해제합니다. */
suspend fun PCScreenCaptureActivity.unsubscribeSelectedProduct(
    act: Act, productPlatform: ProductPlatform, productId: Int?,
) {
    val response = ApiInstance.fetchProducts(act, true)
    if (!response.isSuccessful) {
        (act.applicationContext as App).throwRestApiFailure(response)
        return
    }

    //
    // Collect the fetched products and pick the selected one.
    //

    val app = act.applicationContext as? App
    // TreeSet keeps natural order and drops entries that compare equal, so a product listed twice
    // is stored once.
    val products = TreeSet<Product>()
    var selectedProduct: Product? = null
    response.body()!!.mobile?.asFlow()?.collect { entity ->
        if (entity.id == productId) {
            selectedProduct = entity
            // The match is kept whichever list it came from; other entries are kept from both
            // lists.
            products.add(selectedProduct!!)
        } else {
            products.add(entity)
        }
    }
    // The pc list is scanned after mobile, so if both lists hold productId, the pc entry wins.
    response.body()!!.pc?.asFlow()?.collect { entity ->
        if (entity.id == productId) {
            selectedProduct = entity
            products.add(selectedProduct!!)
        } else {
            products.add(entity)
        }
    }

    // Store the fetched products.
    app?.products = ArrayList(products)
    app?.setSession(app.lastId, app.products)

    selectedProduct?.id?.let { id ->
        FirebaseMessaging.getInstance().unsubscribeFromTopic("from_xk_pc_current_snapshot_$id")

        screenCaptureReceiver?.let { receiver ->
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        }
        screenCaptureReceiver = null

        // All capture state is reset here, but only inside this block, that is, only for a matched
        // product.
        obsWaiting.set(false)
        screenCaptureRequestJob?.cancel()
        screenCaptureRequestJob = null
    }
}
