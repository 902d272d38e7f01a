package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

/**
 * Same as the mobile collector, but selection happens only when the platform is PC.
 */
class PCProductCollector(private val product: ProductPlatform, private val userProductId: Int?, private var selectedProduct: Ref.ObjectRef<Product>, private val items: TreeSet<Product>) : FlowCollector<PCProduct> {

    override suspend fun emit(value: PCProduct) {
        if (product == ProductPlatform.PC) {
            val productId = value.id
            // A null userProductId selects nothing. The last matching id wins.
            if (userProductId != null && productId == userProductId) {
                selectedProduct.element = value
            }
        }
        // Added whatever the platform, so the shared set holds PC and mobile products alike.
        items.add(value)
    }

}
