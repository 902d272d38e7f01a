/*
 * Runs when the screen is created, building the product list the same way as
 * onClickSaveSelectedProduct. Both platform lists are merged into a sorted set and saved on the
 * App, and the product matching productPlatform and productId is picked out. Its label becomes the
 * screen title and its id goes to activity.requestList. With no match, the title is set to null
 * and no list is requested.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect

suspend fun onCreateSelectedProduct(
        act: Act,
        productPlatform: ProductPlatform?,
        productId: Int?,
        activity: MobileWhitelistAppActivity)
{
    val productResponse = ApiInstance.fetchProducts(act, true)
    if(productResponse.isSuccessful) {
        val app = act.applicationContext as? App
        val accessiblePlatformProducts: TreeSet<Product> = TreeSet()
        var selectedProduct: Product? = null
        productResponse.body()!!.also { resp ->
            resp.mobile?.asFlow()?.collect { product ->
                if(productPlatform == ProductPlatform.Mobile && product.id == productId)
                    // A later product with the same id in the Mobile list replaces an earlier
                    // match.
                    selectedProduct = product
                accessiblePlatformProducts.add(product)
            }
            resp.pc?.asFlow()?.collect { product ->
                if(productPlatform == ProductPlatform.PC  && product.id == productId)
                    selectedProduct = product
                accessiblePlatformProducts.add(product)
            }

            //set product in session manager
            app?.apply {
                products = ArrayList(accessiblePlatformProducts)
                //set last product
                setSession(
                    lastId,
                    products
                )
            }
        }
        //show selected product title
        activity.binding.setTitle(selectedProduct?.label)
        // Runs only after setSession above, so the App's products are already replaced when the
        // list request starts.
        selectedProduct?.apply {
            //request list
            activity.requestList(this.id)
        }
    } else (act.applicationContext as App).throwRestApiFailure(productResponse)
}
