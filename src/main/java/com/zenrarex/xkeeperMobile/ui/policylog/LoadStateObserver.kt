package com.zenrarex.xkeeperMobile.ui.policylog

import androidx.paging.PagingDataAdapter

import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * This suspends for as long as the adapter keeps emitting load states.
 */
suspend fun observeLoadStates(adapter: PagingDataAdapter<*, *>, activity: PolicyLogActivity) {
    // Scroll back to the top each time a refresh has finished loading
    val loadStateFlow = adapter.loadStateFlow
        .distinctUntilChangedBy { it.refresh }
        .let { LoadStateFlow(it) }

    // Deduplicating on refresh first means append-only changes never scroll the list again.
    loadStateFlow.collect {
        activity.binding.recyclerView.scrollToPosition(0)
    }
}
