/*
 * Adapts a no-argument callback into a collector of paging load states, so each emitted state just
 * runs the callback and its value is ignored.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.FlowCollector

class InvalidateCallbackCollector(val callback:()->Unit) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) = callback()
}
