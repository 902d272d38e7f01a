/*
 * Fetches the products and merges the mobile and PC lists into one sorted set through the two
 * collectors, which also pick the entry matching productId on the chosen platform. The set
 * replaces the App's products and goes to setSession. Child mode changes only for a PC selection,
 * so a mobile selection or no match leaves it unchanged.
 */
package com.zenrarex.xkeeperMobile.ui.pc

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.asFlow

suspend fun onChangeChildModeSelectProduct(
    act: Act,
    productPlatform: ProductPlatform,
    productId: Int?,
    activity: PCMainActivity
) {
    val response = ApiInstance.fetchProducts(act, true)
    // On failure the response goes to throwRestApiFailure, and the function returns before
    // touching cached products or child mode.
    if (!response.isSuccessful) {
        (act.applicationContext as App).throwRestApiFailure(response)
        return
    }

    val app = act.applicationContext as? App
    val productItems = TreeSet<Product>()
    val selectedProduct = Ref.ObjectRef<Product>()
    response.body()!!.apply {
        mobile?.asFlow()?.collect(
            OnChangeChildModeMobileCollector(productPlatform, productId, selectedProduct, productItems)
        )

        pc?.asFlow()?.collect(
            OnChangeChildModePcCollector(productPlatform, productId, selectedProduct, productItems)
        )
    }

    app?.apply {
        products = ArrayList(productItems)
        setSession(lastId, products)
    }

    // Child mode is on while the selected PC is in use or blocked.
    (selectedProduct.element as? PCProduct)?.apply {
        activity.mainVM.setChildMode(
            pcStatus == PCProduct.PCStatus.Use || pcStatus == PCProduct.PCStatus.Block
        )
    }
}
