/*
 * Collects mobile products from a flow into a set that callers share, and fills a shared reference
 * with the selected product, so that one result can be filled by more than one collector.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.block

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RequestSiteMobileProductCollector(
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val selectedProduct: Ref.ObjectRef<Product?>,
    private val items: MutableSet<Product>
) : FlowCollector<MobileProduct> {
    override suspend fun emit(value: MobileProduct) {
        if (productPlatform == ProductPlatform.Mobile) {
            // A product is selected only when the platform is Mobile and its id equals a non-null
            // productId, and a later match replaces an earlier one.
            if (productId != null && value.id == productId) {
                selectedProduct.element = value
            }
        }
        // Every value is added, matching or not, and the set ignores a value equal to one it
        // already holds.
        items.add(value)
    }
}
