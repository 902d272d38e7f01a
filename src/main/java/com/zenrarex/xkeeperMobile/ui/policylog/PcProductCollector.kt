/*
 * Gathers emitted PC products into a shared TreeSet and, when platform is PC and productId is set,
 * stores the product with that id in selectedProduct.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class PcProductCollector<T : PCProduct>(
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val selectedProduct: Ref.ObjectRef<T?>,
    private val items: TreeSet<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (productPlatform == ProductPlatform.PC &&
            productId != null && value.id == productId
        ) {
            // If several emitted products share the id, the last one emitted is kept.
            selectedProduct.element = value
        }
        items.add(value)
    }
}
