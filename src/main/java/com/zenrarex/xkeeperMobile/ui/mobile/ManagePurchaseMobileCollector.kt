/*
 * Collects a flow of mobile products into a shared sorted set and records the selected product
 * through an ObjectRef, so the caller can read both after collection finishes.
 */
package com.zenrarex.xkeeperMobile.ui.mobile

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

private class ManagePurchaseMobileCollector<T>(
    private val productPlatform: ProductPlatform?,
    private val productId: Int?,
    private val selectedProduct: Ref.ObjectRef<Product?>,
    private val items: TreeSet<Product>,
) : FlowCollector<MobileProduct> {

    /**
     * Every value is added to items; a value becomes the selection only when the platform is
     * Mobile and its id equals productId, and a later match overwrites an earlier one.
     */
    override suspend fun emit(value: MobileProduct) {
        if (productPlatform == ProductPlatform.Mobile) {
            value.id.also {
                if (productId != null && it == productId)
                    selectedProduct.element = value
            }
        }
        items.add(value)
    }
}
