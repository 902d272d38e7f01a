/*
 * Fetches all products, caches them on the App and shows the selected one in the activity. load
 * merges the mobile and PC product lists into one set, matching productId only within the list for
 * productPlatform. It then sets the activity title and requests that product's list, or clears the
 * title when nothing matches.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import kotlinx.coroutines.flow.asFlow
import java.util.TreeSet

internal class SelectedProductLoader(
    private val act: Act,
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val activity: MobileWhitelistAppActivity
) {
    suspend fun load() {
        val response = ApiInstance.fetchProducts(act, true)

        if (response.isSuccessful) {
            val app = act.applicationContext as? App
            // A TreeSet keeps products in their natural order and drops any that compare equal, so
            // a product found in both lists is kept once.
            val productSet = TreeSet<Product>()
            var selectedProduct: Product? = null

            response.body()!!.run {
                mobile?.asFlow()?.collect {
                    if (productPlatform == ProductPlatform.Mobile) {
                        if (it.id == productId) {
                            selectedProduct = it
                        }
                    }

                    productSet.add(it)
                }
                pc?.asFlow()?.collect {
                    if (productPlatform == ProductPlatform.PC) {
                        if (it.id == productId) {
                            selectedProduct = it
                        }
                    }

                    productSet.add(it)
                }
            }

            app?.products = ArrayList(productSet)

            // The session is saved with the product list stored just above, so this call must come
            // after that assignment.
            app?.setSession(app.lastId, app.products)

            if (selectedProduct != null) {
                activity.binding.title = selectedProduct!!.label

                activity.requestList(selectedProduct!!.id)
            } else {
                activity.binding.title = null
            }
        } else {
            val app = act.applicationContext as App
            app.throwRestApiFailure(response)
        }
    }
}
