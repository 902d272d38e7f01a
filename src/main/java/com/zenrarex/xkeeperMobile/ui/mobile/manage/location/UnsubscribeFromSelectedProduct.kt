/*
 * Undoes subscribeToSelectedProduct. It refreshes the product list the same way, then, for the
 * selected product, leaves its push topic, unregisters the tab's broadcast receiver and stops any
 * pending location request. The response's mobile entries and then its pc entries are collected
 * into a shared TreeSet and a Ref for the selected product. The set is stored on the app and in
 * its session before any teardown, and nothing is torn down when the fetch fails or the Ref stays
 * empty.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessaging
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.ProductsResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.ArrayList
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.asFlow

suspend fun unsubscribeFromSelectedProduct(activity: Act, productPlatform: ProductPlatform, productId: Int?, tab: MobileLocationHistoryTab, receiverActivity: Act = activity) {
    val products = ApiInstance.fetchProducts(activity, true)
    // A failed fetch returns early and leaves the topic subscription, the receiver and the request
    // job as they were.
    if (!products.isSuccessful) {
        val app = activity.applicationContext as App
        app.throwRestApiFailure(products)
        return
    }

    val app = activity.applicationContext as? App
    val items = TreeSet<Product>()
    val selectedProduct = Ref.ObjectRef<Product>()

    val result = products.body() as ProductsResponse
    result.mobile?.asFlow()?.collect(UnsubscribeMobileProductCollector(
            productPlatform = productPlatform,
            productId = productId,
            selectedProduct = selectedProduct,
            items = items
    ))

    result.pc?.asFlow()?.collect(UnsubscribePCProductCollector(
            productPlatform = productPlatform,
            productId = productId,
            selectedProduct = selectedProduct,
            items = items
    ))

    app?.products = ArrayList(items)
    app?.setSession(app.lastId, app.products)

    selectedProduct.element?.let {
        // The topic name has to match the one built on subscribe, so both functions build it from
        // the product id with the same pattern.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("from_xk_mobile_location_${it.id}")

        tab.receiver?.let { receiver ->
            try {
                // Any exception from unregistering is swallowed, so the request flag and the job
                // teardown below still run.
                LocalBroadcastManager.getInstance(receiverActivity).unregisterReceiver(receiver)
            } catch (e: Exception) {}
        }
        tab.obsIsRequest.set(false)
        // Cancelling stops any location request still in flight, and clearing the field drops the
        // reference to the cancelled job.
        tab.currentLocationRequestJob?.cancel()
        tab.currentLocationRequestJob = null
    }
}
