/*
 * Collects the PC product list into a set and selection shared with the caller.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SubscribePCProductCollector(
    private val productPlatform: ProductPlatform, private val productId: Int?,
    private val selectedProduct: Ref.ObjectRef<in Product>, private val items: TreeSet<Product>
) : FlowCollector<PCProduct> {
    override suspend fun emit(value: PCProduct) {
        // Only a PC request can select here; == means a null productId only matches a null id.
        if (productPlatform == ProductPlatform.PC && (value.id == productId))
            selectedProduct.element = value

        // Every product is added, matched or not; ones equal under Product's ordering are kept
        // once.
        items.add(value)
    }
}
