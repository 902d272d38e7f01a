/*
 * Runs the callback each time the adapter's refresh finishes loading, and suspends, collecting,
 * until its coroutine is cancelled.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

suspend fun policyLogActivityOnInvalidateCallback1(adapter: PagingDataAdapter<*, *>, callback: () -> Unit) {
    adapter.loadStateFlow
        .distinctUntilChangedBy {
            // Keying on refresh alone drops emissions that only change append or prepend.
            it.refresh
        }
        .filter {
            it.refresh is LoadState.NotLoading
        }
        .collect {
            callback()
        }
}
