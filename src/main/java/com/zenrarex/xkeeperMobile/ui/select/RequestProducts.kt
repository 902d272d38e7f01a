/*
 * Fetches the product lists, merges them into the app's product list and session, publishes them
 * to the view model and stops the refresh spinner.
 */
package com.zenrarex.xkeeperMobile.ui.select

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.App
import kotlinx.coroutines.flow.asFlow

internal suspend fun requestProducts(app: App, vm: SelectVM, activity: SelectActivity) {
    val resp =
        ApiInstance.fetchProducts(app, true)

    // On failure the error goes to the view model and the spinner is cleared before returning,
    // which leaves the stored products unchanged.
    if (!resp.isSuccessful) {
        vm.throwRestApiFailure(resp)
        activity.binding.swipeRefreshLayout.isRefreshing = false
        return
    }

    // The sorted set merges mobile and PC products in Product order and drops duplicates under that
    // ordering.
    val items = sortedSetOf<Product>()
    resp.body()!!.apply {
        mobile?.asFlow()?.collect(ProductCollector<Product>(items))
        pc?.asFlow()?.collect(PcProductCollector(items))
    }

    app.products = ArrayList(items)
    app.setSession(app.lastId, app.products)
    vm._productItems.value = app.products
    activity.binding.swipeRefreshLayout.isRefreshing = false
}
