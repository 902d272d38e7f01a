/*
 * Fetches the product list, merges its mobile and PC entries into one sorted set stored on the App
 * and its session, and gives the fragment the entry matching the requested platform and id. On a
 * failed response, the App's REST failure handler receives the response instead.
 */
package com.zenrarex.xkeeperMobile.ui.mobile

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import kotlinx.coroutines.flow.asFlow
import java.util.TreeSet

suspend fun getSelectedProduct(act: Act, platform: ProductPlatform, selectedProductId: Int?, fragment: MobileSideMenuFragment) {
    val res = ApiInstance.fetchProducts(act, true)
    if (res.isSuccessful) {
        val app = act.applicationContext as? App
        // The TreeSet orders products by Product's own comparison and keeps one of any entries
        // that compare equal, even across the mobile and PC lists.
        val products = TreeSet<Product>()
        var searchedProductInfo: Product? = null
        val body = res.body()!!
        body.mobile?.asFlow()?.collect {
            // A match counts only within the requested platform. With a null or unmatched id, the
            // fragment receives null.
            if (platform == ProductPlatform.Mobile && selectedProductId == it.id) searchedProductInfo = it
            products.add(it)
        }
        body.pc?.asFlow()?.collect {
            if (platform == ProductPlatform.PC && selectedProductId == it.id) searchedProductInfo = it
            products.add(it)
        }

        app?.products = ArrayList(products)
        app?.setSession(app.lastId, app.products)

        fragment.selectedProduct = searchedProductInfo
        // This runs after selectedProduct is assigned, so it sees the new selection, or null.
        fragment.setFavoriteState()
    } else {
        (act.applicationContext as App).throwRestApiFailure(res)
    }
}
