/*
 * Adds each PC product from a flow to a shared sorted set and, only for the PC platform, selects
 * the one whose id equals productId.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class PositionPCProductCollector(
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val selectedProduct: Ref.ObjectRef<Product?>,
    private val items: TreeSet<Product>
) : FlowCollector<PCProduct> {
    override suspend fun emit(value: PCProduct) {
        if (productPlatform == ProductPlatform.PC
            && value.id == productId
        ) {
            // A later matching product overwrites an earlier one in the slot.
            selectedProduct.element = value
        }
        // Added whether or not it was selected, so the set receives every PC product.
        items.add(value)
    }
}
