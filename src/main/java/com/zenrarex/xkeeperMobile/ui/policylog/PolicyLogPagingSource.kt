package com.zenrarex.xkeeperMobile.ui.policylog

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.util.Calendar
import java.util.Date

/**
 * Common base of the mobile and PC policy log sources: pages walk back in time, one window of
 * days per page, keyed by the window's end.
 */
abstract class PolicyLogPagingSource : PagingSource<PolicyLogPagingSource.PagingKey, PolicyLogItem>() {

    /**
     * tryCount sits outside the constructor, so keys with the same timestamp compare equal
     * whatever their count.
     */
    data class PagingKey(val timeStamp: Long) {
        var tryCount: Int = 0
    }

    /**
     * Tomorrow at 00:00, so today's entries fall inside the first window.
     */
    protected fun getDefaultEndDate(): Date {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DATE, 1)
        }.time
    }

    /**
     * Midnight of the given day (today when null), moved by addDate days.
     */
    protected fun getDate(timeInMillis: Long? = null, addDate: Int? = null): Date {
        return Calendar.getInstance().apply {
            if (timeInMillis != null) {
                setTimeInMillis(timeInMillis)
            }
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

            if (addDate != null) {
                add(Calendar.DATE, addDate)
            }
        }.time
    }

    override val keyReuseSupported: Boolean
        get() = false

    override fun getRefreshKey(state: PagingState<PagingKey, PolicyLogItem>): PagingKey? {
        // A refresh always restarts from the newest window.
        return null
    }
}
