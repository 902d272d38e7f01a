package com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

/**
 * Adds every mobile product to items; a productId match counts only when Mobile is requested and
 * goes into selectedProduct, with later matches overwriting earlier ones.
 */
class OnCreateMobileCollector<T>(
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val selectedProduct: Ref.ObjectRef<Product>,
    private val items: TreeSet<Product>,
) : FlowCollector<MobileProduct> {
    override suspend fun emit(value: MobileProduct) {
        if (productPlatform == ProductPlatform.Mobile && productId != null && value.id == productId) {
            selectedProduct.element = value
        }
        items.add(value)
    }
}
