/*
 * Fetches the product catalog and gathers its mobile and PC products into one sorted set. While
 * gathering, it looks for the product with the given id on the given platform. The set is stored
 * on the application and in its session, and the matching product, if any, has its list requested.
 * Mobile and PC collectors share the same set and selection holder.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.ProductsResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.asFlow
import retrofit2.Response

internal suspend fun loadSelectedProduct(
    act: Act,
    productPlatform: ProductPlatform,
    productId: Int?,
    activity: MobileWhitelistAppActivity,
) {
    val productList: Response<ProductsResponse> = ApiInstance.fetchProducts(act, true)
    if (!productList.isSuccessful) {
        (act.applicationContext as App).throwRestApiFailure(productList)
        // Returning here keeps the success path from reading a failed response's body.
        return
    }

    val app = act.applicationContext as? App
    // TreeSet keeps products sorted and drops any product that compares equal to one already
    // added.
    val items = TreeSet<Product>()
    val selectedProduct = Ref.ObjectRef<Product>()
    // A successful response with no body throws here.
    val pdtList = productList.body()!!
    val mobiles = pdtList.mobile
    mobiles?.asFlow()?.collect(
        ListModCallbackMobileCollector(
            productPlatform = productPlatform,
            productId = productId,
            selectedProduct = selectedProduct,
            items = items
        )
    )
    val pcs = pdtList.pc
    pcs?.asFlow()?.collect(
        ListModCallbackPcCollector(
            productPlatform = productPlatform,
            productId = productId,
            selectedProduct = selectedProduct,
            items = items
        )
    )
    // If the application is not an App, nothing is stored, but the selected product's list is
    // still requested below.
    app?.apply {
        products = ArrayList(items)
        setSession(lastId, products)
    }
    selectedProduct.element?.run {
        activity.requestList(id)
    }
}
