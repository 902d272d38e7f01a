package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.asFlow

class RequestLocationImmediateCoroutine(private val act:Act, private val productPlatform: ProductPlatform, private val productId:Int?, private val tab :MobileLocationHistoryTab, private val actInlined: Act)
{
    suspend fun load()
    {
        val prodResponse = ApiInstance.fetchProducts(act, true)
        // On failure the response goes to App.throwRestApiFailure and nothing further runs, so the
        // cached products and session stay as they were.
        if (!prodResponse.isSuccessful) {

            val app = act.applicationContext as App
            app.throwRestApiFailure(prodResponse)

            return
        }

        val app = act.applicationContext as? App

        // TreeSet keeps products in Product's own ordering and drops ones that compare equal,
        // merging the mobile and PC lists into one.
        val treeSet = TreeSet<Product>()

        val selectedProduct = Ref.ObjectRef<Product?>()

        val body = prodResponse.body()!!

        body.mobile?.asFlow()?.collect(RequestLocationMobileCollector(productPlatform, productId, selectedProduct, treeSet))

        body.pc?.asFlow()?.collect(RequestLocationPcCollector(productPlatform, productId, selectedProduct, treeSet))

        // The list is replaced before setSession so the session is stored with the merged
        // products.
        app?.products = ArrayList(treeSet)

        app?.setSession(app.lastId, app.products)

        // No request is sent when no product matched or the tab's subscribeLocationMessaging
        // returns false.
        selectedProduct.element?.let { product ->
            if (tab.subscribeLocationMessaging()) {
                ApiInstance.mobileLocationRequest(actInlined, product.id)
                    .enqueue(tab.RequestLocationCallback(actInlined))
            }
        }
    }
}
