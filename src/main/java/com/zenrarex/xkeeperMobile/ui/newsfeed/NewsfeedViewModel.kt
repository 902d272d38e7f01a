/*
 * Supplies the newsfeed screen with paged items: a Pager builds a fresh NewsfeedPagingSource from
 * the application context, and bindNewsfeedFlow feeds the resulting PagingData stream into the
 * caller's adapter.
 */
package com.zenrarex.xkeeperMobile.ui.newsfeed

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.cachedIn
import com.zenrarex.xkeeperMobile.VM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NewsfeedViewModel(application: Application) : VM(application) {
    private val newsfeedFlow: Flow<PagingData<NewsfeedItem>> = Pager(
            PagingConfig(pageSize = 1)
    ) {
        NewsfeedPagingSource(getApplication())
    }.flow
            .cachedIn(viewModelScope)

    fun bindNewsfeedFlow(lifecycleOwner: LifecycleOwner, pagingDataAdapter: PagingDataAdapter<NewsfeedItem, *>){
        lifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when newer PagingData arrives.
            newsfeedFlow.collectLatest {
                pagingDataAdapter.submitData(it)
            }
        }
    }

}
