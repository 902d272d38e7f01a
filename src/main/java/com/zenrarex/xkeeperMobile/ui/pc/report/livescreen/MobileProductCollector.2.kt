package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

/**
 * Adds every emitted product to items, and records in selectedProduct the one whose id equals
 * userProductId, but only when the platform is Mobile.
 */
class MobileProductCollector(private val product: ProductPlatform, private val userProductId: Int?, private var selectedProduct: Ref.ObjectRef<Product>, private val items: TreeSet<Product>) : FlowCollector<MobileProduct> {

    override suspend fun emit(value: MobileProduct) {
        if (product == ProductPlatform.Mobile) {
            val productId = value.id
            // A null userProductId never selects anything. A later match overwrites an earlier
            // one.
            if (userProductId != null && productId == userProductId) {
                selectedProduct.element = value
            }
        }
        // Added whatever the platform, so items gathers both product kinds.
        items.add(value)
    }

}
