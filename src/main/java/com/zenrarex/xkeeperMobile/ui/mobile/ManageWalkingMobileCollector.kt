/*
 * Collects a flow of mobile products and adds every one to a shared TreeSet. When the selected
 * platform is Mobile, it also stores the product whose id equals productId in a shared reference,
 * which the caller reads after collecting.
 */
package com.zenrarex.xkeeperMobile.ui.mobile

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class ManageWalkingMobileCollector<T>(
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val selectedProduct : Ref.ObjectRef<Product>,
    private val items: TreeSet<Product>
) : FlowCollector<MobileProduct> {
    override suspend fun emit(value: MobileProduct) {
        if (productPlatform == ProductPlatform.Mobile) {
            val id = value.id
            if (productId != null && id == productId) {
                selectedProduct.element = value
            }
        }
        items.add(value)
    }
}
