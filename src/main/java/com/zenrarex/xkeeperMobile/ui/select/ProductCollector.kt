/*
 * Flow collector that gathers each emitted mobile product into the given sorted set.
 */
package com.zenrarex.xkeeperMobile.ui.select

import com.zenrarex.xk.rest.param.MobileProduct
import java.util.TreeSet
import kotlinx.coroutines.flow.FlowCollector

internal class ProductCollector<T>(private val items: TreeSet<in MobileProduct>) : FlowCollector<MobileProduct> {
    override suspend fun emit(value: MobileProduct) {
        // A product equal to an existing entry under the set's ordering is dropped, not replaced.
        items.add(value)
    }
}
