/*
 * Holds one product's app block report and turns it into a sorted set of per-app rows. Setting
 * reportData fires a forever-observer, which launches a coroutine to group, count and sort rows
 * into reportItems; ReportDataExceptionHandler catches its failures. requestDeleteReportAll sends
 * a delete for the chosen date range and then nulls reportData, which reruns that observer and
 * publishes an empty set. setRangeDate must come before any delete, and onCleared detaches the
 * observer.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.block

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.BlockReport
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Date
import java.util.TreeSet

class MobileBlockReportAppVM(application: Application) : VM(application) {

    var productId = -1

    private lateinit var startDate: Date
    private lateinit var endDate: Date

    internal val _reportItems = MutableLiveData<TreeSet<ReportItem>>()
    val reportItems: LiveData<TreeSet<ReportItem>>
        get() = _reportItems

    private val _reportData = MutableLiveData<BlockReport.App>()
    val reportData: LiveData<BlockReport.App>
        get() = _reportData

    /**
     * Each group entry becomes one ReportItem. The entry's items are sorted newest first, and the
     * newest one supplies the name, package and timestamp, with 0 if the entry is empty. The count
     * is the entry size. A null report skips the block, so an empty set is published.
     */
    private val reportDataObserver = Observer<BlockReport.App> {
        launch(ReportDataExceptionHandler(this, this@MobileBlockReportAppVM)) {
            setRunning(true)

            val reportItems = TreeSet<ReportItem>()

            it?.let { reportData ->
                reportData.group?.entries?.asFlow()
                    ?.map { entry ->
                        val blockReportItems = entry.value.sortedByDescending { reportItem ->
                            reportItem.createdAt
                        }
                        val item = blockReportItems.firstOrNull()

                        val icon = item?.packageName?.let { String.format("https://icons.example/MobileApp/%s.png", ApiInstance.md5(it)) }

                        ReportItem(item?.labelName, item?.packageName, blockReportItems.size, item?.createdAt?.time ?: 0L, icon).apply {
                            items = entry.value
                        }
                    }
                    ?.collect { reportItem -> reportItems.add(reportItem) }
            }

            _reportItems.value = reportItems
            setRunning(false)
        }
    }

    /**
     * observeForever has no lifecycle owner, so the observer stays attached until onCleared
     * removes it.
     */
    init {
        productId = getApplication<App>().selectedProductId

        _reportData.observeForever(reportDataObserver)
    }

    fun setAppBlockReport(data: BlockReport.App?) {
        _reportData.value = data
    }

    /**
     * Both fields are lateinit, so a delete before this call throws when they are first read
     * inside the coroutine, and DeleteReportExceptionHandler receives the exception.
     */
    fun setRangeDate(start: Date, end: Date) {
        startDate = start
        endDate = end
    }

    var requestDeleteReportAllJob: Job? = null
    /**
     * Launching a delete needs a non-empty reportItems; any earlier delete job is cancelled first,
     * then it returns true. Otherwise it posts the Report_Delete_Empty message and returns false.
     */
    fun requestDeleteReportAll(): Boolean {
        reportItems.value?.let {
            if (it.isNotEmpty()) {
                requestDeleteReportAllJob?.cancel()

                requestDeleteReportAllJob =  launch(DeleteReportExceptionHandler(this, this@MobileBlockReportAppVM)) {
                    setRunning(true)

                    ApiInstance.fetchDeleteMobileBlockReport(getApplication(), productId, ApiInstance.MobileReportType.App, startDate, endDate).let {
                        if (it.body() != null) {
                            _reportItems.value?.let {
                                it.clear()
                                // Clearing in place does not notify observers; reassigning the
                                // same cleared instance does.
                                _reportItems.value = it
                            } ?: run {
                                _reportItems.value = TreeSet<ReportItem>()
                            }
                        }

                        // This runs even when the body is null; the observer then publishes a
                        // fresh empty set.
                        _reportData.value = null
                    }

                    setRunning(false)
                }
                return true
            }
        }
        setMessage(getString(R.string.Report_Delete_Empty))
        return false
    }

    /**
     * Because compareTo never returns 0, a TreeSet keeps every row, even two with identical
     * fields. For example, counts 3 and 2 put the 3 first; for two rows with count 2 at 100 and
     * 200 ms, the 100 ms row compares as 1, so the 200 ms row leads.
     */
    data class ReportItem(val name: String?, val pkgName: String?, val cnt: Int, val createdAtMillis: Long, val icon: String?): Comparable<ReportItem> {
        var items: Array<BlockReport.App.Item>? = null

        // Higher count first, then the newer item first; never reports equality.
        override fun compareTo(other: ReportItem): Int =
            if (cnt > other.cnt || cnt >= other.cnt && createdAtMillis >= other.createdAtMillis) -1 else 1

        /**
         * Equality and hash use only the five constructor values, through EssentialReportItem, so
         * the items array never affects them.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is ReportItem) {
                EssentialReportItem(other) == EssentialReportItem(this)
            } else super.equals(other)
        }

        override fun hashCode(): Int = EssentialReportItem(this).hashCode()

        override fun toString(): String = EssentialReportItem(this).toString()
    }

    private data class EssentialReportItem(val name: String?, val pkgName: String?, val cnt: Int, val createdAtMillis: Long, val icon: String?) {
        constructor(reportItem: ReportItem): this(reportItem.name, reportItem.pkgName, reportItem.cnt, reportItem.createdAtMillis, reportItem.icon)
    }

    override fun onCleared() {
        super.onCleared()
        _reportData.removeObserver(reportDataObserver)
    }

}
