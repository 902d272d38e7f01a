/*
 * Wraps a paging load-state flow and forwards only states whose refresh is NotLoading, dropping
 * those where refresh is Loading or Error.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotLoadingRefreshFlow(private val upstream: Flow<CombinedLoadStates>)
    : Flow<CombinedLoadStates> {
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        upstream.collect {
            if ( it.refresh is LoadState.NotLoading ) {
                collector.emit(it)
            }
        }
    }
}
