/*
 * Sets up the application process and keeps session state. On creation it loads the saved user id
 * and access token into a shared request adapter, builds a user agent, reads map API keys,
 * installs the adapter globally for REST calls, and configures Realm, night mode and the Coil
 * image loader. Most session members read and write Preference directly, so they cache nothing;
 * the accessToken setter and setUserId also update the adapter so the next request uses the new
 * value. Requests made through the adapter pass XKTokenRefreshInterceptor, which refreshes an
 * invalid token before sending, logs in again with saved credentials when the refresh token has
 * expired, and retries once after a 412.
 */
package com.zenrarex.xkeeperMobile

import com.zenrarex.xkeeperMobile_Ahnlab.xkMan
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import androidx.appcompat.app.AppCompatDelegate

import coil.Coil
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache

import com.android.billingclient.api.SkuDetails
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.ApiInterceptor
import com.zenrarex.xk.rest.ApiRequestAdapter
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.LoginResponse
import com.zenrarex.xkeeperMobile.api.googlemaps.GoogleMapsApi
import com.zenrarex.xkeeperMobile.api.kakao.KakaoLocalApi
import com.zenrarex.xkeeperMobile.billing.PurchaseHistoryRecord
import com.zenrarex.xkeeperMobile.billing.PurchaseItem
import com.zenrarex.xkeeperMobile.billing.PurchaseProductManager
import com.zenrarex.xkeeperMobile.service.MessagingHelper

import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmMigration
import io.sentry.android.core.performance.AppStartMetrics

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import okhttp3.Interceptor
import okhttp3.Response

import retrofit2.Call

/**
 * Subclasses must supply canProductPurchase and getLoginCall; the interceptor uses getLoginCall to
 * log in again.
 */
abstract class App: xkMan() {
    /**
     * This one adapter is handed to ApiInstance in onCreate, and every token or user id change
     * below goes through it.
     */
    val apiRequestAdapter = XKManagerApiRequestAdapter()
    var products: ArrayList<Product>? = null

    /**
     * The JvmName gives Java callers setProductList and getProductList, so these do not clash with
     * the JVM accessors generated for the products property.
     */
    @JvmName("setProductList")
    fun setProducts(products: ArrayList<Product>?) { this.products = products }

    @JvmName("getProductList")
    fun getProducts(): ArrayList<Product>? = products

    override fun onCreate() {
        // This call and onApplicationPostCreate bracket the whole of onCreate for start-up timing,
        // so the post-create call must stay last.
        AppStartMetrics.onApplicationCreate(this)

        super.onCreate()

        // Realm.init must run before realm() opens any instance.
        Realm.init(this)

        // The adapter is seeded before ApiInstance receives it, so the first request already
        // carries the stored id and token.
        apiRequestAdapter.setUserId(Preference.getUserId(this))
        apiRequestAdapter.setAccessToken(Preference.getAccessToken(this))

        // Any failure here is swallowed, which leaves the user agent and the Kakao key unset.
        try {
            packageManager?.getPackageInfo(packageName, PackageManager.GET_META_DATA)?.run {
                // The agent joins device model, OS release, SDK level, package name, version name
                // and version code, separated by slashes.
                apiRequestAdapter.setUserAgent("Android / ${Build.MODEL} / ${Build.VERSION.RELEASE}(SDK:${Build.VERSION.SDK_INT}) / $packageName(Version:$versionName, Code:$versionCode)")

                this.applicationInfo?.run {
                    // The key comes from manifest metadata and stays null if the metadata or the
                    // entry is absent.
                    KakaoLocalApi.restApiKey = this.metaData?.getString("com.kakao.sdk.RestApiKey")
                }
            }
        } catch (e: Exception) { }

        ApiInstance.setApiRequestAdapter(apiRequestAdapter)
        ApiInstance.setErrServerResponse(getString(R.string.ErrorParseServerResponseMessage))

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        val app = this
        // The key arrives asynchronously, so GoogleMapsApi may be used before its key and
        // interceptor are set. The listener runs on completion whether or not the fetch succeeded.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener {
            val googleMapsRestApiKey = FirebaseRemoteConfig.getInstance().getString("google_maps_rest_api_key")
            if (googleMapsRestApiKey != null) {
                GoogleMapsApi.setKey(googleMapsRestApiKey)
                GoogleMapsApi.setInterceptor(GoogleMapsApiInterceptor(app))
            }
        }

        initCoilImageLoader()

        AppStartMetrics.onApplicationPostCreate(this)
    }

    var lastId: String
        get() = Preference.getLastId(this)
        set(id) = Preference.setLastId(this, id)

    /**
     * Named getLastIdValue for Java so it does not collide with the property getter getLastId.
     */
    @JvmName("getLastIdValue")
    fun getLastId(): String = lastId

    var lastPassword: String
        get() = Preference.getLastPassword(this)
        set(password) = Preference.setLastPassword(this, password)

    /**
     * Setting writes the token to preferences and to the adapter together, so stored and in-flight
     * tokens stay the same.
     */
    var accessToken: String?
        get() = Preference.getAccessToken(this)
        set(token) {
            Preference.setAccessToken(this, token)
            apiRequestAdapter.setAccessToken(token)
        }

    var selectedProductPlatform: ProductPlatform? = null
        set(platform) {
            field = platform
        }

    var selectedProductId: Int = -1
        set(productId) {
            field = productId
        }

    /**
     * Like the accessToken setter, this keeps the stored id and the adapter's id in step.
     */
    fun setUserId(userId: Int) {
        Preference.setUserId(this, userId)
        apiRequestAdapter.setUserId(userId)
    }

    /**
     * Reads from preferences, not from the adapter.
     */
    override fun getUserId(): Int = Preference.getUserId(this)

    fun loggedIn() = Preference.setHasLoggedIn(this, true)

    fun loggedOut() = Preference.setHasLoggedIn(this, false)

    fun hasLoggedIn(): Boolean = Preference.getHasLoggedIn(this)

    /**
     * Subscribes only when products is non-null, and a null clientId is passed as an empty string.
     */
    fun setSession(clientId: String?, products: ArrayList<Product>?) {
        products?.let {
            MessagingHelper.doSubscribe(this, clientId ?: "", it) { }
        }
    }

    fun setAutoLogin(check: Boolean) = Preference.setAutoLogin(this, check)

    val isAutoLoginChecked: Boolean get() = Preference.getAutoLogin(this)

    var isShowGuide: Boolean
        get() = Preference.getGuideShow(this)
        set(show) = Preference.setGuideShow(this, show)

    var isShowSelectProductGuide: Boolean
        get() = Preference.getSelectProductGuide(this)
        set(show) = Preference.setSelectProductGuide(this, show)

    var isShowMobileMainGuide: Boolean
        get() = Preference.getMobileMainGuide(this)
        set(show) = Preference.setMobileMainGuide(this, show)

    var isShowPCMainGuide: Boolean
        get() = Preference.getPCMainGuide(this)
        set(show) = Preference.setPCMainGuide(this, show)

    /**
     * Resolves the id only once and then returns the stored value. A null telephony id is turned
     * into an exception so that it takes the same fallback path as a permission failure.
     */
    fun deviceId(): String {
        var uuid = Preference.getUUID(this)
        if (uuid == null) {
            try {
                uuid = (getSystemService("phone") as TelephonyManager).deviceId ?: throw Exception()
                Preference.setUUID(this, uuid)
            } catch (e: Exception) {
                // Falls back to the Android ID when the telephony device id is unavailable
                uuid = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                Preference.setUUID(this, uuid)
            }
        }
        // The !! throws if the Android ID lookup also returned null.
        return uuid!!
    }

    /**
     * Any failure, such as a missing telephony service, returns an empty string.
     */
    fun networkOperatorName(): String {
        return try {
            (getSystemService(TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Open so subclasses can supply a billing-backed manager. Each method of this default object
     * has an empty body and invokes no callback.
     */
    open fun getPurchaseProductManager(context: Context): PurchaseProductManager {
        return object : PurchaseProductManager {
            override fun querySkuDetails(
                skus: List<String>,
                success: (List<SkuDetails>?) -> Unit,
                failure: (Throwable) -> Unit
            ) {

            }

            override fun requestPurchase(
                sku: String,
                success: (PurchaseItem) -> Unit,
                failure: (Throwable) -> Unit
            ) {

            }

            override fun consume(
                purchaseToken: String,
                success: () -> Unit,
                failure: (Throwable) -> Unit
            ) {

            }

            override fun queryPurchaseHistory(
                result: (Collection<PurchaseHistoryRecord>?) -> Unit,
                failure: (Throwable) -> Unit
            ) {

            }

        }
    }

    abstract fun canProductPurchase(): Boolean

    /**
     * Builds a new configuration on each call. If the stored schema needs migrating,
     * deleteRealmIfMigrationNeeded lets Realm delete the file instead of failing.
     */
    fun realm(): Realm {
        val config = RealmConfiguration.Builder()
            .deleteRealmIfMigrationNeeded()
            .apply {
                schemaVersion(1).migration(AppRealmMigration())
            }
            .build()
        return Realm.getInstance(config)
    }

    /**
     * Uses the remote-config store URL when it is non-empty, otherwise a market link for this
     * package. FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
     * application context.
     */
    fun goToUpdate() {
        val storeURLScheme = FirebaseRemoteConfig.getInstance().getString("storeURLScheme")
        val url = storeURLScheme.ifEmpty { "market://details?id=$packageName" }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * Always throws: 402 maps to LicenseExpiredException, 412 to TokenExpiredException, and any
     * other code to a plain ApiException carrying the error body text.
     */
    @Throws(ApiException::class)
    fun throwRestApiFailure(response: retrofit2.Response<*>) {
        val code = response.code()
        val errMsg = response.errorBody()?.string()

        throw when (code) {
            402 -> ApiException.LicenseExpiredException(code, errMsg)
            412 -> ApiException.TokenExpiredException(code, errMsg)
            else -> ApiException(code, errMsg)
        }
    }

    /**
     * Realm compares configurations that open the same file, and realm() creates a new migration
     * object each time. Equality by class lets repeated calls count as the same configuration.
     */
    inner class AppRealmMigration : RealmMigration {
        override fun hashCode(): Int {
            return AppRealmMigration::class.java.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (other == null) {
                return false
            }

            return other is AppRealmMigration
        }

        override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {

        }
    }

    inner class XKTokenRefreshInterceptor(val adapter: ApiRequestAdapter) :ApiInterceptor(adapter) {
        @Throws(ApiException::class)
        override fun onPreRequest(chain: Interceptor.Chain) {
            val context = adapter.getContext()
            val accessToken = adapter.getAccessToken()
            if (accessToken != null && !ApiInstance.checkValidToken(context, accessToken)) {
                try {
                    refreshToken()
                } catch (e: ApiException) {
                    if (e !is ApiException.TokenExpiredException) {
                        throw e
                    } else {
                        // Refresh token expired: log in again with the saved credentials when auto login is on
                        val lastId = Preference.getLastId(context)
                        val lastPassword = Preference.getLastPassword(context)
                        // If any condition for automatic login fails, the original expiry
                        // exception is rethrown.
                        if (!isAutoLoginChecked || !hasLoggedIn() || lastId?.isNotEmpty() != true || lastPassword?.isNotEmpty() != true) {
                            throw e
                        }

                        var newToken: String? = null

                        this@App.accessToken = null
                        var firebaseInstanceId = Preference.getFirebaseInstanceId(context)
                        if (firebaseInstanceId == null) {
                            // Tasks.await blocks the interceptor thread until Firebase returns the
                            // token. The result is then cached in preferences so later re-logins
                            // skip this wait.
                            firebaseInstanceId = Tasks.await(FirebaseMessaging.getInstance().token)
                            Preference.setFirebaseInstanceId(context, firebaseInstanceId)
                        }
                        // The login runs synchronously inside the interceptor. A missing body or
                        // token rethrows the original expiry exception.
                        val response = getLoginCall(lastId, lastPassword, firebaseInstanceId).execute()
                        response.body()?.run {
                            newToken = this.accessToken
                        }

                        if (newToken != null) {
                            // In XKManagerApiRequestAdapter, onChangedToken also saves the token
                            // to preferences.
                            adapter.onChangedToken(newToken!!)
                        } else {
                            throw e
                        }
                    }
                }
            }
        }

        @Throws(ApiException::class)
        override fun onPostRequest(chain: Interceptor.Chain, response: Response): Response {
            var response = response
            val context = adapter.getContext()

            if (!response.isSuccessful) {
                var errMsg: String? = null

                response.body()?.run {
                    errMsg = string()
                }

                val code = response.code()
                when (code) {
                    402 -> throw ApiException.LicenseExpiredException(response.code(), errMsg)
                    412 -> {
                        // Token expired: refresh it and retry the request
                        refreshToken()
                        // The retried response is returned without checking its status again, so a
                        // second failure reaches the caller as a normal response.
                        response = request(context, chain, adapter.getAccessToken())
                    }

                    else -> throw ApiException(response.code(), errMsg)
                }
            }

            return response
        }

        @Throws(ApiException::class)
        private fun refreshToken(): String? {
            val call = ApiInstance.refreshToken(adapter)
            val loginResponse = call.execute().body()
            var accessToken: String? = null

            loginResponse?.let {
                accessToken = it.accessToken
            }
            accessToken?.let {
                adapter.onChangedToken(it)
            }

            return accessToken
        }
    }

    /**
     * Each getInterceptor call builds a new interceptor bound to this adapter.
     */
    inner class XKManagerApiRequestAdapter: ApiRequestAdapter(this@App) {
        override fun onChangedToken(token: String) {
            super.onChangedToken(token)
            Preference.setAccessToken(this@App, token)
        }

        override fun getHost(): String {
            // The xk.host system property, when set, overrides API_HOST.
            return System.getProperty("xk.host") ?: API_HOST
        }

        override fun getInterceptor(): Interceptor {
            return XKTokenRefreshInterceptor(this)
        }

    }

    abstract fun getLoginCall(id: String, password: String, iid: String?): Call<LoginResponse>

    private fun initCoilImageLoader() {
        // Both caches are capped at 1024 * 1024 * 10 = 10,485,760 bytes. The disk cache sits under
        // cacheDir, which the system may clear.
        val coil = ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(this)
                    .maxSizeBytes((1024 * 1024 * 10)).build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("coil_image_cache"))
                    .maxSizeBytes((1024 * 1024 * 10).toLong()).build()
            }
            .build()
        Coil.setImageLoader(coil)
    }

    /**
     * Adds the package name, and the signing certificate hash when one can be computed, as headers
     * on each Google Maps request.
     */
    class GoogleMapsApiInterceptor(val context: Context): Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val newRequest = chain.request().newBuilder()
                .addHeader("X-Android-Package", context.packageName)
                .apply {
                    getPackageSigningHash()?.let {
                        addHeader("X-Android-Cert", it)
                    }
                }
                .build()

            return chain.proceed(newRequest)
        }

        /**
         * Chains package info, then the first signer, then the digest, then lowercase hex. A null
         * at any step returns null, and the certificate header is then omitted.
         */
        fun getPackageSigningHash(): String? {
            val packageInfo = this.getSigningPackageInfo()
            val signature = packageInfo?.run {
                packageSignature(this)
            }
            signature?.let {
                return sha1(it)?.run {
                    hex(this)
                }
            }
            return null
        }

        @Suppress("DEPRECATION")
        private fun getSigningPackageInfo(): PackageInfo? {
            return try {
                // API 28 and later need GET_SIGNING_CERTIFICATES; older releases only offer
                // GET_SIGNATURES.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    )
                } else {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_SIGNATURES
                    )
                }
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

        @Suppress("DEPRECATION")
        private fun packageSignature(packageInfo: PackageInfo): Signature? {
            val sigs =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.signingInfo?.apkContentsSigners
                } else {
                    packageInfo.signatures
                }
            // Only the first signer is hashed; an empty or null array gives null.
            return sigs?.takeIf {
                it.isNotEmpty()
            }?.get(0)
        }

        private fun sha1(signature: Signature): ByteArray? = try {
            // The JCA name "sha" is an alias for SHA-1, so the digest is 20 bytes and yields 40
            // hex characters.
            MessageDigest.getInstance("sha").run {
                update(signature.toByteArray())
                digest()
            }
        } catch (e: NoSuchAlgorithmException) {
            null
        }

        private fun hex(bytes: ByteArray): String =
            buildString {
                bytes.forEach {
                    // Masking with 0xff removes sign extension: byte -1 becomes 255 and prints
                    // "ff", where an unmasked value would print "ffffffff".
                    append(String.format("%02x", 0xff and it.toInt()))
                }
            }
    }

    companion object {
        /**
         * The default API host, used when the xk.host system property is not set.
         */
        const val API_HOST = "https://api.xkeeper.com"
    }
}
