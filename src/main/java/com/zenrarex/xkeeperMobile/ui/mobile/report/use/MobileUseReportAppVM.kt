/*
 * Loads per-app usage reports for the selected product over a date range and exposes them as
 * LiveData for the screen. setRangeDate stores the range that requestReport and
 * requestDeleteReportAll both send to ApiInstance, so the range has to be set before a request
 * runs. requestReport turns each response group into a ReportItem with its total and average
 * running time and puts them in a TreeSet ordered longest first, while reportCount holds the group
 * and entry totals. Both requests share one exception handler that clears the running state and
 * posts an error message.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.use

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MonitorReport
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Date
import java.util.TreeSet

class MobileUseReportAppVM(application: Application) : VM(application) {

    var productId = -1

    private var requestReportJob: Job? = null
    var requestDeleteReportAllJob: Job? = null

    private lateinit var startDate: Date
    private lateinit var endDate: Date

    private val _reportItems = MutableLiveData<TreeSet<ReportItem>>()
    val reportItems: LiveData<TreeSet<ReportItem>>
        get() = _reportItems

    private val _reportCount = MutableLiveData<ReportCount>()
    val reportCount: LiveData<ReportCount>
        get() = _reportCount

    init {
        productId = (getApplication<Application>() as App).selectedProductId
        // Starts at zero counts so observers see 0/0 before the first response arrives.
        _reportCount.value = ReportCount(0, 0)
        requestReport()
    }

    fun setRangeDate(start: Date, end: Date) {
        startDate = start
        endDate = end
    }

    override fun onCleared() {
        super.onCleared()
        requestReportJob?.cancel()
    }

    // Stops the running state and shows the error; unknown hosts get the network connection message
    private fun reportExceptionHandler() = CoroutineExceptionHandler { _, exception ->
        val error = if (exception is ApiException.UnknownHostException) {
            ApiException.UnknownHostException(-1, getString(R.string.ErrorMessage_NetworkConnect))
        } else {
            exception
        }
        setRunning(false)
        setMessage(if (error is ApiException) error.errorMessage else error.message)
    }

    fun requestReport() {
        // Cancels a still-running fetch so an older response cannot overwrite the newer one.
        if (requestReportJob?.isActive == true) requestReportJob?.cancel()

        requestReportJob = launch(reportExceptionHandler()) {
            setRunning(true)

            val application = getApplication<App>()
            val response =
                ApiInstance.fetchMobileAppMonitorReport(application, productId, startDate, endDate)
            val body = response.body()
            // With no body the previous items and counts stay as they were, and only the running
            // state is cleared.
            if (body == null) {
                setRunning(false)
                return@launch
            }

            val treeSet = TreeSet<ReportItem>()
            var totalCount = 0
            body.group?.entries?.asFlow()?.map {
                // totalCount grows as a side effect of map, so it is complete only once collect
                // below has finished.
                totalCount += it.value.items?.size ?: 0
                // The item with the latest startAt supplies the group's pkgName; nothing else is
                // read from it.
                val last = it.value.items?.sortedByDescending { u -> u.startAt }?.firstOrNull()
                val totalTime = it.value.items?.map { u -> u.runningSeconds ?: 0.0 }?.sum() ?: 0.0
                val average =
                    it.value.items?.map { u -> u.runningSeconds ?: 0.0 }?.let { list -> totalTime / list.size }
                        ?: 0.0
                ReportItem(
                    it.value.labelName,
                    last?.packageName,
                    it.value.items?.sortedByDescending { u -> u.startAt }?.size ?: 0,
                    it.value.iconUrl
                ).apply {
                    items = it.value.items
                    setTime(totalTime)
                    setAverage(average)
                }
            }?.collect { u ->
                treeSet.add(u)
            }

            _reportItems.value = treeSet
            // groupCount is the number of response groups and totalCount the number of raw items
            // across them, e.g. two groups with 3 and 4 items give ReportCount(2, 7).
            _reportCount.value = ReportCount(
                body.group?.keys?.size ?: 0,
                totalCount
            )

            setRunning(false)
        }
    }

    /**
     * Returns true as soon as the delete request is launched, not when it succeeds; false means
     * there was nothing to delete.
     */
    fun requestDeleteReportAll(): Boolean {
        if (reportItems.value.isNullOrEmpty()) {
            setMessage(getString(R.string.Report_Delete_Empty))
            return false
        }

        if (requestDeleteReportAllJob?.isActive == true) requestDeleteReportAllJob?.cancel()
        requestDeleteReportAllJob = launch(reportExceptionHandler()) {
            setRunning(true)

            val response = ApiInstance.fetchDeleteMobileMonitorReport(
                getApplication<App>(),
                productId,
                ApiInstance.MobileReportType.App,
                startDate,
                endDate
            )
            val data = response.body()
            if (data != null) {
                // The same set instance is cleared and assigned again so observers receive the
                // now-empty list.
                val reports = _reportItems.value ?: TreeSet()
                reports.clear()
                _reportItems.value = reports
                _reportCount.value = ReportCount(0, 0)
            }

            setRunning(false)
        }

        return true
    }

    /**
     * Holds only the four constructor values, so ReportItem equality, hashing and text ignore
     * items, time, runningSec and avg.
     */
    private data class EssentialReportItem(
        val name: String?,
        val pkgName: String?,
        val cnt: Int,
        val icon: String?
    ) {
        constructor(reportItem: ReportItem) : this(
            reportItem.name,
            reportItem.pkgName,
            reportItem.cnt,
            reportItem.icon
        )
    }

    data class ReportCount(val groupCount: Int, val totalCount: Int)

    data class ReportItem(
        val name: String?,
        val pkgName: String?,
        val cnt: Int,
        val icon: String?
    ) : Comparable<ReportItem> {
        var items: Array<MonitorReport.App.RawItem>? = null
        var time: String? = null
        var runningSec: Double = 0.0
        var avg: String? = null

        /**
         * Keeps the exact seconds for sorting and formats the whole seconds as h:mm:ss, e.g.
         * 3725.9 becomes 3725 and then 1:02:05.
         */
        fun setTime(t: Double) {
            runningSec = t
            val s = t.toInt()
            time = String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        }

        fun setAverage(a: Double) {
            val s = a.toInt()
            avg = String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        }

        override fun compareTo(other: ReportItem): Int {
            // Never returns 0, so the TreeSet keeps every item even when two have the same
            // runningSec, and a newly added item that ties goes after the existing one.
            return if (runningSec > other.runningSec) -1 else 1
        }

        override fun equals(other: Any?): Boolean {
            return if (other is ReportItem) {
                EssentialReportItem(other) == EssentialReportItem(this)
            } else super.equals(other)
        }

        override fun hashCode(): Int {
            return EssentialReportItem(this).hashCode()
        }

        override fun toString(): String {
            return EssentialReportItem(this).toString()
        }
    }
}
