/*
 * Base view model that builds one cached Pager over a paging source from each subclass and pushes
 * its pages into an adapter. Caching in viewModelScope lets a recreated screen rebind to pages
 * already loaded instead of starting over.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.paging.cachedIn

import com.zenrarex.xkeeperMobile.VM

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class PolicyLogViewModel(application: Application) : VM(application) {
    /**
     * The Pager calls this on every invalidation, and Paging needs a new source instance each
     * time.
     */
    abstract fun createPagingSource() : PolicyLogPagingSource

    private val policyLogFlow = Pager(
        PagingConfig(pageSize = 1),
        pagingSourceFactory = {
            createPagingSource()
        }
    )
        .flow
        .cachedIn(viewModelScope)

    fun bindPolicyLogFlow(lifecycleOwner: LifecycleOwner, pagingDataAdapter : PagingDataAdapter<PolicyLogItem, *>) {
        lifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when a newer PagingData arrives.
            policyLogFlow.collectLatest {
                pagingDataAdapter.submitData(it)
            }
        }
    }
}
