/*
 * Loads the newsfeed backwards in time, one seven-day window per page, by fetching the API items
 * between a start and an end date. Only entries with a type, content and creation time are kept.
 * Each page's next key is its window start, so the following load covers the week before. A
 * counter carried in the key lets one empty window pass, but a second empty window in a row ends
 * paging with EmptyNewsfeedException.
 */
package com.zenrarex.xkeeperMobile.ui.newsfeed

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zenrarex.xk.rest.ApiInstance
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class NewsfeedPagingSource(
    val ctx: Context
) : PagingSource<NewsfeedPagingSource.PagingKey, NewsfeedItem>() {
    companion object {
        const val DAY_PER_PAGE = 7
    }

    /**
     * tryCount sits outside the constructor, so it is left out of equals, hashCode and copy.
     */
    data class PagingKey(val timeStamp: Long) {
        var tryCount: Int = 0
    }

    override suspend fun load(params: LoadParams<PagingKey>): LoadResult<PagingKey, NewsfeedItem> {
        // The first load has no key, so it gets 1. A key from a non-empty page carries 0, giving
        // 1. A key from an empty page carries 1, giving 2.
        var tryCount = (params.key?.tryCount ?: 0) + 1
        // With no key, the window ends at the next local midnight and starts seven days earlier.
        val endDate = getDate(params.key?.timeStamp ?: getDefaultEndDate().time)
        val startDate = getDate(endDate.time, -DAY_PER_PAGE)
        var loaded = ArrayList<NewsfeedItem>()
        return try {
            val response = ApiInstance.fetchNewsfeed(ctx, startDate, endDate)
            response.body()?.data?.asFlow()?.filter { it.type != null && it.content != null && it.createdAt != null }?.map { newsfeed ->
                var result: NewsfeedItem? = null
                val type = newsfeed.type
                if (type != null) {
                    val content = newsfeed.content
                    if (content != null) {
                        val createdAt = newsfeed.createdAt
                        if (createdAt != null) {
                            result = NewsfeedItem(type, content, createdAt).also {
                                it.initWith(newsfeed)
                            }
                        }
                    }
                }
                result
            }?.collect { it?.let { loaded.add(it) } }

            // Only a second empty window in a row fails; a first empty one still returns an empty
            // page so paging moves one more week back.
            if (tryCount > 1 && loaded.isEmpty()) {
                params.key?.tryCount = 0
                return LoadResult.Error(EmptyNewsfeedException())
            }

            if (loaded.size > 0) {
                tryCount = 0
            }

            // prevKey is null because pages only extend toward older dates.
            LoadResult.Page(
                data = loaded,
                prevKey = null,
                nextKey = PagingKey(
                    timeStamp = startDate.time
                ).also { it.tryCount = tryCount }
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private fun getDefaultEndDate(): Date {
        // will round today up to next day and then trim down to 0
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DATE, 1)
        }.time
    }

    private fun getDate(timeInMillis: Long? = null, addDate: Int? = null): Date {
        return Calendar.getInstance().apply {
            if (timeInMillis != null) {
                setTimeInMillis(timeInMillis)
            }
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

            // after setting the time default to 0, we can start to move day
            if (addDate != null) {
                add(Calendar.DATE, addDate)
            }
        }.time
    }

    override val keyReuseSupported: Boolean
        get() = false

    /**
     * Returning null makes a refresh restart from the default end date.
     */
    override fun getRefreshKey(state: PagingState<PagingKey, NewsfeedItem>): PagingKey? {
        return null
    }

    class EmptyNewsfeedException: Exception()
}
