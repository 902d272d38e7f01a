package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class PCProductCollector(
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val selectedProduct: Ref.ObjectRef<in Product>,
    private val items: TreeSet<Product>
) : FlowCollector<PCProduct> {
    /**
     * Same as the mobile collector, but selects only when the platform is PC. A null productId
     * selects nothing, and the last matching id wins. Every product is added whatever the
     * platform, so the shared set holds PC and mobile products alike.
     */
    override suspend fun emit(value: PCProduct) {
        if (productPlatform == ProductPlatform.PC
            && value.id == productId
        ) {
            selectedProduct.element = value
        }
        // TreeSet drops a product that compares equal to one already held.
        items.add(value)
    }
}
