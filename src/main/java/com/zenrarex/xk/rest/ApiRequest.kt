/*
 * Declares the Retrofit service contract for a versioned REST API, where each annotated method is
 * turned into one HTTP request by the implementation that Retrofit generates from this interface.
 * Most routes are scoped by a user id and a product id in the path, and the mobile and pc families
 * mirror each other route for route. Many endpoints come in two styles: a lazy Call<T> that is
 * sent only when the caller executes or enqueues it, and a suspend variant, usually prefixed fetch
 * or suffixed Async, that sends the request when invoked and returns a Response<T>. Request bodies
 * arrive already encoded as OkHttp RequestBody or multipart parts, so this interface fixes no body
 * format. Responses are decoded into the imported response types by whatever converter the
 * Retrofit instance was built with, or returned as raw ResponseBody when no type is declared.
 * Several Kotlin names are overloaded across GET, POST, PATCH and DELETE, and the argument types
 * alone decide which route a call hits.
 */
package com.zenrarex.xk.rest

import com.zenrarex.xk.rest.param.MonitorReport
import com.zenrarex.xk.rest.param.TimeReport
import com.zenrarex.xk.rest.param.TimeTemporary
import com.zenrarex.xk.rest.response.ARGamesResponse
import com.zenrarex.xk.rest.response.AuditsReportResponse
import com.zenrarex.xk.rest.response.CarrierResponse
import com.zenrarex.xk.rest.response.FAQResponse
import com.zenrarex.xk.rest.response.FindIdResponse
import com.zenrarex.xk.rest.response.GeofenceListResponse
import com.zenrarex.xk.rest.response.GeofenceLogResponse
import com.zenrarex.xk.rest.response.IAPMarketResponse
import com.zenrarex.xk.rest.response.InAppGoodsResponse
import com.zenrarex.xk.rest.response.InquiryResponse
import com.zenrarex.xk.rest.response.InspectKeywordResponse
import com.zenrarex.xk.rest.response.InspectResponse
import com.zenrarex.xk.rest.response.InspectSiteResponse
import com.zenrarex.xk.rest.response.InspectStreamResponse
import com.zenrarex.xk.rest.response.LocationScheduleItemResponse
import com.zenrarex.xk.rest.response.LocationScheduleListResponse
import com.zenrarex.xk.rest.response.LoginResponse
import com.zenrarex.xk.rest.response.MobileAddInstallationResponse
import com.zenrarex.xk.rest.response.MobileAppListResponse
import com.zenrarex.xk.rest.response.MobileBlockReportResponse
import com.zenrarex.xk.rest.response.MobileBlockSettingsResponse
import com.zenrarex.xk.rest.response.MobileLocationReportResponse
import com.zenrarex.xk.rest.response.MobileProductModuleResponse
import com.zenrarex.xk.rest.response.MobileProductResponse
import com.zenrarex.xk.rest.response.MobileProductsResponse
import com.zenrarex.xk.rest.response.MobileSetAppListResponse
import com.zenrarex.xk.rest.response.MobileSnapshotReportsResponse
import com.zenrarex.xk.rest.response.MobileSnapshotSettingsResponse
import com.zenrarex.xk.rest.response.MobileTimeSettingsResponse
import com.zenrarex.xk.rest.response.MonitorReportResponse
import com.zenrarex.xk.rest.response.NewsfeedResponse
import com.zenrarex.xk.rest.response.PCBlockReportResponse
import com.zenrarex.xk.rest.response.PCBlockSettingsResponse
import com.zenrarex.xk.rest.response.PCProductModuleResponse
import com.zenrarex.xk.rest.response.PCProductResponse
import com.zenrarex.xk.rest.response.PCProductsResponse
import com.zenrarex.xk.rest.response.PCProgramListResponse
import com.zenrarex.xk.rest.response.PCScreenshotResponse
import com.zenrarex.xk.rest.response.PCScreenshotSettingsResponse
import com.zenrarex.xk.rest.response.PCTimeSettingsResponse
import com.zenrarex.xk.rest.response.ProductInstallResponse
import com.zenrarex.xk.rest.response.ProductsResponse
import com.zenrarex.xk.rest.response.ProfileResponse
import com.zenrarex.xk.rest.response.PurchaseResponse
import com.zenrarex.xk.rest.response.ResetPasswordResponse
import com.zenrarex.xk.rest.response.SurveyResponse
import com.zenrarex.xk.rest.response.SurveysResponse
import com.zenrarex.xk.rest.response.TimeScheduleIdResponse
import com.zenrarex.xk.rest.response.TimeScheduleItemResponse
import com.zenrarex.xk.rest.response.TimeScheduleListResponse
import com.zenrarex.xk.rest.response.TimeZoneResponse
import com.zenrarex.xk.rest.response.TokenResponse
import com.zenrarex.xk.rest.response.UserSiteItemResponse
import com.zenrarex.xk.rest.response.UserSiteListResponse
import com.zenrarex.xk.rest.response.UserSiteSaveResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries. A base URL ending in /api/ would therefore still
 * produce requests to /v4/..., not /api/v4/.... Each declared response type must be one the
 * configured converter can build.
 */
interface ApiRequest {

    /**
     * No parameters at all, so the request is fully determined by the path. Like every Call here,
     * it is single-use: once executed or enqueued it cannot be sent again, and a retry needs
     * clone().
     */
    @GET("/v4/sale/goods")
    fun goods( ) : Call<InAppGoodsResponse>

    /**
     * The body is forwarded untouched, so the caller decides its content type and encoding. The
     * response is decoded as InspectResponse, the same type inspectVideo uses.
     */
    @POST("/v4/inspect/app")
    fun inspectApp( @Body requestBody: RequestBody ) : Call<InspectResponse>

    /**
     * Same shape as inspectApp, but the reply is decoded into its own keyword-specific type, so
     * the two cannot share a result handler.
     */
    @POST("/v4/inspect/keyword")
    fun inspectKeyword( @Body requestBody: RequestBody ) : Call<InspectKeywordResponse>

    /**
     * Site inspection follows the same pattern: a pre-encoded body in, an InspectSiteResponse out.
     */
    @POST("/v4/inspect/site")
    fun inspectSite( @Body requestBody: RequestBody ) : Call<InspectSiteResponse>

    /**
     * Stream inspection uses the same calling pattern and decodes into InspectStreamResponse.
     */
    @POST("/v4/inspect/stream")
    fun inspectStream( @Body requestBody: RequestBody ) : Call<InspectStreamResponse>

    /**
     * Shares InspectResponse with inspectApp, so both replies can go through one handler even
     * though they hit different paths.
     */
    @POST("/v4/inspect/video")
    fun inspectVideo( @Body requestBody: RequestBody ) : Call<InspectResponse>

    /**
     * perPage has no default but follows two defaulted parameters, so Kotlin callers skip the
     * defaults by naming it, as in faq(perPage = 20). That call sends only per_page=20, because
     * Retrofit omits null query values. With faq(listOf("a", "b"), 2, 20) the request carries
     * category[]=a, category[]=b, page=2 and per_page=20.
     */
    @GET("/v4/faq")
    fun faq(@Query("category[]") category: List<String>? = null, @Query("page") page: Int? = null, @Query("per_page") perPage: Int) : Call<FAQResponse>

    /**
     * Takes no user or product id, so the reply is the same for every account unless the server
     * tells clients apart by what the client attaches.
     */
    @GET("/v4/mobile/iap")
    fun mobileIAP( ) : Call<IAPMarketResponse>

    @GET("/v4/mobile/carrier")
    fun carrier( ) : Call<CarrierResponse>

    /**
     * The GET overload of mobileAppList. When action is null the query parameter is left off
     * completely; Retrofit does not send an empty action=.
     */
    @GET("/v4/users/{user}/mobile/{productId}/app/list")
    fun mobileAppList(@Path("user") user: Int, @Path("productId") productId: Int, @Query("action") action: String? = null) : Call<MobileAppListResponse>

    /**
     * Suspend twin of the GET above. The returned Response holds the HTTP status, and a non-2xx
     * reply does not throw: body() is null and the payload sits in errorBody(). Network or I/O
     * failures are thrown from the suspension point instead.
     */
    @GET("/v4/users/{user}/mobile/{productId}/app/list")
    suspend fun fetchMobileAppList(@Path("user") user: Int, @Path("productId") productId: Int, @Query("action") action: String? = null) : Response<MobileAppListResponse>

    /**
     * Same path as the list GET, but passing a RequestBody selects this POST. Its reply is decoded
     * as MobileSetAppListResponse rather than MobileAppListResponse, so callers must not treat the
     * two results as interchangeable.
     */
    @POST("/v4/users/{user}/mobile/{productId}/app/list")
    fun mobileAppList(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<MobileSetAppListResponse>

    /**
     * Suspend POST counterpart. It shares the name fetchMobileAppList with the suspend GET, and
     * again the RequestBody argument alone picks the POST.
     */
    @POST("/v4/users/{user}/mobile/{productId}/app/list")
    suspend fun fetchMobileAppList(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<MobileSetAppListResponse>

    @POST("/v4/users/{user}/mobile/{productId}/settings/approval")
    fun mobileSettingsApproval(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * Unlike the other monitor reports, which are wrapped in MonitorReportResponse, this one is
     * decoded straight into MonitorReport.App. start and end are required strings sent exactly as
     * given; no date format is enforced on this side.
     */
    @GET("/v4/users/{user}/mobile/{productId}/reports/app")
    fun mobileAppMonitorReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<MonitorReport.App>

    /**
     * Mobile audit report for the start..end window; both bounds are mandatory, so a Kotlin caller
     * cannot send an open-ended range through this method.
     */
    @GET("/v4/users/{user}/mobile/{productId}/reports/audits")
    fun mobileAuditsReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<AuditsReportResponse>

    /**
     * Suspend version of the mobile audit report, decoding into the same AuditsReportResponse
     * type.
     */
    @GET("/v4/users/{user}/mobile/{productId}/reports/audits")
    suspend fun fetchMobileAuditsReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<AuditsReportResponse>

    /**
     * PC audit report. It decodes into the same AuditsReportResponse as the mobile route, so one
     * parser serves both platforms.
     */
    @GET("/v4/users/{user}/pc/{productId}/reports/audits")
    fun pcAuditsReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<AuditsReportResponse>

    @GET("/v4/users/{user}/pc/{productId}/reports/audits")
    suspend fun fetchPCAuditsReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<AuditsReportResponse>

    /**
     * Posts a log entry under log/block/app; the raw reply is returned undecoded. The DELETE on
     * the same path at deleteMobileBlockApp removes entries by time range.
     */
    @POST("/v4/users/{user}/mobile/{productId}/log/block/app")
    fun mobileBlockApp(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/log/block/app")
    suspend fun fetchMobileBlockApp(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * Block-log entry for in-app purchases under log/block/iap, mirroring mobileBlockApp in shape.
     */
    @POST("/v4/users/{user}/mobile/{productId}/log/block/iap")
    fun mobileBlockInApp(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/log/block/iap")
    suspend fun fetchMobileBlockInApp(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * Mobile block report over a required start..end range, decoded into
     * MobileBlockReportResponse.
     */
    @GET("/v4/users/{user}/mobile/{productId}/reports/block")
    fun mobileBlockReports(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<MobileBlockReportResponse>

    @GET("/v4/users/{user}/mobile/{productId}/reports/block")
    suspend fun fetchMobileBlockReports(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<MobileBlockReportResponse>

    /**
     * PC block report. It decodes into PCBlockReportResponse, a type distinct from the mobile one,
     * although the query shape is identical.
     */
    @GET("/v4/users/{user}/pc/{productId}/reports/block")
    fun pcBlockReports(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<PCBlockReportResponse>

    @GET("/v4/users/{user}/pc/{productId}/reports/block")
    suspend fun fetchPCBlockReports(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<PCBlockReportResponse>

    /**
     * modules is sent as repeated "modules[]": for example, listOf("a", "b") adds modules[]=a and
     * modules[]=b. Because modules defaults to null, a call with only user and
     * product resolves to this GET, and passing a RequestBody resolves to the POST overload
     * instead.
     */
    @GET("/v4/users/{user}/mobile/{productId}/settings/block")
    fun mobileBlockSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Query("modules[]") modules: List<String>? = null) : Call<MobileBlockSettingsResponse>

    /**
     * Suspend twin of the mobile block-settings GET; modules follows the same repeated-parameter
     * rule, and null leaves it off.
     */
    @GET("/v4/users/{user}/mobile/{productId}/settings/block")
    suspend fun fetchMobileBlockSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Query("modules[]") modules: List<String>? = null) : Response<MobileBlockSettingsResponse>

    /**
     * PC block settings read. A null modules sends no modules[] at all, rather than an empty list.
     */
    @GET("/v4/users/{user}/pc/{productId}/settings/block")
    fun pcBlockSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Query("modules[]") modules: List<String>? = null) : Call<PCBlockSettingsResponse>

    /**
     * The write side of mobile block settings. It answers with a raw ResponseBody while the read
     * side decodes a typed response, so a successful save does not return the new settings in
     * parsed form.
     */
    @POST("/v4/users/{user}/mobile/{productId}/settings/block")
    fun mobileBlockSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/settings/block")
    suspend fun fetchMobileBlockSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * PC counterpart of the block-settings write; a RequestBody argument selects it over the GET
     * overload of the same name.
     */
    @POST("/v4/users/{user}/pc/{productId}/settings/block")
    fun pcBlockSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * Lists user sites. status and action are each optional and each is dropped on its own when
     * null, so status = "x" with action = null sends only status=x.
     */
    @GET("/v4/users/{user}/mobile/{productId}/settings/user_sites")
    fun mobileBlockSettingsUserSite(@Path("user") user: Int, @Path("productId") productId: Int, @Query("status") status: String? = null, @Query("action") action: String? = null) : Call<UserSiteListResponse>

    /**
     * Suspend version of the mobile user-site list, with the same independent omission of status
     * and action.
     */
    @GET("/v4/users/{user}/mobile/{productId}/settings/user_sites")
    suspend fun fetchMobileBlockSettingsUserSite(@Path("user") user: Int, @Path("productId") productId: Int, @Query("status") status: String? = null, @Query("action") action: String? = null) : Response<UserSiteListResponse>

    /**
     * PC user-site list with the same optional filters as the mobile route.
     */
    @GET("/v4/users/{user}/pc/{productId}/settings/user_sites")
    fun pcBlockSettingsUserSite(@Path("user") user: Int, @Path("productId") productId: Int, @Query("status") status: String? = null, @Query("action") action: String? = null) : Call<UserSiteListResponse>

    /**
     * Four overloads share this name. Kotlin picks among them by argument types: (1, 2) reaches
     * the list GET, (1, 2, 7) reaches this item GET because 7 is an Int and not a String, (1, 2,
     * 7, body) the PATCH, and (1, 2, body) the POST.
     */
    @GET("/v4/users/{user}/mobile/{productId}/settings/user_sites/{id}")
    fun mobileBlockSettingsUserSite(@Path("user") user: Int, @Path("productId") productId: Int, @Path("id") id: Int) : Call<UserSiteItemResponse>

    /**
     * PC single-site read. The id is placed in the path, so it must be a real site id; a call such
     * as (1, 2, 0) still goes out as .../user_sites/0.
     */
    @GET("/v4/users/{user}/pc/{productId}/settings/user_sites/{id}")
    fun pcBlockSettingsUserSite(@Path("user") user: Int, @Path("productId") productId: Int, @Path("id") id: Int) : Call<UserSiteItemResponse>

    /**
     * Updates one site by id. The route differs from the list GET only by the trailing {id} and
     * the body.
     */
    @PATCH("/v4/users/{user}/mobile/{productId}/settings/user_sites/{id}")
    fun mobileBlockSettingsUserSite(@Path("user") user: Int, @Path("productId") productId: Int, @Path("id") id: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @PATCH("/v4/users/{user}/pc/{productId}/settings/user_sites/{id}")
    fun pcBlockSettingsUserSite(@Path("user") user: Int, @Path("productId") productId: Int, @Path("id") id: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * Deletion needs its own name because its parameter list (user, productId, id) is identical to
     * the item GET, and Kotlin cannot overload on return type alone.
     */
    @DELETE("/v4/users/{user}/mobile/{productId}/settings/user_sites/{id}")
    fun deleteMobileBlockSettingsUserSite(@Path("user") user: Int, @Path("productId") productId: Int, @Path("id") id: Int) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/pc/{productId}/settings/user_sites/{id}")
    fun deletePCBlockSettingsUserSite(@Path("user") user: Int, @Path("productId") productId: Int, @Path("id") id: Int) : Call<ResponseBody>

    /**
     * Creation posts to the singular user_site, while reading, updating and deleting go to the
     * plural user_sites/{id}. Swapping the two segments would address a different route.
     */
    @POST("/v4/users/{user}/mobile/{productId}/settings/user_site")
    fun mobileBlockSettingsUserSite(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * PC creation of a single site on the singular path; compare pcBlockSettingsUserSiteAdd, which
     * posts to the plural collection and decodes a typed reply.
     */
    @POST("/v4/users/{user}/pc/{productId}/settings/user_site")
    fun pcBlockSettingsUserSite(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * The PC site lists are saved as lists: the added sites, and the changed ones (removed ones
     * carry the status "deleted").
     */
    @POST("/v4/users/{user}/pc/{productId}/settings/user_sites")
    fun pcBlockSettingsUserSiteAdd(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<UserSiteSaveResponse>

    /**
     * A PATCH on the collection itself, with no {id} in the path, so which entries change has to
     * be named in the body. It is decoded into UserSiteSaveResponse, like the Add call.
     */
    @PATCH("/v4/users/{user}/pc/{productId}/settings/user_sites")
    fun pcBlockSettingsUserSiteModify(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<UserSiteSaveResponse>

    /**
     * Log entry for a blocked site, posted under log/block/site and returned as a raw body.
     */
    @POST("/v4/users/{user}/mobile/{productId}/log/block/site")
    fun mobileBlockSite(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/log/block/site")
    suspend fun fetchMobileBlockSite(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * Only a suspend form exists for the search-keyword block log; there is no Call-returning twin
     * for callers to fall back on.
     */
    @POST("/v4/users/{user}/mobile/{productId}/log/block/search_keyword")
    suspend fun fetchMobileBlockSearchKeyword(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * Video block log. Only the Call form is declared, so coroutine code must wrap it itself
     * rather than use a fetch variant.
     */
    @POST("/v4/users/{user}/mobile/{productId}/log/block/video")
    fun mobileBlockVideo(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * Logs a device-admin deactivation event. The path sits under log/deactivate, not log/block or
     * log/monitor.
     */
    @POST("/v4/users/{user}/mobile/{productId}/log/deactivate/deviceadmin")
    fun mobileDeactivateAdmin(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/log/deactivate/deviceadmin")
    suspend fun fetchMobileDeactivateAdmin(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * Posts under block/incapacitation, a branch separate from the log and settings routes; the
     * reply stays undecoded.
     */
    @POST("/v4/users/{user}/mobile/{productId}/block/incapacitation")
    fun mobileIncapacitation(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/block/incapacitation")
    suspend fun fetchMobileIncapacitation(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * Location report over the required start..end window, decoded into
     * MobileLocationReportResponse.
     */
    @GET("/v4/users/{user}/mobile/{productId}/reports/location")
    fun mobileLocationReports(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<MobileLocationReportResponse>

    @GET("/v4/users/{user}/mobile/{productId}/reports/location")
    suspend fun fetchMobileLocationReports(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<MobileLocationReportResponse>

    /**
     * Location request that carries a body. The sibling immediate route takes no body at all, so
     * the two cannot be merged by overloading on the path alone.
     */
    @POST("/v4/users/{user}/mobile/{productId}/location/request")
    fun mobileLocationRequest(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/location/immediate")
    fun mobileLocationRequestImmediate(@Path("user") user: Int, @Path("productId") productId: Int) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/location/immediate")
    suspend fun fetchMobileLocationRequestImmediate(@Path("user") user: Int, @Path("productId") productId: Int) : Response<ResponseBody>

    /**
     * enable is a required Int sent as its decimal text, for example enable=1; there is no
     * default, so every call must choose a value.
     */
    @GET("/v4/users/{user}/mobile/{productId}/settings/location/schedules")
    fun mobileLocationScheduleList(@Path("user") user: Int, @Path("productId") productId: Int, @Query("enable") enable: Int) : Call<LocationScheduleListResponse>

    @GET("/v4/users/{user}/mobile/{productId}/settings/location/schedules")
    suspend fun fetchMobileLocationScheduleList(@Path("user") user: Int, @Path("productId") productId: Int, @Query("enable") enable: Int) : Response<LocationScheduleListResponse>

    /**
     * The Kotlin parameter is called id but is bound to the {schedule} placeholder; Retrofit goes
     * by the annotation value, not the parameter name, so renaming the parameter is safe while
     * renaming the annotation value breaks the route.
     */
    @GET("/v4/users/{user}/mobile/{productId}/settings/location/schedules/{schedule}")
    fun mobileLocationSchedule(@Path("user") user: Int, @Path("productId") productId: Int, @Path("schedule") id: Int) : Call<LocationScheduleItemResponse>

    /**
     * Creation uses the singular schedule segment, while the list, item, update and delete routes
     * use schedules; an (user, productId, body) call lands here.
     */
    @POST("/v4/users/{user}/mobile/{productId}/settings/location/schedule")
    fun mobileLocationSchedule(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * Updates one schedule; (user, productId, id, body) resolves here instead of to the item GET,
     * because of the extra body argument.
     */
    @PATCH("/v4/users/{user}/mobile/{productId}/settings/location/schedules/{schedule}")
    fun mobileLocationSchedule(@Path("user") user: Int, @Path("productId") productId: Int, @Path("schedule") id: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * Deletion carries its own name, since its parameters match the item GET exactly.
     */
    @DELETE("/v4/users/{user}/mobile/{productId}/settings/location/schedules/{schedule}")
    fun deleteMobileLocationSchedule(@Path("user") user: Int, @Path("productId") productId: Int, @Path("schedule") id: Int) : Call<ResponseBody>

    /**
     * Two overloads share this name but reach different paths: the start/end strings select the
     * GET on reports/geofences, while a RequestBody selects the POST on log/monitor/geofence.
     */
    @GET("/v4/users/{user}/mobile/{productId}/reports/geofences")
    fun mobileLogGeofence(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<GeofenceLogResponse>

    @GET("/v4/users/{user}/mobile/{productId}/reports/geofences")
    suspend fun fetchMobileLogGeofence(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<GeofenceLogResponse>

    /**
     * Writes a geofence log entry. Despite the shared name, this is not an update of the report
     * that the GET overload reads.
     */
    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/geofence")
    fun mobileLogGeofence(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/geofence")
    suspend fun fetchMobileLogGeofence(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * Reads the mobile module settings; a (user, productId) call with no body resolves to this
     * GET.
     */
    @GET("/v4/users/{user}/mobile/{productId}/settings/modules")
    fun mobileModules(@Path("user") user: Int, @Path("productId") productId: Int) : Call<MobileProductModuleResponse>

    @GET("/v4/users/{user}/mobile/{productId}/settings/modules")
    suspend fun fetchMobileModules(@Path("user") user: Int, @Path("productId") productId: Int) : Response<MobileProductModuleResponse>

    /**
     * Module write: the RequestBody argument picks this POST, and the reply is not decoded.
     */
    @POST("/v4/users/{user}/mobile/{productId}/settings/modules")
    fun mobileModules(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * PC module settings read, decoded into PCProductModuleResponse, which is a separate type from
     * the mobile one.
     */
    @GET("/v4/users/{user}/pc/{productId}/settings/modules")
    fun pcModules(@Path("user") user: Int, @Path("productId") productId: Int) : Call<PCProductModuleResponse>

    @POST("/v4/users/{user}/pc/{productId}/settings/modules")
    fun pcModules(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * Posts an overtime log entry under log/monitor/overtime.
     */
    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/overtime")
    fun mobileOvertime(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/overtime")
    suspend fun fetchMobileOvertime(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * The permit flow is split into request and response routes; this posts the request side for
     * apps.
     */
    @POST("/v4/users/{user}/mobile/{productId}/settings/app/permit/request")
    fun mobilePermitAppRequest(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/settings/app/permit/request")
    suspend fun fetchMobilePermitAppRequest(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * Response side of the app permit flow; only a Call form exists.
     */
    @POST("/v4/users/{user}/mobile/{productId}/settings/app/permit/response")
    fun mobilePermitAppResponse(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * Time-permit request for mobile, under settings/time/permit, a branch separate from the app
     * permit.
     */
    @POST("/v4/users/{user}/mobile/{productId}/settings/time/permit/request")
    fun mobilePermitTimeRequest(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/settings/time/permit/response")
    fun mobilePermitTimeResponse(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * PC time-permit request, mirroring the mobile route.
     */
    @POST("/v4/users/{user}/pc/{productId}/settings/time/permit/request")
    fun pcPermitTimeRequest(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/pc/{productId}/settings/time/permit/response")
    fun pcPermitTimeResponse(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * with[] is expanded per element like the other list queries; null omits it, so the server's
     * default expansion applies.
     */
    @GET("/v4/users/{user}/mobile/{productId}")
    fun mobileProduct(@Path("user") user: Int, @Path("productId") productId: Int, @Query("with[]") with: List<String>? = null) : Call<MobileProductResponse>

    @GET("/v4/users/{user}/mobile/{productId}")
    suspend fun fetchMobileProduct(@Path("user") user: Int, @Path("productId") productId: Int, @Query("with[]") with: List<String>? = null) : Response<MobileProductResponse>

    /**
     * PC product read with the same optional with[] expansion, decoded into PCProductResponse.
     */
    @GET("/v4/users/{user}/pc/{productId}")
    fun pcProduct(@Path("user") user: Int, @Path("productId") productId: Int, @Query("with[]") with: List<String>? = null) : Call<PCProductResponse>

    @GET("/v4/users/{user}/pc/{productId}")
    suspend fun fetchPCProduct(@Path("user") user: Int, @Path("productId") productId: Int, @Query("with[]") with: List<String>? = null) : Response<PCProductResponse>

    /**
     * The PATCH overload of mobileProduct. It issues the same request as updateMobileProduct, so
     * both names reach one route.
     */
    @PATCH("/v4/users/{user}/mobile/{productId}")
    fun mobileProduct(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * Deletes the product resource itself; deleteMobileProfile instead targets the purge sub-path
     * of the same product.
     */
    @DELETE("/v4/users/{user}/mobile/{productId}")
    fun deleteMobileProduct(@Path("user") user: Int, @Path("productId") productId: Int) : Call<ResponseBody>

    /**
     * Install report: the reply is decoded into ProductInstallResponse rather than left raw.
     */
    @POST("/v4/users/{user}/mobile/{productId}/install")
    fun mobileProductInstall(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ProductInstallResponse>

    @POST("/v4/users/{user}/mobile/{productId}/install")
    suspend fun fetchMobileProductInstall(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ProductInstallResponse>

    /**
     * Lists all mobile products of a user. No product id is in the path, so this is the only way
     * here to enumerate them per platform.
     */
    @GET("/v4/users/{user}/mobile")
    fun mobileProducts(@Path("user") user: Int, @Query("with[]") with: List<String>? = null) : Call<MobileProductsResponse>

    /**
     * PC product list, shaped like the mobile list.
     */
    @GET("/v4/users/{user}/pc")
    fun pcProducts(@Path("user") user: Int, @Query("with[]") with: List<String>? = null) : Call<PCProductsResponse>

    /**
     * Profile update by PATCH, returning a raw body; there is no GET for this product profile
     * here.
     */
    @PATCH("/v4/users/{user}/mobile/{productId}/profile")
    fun mobileProfile(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @PATCH("/v4/users/{user}/mobile/{productId}/profile")
    suspend fun fetchMobileProfile(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    @PATCH("/v4/users/{user}/pc/{productId}/profile")
    fun pcProfile(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * DELETE on the purge sub-path rather than the profile path that the PATCH above uses.
     */
    @DELETE("/v4/users/{user}/mobile/{productId}/purge")
    fun deleteMobileProfile(@Path("user") user: Int, @Path("productId") productId: Int) : Call<ResponseBody>

    /**
     * The response type is generic. Retrofit reads the full parameterized return type, so the
     * converter is asked for MonitorReportResponse of MonitorReport.Site.GroupItem, not a bare
     * MonitorReportResponse.
     */
    @GET("/v4/users/{user}/mobile/{productId}/reports/sites")
    fun mobileSiteMonitorReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<MonitorReportResponse<MonitorReport.Site.GroupItem>>

    /**
     * Same generic wrapper, filled with the video group item type.
     */
    @GET("/v4/users/{user}/mobile/{productId}/reports/videos")
    fun mobileVideoMonitorReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<MonitorReportResponse<MonitorReport.Video.GroupItem>>

    /**
     * The programs report uses the Program group item; mixing up the type argument would make the
     * converter build the wrong item class.
     */
    @GET("/v4/users/{user}/pc/{productId}/reports/programs")
    fun pcProgramMonitorReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<MonitorReportResponse<MonitorReport.Program.GroupItem>>

    /**
     * Keyword report. The path says search_keywords, while the item type is
     * MonitorReport.Keyword.GroupItem.
     */
    @GET("/v4/users/{user}/pc/{productId}/reports/search_keywords")
    fun pcKeywordMonitorReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<MonitorReportResponse<MonitorReport.Keyword.GroupItem>>

    /**
     * PC site report, reusing the Site group item type from the mobile site report.
     */
    @GET("/v4/users/{user}/pc/{productId}/reports/sites")
    fun pcSiteMonitorReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<MonitorReportResponse<MonitorReport.Site.GroupItem>>

    /**
     * The path segment is streams, and the item type is MonitorReport.UCC.GroupItem.
     */
    @GET("/v4/users/{user}/pc/{productId}/reports/streams")
    fun pcUCCMonitorReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<MonitorReportResponse<MonitorReport.UCC.GroupItem>>

    @GET("/v4/users/{user}/pc/{productId}/reports/videos")
    fun pcVideoMonitorReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<MonitorReportResponse<MonitorReport.Video.GroupItem>>

    /**
     * tz is optional; when it is null the tz parameter is not sent. The reply is decoded directly
     * into TimeReport.Mobile.
     */
    @GET("/v4/users/{user}/mobile/{productId}/reports/time")
    fun mobileTimeReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String, @Query("tz") timeZone: String ? = null) : Call<TimeReport.Mobile>

    @GET("/v4/users/{user}/mobile/{productId}/reports/time")
    suspend fun fetchMobileTimeReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String, @Query("tz") timeZone: String ? = null) : Response<TimeReport.Mobile>

    /**
     * source[] is defaulted but comes before the required start and end, so callers that skip it
     * must name those two, as in pcTimeReport(1, 2, start = s, end = e).
     */
    @GET("/v4/users/{user}/pc/{productId}/reports/time")
    fun pcTimeReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("source[]") source: List<String>? = null, @Query("start") start: String, @Query("end") end: String, @Query("tz") timeZone: String ? = null) : Call<TimeReport.PC>

    /**
     * Suspend form with the same parameter order, so the same named-argument rule applies.
     */
    @GET("/v4/users/{user}/pc/{productId}/reports/time")
    suspend fun fetchPCTimeReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("source[]") source: List<String>? = null, @Query("start") start: String, @Query("end") end: String, @Query("tz") timeZone: String ? = null) : Response<TimeReport.PC>

    /**
     * Reads mobile time settings; the POST overload with a body writes them.
     */
    @GET("/v4/users/{user}/mobile/{productId}/settings/time")
    fun mobileTimeSettings(@Path("user") user: Int, @Path("productId") productId: Int) : Call<MobileTimeSettingsResponse>

    @GET("/v4/users/{user}/mobile/{productId}/settings/time")
    suspend fun fetchMobileTimeSettings(@Path("user") user: Int, @Path("productId") productId: Int) : Response<MobileTimeSettingsResponse>

    /**
     * PC time settings read, decoded into PCTimeSettingsResponse.
     */
    @GET("/v4/users/{user}/pc/{productId}/settings/time")
    fun pcTimeSettings(@Path("user") user: Int, @Path("productId") productId: Int) : Call<PCTimeSettingsResponse>

    @GET("/v4/users/{user}/pc/{productId}/settings/time")
    suspend fun fetchPCTimeSettings(@Path("user") user: Int, @Path("productId") productId: Int) : Response<PCTimeSettingsResponse>

    /**
     * Time settings write for mobile; the RequestBody selects it over the GET with the same name.
     */
    @POST("/v4/users/{user}/mobile/{productId}/settings/time")
    fun mobileTimeSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/pc/{productId}/settings/time")
    fun pcTimeSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * The PC temporary-time setting is split into computer and internet sub-paths, while mobile
     * has a single temporary route. This read decodes into TimeTemporary, a type from the param
     * package.
     */
    @GET("/v4/users/{user}/pc/{productId}/settings/time/temporary/computer")
    fun pcTimeTemporary(@Path("user") user: Int, @Path("productId") productId: Int) : Call<TimeTemporary>

    /**
     * The mobile temporary-time read, with no sub-path and the same TimeTemporary result.
     */
    @GET("/v4/users/{user}/mobile/{productId}/settings/time/temporary")
    fun mobileTimeTemporary(@Path("user") user: Int, @Path("productId") productId: Int) : Call<TimeTemporary>

    @GET("/v4/users/{user}/mobile/{productId}/settings/time/temporary")
    suspend fun fetchMobileTimeTemporary(@Path("user") user: Int, @Path("productId") productId: Int) : Response<TimeTemporary>

    /**
     * Writes the PC computer temporary time; the body argument selects it over the GET of the same
     * name.
     */
    @POST("/v4/users/{user}/pc/{productId}/settings/time/temporary/computer")
    fun pcTimeTemporary(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/settings/time/temporary")
    fun mobileTimeTemporary(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * Reads the internet variant of the PC temporary time and decodes the same TimeTemporary type
     * as the computer variant.
     */
    @GET("/v4/users/{user}/pc/{productId}/settings/time/temporary/internet")
    fun pcInternetTimeTemporary(@Path("user") user: Int, @Path("productId") productId: Int) : Call<TimeTemporary>

    @POST("/v4/users/{user}/pc/{productId}/settings/time/temporary/internet")
    fun pcInternetTimeTemporary(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * Message feed for a user over a required start..end window; there is no product id, so it
     * covers the whole user.
     */
    @GET("/v4/users/{user}/messages")
    fun newsfeed(@Path("user") user: Int, @Query("start") start: String, @Query("end") end: String) : Call<NewsfeedResponse>

    @GET("/v4/users/{user}/messages")
    suspend fun fetchNewsfeed(@Path("user") user: Int, @Query("start") start: String, @Query("end") end: String) : Response<NewsfeedResponse>

    /**
     * Posts to the same messages path; the RequestBody argument selects the POST.
     */
    @POST("/v4/users/{user}/messages")
    fun newsfeed(@Path("user") user: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * Sends a command to the PC product; the command's content is defined entirely by the body.
     */
    @POST("/v4/users/{user}/pc/{productId}/command")
    fun pcCommand(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * Time-range deletion of log entries. start and end are sent as query parameters on a DELETE,
     * which carries no body.
     */
    @DELETE("/v4/users/{user}/mobile/{productId}/log/block/site")
    fun deleteMobileBlockSite(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    /**
     * App block-log deletion by range; it shares its path with the POST in mobileBlockApp.
     */
    @DELETE("/v4/users/{user}/mobile/{productId}/log/block/app")
    fun deleteMobileBlockApp(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/mobile/{productId}/log/block/site")
    suspend fun fetchDeleteMobileBlockSite(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<ResponseBody>

    @DELETE("/v4/users/{user}/mobile/{productId}/log/block/app")
    suspend fun fetchDeleteMobileBlockApp(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<ResponseBody>

    /**
     * In-app block-log deletion by range.
     */
    @DELETE("/v4/users/{user}/mobile/{productId}/log/block/iap")
    fun deleteMobileBlockInApp(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/mobile/{productId}/log/block/iap")
    suspend fun fetchDeleteMobileBlockInApp(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<ResponseBody>

    /**
     * Keyword block-log deletion by range.
     */
    @DELETE("/v4/users/{user}/mobile/{productId}/log/block/search_keyword")
    fun deleteMobileBlockSearchKeyword(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/mobile/{productId}/log/block/search_keyword")
    suspend fun fetchDeleteMobileBlockSearchKeyword(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<ResponseBody>
    /**
     * This issues the same DELETE on the same path as fetchDeleteMobileBlockSearchKeyword.
     */
    @DELETE("/v4/users/{user}/mobile/{productId}/log/block/search_keyword")
    suspend fun fetchDeleteMobileBlockLogKeyword(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<ResponseBody>

    /**
     * Video block-log deletion by range; a suspend twin follows.
     */
    @DELETE("/v4/users/{user}/mobile/{productId}/log/block/video")
    fun deleteMobileBlockVideo(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/mobile/{productId}/log/block/video")
    suspend fun fetchDeleteMobileBlockVideo(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<ResponseBody>

    /**
     * The PC block-log deletions below share one shape: a DELETE under log/block with a required
     * start..end range and a raw reply.
     */
    @DELETE("/v4/users/{user}/pc/{productId}/log/block/search_keyword")
    fun deletePCBlockKeyword(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/pc/{productId}/log/block/site")
    fun deletePCBlockSite(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/pc/{productId}/log/block/program")
    fun deletePCBlockProgram(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/pc/{productId}/log/block/stream")
    fun deletePCBlockUCC(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/pc/{productId}/log/block/video")
    fun deletePCBlockVideo(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    /**
     * The PC monitor-log deletions share one shape, under log/monitor instead of log/block;
     * computer and internet have separate routes.
     */
    @DELETE("/v4/users/{user}/pc/{productId}/log/monitor/computer")
    fun deletePCLogComputer(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/pc/{productId}/log/monitor/internet")
    fun deletePCLogInternet(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/pc/{productId}/log/monitor/search_keyword")
    fun deletePCLogKeyword(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/pc/{productId}/log/monitor/program")
    fun deletePCLogProgram(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/pc/{productId}/log/monitor/site")
    fun deletePCLogSite(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/pc/{productId}/log/monitor/stream")
    fun deletePCLogUCC(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/pc/{productId}/log/monitor/video")
    fun deletePCLogVideo(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    /**
     * Monitor-log deletions for mobile follow the same range pattern as the PC ones.
     */
    @DELETE("/v4/users/{user}/mobile/{productId}/log/monitor/app")
    fun deleteMobileLogApp(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/mobile/{productId}/log/monitor/app")
    suspend fun fetchDeleteMobileLogApp(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<ResponseBody>

    /**
     * Only a suspend form exists for mobile keyword monitor-log deletion.
     */
    @DELETE("/v4/users/{user}/mobile/{productId}/log/monitor/search_keyword")
    suspend fun fetchDeleteMobileLogKeyword(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<ResponseBody>

    @DELETE("/v4/users/{user}/mobile/{productId}/log/monitor/site")
    fun deleteMobileLogSite(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/mobile/{productId}/log/monitor/site")
    suspend fun fetchDeleteMobileLogSite(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<ResponseBody>

    @DELETE("/v4/users/{user}/mobile/{productId}/log/monitor/video")
    fun deleteMobileLogVideo(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/mobile/{productId}/log/monitor/video")
    suspend fun fetchDeleteMobileLogVideo(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<ResponseBody>

    /**
     * Deletes installation log entries by range; entries are added through
     * mobileLogAppInstallation.
     */
    @DELETE("/v4/users/{user}/mobile/{productId}/log/monitor/installation")
    fun deleteMobileLogAppInstallation(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/mobile/{productId}/log/monitor/location")
    fun deleteMobileLogLocation(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    /**
     * Deletes mobile snapshot log entries by range. The name reads as a fetch, but it sends a
     * DELETE.
     */
    @DELETE("/v4/users/{user}/mobile/{productId}/log/monitor/snapshot")
    suspend fun fetchMobileSnapshotDelete(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<ResponseBody>

    /**
     * Lists PC snapshots over a range. The path says snapshots, while the Kotlin name says
     * screenshot.
     */
    @GET("/v4/users/{user}/pc/{productId}/reports/snapshots")
    fun pcScreenshotList(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<PCScreenshotResponse>

    /**
     * Removes PC snapshot log entries by range; only a Call form exists.
     */
    @DELETE("/v4/users/{user}/pc/{productId}/log/monitor/snapshot")
    fun deletePCScreenshotList(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Call<ResponseBody>

    /**
     * Reads PC snapshot settings; the overload with a body writes them.
     */
    @GET("/v4/users/{user}/pc/{productId}/settings/snapshot")
    fun pcScreenshotSettings(@Path("user") user: Int, @Path("productId") productId: Int) : Call<PCScreenshotSettingsResponse>

    @POST("/v4/users/{user}/pc/{productId}/settings/snapshot")
    fun pcScreenshotSettings(@Path("user") user: Int, @Path("productId") productId: Int , @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * Two suspend overloads share this name: (user, productId) reads and decodes the settings, and
     * adding a body posts them and returns a raw reply.
     */
    @GET("/v4/users/{user}/mobile/{productId}/settings/snapshot")
    suspend fun fetchMobileSnapshotSettings(@Path("user") user: Int, @Path("productId") productId: Int) : Response<MobileSnapshotSettingsResponse>

    @POST("/v4/users/{user}/mobile/{productId}/settings/snapshot")
    suspend fun fetchMobileSnapshotSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * Mobile snapshot report over a range; only a suspend form exists.
     */
    @GET("/v4/users/{user}/mobile/{productId}/reports/snapshots")
    suspend fun fetchMobileSnapshots(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<MobileSnapshotReportsResponse>

    @GET("/v4/users/{user}/pc/{productId}/reports/snapshot/current")
    fun pcScreenshot(@Path("user") user: Int, @Path("productId") productId: Int, @Query("format") format: String) : Call<ResponseBody>

    /**
     * Three overloads share this name: (user, productId, "fmt") is this GET, (user, productId) is
     * the POST that asks for a capture, and (user, productId, part) is the multipart upload.
     */
    @GET("/v4/users/{user}/mobile/{productId}/reports/snapshot/current")
    suspend fun fetchMobileSnapshotCurrent(@Path("user") user: Int, @Path("productId") productId: Int, @Query("format") format: String) : Response<ResponseBody>

    /**
     * Asks for a current PC snapshot with a bodiless POST, which Retrofit sends with an empty
     * body. The image is read separately through pcScreenshot.
     */
    @POST("/v4/users/{user}/pc/{productId}/settings/snapshot/current")
    fun pcScreenshotRequest(@Path("user") user: Int, @Path("productId") productId: Int ) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/settings/snapshot/current")
    suspend fun fetchMobileSnapshotCurrent(@Path("user") user: Int, @Path("productId") productId: Int ) : Response<ResponseBody>

    @Multipart
    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/snapshot")
    suspend fun fetchMobileSnapshot(@Path("user") user: Int, @Path("productId") productId: Int, @Part snapshot: MultipartBody.Part) : Response<ResponseBody>

    /**
     * Uploads the current snapshot under log/monitor/snapshot/current, distinct from the plain
     * snapshot log path used just above.
     */
    @Multipart
    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/snapshot/current")
    suspend fun fetchMobileSnapshotCurrent(@Path("user") user: Int, @Path("productId") productId: Int, @Part snapshot: MultipartBody.Part) : Response<ResponseBody>

    /**
     * Posts app actions to app/action, a route separate from the app/list overloads.
     */
    @POST("/v4/users/{user}/mobile/{productId}/app/action")
    fun modifyMobileAppList(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * PC program list, decoded into PCProgramListResponse.
     */
    @GET("/v4/users/{user}/pc/{productId}/settings/programs")
    fun pcProgramList(@Path("user") user: Int, @Path("productId") productId: Int ) : Call<PCProgramListResponse>

    /**
     * Updates one program by id; only a PATCH exists per program here.
     */
    @PATCH("/v4/users/{user}/pc/{productId}/settings/programs/{id}")
    fun modifyPCProgramList(@Path("user") user: Int, @Path("productId") productId: Int , @Path("id") id: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * package_name is a named part built from a RequestBody, while the icon is an unnamed
     * MultipartBody.Part carrying its own name and filename.
     */
    @Multipart
    @POST("/v4/users/{user}/mobile/{productId}/app/icon")
    fun mobileUploadAppIcon(@Path("user") user: Int, @Path("productId") productId: Int , @Part("package_name") packageName: RequestBody, @Part icon: MultipartBody.Part) : Call<ResponseBody>

    @Multipart
    @POST("/v4/users/{user}/mobile/{productId}/app/icon")
    suspend fun fetchMobileUploadAppIcon(@Path("user") user: Int, @Path("productId") productId: Int , @Part("package_name") packageName: RequestBody, @Part icon: MultipartBody.Part) : Response<ResponseBody>

    /**
     * PC token exchange, decoded into TokenResponse.
     */
    @POST("/v4/users/{user}/pc/{productId}/token")
    fun pcToken(@Path("user") user: Int, @Path("productId") productId: Int , @Body requestBody: RequestBody) : Call<TokenResponse>

    @POST("/v4/users/{user}/mobile/{productId}/token")
    fun mobileToken(@Path("user") user: Int, @Path("productId") productId: Int , @Body requestBody: RequestBody) : Call<TokenResponse>

    @POST("/v4/users/{user}/mobile/{productId}/token")
    suspend fun fetchMobileToken(@Path("user") user: Int, @Path("productId") productId: Int , @Body requestBody: RequestBody) : Response<TokenResponse>

    /**
     * Cross-platform product list for a user, with the same optional with[] expansion.
     */
    @GET("/v4/users/{user}/products")
    fun products(@Path("user") user: Int, @Query("with[]") with: List<String>? = null) : Call<ProductsResponse>

    @GET("/v4/users/{user}/products")
    suspend fun fetchProducts(@Path("user") user: Int, @Query("with[]") with: List<String>? = null) : Response<ProductsResponse>

    /**
     * Login takes only a body; the reply is decoded into LoginResponse.
     */
    @POST("/v4/auth/login")
    fun login(@Body body: RequestBody) : Call<LoginResponse>

    @POST("/v4/auth/login")
    suspend fun fetchLogin(@Body body: RequestBody) : Response<LoginResponse>

    /**
     * Takes no arguments, and the call itself names no account.
     */
    @POST("/v4/auth/logout")
    fun logout( ) : Call<ResponseBody>

    /**
     * The refresh reply is decoded with the same LoginResponse type as login, so one handler can
     * process both.
     */
    @POST("/v4/auth/refresh")
    fun refreshToken( ) : Call<LoginResponse>

    /**
     * Profile overloads: no argument reads and decodes it, and a body argument sends a PATCH with
     * a raw reply.
     */
    @GET("/v4/auth/profile")
    fun profile( ) : Call<ProfileResponse>

    @GET("/v4/auth/profile")
    suspend fun fetchProfile( ) : Response<ProfileResponse>

    @PATCH("/v4/auth/profile")
    fun profile(@Body requestBody: RequestBody) : Call<ResponseBody>

    @PATCH("/v4/auth/profile")
    suspend fun fetchProfile( @Body requestBody: RequestBody ) : Response<ResponseBody>

    /**
     * Geofence ids are Long, unlike the Int ids used elsewhere, so callers must not narrow them to
     * Int.
     */
    @PATCH("/v4/users/{user}/mobile/{productId}/settings/location/geofences/{id}")
    fun updateGeofence(@Path("user") user: Int, @Path("productId") productId: Int, @Path("id") id: Long, @Body requestBody: RequestBody) : Call<ResponseBody>

    @PATCH("/v4/users/{user}/mobile/{productId}/settings/location/geofences/{id}")
    suspend fun fetchUpdateGeofence(@Path("user") user: Int, @Path("productId") productId: Int, @Path("id") id: Long, @Body requestBody: RequestBody) : Response<ResponseBody>

    @DELETE("/v4/users/{user}/mobile/{productId}/settings/location/geofences/{id}")
    fun deleteGeofence(@Path("user") user: Int, @Path("productId") productId: Int, @Path("id") id: Long) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/mobile/{productId}/settings/location/geofences/{id}")
    suspend fun fetchDeleteGeofence(@Path("user") user: Int, @Path("productId") productId: Int, @Path("id") id: Long) : Response<ResponseBody>

    /**
     * enable is required, as with the location schedule list.
     */
    @GET("/v4/users/{user}/mobile/{productId}/settings/location/geofences")
    fun geofenceList(@Path("user") user: Int, @Path("productId") productId: Int, @Query("enable") enable: Int) : Call<GeofenceListResponse>

    @GET("/v4/users/{user}/mobile/{productId}/settings/location/geofences")
    suspend fun fetchGeofenceList(@Path("user") user: Int, @Path("productId") productId: Int, @Query("enable") enable: Int) : Response<GeofenceListResponse>

    /**
     * Creation posts to the singular geofence segment, while update and delete use geofences/{id}.
     */
    @POST("/v4/users/{user}/mobile/{productId}/settings/location/geofence")
    fun geofence(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/settings/location/geofence")
    suspend fun fetchGeofence(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * Register answers with a raw body rather than a typed response.
     */
    @POST("/v4/auth/register")
    fun register(@Body body: RequestBody) : Call<ResponseBody>

    @POST("/v4/auth/register")
    suspend fun fetchRegister(@Body body: RequestBody) : Response<ResponseBody>

    /**
     * Password reset is a PATCH whose reply is decoded into ResetPasswordResponse.
     */
    @PATCH("/v4/auth/reset/password")
    fun resetPassword(@Body body: RequestBody) : Call<ResetPasswordResponse>

    /**
     * All three query values are required and non-null, and they are sent in the URL of a GET.
     */
    @GET("/v4/auth/find/id")
    fun findId(@Query("name") name: String, @Query("email") email: String, @Query("birthday") birthday: String) : Call<FindIdResponse>

    /**
     * Password verification posts a body and gets a raw reply.
     */
    @POST("/v4/auth/verify/password")
    fun verifyPassword(@Body body: RequestBody) : Call<ResponseBody>

    /**
     * Support overloads: no argument lists cases, and a body creates one.
     */
    @GET("/v4/support/cases")
    fun support( ) : Call<InquiryResponse>

    @POST("/v4/support/cases")
    fun support(@Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * Two suspend overloads: no argument lists surveys, an Int id reads one.
     */
    @GET("/v4/surveys")
    suspend fun fetchSurveys( ) : Response<SurveysResponse>

    @GET("/v4/surveys/{id}")
    suspend fun fetchSurveys(@Path("id") id : Int) : Response<SurveyResponse>

    /**
     * Submits a survey answer to the survey named by id; the reply is raw.
     */
    @POST("/v4/surveys/{id}/response")
    suspend fun fetchSurveyResponse(@Path("id") id : Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * Suspend twin of mobileAppMonitorReport, also decoding straight into MonitorReport.App.
     */
    @GET("/v4/users/{user}/mobile/{productId}/reports/app")
    suspend fun fetchMobileAppMonitorReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<MonitorReport.App>

    /**
     * Mobile keyword monitor report, using the same generic wrapper and item type as the PC
     * keyword report.
     */
    @GET("/v4/users/{user}/mobile/{productId}/reports/search_keywords")
    suspend fun fetchMobileSearchKeywordMonitorReport(@Path("user") user: Int, @Path("productId") productId: Int, @Query("start") start: String, @Query("end") end: String) : Response<MonitorReportResponse<MonitorReport.Keyword.GroupItem>>

    /**
     * The time block-schedule routes use Async as the suspend suffix instead of a fetch prefix;
     * this Call form and the next suspend form hit the same DELETE.
     */
    @DELETE("/v4/users/{user}/mobile/{productId}/settings/time/block_schedules/{schedule}")
    fun deleteMobileTimeScheduleSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Path("schedule") schedule: Int) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/mobile/{productId}/settings/time/block_schedules/{schedule}")
    suspend fun deleteMobileTimeScheduleSettingsAsync(@Path("user") user: Int, @Path("productId") productId: Int, @Path("schedule") schedule: Int) : Response<ResponseBody>

    /**
     * The list read has two suspend twins, mobileTimeScheduleSettingsAsync and
     * fetchMobileTimeScheduleSettings, that send the identical GET.
     */
    @GET("/v4/users/{user}/mobile/{productId}/settings/time/block_schedules")
    fun mobileTimeScheduleSettings(@Path("user") user: Int, @Path("productId") productId: Int) : Call<TimeScheduleListResponse>

    @GET("/v4/users/{user}/mobile/{productId}/settings/time/block_schedules")
    suspend fun mobileTimeScheduleSettingsAsync(@Path("user") user: Int, @Path("productId") productId: Int) : Response<TimeScheduleListResponse>

    @GET("/v4/users/{user}/mobile/{productId}/settings/time/block_schedules")
    suspend fun fetchMobileTimeScheduleSettings(@Path("user") user: Int, @Path("productId") productId: Int) : Response<TimeScheduleListResponse>

    /**
     * An extra Int schedule argument selects the item GET, decoded into TimeScheduleItemResponse.
     */
    @GET("/v4/users/{user}/mobile/{productId}/settings/time/block_schedules/{schedule}")
    fun mobileTimeScheduleSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Path("schedule") schedule: Int) : Call<TimeScheduleItemResponse>

    /**
     * Creation goes to the singular block_schedule segment; this Call form returns a raw body.
     */
    @POST("/v4/users/{user}/mobile/{productId}/settings/time/block_schedule")
    fun mobileTimeScheduleSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * Unlike the Call form above, this suspend creation decodes its reply into
     * TimeScheduleIdResponse, so only this variant hands back a parsed id.
     */
    @POST("/v4/users/{user}/mobile/{productId}/settings/time/block_schedule")
    suspend fun mobileTimeScheduleSettingsAsync(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<TimeScheduleIdResponse>

    /**
     * Updates a schedule; the schedule id plus a body select this PATCH.
     */
    @PATCH("/v4/users/{user}/mobile/{productId}/settings/time/block_schedules/{schedule}")
    fun mobileTimeScheduleSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Path("schedule") schedule: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @PATCH("/v4/users/{user}/mobile/{productId}/settings/time/block_schedules/{schedule}")
    suspend fun mobileTimeScheduleSettingsAsync(@Path("user") user: Int, @Path("productId") productId: Int, @Path("schedule") schedule: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * The PC schedule routes mirror the mobile ones, with Async suspend twins.
     */
    @DELETE("/v4/users/{user}/pc/{productId}/settings/time/block_schedules/{schedule}")
    fun deletePCTimeScheduleSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Path("schedule") schedule: Int) : Call<ResponseBody>

    @DELETE("/v4/users/{user}/pc/{productId}/settings/time/block_schedules/{schedule}")
    suspend fun deletePCTimeScheduleSettingsAsync(@Path("user") user: Int, @Path("productId") productId: Int, @Path("schedule") schedule: Int) : Response<ResponseBody>

    /**
     * The PC list requires a type string, which the mobile list does not take. Its overloads split
     * on argument type: (1, 2, "x") reaches this list, while (1, 2, 5) reaches the item GET.
     */
    @GET("/v4/users/{user}/pc/{productId}/settings/time/block_schedules")
    fun pcTimeScheduleSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Query("type") type: String) : Call<TimeScheduleListResponse>

    @GET("/v4/users/{user}/pc/{productId}/settings/time/block_schedules")
    suspend fun pcTimeScheduleSettingsAsync(@Path("user") user: Int, @Path("productId") productId: Int, @Query("type") type: String) : Response<TimeScheduleListResponse>

    @GET("/v4/users/{user}/pc/{productId}/settings/time/block_schedules/{schedule}")
    fun pcTimeScheduleSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Path("schedule") schedule: Int) : Call<TimeScheduleItemResponse>

    /**
     * PC creation on the singular path; the suspend twin below decodes TimeScheduleIdResponse.
     */
    @POST("/v4/users/{user}/pc/{productId}/settings/time/block_schedule")
    fun pcTimeScheduleSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/pc/{productId}/settings/time/block_schedule")
    suspend fun pcTimeScheduleSettingsAsync(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<TimeScheduleIdResponse>

    @PATCH("/v4/users/{user}/pc/{productId}/settings/time/block_schedules/{schedule}")
    fun pcTimeScheduleSettings(@Path("user") user: Int, @Path("productId") productId: Int, @Path("schedule") schedule: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @PATCH("/v4/users/{user}/pc/{productId}/settings/time/block_schedules/{schedule}")
    suspend fun pcTimeScheduleSettingsAsync(@Path("user") user: Int, @Path("productId") productId: Int, @Path("schedule") schedule: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * Mobile monitor-log writes: app, location, site, video, on/off and installation entries are
     * each posted to their own path under log/monitor.
     */
    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/app")
    fun mobileLogApp(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/app")
    suspend fun fetchMobileLogApp(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/location")
    fun mobileLogLocation(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/location")
    suspend fun fetchMobileLogLocation(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/site")
    fun mobileLogSite(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/site")
    suspend fun fetchMobileLogSite(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/video")
    fun mobileLogVideo(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    /**
     * The Kotlin name says BootUp, while the path segment is onoff.
     */
    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/onoff")
    fun mobileLogBootUp(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/onoff")
    suspend fun fetchMobileLogBootUp(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * The installation log reply is decoded into MobileAddInstallationResponse instead of a raw
     * body.
     */
    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/installation")
    fun mobileLogAppInstallation(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<MobileAddInstallationResponse>

    @POST("/v4/users/{user}/mobile/{productId}/log/monitor/installation")
    suspend fun fetchMobileLogAppInstallation(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<MobileAddInstallationResponse>

    /**
     * Same PATCH as the mobileProduct body overload; both names reach one route.
     */
    @PATCH("/v4/users/{user}/mobile/{productId}")
    fun updateMobileProduct(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Call<ResponseBody>

    @PATCH("/v4/users/{user}/mobile/{productId}")
    suspend fun fetchUpdateMobileProduct(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * Time-zone lookup takes no arguments and is not scoped to a user.
     */
    @GET("/v4/timezone")
    fun timezone( ) : Call<TimeZoneResponse>

    /**
     * Suspend twin of mobileSettingsApproval, declared apart from its Call form.
     */
    @POST("/v4/users/{user}/mobile/{productId}/settings/approval")
    suspend fun fetchMobileSettingsApproval(@Path("user") user: Int, @Path("productId") productId: Int, @Body requestBody: RequestBody) : Response<ResponseBody>

    /**
     * PC purge, the counterpart of the mobile purge route.
     */
    @DELETE("/v4/users/{user}/pc/{productId}/purge")
    fun deletePCProfile(@Path("user") user: Int, @Path("productId") productId: Int) : Call<ResponseBody>

    /**
     * Posts purchase data under purchase/iap/google and decodes PurchaseResponse; only a suspend
     * form exists.
     */
    @POST("/v4/users/{user}/purchase/iap/google")
    suspend fun purchase(@Path("user") user: Int, @Body requestBody: RequestBody) : Response<PurchaseResponse>

    /**
     * A DELETE on the user resource itself, with no product segment in the path.
     */
    @DELETE("/v4/users/{user}")
    suspend fun fetchRejectService(@Path("user") user: Int) : Response<ResponseBody>

    /**
     * A list fetch with no user or product in the path.
     */
    @GET("/v4/mobile/ar_games")
    fun arGames( ) : Call<ARGamesResponse>

}
