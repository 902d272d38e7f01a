/*
 * Collects mobile products from a flow into a shared sorted set. When the screen targets a mobile
 * product, it also records the one whose id equals productId in a shared reference.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateMobileProductCollector(
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val selectedProduct: Ref.ObjectRef<Product?>,
    private val items: TreeSet<Product>
) : FlowCollector<MobileProduct> {
    override suspend fun emit(value: MobileProduct) {
        // If several products match, the last one emitted overwrites the earlier ones.
        if(productPlatform == ProductPlatform.Mobile && value.id == productId)
            selectedProduct.element = value
        items.add(value)
    }
}
