/*
 * Adds each mobile product to the shared sorted set. When the platform is Mobile and the id equals
 * productId, it also records the product in the shared Ref, and a later match replaces an earlier
 * one.
 */
package com.zenrarex.xkeeperMobile.ui.pc

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsMobileCollector(private val productPlatform: ProductPlatform, private val productId: Int?, private val selectedProduct: Ref.ObjectRef<Product>, private val items: TreeSet<Product>): FlowCollector<MobileProduct> {
    override suspend fun emit(value: MobileProduct) {
        if(productPlatform == ProductPlatform.Mobile && value.id == productId) selectedProduct.element = value
        // Every product is added, whether selected or not. The TreeSet drops a product that
        // compares equal to one already in it.
        items.add(value)
    }
}
