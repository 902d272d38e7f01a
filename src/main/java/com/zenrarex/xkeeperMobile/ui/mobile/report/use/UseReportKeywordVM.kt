/*
 * Fetches a product's keyword monitor report for a date range and turns each keyword into a
 * ReportItem with its hit count and formatted last time. The sorted list is then published through
 * reports, and ReportItemDiffCallback lets a list adapter compare its items. totalCount and
 * keywordCount change together with reports, and only on a successful response; a failed response
 * leaves all three as they were.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.use

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MonitorReport
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.VM
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UseReportKeywordVM(application: Application): VM(application) {
    data class ReportItem(
        val keyword: String?,
        val count: Int,
        val lastTimeMillis: Long,
        val lastTime: String?) {
        /**
         * Declared outside the constructor, so the data-class equals and hashCode used by
         * ReportItemDiffCallback ignore it.
         */
        var items: Array<MonitorReport.Keyword.RawItem>? = null
    }

    class ReportItemDiffCallback: DiffUtil.ItemCallback<ReportItem>() {
        override fun areItemsTheSame(oldItem: ReportItem, newItem: ReportItem): Boolean {
            // The hash covers all four constructor fields, so an item whose count or time changed
            // will normally not be matched to its old row.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: ReportItem, newItem: ReportItem): Boolean {
            return oldItem == newItem
        }
    }

    var totalCount = 0

    var keywordCount = 0

    val reports = MutableLiveData<List<ReportItem>>()

    suspend fun requestReports(productId: Int, start: Date?, end: Date?) {
        val resp = ApiInstance.fetchMobileSearchKeywordMonitorReport(getApplication<App>(), productId, start, end)
        if(resp.isSuccessful) {
            val body = resp.body()
            // This local sum shadows the field, which is written only after the loop.
            var totalCount = 0
            // Counts every keyword, including ones whose item list is empty or null.
            val kCount = body?.data?.keys?.size ?: 0
            val timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val itemList = ArrayList<ReportItem>()
            body?.data?.keys?.forEach { keyword ->
                val keywordItems = body.data?.get(keyword)
                val count = keywordItems?.items?.size ?: 0
                var lastTime: Date? = null
                if(count > 0) {
                    // The first item's createdAt is taken as the keyword's last time.
                    lastTime = keywordItems?.items?.get(0)?.createdAt
                }
                val timeString = lastTime?.let { timeFormatter.format(it) } ?: ""
                // Keywords without items get 0 millis and an empty string, so they sort after
                // dated keywords with an equal count.
                itemList.add(ReportItem(keyword, count, lastTime?.time ?: 0, timeString).apply {
                    items = keywordItems?.items
                })
                totalCount += count
            }

            // Highest count first, then most recent first
            itemList.sortWith { a, b ->
                if(a.count > b.count) -1
                else if(b.count > a.count || a.lastTimeMillis < b.lastTimeMillis) 1
                else if(b.lastTimeMillis >= a.lastTimeMillis) 0
                else -1
            }
            this.totalCount = totalCount
            this.keywordCount = kCount
            // LiveData.value must be set on the main thread, so the calling coroutine has to run
            // there.
            reports.value = itemList
        }
    }

    suspend fun requestDeleteAllReports(productId: Int, start: Date?, end: Date?) {
        val resp = ApiInstance.fetchDeleteMobileLogKeyword(getApplication<App>(), productId, start, end)
        if(resp.isSuccessful) {
            this.totalCount = 0
            this.keywordCount = 0
            // An empty list rather than null, so observers see a cleared report.
            this.reports.value = arrayListOf<ReportItem>()
        }
    }
}
