/*
 * Gathers mobile products from a flow into a shared sorted set and, when the caller targets a
 * mobile product, stores the one whose id matches in a shared reference.
 */
package com.zenrarex.xkeeperMobile.ui.pc

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

open class OnClickChangeModeMobileCollector(
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val selectedProduct: Ref.ObjectRef<Product>,
    private val items: TreeSet<Product>
) : FlowCollector<MobileProduct> {

    override suspend fun emit(value: MobileProduct) {
        // Every value reaches items whatever the platform; only the selection needs Mobile and a
        // non-null productId.
        if (productPlatform == ProductPlatform.Mobile) {
            if (productId != null) {
                if (value.id == productId) {
                    selectedProduct.element = value
                }
            }
        }

        items.add(value)
    }
}
