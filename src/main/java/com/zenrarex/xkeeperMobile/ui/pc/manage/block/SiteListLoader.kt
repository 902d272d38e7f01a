/*
 * Fetches the user's products, runs the mobile and PC groups through collectors that gather them
 * into a sorted set and may record the requested product, then stores the set on the App and in
 * the session. When a product was recorded, its blocked-site settings are requested and handed to
 * the tab's callback. A failed response is passed to the App's REST failure handler.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.block

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.asFlow

suspend fun Act.loadSiteList(platform: ProductPlatform, productId: Int?, act: Act, tab: PCBlockSiteTab) {
    val response = ApiInstance.fetchProducts(this, true)
    if (response.isSuccessful) {
        val app = this.applicationContext as? App
        // A TreeSet keeps products sorted by Product's ordering and keeps only one product for
        // each equal key.
        val myProducts = TreeSet<Product>()
        // Filled in by the collectors when the requested product is found
        val selectedProduct = Ref.ObjectRef<Product?>()

        // The body is asserted non-null once the response is successful.
        response.body()!!.let {
            // The mobile list is collected before the PC list, and both collectors share the same
            // set and selection holder.
            it.mobile?.asFlow()
                ?.collect(RequestSiteMobileProductCollector(platform, productId, selectedProduct, myProducts))

            it.pc?.asFlow()
                ?.collect(RequestSitePcProductCollector(platform, productId, selectedProduct, myProducts))
        }

        // The safe cast means a non-App context skips storing and the session update.
        app?.products = ArrayList(myProducts)
        app?.apply {
            setSession(lastId, app.products)
        }

        // No site request is made when neither collector recorded a product.
        selectedProduct.element?.let {
            ApiInstance.pcBlockSettingsUserSite(act, it.id).enqueue(tab.SiteListCallback(act))
        }

    } else {
        (this.applicationContext as App).throwRestApiFailure(response)
    }
}
