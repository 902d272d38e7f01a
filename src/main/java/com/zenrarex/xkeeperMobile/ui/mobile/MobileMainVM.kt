/*
 * Loads and holds the dashboard state for one mobile product, exposing each value as read-only
 * LiveData backed by a private MutableLiveData. requestDashboard cancels any earlier load, then
 * runs seven fetches in parallel. Each fetch result goes to its parse method, which stores the raw
 * response and then derives flags, counts and list items from it. The running flag brackets the
 * whole load. An exception handler turns a failure into a message and clears the running flag. The
 * product id is read once at construction, and every request uses it.
 */
package com.zenrarex.xkeeperMobile.ui.mobile

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProductModule
import com.zenrarex.xk.rest.param.MonitorReport
import com.zenrarex.xk.rest.param.TimeReport
import com.zenrarex.xk.rest.param.TimeScheduleSettings
import com.zenrarex.xk.rest.response.LocationScheduleListResponse
import com.zenrarex.xk.rest.response.MobileBlockReportResponse
import com.zenrarex.xk.rest.response.MobileTimeSettingsResponse
import com.zenrarex.xk.rest.response.TimeScheduleListResponse
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class MobileMainVM(application: Application) : VM(application) {
    /**
     * Holds the current dashboard load so that a new request or onCleared can cancel it.
     */
    var dashboardJob: Job? = null

    private val _productModule = MutableLiveData<MobileProductModule?>()
    private val _appReport = MutableLiveData<MonitorReport.App?>()
    private val _blockReport = MutableLiveData<MobileBlockReportResponse?>()
    private val _timeSchedule = MutableLiveData<TimeScheduleListResponse?>()
    private val _timeSettings = MutableLiveData<MobileTimeSettingsResponse?>()
    private val _locationSchedule = MutableLiveData<LocationScheduleListResponse?>()
    private val _timeReport = MutableLiveData<TimeReport.Mobile?>()

    /**
     * Monitor and block flags start false and stay false until a module response sets them.
     */
    private val _isMonitorWalking = MutableLiveData(false)
    private val _isMonitorLocation = MutableLiveData(false)
    private val _isMonitorARGame = MutableLiveData(false)

    private val _isBlockIAP = MutableLiveData(false)
    private val _blockIAPCnt = MutableLiveData(0)
    private val _isBlockApp = MutableLiveData(false)
    private val _blockAppCnt = MutableLiveData(0)
    private val _isBlockSite = MutableLiveData(false)
    private val _blockSiteCnt = MutableLiveData(0)
    private val _isBlockVideo = MutableLiveData(false)
    private val _blockVideoCnt = MutableLiveData(0)

    private val _isMorning = MutableLiveData(false)
    private val _isLimitPhone = MutableLiveData(false)
    private val _top5Cnt = MutableLiveData(0)
    /**
     * Used time and maximum time have no initial value, so observers see null until the first
     * successful load.
     */
    private val _usedTime = MutableLiveData<Double>()
    private val _maxUsedTime = MutableLiveData<Int>()
    private val _appReportItems = MutableLiveData<List<AppReportItem>>()
    private val _isCurrentBlockTime = MutableLiveData(false)

    /**
     * Copied from the application once; if it is reassigned later, requestDashboard must be called
     * again before the exposed data reflects the new product.
     */
    var productId: Int = getApplication<App>().selectedProductId

    val productModule:LiveData<MobileProductModule?> get() = _productModule
    val appReport:LiveData<MonitorReport.App?> get() = _appReport
    val blockReport:LiveData<MobileBlockReportResponse?> get() = _blockReport
    val timeSchedule:LiveData<TimeScheduleListResponse?> get() = _timeSchedule
    val timeSettings:LiveData<MobileTimeSettingsResponse?> get() = _timeSettings
    val locationSchedule:LiveData<LocationScheduleListResponse?> get() = _locationSchedule
    val timeReport:LiveData<TimeReport.Mobile?> get() = _timeReport

    val isMonitorWalking:LiveData<Boolean> get() = _isMonitorWalking
    /**
     * The setters only change the local LiveData; nothing in this class sends the change to the
     * server.
     */
    fun setMonitorWalking(on:Boolean) { _isMonitorWalking.value = on }

    val isMonitorLocation:LiveData<Boolean> get() = _isMonitorLocation
    val isMonitorARGame:LiveData<Boolean> get() = _isMonitorARGame
    fun setMonitorARGame(on:Boolean) { _isMonitorARGame.value = on }

    val isBlockIAP:LiveData<Boolean> get() = _isBlockIAP
    fun setBlockIAP(on:Boolean) { _isBlockIAP.value = on }
    val blockIAPCnt:LiveData<Int> get() = _blockIAPCnt
    val isBlockApp:LiveData<Boolean> get() = _isBlockApp
    val blockAppCnt:LiveData<Int> get() = _blockAppCnt
    val isBlockSite:LiveData<Boolean> get() = _isBlockSite
    val blockSiteCnt:LiveData<Int> get() = _blockSiteCnt
    val isBlockVideo:LiveData<Boolean> get() = _isBlockVideo
    val blockVideoCnt:LiveData<Int> get() = _blockVideoCnt

    val isMorning:LiveData<Boolean> get() = _isMorning
    fun setMorning(on:Boolean) { _isMorning.value = on }
    val isLimitPhone:LiveData<Boolean> get() = _isLimitPhone
    val top5Cnt:LiveData<Int> get() = _top5Cnt
    val usedTime:LiveData<Double> get() = _usedTime
    val maxUsedTime:LiveData<Int> get() = _maxUsedTime
    val appReportItems:LiveData<List<AppReportItem>> get() = _appReportItems
    val isCurrentBlockTime:LiveData<Boolean> get() = _isCurrentBlockTime

    /**
     * Starting the load in init means the first fetch begins as soon as the view model is created.
     */
    init {
        requestDashboard()
    }

    /**
     * Unlike the other requests, this one unwraps the data field, so it returns null when either
     * the body or its data is missing.
     */
    suspend fun requestProductModule() : MobileProductModule? {
        val response = ApiInstance.fetchMobileModules(getApplication<App>(), productId)
        return response.body()?.data
    }

    suspend fun requestAppReports() : MonitorReport.App? {
        val response = ApiInstance.fetchMobileAppMonitorReport(getApplication<App>(), productId)
        return response.body()
    }

    suspend fun requestBlockReport() : MobileBlockReportResponse? {
        val response = ApiInstance.fetchMobileBlockReports(getApplication<App>(), productId)
        return response.body()
    }

    suspend fun requestTimeSchedule() : TimeScheduleListResponse? {
        val response = ApiInstance.fetchMobileTimeScheduleSettings(getApplication<App>(), productId)
        return response.body()
    }
    suspend fun requestTimeSettings() : MobileTimeSettingsResponse? {
        val response = ApiInstance.fetchMobileTimeSettings(getApplication<App>(), productId)
        return response.body()
    }
    suspend fun requestLocationSchedule() : LocationScheduleListResponse? {
        val response = ApiInstance.fetchMobileLocationSchedule(getApplication<App>(), productId)
        return response.body()
    }
    suspend fun requestTimeReport() : TimeReport.Mobile? {
        val timezone = TimeZone.getDefault()
        // Sends the device's default time zone with the product id.
        val response = ApiInstance.fetchMobileTimeReport(getApplication<App>(), productId, timezone)
        return response.body()
    }

    fun requestDashboard() {
        // Cancelling first keeps two loads from writing the same LiveData in an interleaved order.
        dashboardJob?.cancel()
        dashboardJob = launch(CoroutineExceptionHandler { _, throwable ->
            if(throwable is ApiException.UnknownHostException) {
                // Replaces the exception's own text with a localized network-error string, using
                // -1 as the code.
                val e = ApiException.UnknownHostException(-1, getString(R.string.ErrorMessage_NetworkConnect))
                setRunning(false)
                setMessage(e.errorMessage)
            } else if (throwable is ApiException.TokenExpiredException) {
                setRunning(false)
                setMessage(if (throwable is ApiException) throwable.errorMessage else throwable.message)
            } else if (throwable is ApiException.LicenseExpiredException || throwable is ApiException) {
                setRunning(false)
                setMessage(if (throwable is ApiException) throwable.errorMessage else throwable.message)
            } else {
                setRunning(false)
                setMessage(if (throwable is ApiException) throwable.errorMessage else throwable.message)
            }
        }) {
            // If any child below fails, the parent job fails and the line that clears the running
            // flag is skipped, so every handler branch clears the flag itself.
            setRunning(true)
            // Waits until all seven child coroutines finish, so the running flag turns false only
            // after every parse has run.
            joinAll(
                launch { parseProductModule(requestProductModule()) },
                launch { parseAppReport(requestAppReports()) },
                launch { parseBlockReport(requestBlockReport()) },
                launch { parseTimeSchedule(requestTimeSchedule()) },
                launch { parseTimeSettings(requestTimeSettings()) },
                launch { parseLocationSchedule(requestLocationSchedule()) },
                launch { parseTimeReport(requestTimeReport()) },
            )
            setRunning(false)
        }
    }

    /**
     * Parse methods set LiveData.value, so they must run on the main thread, and a null response
     * leaves all derived flags unchanged.
     */
    fun parseProductModule(productModule: MobileProductModule?) {
        _productModule.value = productModule
        if(productModule != null) {
            // Comparing with true turns a missing block object or a null field into false.
            _isMonitorWalking.value = productModule.block?.walking == true
            _isBlockIAP.value = productModule.block?.iap == true
            _isBlockApp.value = productModule.block?.app == true
            _isBlockSite.value = productModule.block?.site == true
            _isBlockVideo.value = productModule.block?.video == true
            _isMonitorARGame.value = productModule.block?.arGame == true
            _isLimitPhone.value = productModule.limit == true
        }
    }

    fun parseAppReport(appReport: MonitorReport.App?) {
        _appReport.value = appReport
        if(appReport != null) {
            val groups = arrayListOf<MonitorReport.App.GroupItem>()
            // Copies each map key into its group object so that the key is kept after the groups
            // are sorted into a list.
            appReport.group?.forEach { (key, value) -> value.apply { this.key = key }.also { onItem -> groups.add(onItem) } }
            val groupByDesc = groups.sortedByDescending { it.runningSeconds }
            val items = arrayListOf<AppReportItem>()
            if(groupByDesc.isNotEmpty()) {
                val etcItem = AppReportItem("etc").apply {
                    label = "기타"
                }
                // the top five groups are listed, the rest are summed into etcItem
                groupByDesc.forEach { if(items.size >= 5) {
                    it.items?.forEach { app ->
                        etcItem.cnt += 1
                        etcItem.time += (app.runningSeconds ?: 0.0)
                    }
                } else {
                    // Each row's cnt is the number of apps in the group, and time is their summed
                    // runningSeconds, with null counted as 0.0.
                    it.key?.let { key -> AppReportItem(key) }?.apply {
                        this.icon = it.iconUrl
                        this.label = it.labelName
                        it.items?.forEach { app ->
                            this.cnt += 1
                            this.time += (app.runningSeconds ?: 0.0)
                        }
                    }?.also { item ->
                        items.add(item)
                    }
                } }
                // The remainder row is added only when its summed time is positive, so tail groups
                // whose apps all have zero or null time produce no row even when cnt is above
                // zero.
                if(etcItem.time > 0) {
                    items.add(etcItem)
                }
            }
            // An empty or null group map still publishes an empty list, which clears any earlier
            // items.
            _appReportItems.value = items
        }
    }
    /**
     * A category missing from the response is shown as a count of 0.
     */
    fun parseBlockReport(body: MobileBlockReportResponse?) {
        _blockReport.value = body
        if(body != null) {
            _blockIAPCnt.value = body.iap?.count ?: 0
            _blockAppCnt.value = body.app?.count ?: 0
            _blockSiteCnt.value = body.site?.count ?: 0
            _blockVideoCnt.value = body.video?.count ?: 0
        }
    }

    private fun isBlockTime(settings: Array<TimeScheduleSettings>?) : Boolean {
        val currentCalendar = Calendar.getInstance()
        // Maps the weekday to the short lowercase names checked against each setting's week; an
        // unmatched day gives an empty pattern.
        val pattern = when(currentCalendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "sun"
            Calendar.MONDAY -> "mon"
            Calendar.TUESDAY -> "tue"
            Calendar.WEDNESDAY -> "wed"
            Calendar.THURSDAY -> "thu"
            Calendar.FRIDAY -> "fri"
            Calendar.SATURDAY -> "sat"
            else -> ""
        }
        // Current time in minutes since midnight, for example 14:30 gives 14*60+30 = 870.
        val reportTime = (currentCalendar.get(Calendar.HOUR_OF_DAY) * 60 + currentCalendar.get(Calendar.MINUTE))
        settings?.forEach { setting ->
            if (setting.week?.contains(pattern) == true) {
                // A missing start or end counts as 0, and the range is inclusive, so 870 matches a
                // start of 540 and an end of 870, while a start larger than the end matches no
                // minute.
                val start = setting.start ?: 0
                val end = setting.end ?: 0
                if (reportTime in start..end) {
                    // Returns at the first setting that covers today and the current minute, so
                    // the order of settings does not change the result.
                    return true
                }
            }
        }
        // default is no-blocking
        return false
    }

    fun parseTimeSchedule(body: TimeScheduleListResponse?) {
        _timeSchedule.value = body
        if(body != null) {
            // The value is computed once per load from the device clock, so it does not change
            // later unless the dashboard is requested again.
            _isCurrentBlockTime.value = isBlockTime(body.data)
        }
    }
    fun parseTimeSettings(body: MobileTimeSettingsResponse?) {
        _timeSettings.value = body
        if(body != null) {
            // Reads only the "mon" entry of the useable map and falls back to 0 when the data, the
            // map or that key is missing.
            _maxUsedTime.value = body.data?.useable?.get("mon") ?: 0
        }
    }
    fun parseLocationSchedule(body: LocationScheduleListResponse?) {
        _locationSchedule.value = body
        if(body != null) {
            // Location monitoring counts as on when at least one location schedule exists, and it
            // is false for a null or empty list.
            _isMonitorLocation.value = body.data?.isNotEmpty() ?: false
        }
    }
    fun parseTimeReport(body: TimeReport.Mobile?) {
        _timeReport.value = body
        if(body != null) {
            // Publishes the report's total as the used time; a null body keeps the previous value.
            _usedTime.value = body.total
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the dashboard load so that its coroutines stop writing to this view model after
        // it is cleared.
        dashboardJob?.cancel()
    }

    /**
     * Only pkgName is in the primary constructor, so equality, hashCode and copy take only pkgName
     * into account, not label, icon, cnt, time or ratio.
     */
    data class AppReportItem(val pkgName:String) {
        var label:String? = null
        var icon:String? = null
        var cnt:Int = 0
        var time:Double = 0.0
        var ratio:Int = 0
    }
}
