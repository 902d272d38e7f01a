/*
 * Collects a flow of PC products into a TreeSet the caller owns. On the PC platform it also stores
 * the product with a matching id in a shared Ref, which the caller reads after collection.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private class PCProductCollector(
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val selectedProduct: Ref.ObjectRef<PCProduct>,
    private val items: TreeSet<PCProduct>
) : FlowCollector<PCProduct> {
    override suspend fun emit(value: PCProduct) {
        // When several products match, the last one collected wins.
        if (productPlatform === ProductPlatform.PC && value.id == productId) {
            selectedProduct.element = value
        }
        items.add(value)
    }
}
