/*
 * Collects a flow of mobile products into a TreeSet the caller owns, and records the product whose
 * id equals productId in a shared Ref. The caller reads both once collection has finished.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * 모바일 제품 선택하기
 */
private class MobileProductCollector(private val productPlatform: ProductPlatform, private val productId: Int?, private val selectedProduct: Ref.ObjectRef<MobileProduct>,
                                     private val items: TreeSet<MobileProduct>) : FlowCollector<MobileProduct> {
    override suspend fun emit(value: MobileProduct) {
        // The pick is made only on the Mobile platform, and a later match replaces an earlier one.
        if (productPlatform === ProductPlatform.Mobile && value.id == productId) {
            selectedProduct.element = value
        }
        // Every value is added, but the TreeSet drops any value its ordering treats as equal to
        // one already stored.
        items.add(value)
    }
}
