package com.zenrarex.xkeeperMobile.ui.policylog

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the load states whose refresh is not loading.
 */
class LoadStateFlow(val upstream : Flow<CombinedLoadStates>) : Flow<CombinedLoadStates> {
    /**
     * Loading and error refresh states are dropped; the rest pass through in upstream order.
     */
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) = upstream.collect {
        if (it.refresh is LoadState.NotLoading) {
            collector.emit(it)
        }
    }
}
