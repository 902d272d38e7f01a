/*
 * Drives a PC product dashboard: it fetches six server resources for the selected product and
 * turns them into ready-to-bind LiveData values. requestDashboard starts one parent coroutine that
 * runs the six requests concurrently. Each child stores its raw response in an internal LiveData.
 * The observers registered in init react to those stores by recomputing the derived values: module
 * toggles, block counters, used and maximum times, and whether the current minute falls inside a
 * schedule. The running flag brackets the whole refresh. A shared exception handler clears the
 * running flag and posts an error message when any request fails. onCleared detaches the
 * observers.
 */
package com.zenrarex.xkeeperMobile.ui.pc

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.TimeReport
import com.zenrarex.xk.rest.param.TimeScheduleSettings
import com.zenrarex.xk.rest.response.PCBlockReportResponse
import com.zenrarex.xk.rest.response.PCTimeSettingsResponse
import com.zenrarex.xk.rest.response.TimeScheduleListResponse
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM

import java.util.Calendar
import java.util.TimeZone

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class PCMainVM(application: Application) : VM(application) {
    internal val _product = MutableLiveData<PCProduct>()
    val product: LiveData<PCProduct> get() = _product
    /**
     * Maps each module flag to a boolean, treating a missing module or flag as false. Child mode
     * is true only for the Use and Block statuses; every other status, including null, turns it
     * off.
     */
    private val productObserver = Observer<PCProduct> { product ->
        if (product == null) return@Observer
        _isBlockVideo.value = product.modules?.block?.video ?: false
        _isBlockUCC.value = product.modules?.block?.stream ?: false
        _isBlockSite.value = product.modules?.block?.site ?: false
        _isBlockKeyword.value = product.modules?.block?.searchKeyword ?: false
        _isMonitorLiveScreen.value = product.modules?.monitor?.livescreen ?: false
        _isLimitComputer.value = product.modules?.limit?.computer ?: false
        _isLimitInternet.value = product.modules?.limit?.internet ?: false
        _isChildMode.value = when(product.pcStatus){
            PCProduct.PCStatus.Use,
            PCProduct.PCStatus.Block -> true
            else -> false
        }
    }

    internal val _timeReport = MutableLiveData<TimeReport.PC>()
    val timeReport: LiveData<TimeReport.PC> get() = _timeReport
    private val timeReportObserver = Observer<TimeReport.PC> { timeReport ->
        if (timeReport == null) return@Observer
        // Unlike the counters below, these get null when the computer or internet section is
        // missing, so bound views must handle null.
        _usedTimeForComputer.value = timeReport.computer?.total
        _usedTimeForInternet.value = timeReport.internet?.total
    }

    internal val _blockReport = MutableLiveData<PCBlockReportResponse>()
    val blockReport: LiveData<PCBlockReportResponse> get() = _blockReport
    private val blockReportObserver = Observer<PCBlockReportResponse> { blockReport ->
        if (blockReport == null) return@Observer
        // Missing categories count as 0, so the counters never become null once a report arrives.
        _blockKeywordCnt.value = blockReport.keyword?.count ?: 0
        _blockSiteCnt.value = blockReport.site?.count ?: 0
        _blockUCCCnt.value = blockReport.stream?.count ?: 0
        _blockVideoCnt.value = blockReport.video?.count ?: 0
    }

    internal val _pcTimeSchedule = MutableLiveData<TimeScheduleListResponse>()
    val pcTimeSchedule: LiveData<TimeScheduleListResponse> get() = _pcTimeSchedule
    /**
     * Computes the current block state once, when the schedule arrives; it is not refreshed as the
     * clock moves on.
     */
    private val pcTimeScheduleObserver = Observer<TimeScheduleListResponse> { timeSchedule ->
        if (timeSchedule == null) return@Observer
        _isCurrentPCBlockTime.value = isBlockTime(timeSchedule.data)
    }

    internal val _internetTimeSchedule = MutableLiveData<TimeScheduleListResponse>()
    val internetTimeSchedule: LiveData<TimeScheduleListResponse> get() = _internetTimeSchedule
    private val internetTimeScheduleObserver = Observer<TimeScheduleListResponse> { timeSchedule ->
        if (timeSchedule == null) return@Observer
        _isCurrentInternetBlockTime.value = isBlockTime(timeSchedule.data)
    }

    internal val _timeSettings = MutableLiveData<PCTimeSettingsResponse>()
    val timeSettings: LiveData<PCTimeSettingsResponse> get() = _timeSettings
    private val timeSettingsObserver = Observer<PCTimeSettingsResponse> { timeSettings ->
        if (timeSettings == null) return@Observer
        // Always reads the "mon" entry of the usable-time map, whatever today is; a missing map or
        // key yields 0.
        _usedMaxTimeForComputer.value = timeSettings.data?.computer?.useable?.get("mon") ?: 0
        _usedMaxTimeForInternet.value = timeSettings.data?.internet?.useable?.get("mon") ?: 0
    }

    /**
     * Has no initial value, so it stays unset until the first time report is processed.
     */
    private val _usedTimeForComputer = MutableLiveData<Double>()
    val usedTimeForComputer: LiveData<Double> get() = _usedTimeForComputer

    private val _reservedTimeForComputer = MutableLiveData<String>()
    val reservedTimeForComputer: LiveData<String> get() = _reservedTimeForComputer

    private val _usedTimeForInternet = MutableLiveData<Double>()
    val usedTimeForInternet: LiveData<Double> get() = _usedTimeForInternet

    private val _reservedTimeForInternet = MutableLiveData<String>()
    val reservedTimeForInternet: LiveData<String> get() = _reservedTimeForInternet

    private val _usedMaxTimeForInternet= MutableLiveData<Int>()
    val usedMaxTimeForInternet: LiveData<Int> get() = _usedMaxTimeForInternet

    private val _usedMaxTimeForComputer = MutableLiveData<Int>()
    val usedMaxTimeForComputer: LiveData<Int> get() = _usedMaxTimeForComputer


    private val _isMonitorLiveScreen = MutableLiveData<Boolean>(false)
    val isMonitorLiveScreen: LiveData<Boolean> get() = _isMonitorLiveScreen

    private val _isChildMode = MutableLiveData<Boolean>(false)
    val isChildMode: LiveData<Boolean> get() = _isChildMode
    /**
     * Changes only local state; the next product update overwrites it from pcStatus.
     */
    fun setChildMode(on: Boolean) {
        _isChildMode.value = on
    }

    private val _isBlockSite = MutableLiveData<Boolean>(false)
    val isBlockSite: LiveData<Boolean> get() = _isBlockSite

    private val _blockSiteCnt = MutableLiveData<Int>(0)
    val blockSiteCnt: LiveData<Int> get() = _blockSiteCnt

    private val _isBlockVideo = MutableLiveData<Boolean>(false)
    val isBlockVideo: LiveData<Boolean> get() = _isBlockVideo

    private val _blockVideoCnt = MutableLiveData<Int>(0)
    val blockVideoCnt: LiveData<Int> get() = _blockVideoCnt

    private val _isBlockUCC = MutableLiveData<Boolean>(false)
    val isBlockUCC: LiveData<Boolean> get() = _isBlockUCC

    private val _blockUCCCnt = MutableLiveData<Int>(0)
    val blockUCCCnt: LiveData<Int> get() = _blockUCCCnt

    private val _isBlockKeyword = MutableLiveData<Boolean>(false)
    val isBlockKeyword: LiveData<Boolean> get() = _isBlockKeyword

    private val _blockKeywordCnt = MutableLiveData<Int>(0)
    val blockKeywordCnt: LiveData<Int> get() = _blockKeywordCnt


    /**
     * No response feeds this flag; it changes only through setMorning.
     */
    private val _isMorning = MutableLiveData<Boolean>(false)
    val isMorning: LiveData<Boolean> get() = _isMorning
    fun setMorning(on: Boolean) {
        _isMorning.value = on
    }

    private val _isLimitComputer = MutableLiveData<Boolean>(false)
    val isLimitComputer: LiveData<Boolean> get() = _isLimitComputer
    /**
     * Like setChildMode, this is overwritten whenever the product observer runs again.
     */
    fun setLimitComputer(on: Boolean) {
        _isLimitComputer.value = on
    }

    private val _isLimitInternet = MutableLiveData<Boolean>(false)
    val isLimitInternet: LiveData<Boolean> get() = _isLimitInternet
    fun setLimitInternet(on: Boolean) {
        _isLimitInternet.value = on
    }

    /**
     * Starts without a value, unlike the boolean toggles above, so observers see nothing until a
     * schedule has loaded.
     */
    private val _isCurrentPCBlockTime = MutableLiveData<Boolean>()
    val isCurrentPCBlockTime: LiveData<Boolean> get() = _isCurrentPCBlockTime

    private val _isCurrentInternetBlockTime = MutableLiveData<Boolean>()
    val isCurrentInternetBlockTime: LiveData<Boolean> get() = _isCurrentInternetBlockTime


    /**
     * Read once in init; all request functions use it, so it must be set before any fetch starts.
     */
    var productId: Int = 0
    /**
     * Kept so that a new refresh can cancel a refresh still in flight.
     */
    var dashboardJob: Job? = null

    /**
     * The order matters. The product id must be set before requestDashboard reads it, and the
     * observers must be attached before the fetch so that the first responses are mapped.
     * observeForever needs no lifecycle owner, which is why onCleared removes them.
     */
    init {
        productId = (getApplication() as App).selectedProductId

        product.observeForever(productObserver)
        timeReport.observeForever(timeReportObserver)
        blockReport.observeForever(blockReportObserver)
        pcTimeSchedule.observeForever(pcTimeScheduleObserver)
        internetTimeSchedule.observeForever(internetTimeScheduleObserver)
        timeSettings.observeForever(timeSettingsObserver)

        requestDashboard()
    }

    /**
     * Unwraps the data field of the body; the result is null when the response has no body.
     */
    suspend fun requestProductModule(): PCProduct?  {
        val context = getApplication<App>()

        val response = ApiInstance.fetchPCProduct(context, productId)
        return response.body()?.data
    }

    suspend fun requestUsedTime(): TimeReport.PC? {
        val context = getApplication<App>()

        val timeZone = TimeZone.getDefault()
        // Passes the device's default time zone along with two enabled flags; the full body, not
        // an inner field, is returned.
        val response = ApiInstance.fetchPCTimeReport(context, productId, timeZone, true, true)
        return response.body()
    }

    suspend fun requestBlockCount(): PCBlockReportResponse? {
        val context = getApplication<App>()
        val response = ApiInstance.fetchPCBlockReports(context, productId)
        return response.body()
    }

    suspend fun requestPCTimeSchedule(): TimeScheduleListResponse? {
        val context = getApplication<App>()
        val response = ApiInstance.pcComputerTimeScheduleSettingsAsync(context, productId)
        return response.body()
    }

    suspend fun requestInternetTimeSchedule(): TimeScheduleListResponse? {
        val context = getApplication<App>()
        val response = ApiInstance.pcInternetTimeScheduleSettingsAsync(context, productId)
        return response.body()
    }

    suspend fun requestTimeSettings(): PCTimeSettingsResponse? {
        val context = getApplication<App>()
        val response = ApiInstance.fetchPCTimeSettings(context, productId)
        return response.body()
    }

    /**
     * Calling this again while a refresh is running cancels the old job first. Its cancellation is
     * not reported to the exception handler, so it shows no error.
     */
    fun requestDashboard(){
        if(dashboardJob != null){
            dashboardJob?.cancel()
        }

        // Stops the progress state and shows the error text of a failed request
        val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Every branch clears the running flag and publishes a message, so a failure never
                // leaves the progress state on.
                when (exception) {
                    is ApiException.UnknownHostException -> {
                        // Replaces the original exception with one built from the localized
                        // network-connection string and code -1. The user therefore sees that text
                        // instead of the low-level host error.
                        val e: Throwable = ApiException.UnknownHostException(-1, getString(R.string.ErrorMessage_NetworkConnect))
                        setRunning(false)
                        setMessage(if (e is ApiException) e.errorMessage else e.message)
                    }
                    is ApiException.TokenExpiredException -> {
                        setRunning(false)
                        setMessage(if (exception is ApiException) exception.errorMessage else exception.message)
                    }
                    is ApiException.LicenseExpiredException, is ApiException -> {
                        setRunning(false)
                        setMessage(if (exception is ApiException) exception.errorMessage else exception.message)
                    }
                    else -> {
                        setRunning(false)
                        setMessage(if (exception is ApiException) exception.errorMessage else exception.message)
                    }
                }
            }
        }

        // A failing child cancels its siblings and this parent, and the exception reaches
        // exceptionHandler. In that case the final setRunning(false) is skipped, and the handler
        // resets the flag instead.
        dashboardJob = launch(exceptionHandler){
            setRunning(true)
            // Each assignment triggers its observer immediately, so derived values update as each
            // response lands rather than after all six finish. joinAll waits until every child
            // completes.
            listOf(
                launch { _product.value = requestProductModule() },
                launch { _timeReport.value = requestUsedTime() },
                launch { _blockReport.value = requestBlockCount() },
                launch { _pcTimeSchedule.value = requestPCTimeSchedule() },
                launch { _internetTimeSchedule.value = requestInternetTimeSchedule() },
                launch { _timeSettings.value = requestTimeSettings() }
            ).joinAll()

            setRunning(false)
        }
    }

    /**
     * Observers added with observeForever are not removed automatically, so each one is detached
     * here.
     */
    override fun onCleared() {
        super.onCleared()
        product.removeObserver(productObserver)
        timeReport.removeObserver(timeReportObserver)
        blockReport.removeObserver(blockReportObserver)
        pcTimeSchedule.removeObserver(pcTimeScheduleObserver)
        internetTimeSchedule.removeObserver(internetTimeScheduleObserver)
        timeSettings.removeObserver(timeSettingsObserver)
    }


    /**
     * Returns true as soon as one entry lists today's day key and the current minute lies within
     * start..end, both ends inclusive. Null settings return false, and a missing start or end
     * counts as minute 0. For example, on Monday at 09:30 currentMin is 570, so an entry with week
     * containing "mon", start 540 and end 600 makes this return true.
     */
    private fun isBlockTime(settings: Array<TimeScheduleSettings>?): Boolean {
        val isBlock = false
        val day = Calendar.getInstance()
        val currentDay = when(day.get(Calendar.DAY_OF_WEEK)){
            Calendar.SUNDAY -> "sun"
            Calendar.MONDAY -> "mon"
            Calendar.TUESDAY -> "tue"
            Calendar.WEDNESDAY -> "wed"
            Calendar.THURSDAY -> "thu"
            Calendar.FRIDAY -> "fri"
            Calendar.SATURDAY -> "sat"
            else -> ""
        }
        // minutes since midnight
        val currentMin = day.get(Calendar.HOUR_OF_DAY) * 60 + day.get(Calendar.MINUTE)
        settings?.forEach {
            if (it.week?.contains(currentDay) == true){
                val start = it.start ?: 0
                val end = it.end ?: 0
                if (currentMin in start..end)
                    return true
            }
        }
        // isBlock is never changed, so reaching here always means no entry matched.
        return isBlock
    }
}
