/*
 * Fetches the product lists from the REST API and merges the mobile and PC entries into one sorted
 * set, which is stored on the App and its session. If the requested product turns out to be a
 * PCProduct, its label becomes the activity title and the dashboard is requested. A failed
 * response is handed to the App as a failure, and nothing else runs.
 */
package com.zenrarex.xkeeperMobile.ui.pc

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.ArrayList
import java.util.TreeSet
import kotlinx.coroutines.flow.asFlow

suspend fun loadSelectedProduct(act: Act, productPlatform: ProductPlatform, productId: Int?, mainActivity: PCMainActivity) {
    val res = ApiInstance.fetchProducts(act, true)
    if (!res.isSuccessful) {
        val app = act.applicationContext as App
        app.throwRestApiFailure(res)
        return
    }
    val app = act.applicationContext as? App
    // TreeSet keeps products in natural order and drops any that compare equal to one already
    // added.
    val products = TreeSet<Product>()
    val selected = object { var product: Product? = null }

    // Collect all products and remember the one matching the requested platform and id
    res.body()!!.apply {
        mobile?.asFlow()?.collect {
            // Only the list matching productPlatform can set the selection, and a later matching
            // id overwrites an earlier one.
            if (productPlatform == ProductPlatform.Mobile && it.id == productId)
                selected.product = it
            products.add(it)
        }
        pc?.asFlow()?.collect {
            if (productPlatform == ProductPlatform.PC && it.id == productId)
                selected.product = it
            products.add(it)
        }
    }

    app?.apply {
        this.products = ArrayList(products)
        this.setSession(lastId, this.products)
    }

    (selected.product as? PCProduct)?.run {
        mainActivity.binding.title = label
        mainActivity.mainVM.requestDashboard()
    }
}
