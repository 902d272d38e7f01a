/*
 * Adds every mobile product to the shared set, and records the one whose id matches productId, but
 * only when Mobile is the chosen platform.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class OnClickSaveMobileCollector(
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val selectedProduct: Ref.ObjectRef<Product>,
    private val items: TreeSet<Product>,
    ) : FlowCollector<MobileProduct> {
    override suspend fun emit(value: MobileProduct) {
        if (productPlatform ==  ProductPlatform.Mobile) { //선택된 플랫폼의 결과에서만
            val id = value.id
            if (id == productId) {
                selectedProduct.element = value
            }
        }
        // The add runs whatever the platform. For example, with PC chosen, a mobile product with
        // id 5 and productId 5 is added but not selected.
        items.add(value)
    }
}
