package com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture

import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

/**
 * Works like the mobile collector, but only a PC request can select a product; every PC product
 * still joins items.
 */
class OnCreatePCCollector<T>(
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val selectedProduct: Ref.ObjectRef<Product>,
    private val items: TreeSet<Product>,
) : FlowCollector<PCProduct> {
    override suspend fun emit(value: PCProduct) {
        if (productPlatform == ProductPlatform.PC && productId != null && value.id == productId) {
            selectedProduct.element = value
        }
        items.add(value)
    }
}
