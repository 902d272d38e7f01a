/*
 * Runs the same fetch, merge and session store as loadSelectedProduct, then patches one PC product
 * in the passed app's list. It copies that product's modules and status from resProduct. Lookup
 * uses productId against productPlatform for the selection, but productId2 for the patched entry.
 * A failed response is reported to the App and stops the function.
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

suspend fun loadProductsOnCreate(act: Act, productPlatform: ProductPlatform, productId: Int?,
                                 app: App?, resProduct: PCProduct?,
                                 productId2: Int?) {
    val res = ApiInstance.fetchProducts(act, true)
    if (!res.isSuccessful) {
        val app = act.applicationContext as App
        app.throwRestApiFailure(res)
        return
    }
    val fetchedApp = act.applicationContext as? App
    val products = TreeSet<Product>()
    // The selected product is recorded but never read after the loop.
    val selected = object { var product:Product? = null }

    // Collect all products and remember the one matching the requested platform and id
    res.body()!!.apply {
        mobile?.asFlow()?.collect {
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

    fetchedApp?.apply {
        this.products = ArrayList(products)
        this.setSession(lastId, this.products)
    }

    // An empty match list becomes null through takeUnless, so nothing changes. Otherwise only the
    // first match is updated, and a null resProduct sets both fields to null.
    app?.products?.filterIsInstance<PCProduct>()?.filter { it.id == productId2 }?.takeUnless { it.isNullOrEmpty() }?.first()?.run {
        apply {
            modules = resProduct?.modules
            strPCStatus = resProduct?.strPCStatus
        }
    }
}
