package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class MobileProductCollector(
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val selectedProduct: Ref.ObjectRef<in Product>,
    private val items: TreeSet<Product>
) : FlowCollector<MobileProduct> {
    /**
     * Every product goes into the shared set, whatever the platform. It is only selected when
     * this run is for Mobile and its id equals productId; a null productId selects nothing, and a
     * later match overwrites an earlier one.
     */
    override suspend fun emit(value: MobileProduct) {
        if (productPlatform == ProductPlatform.Mobile
            && value.id == productId
        ) {
            selectedProduct.element = value
        }
        // TreeSet drops a product that compares equal to one already held.
        items.add(value)
    }
}
