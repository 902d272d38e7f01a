/*
 * Loads one product's audit report as policy log pages, walking back in time one seven-day window
 * per network call. Each page's key hands the next load the window start and a count of
 * consecutive empty windows, which ends paging after two empty windows in a row.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import android.content.Context
import com.zenrarex.xk.rest.ApiInstance
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class MobilePolicyLogPagingSource(val ctx: Context, val productId: Int)
    : PolicyLogPagingSource() {

    class EmptyPolicyLogException : Exception()

    companion object {
        const val DAY_PER_PAGE = 7
    }

    override suspend fun load(
        params: LoadParams<PagingKey>
    ): LoadResult<PagingKey, PolicyLogItem> {
        val key = params.key
        // Previous key's count plus one, so the first load starts at 1.
        var tryCount = 1 + (key?.tryCount ?: 0)
        val timeStamp = key?.timeStamp ?: getDefaultEndDate().time
        val end = getDate(timeStamp)
        val start = getDate(timeStamp, -DAY_PER_PAGE)

        return try {
            val response = ApiInstance.fetchMobileAuditsReport(ctx, productId, start, end)

            val list = mutableListOf<PolicyLogItem>()
            response.body()?.data?.asFlow()
                ?.filter { it.createdAt != null }
                ?.map {
                    val createdAt = it.createdAt
                    if (createdAt == null) {
                        null
                    } else {
                        PolicyLogItem(it.product, createdAt).apply {
                            initWith(it)
                        }
                    }
                }?.collect { if (it != null) list.add(it) }

            // An empty result on a retry ends paging with an error
            if (tryCount > 1 && list.isEmpty()) {
                // Reset so reloading this same key counts afresh.
                key?.tryCount = 0
                return LoadResult.Error(EmptyPolicyLogException())
            }

            if (list.size > 0)
                tryCount = 0

            // The next window ends where this one started. The count drops to 0 after a non-empty
            // page, so one empty week is tolerated and a second errors.
            val nextKey = PagingKey(start.time).apply { this.tryCount = tryCount }

            // Null previous key means pages only ever extend toward older windows.
            LoadResult.Page(list, null, nextKey)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
