package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adds every PC product to items. It sets selectedProduct only when the platform is PC and the id
 * equals productId; a later match overwrites an earlier one.
 */
class UnsubscribePcProductCollector(private val productPlatform: ProductPlatform, private val productId: Int?, private val selectedProduct: Ref.ObjectRef<Product>, private val items: TreeSet<Product>): FlowCollector<PCProduct> {

    override suspend fun emit(value: PCProduct) {
        if (productPlatform == ProductPlatform.PC && value.id == productId) {
            selectedProduct.element = value
        }
        items.add(value)
    }
}
