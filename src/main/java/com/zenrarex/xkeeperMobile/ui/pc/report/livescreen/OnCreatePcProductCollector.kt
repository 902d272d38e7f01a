/*
 * Collects PC products from a flow into a shared sorted set. When the screen targets a PC product,
 * it also records the one whose id equals productId in a shared reference.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreatePcProductCollector(
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val selectedProduct: Ref.ObjectRef<Product?>,
    private val items: TreeSet<Product>
) : FlowCollector<PCProduct> {
    override suspend fun emit(value: PCProduct) {
        if(productPlatform == ProductPlatform.PC && value.id == productId)
            selectedProduct.element = value
        // Every product is added whatever the platform; entries the set's ordering treats as equal
        // are kept once.
        items.add(value)
    }
}
