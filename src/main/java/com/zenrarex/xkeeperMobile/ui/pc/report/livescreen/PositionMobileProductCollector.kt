/*
 * Adds each mobile product from a flow to a shared sorted set and, only for the Mobile platform,
 * selects the one whose id equals productId.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class PositionMobileProductCollector(
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val selectedProduct: Ref.ObjectRef<Product?>,
    private val items: TreeSet<Product>
) : FlowCollector<MobileProduct> {
    override suspend fun emit(value: MobileProduct) {
        if (productPlatform == ProductPlatform.Mobile
            && value.id == productId
        ) {
            // A later matching product overwrites an earlier one in the slot.
            selectedProduct.element = value
        }
        // Added whether or not it was selected; TreeSet drops one that compares equal to an entry
        // already present.
        items.add(value)
    }
}
