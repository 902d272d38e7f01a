package com.zenrarex.xk.rest

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrarex.xk.rest.param.GeofenceItem
import com.zenrarex.xk.rest.param.LocationScheduleSettings
import com.zenrarex.xk.rest.param.MobileApp
import com.zenrarex.xk.rest.param.MobileBlockSettings
import com.zenrarex.xk.rest.param.MobileProductModule
import com.zenrarex.xk.rest.param.MonitorReport
import com.zenrarex.xk.rest.param.PCBlockSettings
import com.zenrarex.xk.rest.param.PCProductModule
import com.zenrarex.xk.rest.param.PCProgram
import com.zenrarex.xk.rest.param.SurveyAnswer
import com.zenrarex.xk.rest.param.TimeReport
import com.zenrarex.xk.rest.param.TimeScheduleSettings
import com.zenrarex.xk.rest.param.TimeSettings
import com.zenrarex.xk.rest.param.TimeTemporary
import com.zenrarex.xk.rest.param.UserSite
import com.zenrarex.xk.rest.response.AuditsReportResponse
import com.zenrarex.xk.rest.response.FAQResponse
import com.zenrarex.xk.rest.response.GeofenceListResponse
import com.zenrarex.xk.rest.response.GeofenceLogResponse
import com.zenrarex.xk.rest.response.InquiryResponse
import com.zenrarex.xk.rest.response.LocationScheduleListResponse
import com.zenrarex.xk.rest.response.LoginResponse
import com.zenrarex.xk.rest.response.MobileAppListResponse
import com.zenrarex.xk.rest.response.MobileBlockReportResponse
import com.zenrarex.xk.rest.response.MobileBlockSettingsResponse
import com.zenrarex.xk.rest.response.MobileLocationReportResponse
import com.zenrarex.xk.rest.response.MobileProductModuleResponse
import com.zenrarex.xk.rest.response.MobileSnapshotReportsResponse
import com.zenrarex.xk.rest.response.MobileSnapshotSettingsResponse
import com.zenrarex.xk.rest.response.MobileTimeSettingsResponse
import com.zenrarex.xk.rest.response.MonitorReportResponse
import com.zenrarex.xk.rest.response.NewsfeedResponse
import com.zenrarex.xk.rest.response.PCBlockReportResponse
import com.zenrarex.xk.rest.response.PCBlockSettingsResponse
import com.zenrarex.xk.rest.response.PCProductResponse
import com.zenrarex.xk.rest.response.PCProgramListResponse
import com.zenrarex.xk.rest.response.PCScreenshotResponse
import com.zenrarex.xk.rest.response.PCScreenshotSettingsResponse
import com.zenrarex.xk.rest.response.PCTimeSettingsResponse
import com.zenrarex.xk.rest.response.ProductsResponse
import com.zenrarex.xk.rest.response.ProfileResponse
import com.zenrarex.xk.rest.response.PurchaseResponse
import com.zenrarex.xk.rest.response.SurveyResponse
import com.zenrarex.xk.rest.response.TimeScheduleIdResponse
import com.zenrarex.xk.rest.response.TimeScheduleListResponse
import com.zenrarex.xk.rest.response.TimeZoneResponse
import com.zenrarex.xk.rest.response.UserSiteListResponse
import com.zenrarex.xk.rest.response.UserSiteSaveResponse

import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Entry point of the REST layer. Each wrapper puts the user id of the adapter into the path,
 * turns typed parameters into query strings or a JSON body, and returns what ApiRequest returns:
 * a Call for enqueue/execute callers, a Response for suspend callers.
 */
object ApiInstance {

    enum class MobileReportType { App, Site, Video, InApp }

    enum class PCReportType { Program, Site, Video, UCC, Keyword }

    /** The server's format for dates in queries and bodies. */
    private const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    /** The FAQ screen groups every item itself, so all of them are asked for in one page. */
    private const val FAQ_PER_PAGE = 1000
    /** Location schedules and geofences are always saved enabled, and the lists show those. */
    private const val ENABLED = 1

    private val JSON = MediaType.parse("application/json; charset=utf-8")
    private val gson = Gson()

    private lateinit var apiRequestAdapter: ApiRequestAdapter
    private lateinit var api: ApiRequest
    private var serverDate: Date? = null

    /** The message used when an error body cannot be parsed (see ApiException). */
    var errServerResponse: String? = null
        private set

    fun setErrServerResponse(message: String) {
        errServerResponse = message
    }

    fun setApiRequestAdapter(adapter: ApiRequestAdapter) {
        apiRequestAdapter = adapter
        api = create(adapter, adapter.getInterceptor())
    }

    private fun create(adapter: ApiRequestAdapter, interceptor: Interceptor): ApiRequest {
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()
        return Retrofit.Builder()
            .baseUrl(adapter.getHost())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            // callbacks on the main thread, as Retrofit does by itself on a device
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(ApiRequest::class.java)
    }

    private val userId: Int
        get() = apiRequestAdapter.getUserId()

    private fun toBody(value: Any): RequestBody = RequestBody.create(JSON, gson.toJson(value))

    /** A null date is sent as an empty string. */
    private fun toDateString(date: Date?): String =
        date?.let { SimpleDateFormat(DATE_FORMAT, Locale.US).format(it) } ?: ""

    /** Midnight of today plus the given number of days, in the device time zone. */
    private fun day(offset: Int): Date = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        add(Calendar.DATE, offset)
    }.time

    // ---- utilities

    /**
     * Uses a client with the plain ApiInterceptor: it sends the current (expired) access token,
     * and does not try to refresh the token again before this request.
     */
    fun refreshToken(adapter: ApiRequestAdapter): Call<LoginResponse> =
        create(adapter, ApiInterceptor(adapter)).refreshToken()

    /** The claims of the token's payload. */
    fun decodeJWT(token: String): Map<String, Any?> {
        val payload = String(Base64.decode(token.split(".")[1], Base64.URL_SAFE), Charsets.UTF_8)
        return gson.fromJson(payload, object : TypeToken<Map<String, Any?>>() {}.type)
    }

    /** A token is valid while its "exp" claim (seconds) lies after now. */
    fun checkValidToken(context: Context, token: String): Boolean {
        return try {
            val exp = (decodeJWT(token)["exp"] as? Number)?.toLong() ?: return false
            exp * 1000 > System.currentTimeMillis()
        } catch (e: Exception) {
            false
        }
    }

    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { String.format("%02x", it.toInt() and 0xff) }

    /** Parses "yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd'T'HH:mm:ssZ" (the location push); anything else gives null. */
    fun stringToDate(text: String?): Date? = try {
        text?.let { SimpleDateFormat(if ('T' in it) "yyyy-MM-dd'T'HH:mm:ssZ" else DATE_FORMAT, Locale.US).parse(it) }
    } catch (e: ParseException) {
        null
    }

    /** Kept from the Date header of the last response (ApiInterceptor). */
    fun setServerDate(context: Context, date: Date) {
        serverDate = date
    }

    fun getServerDate(context: Context): Date? = serverDate

    // ---- account

    fun login(
        context: Context, id: String?, password: String?, type: String, deviceId: String,
        model: String, fcmToken: String?, operator: String, appVersion: String, osVersion: String
    ): Call<LoginResponse> = api.login(toBody(mapOf(
        "id" to id,
        "password" to password,
        "type" to type,
        "device_id" to deviceId,
        "model" to model,
        "fcm_token" to fcmToken,
        "operator" to operator,
        "app_version" to appVersion,
        "os_version" to osVersion
    )))

    fun logout(context: Context): Call<ResponseBody> = api.logout()

    fun profile(context: Context): Call<ProfileResponse> = api.profile()

    fun profile(context: Context, currentPassword: String, password: String, passwordConfirmation: String): Call<ResponseBody> =
        api.profile(toBody(mapOf(
            "current_password" to currentPassword,
            "password" to password,
            "password_confirmation" to passwordConfirmation
        )))

    suspend fun fetchProfile(context: Context): Response<ProfileResponse> = api.fetchProfile()

    suspend fun fetchProfile(context: Context, profile: ProfileResponse): Response<ResponseBody> =
        api.fetchProfile(toBody(profile))

    suspend fun fetchRejectService(context: Context): Response<ResponseBody> = api.fetchRejectService(userId)

    suspend fun fetchSurveys(context: Context, seq: Int): Response<SurveyResponse> = api.fetchSurveys(seq)

    suspend fun fetchSurveyResponse(context: Context, id: Int, answer: SurveyAnswer): Response<ResponseBody> =
        api.fetchSurveyResponse(id, toBody(answer))

    suspend fun purchase(context: Context, productId: String, purchaseToken: String, userProductId: Int?): Response<PurchaseResponse> =
        api.purchase(userId, toBody(mapOf(
            "product_id" to productId,
            "purchase_token" to purchaseToken,
            "user_product_id" to userProductId
        )))

    fun faq(context: Context): Call<FAQResponse> = api.faq(perPage = FAQ_PER_PAGE)

    fun support(context: Context): Call<InquiryResponse> = api.support()

    fun support(context: Context, title: String, content: String, email: String?, phone: String?): Call<ResponseBody> =
        api.support(toBody(mapOf(
            "title" to title,
            "content" to content,
            "email" to email,
            "phone" to phone
        )))

    fun timezone(context: Context): Call<TimeZoneResponse> = api.timezone()

    // ---- products

    /** Progress is shown by the screens themselves; showProgress is kept for the callers. */
    suspend fun fetchProducts(context: Context, showProgress: Boolean): Response<ProductsResponse> =
        api.fetchProducts(userId)

    fun pcProduct(context: Context, productId: Int, showProgress: Boolean): Call<PCProductResponse> =
        api.pcProduct(userId, productId)

    suspend fun fetchPCProduct(context: Context, productId: Int): Response<PCProductResponse> =
        api.fetchPCProduct(userId, productId)

    fun mobileProfile(context: Context, productId: Int, label: String, gender: String, year: Int): Call<ResponseBody> =
        api.mobileProfile(userId, productId, toBody(mapOf("label" to label, "sex" to gender, "year" to year)))

    fun pcProfile(context: Context, productId: Int, label: String, gender: String, year: Int): Call<ResponseBody> =
        api.pcProfile(userId, productId, toBody(mapOf("label" to label, "sex" to gender, "year" to year)))

    fun deleteMobileProfile(context: Context, productId: Int): Call<ResponseBody> =
        api.deleteMobileProfile(userId, productId)

    fun deletePCProfile(context: Context, productId: Int): Call<ResponseBody> =
        api.deletePCProfile(userId, productId)

    suspend fun fetchMobileModules(context: Context, productId: Int): Response<MobileProductModuleResponse> =
        api.fetchMobileModules(userId, productId)

    fun mobileModules(context: Context, productId: Int, module: MobileProductModule): Call<ResponseBody> =
        api.mobileModules(userId, productId, toBody(module))

    fun pcModules(context: Context, productId: Int, module: PCProductModule): Call<ResponseBody> =
        api.pcModules(userId, productId, toBody(module))

    // ---- mobile reports

    /** The last 7 days: today and the 6 days before it. */
    suspend fun fetchMobileAppMonitorReport(context: Context, productId: Int): Response<MonitorReport.App> =
        fetchMobileAppMonitorReport(context, productId, day(-6), day(1))

    suspend fun fetchMobileAppMonitorReport(context: Context, productId: Int, startDate: Date?, endDate: Date?): Response<MonitorReport.App> =
        api.fetchMobileAppMonitorReport(userId, productId, toDateString(startDate), toDateString(endDate))

    fun mobileSiteMonitorReport(context: Context, productId: Int, startDate: Date?, endDate: Date?): Call<MonitorReportResponse<MonitorReport.Site.GroupItem>> =
        api.mobileSiteMonitorReport(userId, productId, toDateString(startDate), toDateString(endDate))

    fun mobileVideoMonitorReport(context: Context, productId: Int, startDate: Date?, endDate: Date?): Call<MonitorReportResponse<MonitorReport.Video.GroupItem>> =
        api.mobileVideoMonitorReport(userId, productId, toDateString(startDate), toDateString(endDate))

    suspend fun fetchMobileSearchKeywordMonitorReport(context: Context, productId: Int, startDate: Date?, endDate: Date?): Response<MonitorReportResponse<MonitorReport.Keyword.GroupItem>> =
        api.fetchMobileSearchKeywordMonitorReport(userId, productId, toDateString(startDate), toDateString(endDate))

    /** There is no monitor log for in-app purchases. */
    fun deleteMobileMonitorReport(context: Context, productId: Int, type: MobileReportType, startDate: Date?, endDate: Date?): Call<ResponseBody> {
        val start = toDateString(startDate)
        val end = toDateString(endDate)
        return when (type) {
            MobileReportType.App -> api.deleteMobileLogApp(userId, productId, start, end)
            MobileReportType.Site -> api.deleteMobileLogSite(userId, productId, start, end)
            MobileReportType.Video -> api.deleteMobileLogVideo(userId, productId, start, end)
            MobileReportType.InApp -> throw IllegalArgumentException("no monitor log for $type")
        }
    }

    suspend fun fetchDeleteMobileMonitorReport(context: Context, productId: Int, type: MobileReportType, startDate: Date?, endDate: Date?): Response<ResponseBody> {
        val start = toDateString(startDate)
        val end = toDateString(endDate)
        return when (type) {
            MobileReportType.App -> api.fetchDeleteMobileLogApp(userId, productId, start, end)
            MobileReportType.Site -> api.fetchDeleteMobileLogSite(userId, productId, start, end)
            MobileReportType.Video -> api.fetchDeleteMobileLogVideo(userId, productId, start, end)
            MobileReportType.InApp -> throw IllegalArgumentException("no monitor log for $type")
        }
    }

    suspend fun fetchDeleteMobileLogKeyword(context: Context, productId: Int, startDate: Date?, endDate: Date?): Response<ResponseBody> =
        api.fetchDeleteMobileLogKeyword(userId, productId, toDateString(startDate), toDateString(endDate))

    fun mobileBlockReports(context: Context, productId: Int, startDate: Date?, endDate: Date?): Call<MobileBlockReportResponse> =
        api.mobileBlockReports(userId, productId, toDateString(startDate), toDateString(endDate))

    /** The last 7 days: today and the 6 days before it. */
    suspend fun fetchMobileBlockReports(context: Context, productId: Int): Response<MobileBlockReportResponse> =
        api.fetchMobileBlockReports(userId, productId, toDateString(day(-6)), toDateString(day(1)))

    fun deleteMobileBlockReport(context: Context, productId: Int, type: MobileReportType, startDate: Date?, endDate: Date?): Call<ResponseBody> {
        val start = toDateString(startDate)
        val end = toDateString(endDate)
        return when (type) {
            MobileReportType.App -> api.deleteMobileBlockApp(userId, productId, start, end)
            MobileReportType.Site -> api.deleteMobileBlockSite(userId, productId, start, end)
            MobileReportType.Video -> api.deleteMobileBlockVideo(userId, productId, start, end)
            MobileReportType.InApp -> api.deleteMobileBlockInApp(userId, productId, start, end)
        }
    }

    suspend fun fetchDeleteMobileBlockReport(context: Context, productId: Int, type: MobileReportType, startDate: Date?, endDate: Date?): Response<ResponseBody> {
        val start = toDateString(startDate)
        val end = toDateString(endDate)
        return when (type) {
            MobileReportType.App -> api.fetchDeleteMobileBlockApp(userId, productId, start, end)
            MobileReportType.Site -> api.fetchDeleteMobileBlockSite(userId, productId, start, end)
            MobileReportType.Video -> api.fetchDeleteMobileBlockVideo(userId, productId, start, end)
            MobileReportType.InApp -> api.fetchDeleteMobileBlockInApp(userId, productId, start, end)
        }
    }

    suspend fun fetchDeleteMobileBlockLogKeyword(context: Context, productId: Int, startDate: Date?, endDate: Date?): Response<ResponseBody> =
        api.fetchDeleteMobileBlockLogKeyword(userId, productId, toDateString(startDate), toDateString(endDate))

    /** The time zone is sent as its id (e.g. "Asia/Seoul"), or left out when null. */
    fun mobileTimeReport(context: Context, productId: Int, startDate: Date?, endDate: Date?, timeZone: TimeZone? = null): Call<TimeReport.Mobile> =
        api.mobileTimeReport(userId, productId, toDateString(startDate), toDateString(endDate), timeZone?.id)

    /** Today's use, which the screens set against the daily limit. */
    suspend fun fetchMobileTimeReport(context: Context, productId: Int, timeZone: TimeZone): Response<TimeReport.Mobile> =
        api.fetchMobileTimeReport(userId, productId, toDateString(day(0)), toDateString(day(1)), timeZone.id)

    suspend fun fetchMobileAuditsReport(context: Context, productId: Int, startDate: Date?, endDate: Date?): Response<AuditsReportResponse> =
        api.fetchMobileAuditsReport(userId, productId, toDateString(startDate), toDateString(endDate))

    fun mobileLocationReports(context: Context, productId: Int, startDate: Date?, endDate: Date?): Call<MobileLocationReportResponse> =
        api.mobileLocationReports(userId, productId, toDateString(startDate), toDateString(endDate))

    suspend fun fetchMobileLogGeofence(context: Context, productId: Int, startDate: Date?, endDate: Date?): Response<GeofenceLogResponse> =
        api.fetchMobileLogGeofence(userId, productId, toDateString(startDate), toDateString(endDate))

    // ---- newsfeed

    suspend fun fetchNewsfeed(context: Context, startDate: Date?, endDate: Date?): Response<NewsfeedResponse> =
        api.fetchNewsfeed(userId, toDateString(startDate), toDateString(endDate))

    fun newsfeed(context: Context, message: String): Call<ResponseBody> =
        api.newsfeed(userId, toBody(mapOf("message" to message)))

    fun mobilePermitAppResponse(context: Context, productId: Int, result: String, app: Int): Call<ResponseBody> =
        api.mobilePermitAppResponse(userId, productId, toBody(mapOf("result" to result, "app" to app)))

    fun mobilePermitTimeResponse(context: Context, productId: Int, result: String, time: Int): Call<ResponseBody> =
        api.mobilePermitTimeResponse(userId, productId, toBody(mapOf("result" to result, "time" to time)))

    fun pcPermitTimeResponse(context: Context, productId: Int, setting: String, result: String, time: Int): Call<ResponseBody> =
        api.pcPermitTimeResponse(userId, productId, toBody(mapOf("setting" to setting, "result" to result, "time" to time)))

    // ---- mobile settings

    fun mobileBlockSettings(context: Context, productId: Int): Call<MobileBlockSettingsResponse> =
        api.mobileBlockSettings(userId, productId)

    fun mobileBlockSettings(context: Context, productId: Int, settings: MobileBlockSettings): Call<ResponseBody> =
        api.mobileBlockSettings(userId, productId, toBody(settings))

    suspend fun fetchMobileBlockSettings(context: Context, productId: Int): Response<MobileBlockSettingsResponse> =
        api.fetchMobileBlockSettings(userId, productId)

    suspend fun fetchMobileBlockSettings(context: Context, productId: Int, settings: MobileBlockSettings): Response<ResponseBody> =
        api.fetchMobileBlockSettings(userId, productId, toBody(settings))

    fun mobileBlockSettingsUserSite(context: Context, productId: Int): Call<UserSiteListResponse> =
        api.mobileBlockSettingsUserSite(userId, productId)

    fun mobileBlockSettingsUserSite(context: Context, productId: Int, site: UserSite): Call<ResponseBody> =
        api.mobileBlockSettingsUserSite(userId, productId, toBody(site))

    fun deleteMobileBlockSettingsUserSite(context: Context, productId: Int, id: Int): Call<ResponseBody> =
        api.deleteMobileBlockSettingsUserSite(userId, productId, id)

    fun mobileAppList(context: Context, productId: Int): Call<MobileAppListResponse> =
        api.mobileAppList(userId, productId)

    fun modifyMobileAppList(context: Context, productId: Int, apps: Array<MobileApp>): Call<ResponseBody> =
        api.modifyMobileAppList(userId, productId, toBody(apps))

    fun mobileTimeSettings(context: Context, productId: Int): Call<MobileTimeSettingsResponse> =
        api.mobileTimeSettings(userId, productId)

    fun mobileTimeSettings(context: Context, productId: Int, settings: TimeSettings): Call<ResponseBody> =
        api.mobileTimeSettings(userId, productId, toBody(settings))

    suspend fun fetchMobileTimeSettings(context: Context, productId: Int): Response<MobileTimeSettingsResponse> =
        api.fetchMobileTimeSettings(userId, productId)

    fun mobileTimeTemporary(context: Context, productId: Int): Call<TimeTemporary> =
        api.mobileTimeTemporary(userId, productId)

    /** until is epoch milliseconds, sent in the server's date format. */
    fun mobileTimeTemporary(context: Context, productId: Int, until: Long): Call<ResponseBody> =
        api.mobileTimeTemporary(userId, productId, toBody(mapOf("until" to toDateString(Date(until)))))

    suspend fun fetchMobileTimeScheduleSettings(context: Context, productId: Int): Response<TimeScheduleListResponse> =
        api.fetchMobileTimeScheduleSettings(userId, productId)

    suspend fun mobileTimeScheduleSettingsAsync(context: Context, productId: Int): Response<TimeScheduleListResponse> =
        api.mobileTimeScheduleSettingsAsync(userId, productId)

    suspend fun mobileTimeScheduleSettingsAsync(context: Context, productId: Int, settings: TimeScheduleSettings): Response<TimeScheduleIdResponse> =
        api.mobileTimeScheduleSettingsAsync(userId, productId, toBody(settings))

    suspend fun mobileTimeScheduleSettingsAsync(context: Context, productId: Int, scheduleId: Int, settings: TimeScheduleSettings): Response<ResponseBody> =
        api.mobileTimeScheduleSettingsAsync(userId, productId, scheduleId, toBody(settings))

    suspend fun deleteMobileTimeScheduleSettingsAsync(context: Context, productId: Int, scheduleId: Int): Response<ResponseBody> =
        api.deleteMobileTimeScheduleSettingsAsync(userId, productId, scheduleId)

    /** Asks the child's device for its location now. */
    fun mobileLocationRequest(context: Context, productId: Int): Call<ResponseBody> =
        api.mobileLocationRequestImmediate(userId, productId)

    suspend fun fetchMobileLocationRequest(context: Context, productId: Int): Response<ResponseBody> =
        api.fetchMobileLocationRequestImmediate(userId, productId)

    /** Asks the child to share the location, with a message. */
    fun mobileLocationRequest(context: Context, productId: Int, message: String): Call<ResponseBody> =
        api.mobileLocationRequest(userId, productId, toBody(mapOf("message" to message)))

    fun mobileLocationSchedule(context: Context, productId: Int): Call<LocationScheduleListResponse> =
        api.mobileLocationScheduleList(userId, productId, ENABLED)

    fun mobileLocationSchedule(context: Context, productId: Int, settings: LocationScheduleSettings): Call<ResponseBody> =
        api.mobileLocationSchedule(userId, productId, toBody(settings))

    fun mobileLocationSchedule(context: Context, productId: Int, scheduleId: Int, settings: LocationScheduleSettings): Call<ResponseBody> =
        api.mobileLocationSchedule(userId, productId, scheduleId, toBody(settings))

    fun deleteMobileLocationSchedule(context: Context, productId: Int, scheduleId: Int): Call<ResponseBody> =
        api.deleteMobileLocationSchedule(userId, productId, scheduleId)

    suspend fun fetchMobileLocationSchedule(context: Context, productId: Int): Response<LocationScheduleListResponse> =
        api.fetchMobileLocationScheduleList(userId, productId, ENABLED)

    suspend fun fetchGeofenceList(context: Context, productId: Int): Response<GeofenceListResponse> =
        api.fetchGeofenceList(userId, productId, ENABLED)

    suspend fun fetchGeofence(context: Context, productId: Int, item: GeofenceItem): Response<ResponseBody> =
        api.fetchGeofence(userId, productId, toBody(item))

    suspend fun fetchUpdateGeofence(context: Context, productId: Int, id: Long, item: GeofenceItem): Response<ResponseBody> =
        api.fetchUpdateGeofence(userId, productId, id, toBody(item))

    suspend fun fetchDeleteGeofence(context: Context, productId: Int, id: Long): Response<ResponseBody> =
        api.fetchDeleteGeofence(userId, productId, id)

    suspend fun fetchMobileSnapshotSettings(context: Context, productId: Int): Response<MobileSnapshotSettingsResponse> =
        api.fetchMobileSnapshotSettings(userId, productId)

    suspend fun fetchMobileSnapshotSettings(context: Context, productId: Int, item: MobileSnapshotSettingsResponse.Item): Response<ResponseBody> =
        api.fetchMobileSnapshotSettings(userId, productId, toBody(item))

    suspend fun fetchMobileSnapshots(context: Context, productId: Int, startDate: Date?, endDate: Date?): Response<MobileSnapshotReportsResponse> =
        api.fetchMobileSnapshots(userId, productId, toDateString(startDate), toDateString(endDate))

    suspend fun fetchMobileSnapshotDelete(context: Context, productId: Int, startDate: Date?, endDate: Date?): Response<ResponseBody> =
        api.fetchMobileSnapshotDelete(userId, productId, toDateString(startDate), toDateString(endDate))

    /** Asks the phone for a screenshot now; it answers by push. */
    suspend fun fetchMobileSnapshotCurrent(context: Context, productId: Int): Response<ResponseBody> =
        api.fetchMobileSnapshotCurrent(userId, productId)

    /** The latest screenshot as raw bytes in the given format. */
    suspend fun fetchMobileSnapshotCurrent(context: Context, productId: Int, format: String): Response<ResponseBody> =
        api.fetchMobileSnapshotCurrent(userId, productId, format)

    // ---- PC reports

    fun pcProgramMonitorReport(context: Context, productId: Int, startDate: Date?, endDate: Date?): Call<MonitorReportResponse<MonitorReport.Program.GroupItem>> =
        api.pcProgramMonitorReport(userId, productId, toDateString(startDate), toDateString(endDate))

    fun pcSiteMonitorReport(context: Context, productId: Int, startDate: Date?, endDate: Date?): Call<MonitorReportResponse<MonitorReport.Site.GroupItem>> =
        api.pcSiteMonitorReport(userId, productId, toDateString(startDate), toDateString(endDate))

    fun pcVideoMonitorReport(context: Context, productId: Int, startDate: Date?, endDate: Date?): Call<MonitorReportResponse<MonitorReport.Video.GroupItem>> =
        api.pcVideoMonitorReport(userId, productId, toDateString(startDate), toDateString(endDate))

    fun pcUCCMonitorReport(context: Context, productId: Int, startDate: Date?, endDate: Date?): Call<MonitorReportResponse<MonitorReport.UCC.GroupItem>> =
        api.pcUCCMonitorReport(userId, productId, toDateString(startDate), toDateString(endDate))

    fun pcKeywordMonitorReport(context: Context, productId: Int, startDate: Date?, endDate: Date?): Call<MonitorReportResponse<MonitorReport.Keyword.GroupItem>> =
        api.pcKeywordMonitorReport(userId, productId, toDateString(startDate), toDateString(endDate))

    fun deletePCMonitorReport(context: Context, productId: Int, type: PCReportType, startDate: Date?, endDate: Date?): Call<ResponseBody> {
        val start = toDateString(startDate)
        val end = toDateString(endDate)
        return when (type) {
            PCReportType.Program -> api.deletePCLogProgram(userId, productId, start, end)
            PCReportType.Site -> api.deletePCLogSite(userId, productId, start, end)
            PCReportType.Video -> api.deletePCLogVideo(userId, productId, start, end)
            PCReportType.UCC -> api.deletePCLogUCC(userId, productId, start, end)
            PCReportType.Keyword -> api.deletePCLogKeyword(userId, productId, start, end)
        }
    }

    fun pcBlockReports(context: Context, productId: Int, startDate: Date?, endDate: Date?): Call<PCBlockReportResponse> =
        api.pcBlockReports(userId, productId, toDateString(startDate), toDateString(endDate))

    /** The last 7 days: today and the 6 days before it. */
    suspend fun fetchPCBlockReports(context: Context, productId: Int): Response<PCBlockReportResponse> =
        api.fetchPCBlockReports(userId, productId, toDateString(day(-6)), toDateString(day(1)))

    fun deletePCBlockReport(context: Context, productId: Int, type: PCReportType, startDate: Date?, endDate: Date?): Call<ResponseBody> {
        val start = toDateString(startDate)
        val end = toDateString(endDate)
        return when (type) {
            PCReportType.Program -> api.deletePCBlockProgram(userId, productId, start, end)
            PCReportType.Site -> api.deletePCBlockSite(userId, productId, start, end)
            PCReportType.Video -> api.deletePCBlockVideo(userId, productId, start, end)
            PCReportType.UCC -> api.deletePCBlockUCC(userId, productId, start, end)
            PCReportType.Keyword -> api.deletePCBlockKeyword(userId, productId, start, end)
        }
    }

    /** Both sources (computer and internet); the time zone is sent as its id. */
    fun pcTimeReport(context: Context, productId: Int, startDate: Date?, endDate: Date?, timeZone: TimeZone): Call<TimeReport.PC> =
        api.pcTimeReport(userId, productId, start = toDateString(startDate), end = toDateString(endDate), timeZone = timeZone.id)

    /** Today's use of the chosen sources, which the screens set against the daily limits. */
    suspend fun fetchPCTimeReport(context: Context, productId: Int, timeZone: TimeZone, computer: Boolean = true, internet: Boolean = true): Response<TimeReport.PC> {
        val source = ArrayList<String>()
        if (computer) source.add("computer")
        if (internet) source.add("internet")
        return api.fetchPCTimeReport(userId, productId, source, toDateString(day(0)), toDateString(day(1)), timeZone.id)
    }

    fun deletePCLogComputer(context: Context, productId: Int, startDate: Date?, endDate: Date?): Call<ResponseBody> =
        api.deletePCLogComputer(userId, productId, toDateString(startDate), toDateString(endDate))

    fun deletePCLogInternet(context: Context, productId: Int, startDate: Date?, endDate: Date?): Call<ResponseBody> =
        api.deletePCLogInternet(userId, productId, toDateString(startDate), toDateString(endDate))

    suspend fun fetchPCAuditsReport(context: Context, productId: Int, startDate: Date?, endDate: Date?): Response<AuditsReportResponse> =
        api.fetchPCAuditsReport(userId, productId, toDateString(startDate), toDateString(endDate))

    fun pcScreenshotList(context: Context, productId: Int, startDate: Date?, endDate: Date?): Call<PCScreenshotResponse> =
        api.pcScreenshotList(userId, productId, toDateString(startDate), toDateString(endDate))

    fun deletePCScreenshotList(context: Context, productId: Int, startDate: Date?, endDate: Date?): Call<ResponseBody> =
        api.deletePCScreenshotList(userId, productId, toDateString(startDate), toDateString(endDate))

    fun pcScreenshotSettings(context: Context, productId: Int): Call<PCScreenshotSettingsResponse> =
        api.pcScreenshotSettings(userId, productId)

    fun pcScreenshotSettings(context: Context, productId: Int, item: PCScreenshotSettingsResponse.Item): Call<ResponseBody> =
        api.pcScreenshotSettings(userId, productId, toBody(item))

    /** Asks the PC for a screenshot now; it answers by push. */
    fun pcScreenshotRequest(context: Context, productId: Int): Call<ResponseBody> =
        api.pcScreenshotRequest(userId, productId)

    /** The latest screenshot as raw bytes in the given format. */
    fun pcScreenshot(context: Context, productId: Int, format: String): Call<ResponseBody> =
        api.pcScreenshot(userId, productId, format)

    // ---- PC settings

    fun pcBlockSettings(context: Context, productId: Int): Call<PCBlockSettingsResponse> =
        api.pcBlockSettings(userId, productId)

    fun pcBlockSettings(context: Context, productId: Int, settings: PCBlockSettings): Call<ResponseBody> =
        api.pcBlockSettings(userId, productId, toBody(settings))

    fun pcBlockSettingsUserSite(context: Context, productId: Int): Call<UserSiteListResponse> =
        api.pcBlockSettingsUserSite(userId, productId)

    fun pcBlockSettingsUserSite(context: Context, productId: Int, site: UserSite): Call<ResponseBody> =
        api.pcBlockSettingsUserSite(userId, productId, toBody(site))

    fun pcBlockSettingsUserSiteAdd(context: Context, productId: Int, sites: List<UserSite>): Call<UserSiteSaveResponse> =
        api.pcBlockSettingsUserSiteAdd(userId, productId, toBody(sites))

    fun pcBlockSettingsUserSiteModify(context: Context, productId: Int, sites: List<UserSite>): Call<UserSiteSaveResponse> =
        api.pcBlockSettingsUserSiteModify(userId, productId, toBody(sites))

    fun deletePCBlockSettingsUserSite(context: Context, productId: Int, id: Int): Call<ResponseBody> =
        api.deletePCBlockSettingsUserSite(userId, productId, id)

    fun pcProgramList(context: Context, productId: Int): Call<PCProgramListResponse> =
        api.pcProgramList(userId, productId)

    fun modifyPCProgramList(context: Context, productId: Int, id: Int, action: PCProgram.Action): Call<ResponseBody> =
        api.modifyPCProgramList(userId, productId, id, toBody(mapOf("action" to action.raw)))

    fun pcTimeSettings(context: Context, productId: Int): Call<PCTimeSettingsResponse> =
        api.pcTimeSettings(userId, productId)

    /** Only the parts that are not null are sent. */
    fun pcTimeSettings(context: Context, productId: Int, computer: TimeSettings?, internet: TimeSettings?, timezone: String?): Call<ResponseBody> =
        api.pcTimeSettings(userId, productId, toBody(mapOf(
            "computer" to computer,
            "internet" to internet,
            "timezone" to timezone
        )))

    suspend fun fetchPCTimeSettings(context: Context, productId: Int): Response<PCTimeSettingsResponse> =
        api.fetchPCTimeSettings(userId, productId)

    fun pcTimeTemporary(context: Context, productId: Int): Call<TimeTemporary> =
        api.pcTimeTemporary(userId, productId)

    /** until is epoch milliseconds, sent in the server's date format. */
    fun pcTimeTemporary(context: Context, productId: Int, until: Long): Call<ResponseBody> =
        api.pcTimeTemporary(userId, productId, toBody(mapOf("until" to toDateString(Date(until)))))

    fun pcInternetTimeTemporary(context: Context, productId: Int): Call<TimeTemporary> =
        api.pcInternetTimeTemporary(userId, productId)

    /** until is epoch milliseconds, sent in the server's date format. */
    fun pcInternetTimeTemporary(context: Context, productId: Int, until: Long): Call<ResponseBody> =
        api.pcInternetTimeTemporary(userId, productId, toBody(mapOf("until" to toDateString(Date(until)))))

    suspend fun pcComputerTimeScheduleSettingsAsync(context: Context, productId: Int): Response<TimeScheduleListResponse> =
        api.pcTimeScheduleSettingsAsync(userId, productId, "computer")

    suspend fun pcInternetTimeScheduleSettingsAsync(context: Context, productId: Int): Response<TimeScheduleListResponse> =
        api.pcTimeScheduleSettingsAsync(userId, productId, "internet")

    suspend fun pcTimeScheduleSettingsAsync(context: Context, productId: Int, settings: TimeScheduleSettings): Response<TimeScheduleIdResponse> =
        api.pcTimeScheduleSettingsAsync(userId, productId, toBody(settings))

    suspend fun pcTimeScheduleSettingsAsync(context: Context, productId: Int, scheduleId: Int, settings: TimeScheduleSettings): Response<ResponseBody> =
        api.pcTimeScheduleSettingsAsync(userId, productId, scheduleId, toBody(settings))

    suspend fun deletePCTimeScheduleSettingsAsync(context: Context, productId: Int, scheduleId: Int): Response<ResponseBody> =
        api.deletePCTimeScheduleSettingsAsync(userId, productId, scheduleId)

    fun pcExitParentMode(context: Context, productId: Int): Call<ResponseBody> =
        api.pcCommand(userId, productId, toBody(mapOf("command" to "exit_parent_mode")))

    fun pcInitPassword(context: Context, productId: Int): Call<ResponseBody> =
        api.pcCommand(userId, productId, toBody(mapOf("command" to "init_password")))
}
