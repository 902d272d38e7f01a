/*
 * Collects PC products into a shared sorted set, casting each one to the set's element type
 * without a check.
 */
package com.zenrarex.xkeeperMobile.ui.select

import com.zenrarex.xk.rest.param.PCProduct
import java.util.TreeSet
import kotlinx.coroutines.flow.FlowCollector

class PcProductCollector<T>(
    private val items: TreeSet<T>
) : FlowCollector<PCProduct> {
    override suspend fun emit(value: PCProduct) {
        @Suppress("UNCHECKED_CAST")
        items.add(value as T)
    }
}
