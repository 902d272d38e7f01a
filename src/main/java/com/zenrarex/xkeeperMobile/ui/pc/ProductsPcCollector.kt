/*
 * Adds each PC product to the shared sorted set. When the platform is PC and the id equals
 * productId, it also stores the product in the shared Ref, where a later match replaces an earlier
 * one.
 */
package com.zenrarex.xkeeperMobile.ui.pc

import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsPcCollector(private val productPlatform: ProductPlatform, private val productId: Int?, private val selectedProduct: Ref.ObjectRef<Product>, private val items: TreeSet<Product>): FlowCollector<PCProduct> {
    override suspend fun emit(value: PCProduct) {
        if(productPlatform == ProductPlatform.PC && value.id == productId) selectedProduct.element = value
        // Every product is added; a product equal by comparison to one already in the set is
        // dropped.
        items.add(value)
    }
}
