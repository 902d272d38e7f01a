/*
 * Turns an in-app block report into a sorted set of per-group summary rows, and deletes all in-app
 * block reports for a date range. Passing a report to setIAPBlockReport updates reportData, and an
 * observer registered in init groups its entries in a coroutine and publishes a TreeSet to
 * reportItems. Deleting needs setRangeDate to be called first; on a non-null response it empties
 * the set, and it then sets reportData to null, which runs the observer again. Both coroutines set
 * the running flag and turn failures into a message through a CoroutineExceptionHandler.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.block

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.BlockReport
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM

import java.util.Date
import java.util.TreeSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

class MobileBlockReportIAPVM(application: Application): VM(application) {
    /**
     * Stays -1 until init copies the app's selected product; the delete request sends this value.
     */
    var productId = -1
    /**
     * lateinit, so calling requestDeleteReportAll before setRangeDate throws
     * UninitializedPropertyAccessException when the request reads it.
     */
    private lateinit var startDate: Date
    private lateinit var endDate: Date
    private val _reportItems = MutableLiveData<TreeSet<ReportItem>>()
    val reportItems: LiveData<TreeSet<ReportItem>> get() = _reportItems
    private val _reportData = MutableLiveData<BlockReport.InApp?>()
    val reportData: LiveData<BlockReport.InApp?> get() = _reportData
    /**
     * Runs on every change of reportData, including null, and rebuilds reportItems from scratch
     * each time.
     */
    private val reportDataObserver = Observer<BlockReport.InApp?> { blockReport->
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            when (e) {
                is ApiException.UnknownHostException -> {
                    // A host lookup failure is shown as the localized network connection message
                    // instead of the exception's own text.
                    val exception = ApiException.UnknownHostException(-1, getString(R.string.ErrorMessage_NetworkConnect))
                    setRunning(false)
                    setMessage(exception.message)
                }
                is ApiException.TokenExpiredException,
                is ApiException.LicenseExpiredException,
                is ApiException -> {
                    setRunning(false)
                    setMessage(e.message)
                }
                else -> {
                    setRunning(false)
                    setMessage(e.message)
                }
            }
        }

        launch(exceptionHandler) {
            setRunning(true)
            val items = TreeSet<ReportItem>()
            // A null report or group gives an empty set, which is still published below.
            blockReport?.group?.entries?.asFlow()?.map {
                // Sorting newest first makes firstOrNull the latest entry, so name, package and
                // time come from the most recent block.
                val itemArr = it.value.sortedByDescending { it.createdAt }
                val lastItem = itemArr.firstOrNull()
                val pkgName = lastItem?.packageName
                val icon = pkgName?.let { String.format("https://doxreko4oz058.cloudfront.net/MobileApp/%s.png", ApiInstance.md5(it)) }
                // For a group of 3 items whose latest was created at T, cnt is 3 and
                // createdAtMillis is T; an empty group gives null name and package, cnt 0 and time
                // 0.
                val reportItem = ReportItem(lastItem?.labelName, pkgName, itemArr.size, lastItem?.createdAt?.time?:0L, icon)
                reportItem.items = it.value
                reportItem
            }
                ?.collect { items.add(it) }

            _reportItems.value = items
            setRunning(false)
        }
    }

    init {
        productId = getApplication<App>().selectedProductId
        // observeForever has no lifecycle owner, so the removeObserver call in onCleared is what
        // detaches it.
        reportData.observeForever(reportDataObserver)
    }

    fun setIAPBlockReport(data: BlockReport.InApp?) {
        _reportData.value = data
    }

    fun setRangeDate(start: Date, end: Date) {
        this.startDate = start
        this.endDate = end
    }

    var requestDeleteReportAllJob: Job? = null

    fun requestDeleteReportAll(): Boolean {
        // With no rows there is nothing to delete, so the user gets a message and the caller gets
        // false.
        return if (reportItems.value.isNullOrEmpty()) {
            setMessage(getString(R.string.Report_Delete_Empty))
            false
        } else {
            // Cancels a delete that is still running, so only the latest request updates state.
            requestDeleteReportAllJob?.cancel()
            val exceptionHandler = CoroutineExceptionHandler { _, e ->
                when (e) {
                    is ApiException.UnknownHostException -> {
                        val exception = ApiException.UnknownHostException(-1, getString(R.string.ErrorMessage_NetworkConnect))
                        setRunning(false)
                        setMessage(exception.errorMessage)
                    }
                    is ApiException.TokenExpiredException,
                    is ApiException.LicenseExpiredException,
                    is ApiException -> {
                        setRunning(false)
                        setMessage((e as ApiException).errorMessage)
                    }
                    else -> {
                        setRunning(false)
                        setMessage(e.message)
                    }
                }
            }
            requestDeleteReportAllJob = launch(exceptionHandler) {
                setRunning(true)
                val res = ApiInstance.fetchDeleteMobileBlockReport(
                    getApplication<App>(),
                    productId,
                    ApiInstance.MobileReportType.InApp,
                    this@MobileBlockReportIAPVM.startDate,
                    this@MobileBlockReportIAPVM.endDate
                )
                // Clears the existing set in place and reassigns it so that LiveData observers are
                // notified.
                if (res.body() != null) {
                    (_reportItems.value?: TreeSet<ReportItem>()).let {
                        it.clear()
                        _reportItems.value = it
                    }
                }
                // Runs whether or not the body was null; the observer then rebuilds reportItems as
                // an empty set.
                _reportData.value = null
                setRunning(false)
            }
            true
        }
    }

    data class ReportItem(
        val name: String?,
        val pkgName: String?,
        val cnt: Int,
        val createdAtMillis: Long,
        val icon: String?,
    ) : Comparable<ReportItem>{
        var items: Array<BlockReport.InApp.Item>? = null

        /**
         * Orders by higher cnt first, then later createdAtMillis: cnt 5 sorts before cnt 3, and
         * with equal cnt a time of 2000 sorts before 1000. It never returns 0, so a TreeSet keeps
         * every added row even when two rows are equal.
         */
        override fun compareTo(other: ReportItem) =
            if (this.cnt > other.cnt || (this.cnt == other.cnt && this.createdAtMillis >= other.createdAtMillis)) -1
            else 1

        // 다른 값을 제외하고 equals를 비교하도록 하기 위해 items 빼고는 모두 객체로 묶는다.
        override fun equals(other: Any?): Boolean {
            return if (other is ReportItem) {
                EssentialReportItem(other) == EssentialReportItem(this)
            } else {
                super.equals(other)
            }
        }
        override fun hashCode(): Int {
            return EssentialReportItem(this).hashCode()
        }
        override fun toString(): String {
            return EssentialReportItem(this).toString()
        }
    }

    /**
     * Holds the same five values as ReportItem so that its generated equals, hashCode and toString
     * can be reused.
     */
    private data class EssentialReportItem(
        val name: String?,
        val pkgName: String?,
        val cnt: Int,
        val createdAtMillis: Long,
        val icon: String?,
    ) {
        constructor(reportItem: ReportItem) : this(
            reportItem.name,
            reportItem.pkgName,
            reportItem.cnt,
            reportItem.createdAtMillis,
            reportItem.icon,
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with observeForever in init; without it the observer would stay attached to
        // reportData after the view model is cleared.
        reportData.removeObserver(reportDataObserver)
    }
}
