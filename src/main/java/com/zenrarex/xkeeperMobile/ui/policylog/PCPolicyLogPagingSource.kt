/*
 * Serves PC audit-report log entries as pages, each covering a window that ends at the key's
 * timestamp and starts from getDate with -DAY_PER_PAGE. The next key is built from the window's
 * start time, so each load continues from where the previous window began. A tryCount carried in
 * the key counts consecutive empty windows, and a second empty one stops paging with
 * EmptyPolicyLogException.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import android.content.Context
import androidx.paging.PagingSource
import com.zenrarex.xk.rest.ApiInstance
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class PCPolicyLogPagingSource(val ctx: Context, val productId: Int) :
    PolicyLogPagingSource() {
    override suspend fun load(params: LoadParams<PagingKey>): LoadResult<PagingKey, PolicyLogItem> {
        // Example: the first load has no key, so tryCount is 1; if it is empty, the next load gets
        // 2 and returns the error, while any non-empty page resets the count.
        var tryCount = (params.key?.tryCount ?: 0) + 1
        val timeStamp = params.key?.timeStamp ?: getDefaultEndDate().time
        val endDate = getDate(timeStamp)
        val startDate = getDate(timeStamp, -DAY_PER_PAGE)
        try {
            val items = mutableListOf<PolicyLogItem>()
            val response = ApiInstance.fetchPCAuditsReport(
                ctx,
                productId,
                startDate = startDate,
                endDate = endDate
            )
            val result = response.body()?.data
            // Entries without createdAt are dropped, so a window whose entries all lack it counts
            // as empty.
            result?.asFlow()?.filter { it.createdAt != null }?.map {
                it.createdAt?.let { datetime ->
                    PolicyLogItem(it.product, datetime).apply {
                        initWith(it)
                    }
                }
            }?.collect { item ->
                if (item != null) items.add(item)
            }
            //길이 0인데 2회 이상 로딩시에는 더이상 로딩하지않는다.
            if (items.isEmpty() && tryCount > 1) {
                params.key?.tryCount = 0
                return LoadResult.Error(EmptyPolicyLogException())
            }
            //실제 데이터이면 try 값을 리셋.
            if (items.size > 0) tryCount = 0
            // The next window ends at this window's start time, so windows meet end to end with no
            // gap.
            val key = PagingKey(startDate.time).apply {
                this.tryCount = tryCount
            }
            return LoadResult.Page(
                data = items,
                prevKey = null, // Only paging forward.
                nextKey = key
            )
        } catch (e: Exception) {
            // Handle errors in this block and return LoadResult.Error for expected errors (such as a network failure).
            return LoadResult.Error(e)
        }
    }

    class EmptyPolicyLogException : Exception()

    companion object {
        const val DAY_PER_PAGE = 7
    }

}
