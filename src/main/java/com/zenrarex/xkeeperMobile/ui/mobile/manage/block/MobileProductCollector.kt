/*
 * Collects mobile products into a caller-owned TreeSet and records the product whose id matches
 * productId in a caller-owned Ref. The caller reads both after collection ends. The set drops any
 * element that compares equal to one it already holds.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * 모바일 기기를 모으면서 선택된 기기를 찾는 [MobileProduct] 컬렉터
 */
class MobileProductCollector(
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val selectedProduct: Ref.ObjectRef<Product?>,
    private val items: TreeSet<Product>
) : FlowCollector<MobileProduct> {
    override suspend fun emit(element: MobileProduct) {
        if (productPlatform == ProductPlatform.Mobile) {
            // Matching applies only to the Mobile platform, and a later match overwrites an
            // earlier one.
            if (productId != null && element.id == productId)
                selectedProduct.element = element
        }
        items.add(element)
    }
}
