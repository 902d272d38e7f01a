/*
 * Shows a day's report for the selected product in a WebView, and the toolbar title opens a date
 * picker to switch days. onCreate builds the layout and web view, then requests the report for the
 * server date, or the device date when none is known. onDateSet passes the picked day back into
 * requestReport. requestReport finds the selected product in the App's cached list, or fetches the
 * list first, caches it and then loads the report. onDestroy clears the layout and drops the web
 * view reference.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.DatePicker

import androidx.databinding.DataBindingUtil

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Preference
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.WebViewAct
import com.zenrarex.xkeeperMobile.databinding.ActivityDailyReportBinding
import com.zenrarex.xkeeperMobile.databinding.SidemenuMobileBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MobileDailyReportActivity : WebViewAct(), DatePickerDialog.OnDateSetListener {
    lateinit var binding: ActivityDailyReportBinding

    /**
     * Nullable so that onDestroy can drop the reference; loadReport loads nothing while this is
     * null.
     */
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this@MobileDailyReportActivity, R.layout.activity_daily_report)
        binding.act = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply { setDisplayHomeAsUpEnabled(true) }

        WebView(this).also {
            binding.contentsLayout.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            webView = it
        }

        readySideMenu()

        // Uses the server date so the first report matches the server's day, and falls back to the
        // device clock when getServerDate returns null.
        requestReport(ApiInstance.getServerDate(this) ?: Date())
    }

    override fun onClickTitle() {
        super.onClickTitle()

        // The picker opens on the server date when one is known, and that same instant becomes
        // maxDate, so later days cannot be picked.
        Calendar.getInstance().also { cNow ->
            ApiInstance.getServerDate(this)?.also { cNow.time = it }

            DatePickerDialog(this, R.style.Theme_XKeeperManager_DatePicker, this,
                cNow[Calendar.YEAR], cNow[Calendar.MONTH], cNow[Calendar.DAY_OF_MONTH]
            ).also { dialog ->
                dialog.datePicker.maxDate = cNow.timeInMillis
            }.show()
        }
    }

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()

        // Inflated with attachToRoot false and then added explicitly, so it goes into
        // contentsLayout after the web view.
        val sideMenuView = SidemenuMobileBinding.inflate(layoutInflater, binding.contentsLayout, false)
        binding.contentsLayout.addView(sideMenuView.root)

        initSideMenu(sideMenuView.sideMenu, sideMenuView.sideMenuBackground)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaches every child, the web view included, before it is handed to remove.
        binding.contentsLayout.removeAllViews()

        webView?.also { remove(it) }
        webView = null
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based like Calendar.MONTH, so month passes through unchanged.
        // The time of day stays at the current time, but loadReport truncates it to midnight.
        val date = Calendar.getInstance().also { calendar ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }.time

        requestReport(date)
    }

    /**
     * Returns without doing anything until both a product id and a platform are selected in App.
     */
    fun requestReport(date: Date? = null) {
        val productId:Int? = (applicationContext as? App)?.selectedProductId
        val productType = (applicationContext as? App)?.selectedProductPlatform

        if (productId == null || productType == null) {
            return
        }

        // Builds the day's report URL for the product and loads it into the web view
        fun loadReport(product: Product) {
            val url = StringBuffer("https://api.service.example")
                .append("/v4/users/${Preference.getUserId(this)}/mobile/${product.id}/webview/report")

            // The pattern has no milliseconds, so the end instant 23:59:59.999 is sent as
            // 23:59:59. The Z offset, such as +0900, has its '+' percent-encoded by URLEncoder
            // along with the colons.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            val cStart = Calendar.getInstance().also {
                it.time = date ?: Date()
                it[Calendar.HOUR_OF_DAY] = 0
                it[Calendar.MINUTE] = 0
                it[Calendar.SECOND] = 0
                it[Calendar.MILLISECOND] = 0
            }
            val cEnd = cStart.clone() as Calendar
            cEnd.also {
                // The end is the last millisecond of the same day: the next day's start less
                // 1ms.
                it.add(Calendar.DAY_OF_MONTH, 1)
                it.add(Calendar.MILLISECOND, -1)
            }

            url
                .append("?start=${URLEncoder.encode(sdf.format(cStart.timeInMillis), "utf-8")}")
                .append("&end=${URLEncoder.encode(sdf.format(cEnd.timeInMillis), "utf-8")}")

            val title = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(cStart.timeInMillis)
            binding.title = title

            // After an access token refresh the whole request runs again for the same date,
            // defaulting to now when no date was given.
            object : TokenChecker<Date>(date ?: Date()) {
                override fun onRefreshAccessToken(token: String, withData: Date) {
                    requestReport(withData)
                }
            }.also { webView?.also { webView -> it.initWebView(webView, url.toString()) } }
        }

        val cachedProducts = (applicationContext as? App)?.products
        if (cachedProducts != null) {
            cachedProducts.forEach {
                // A product whose class does not match the selected platform is skipped, so the
                // same id can exist on both platforms without a wrong match.
                if (it is MobileProduct && productType != ProductPlatform.Mobile ||
                    it is PCProduct && productType != ProductPlatform.PC)
                    return@forEach

                if (it.id == productId) {
                    loadReport(it)
                    return
                }
            }
            // The cache is present but has no match, so the method ends without loading and
            // without fetching.
            return
        }

        // Product list not loaded yet: fetch it, then show the report for the selected product
        launch(CoroutineExceptionHandler { _, error ->
            when (error) {
                is ApiException.UnknownHostException -> {
                    val errorMessage = getString(R.string.ErrorMessage_NetworkConnect)
                    showAlert(errorMessage)
                }
                is ApiException.TokenExpiredException -> {
                    // An expired token clears the cached products, restarts at SplashActivity in a
                    // fresh task with the back stack cleared, and closes this screen.
                    showAlert(R.string.Message_Error_Data_Empty) {
                        (applicationContext as? App)?.products = null
                        Intent(this, SplashActivity::class.java).also { intent ->
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                        finish()
                    }
                }
                is ApiException.LicenseExpiredException, is ApiException -> {
                    // Every other ApiException, LicenseExpiredException included, shows its own
                    // errorMessage.
                    showAlert((error as? ApiException)?.errorMessage)
                }
                else -> {
                    // Errors that are not ApiException show their plain message.
                    showAlert(error.message)
                }
            }
        }) {
            val response = ApiInstance.fetchProducts(this@MobileDailyReportActivity, true)
            // A non-success response goes to throwRestApiFailure, and the block stops without
            // touching the cache.
            if (!response.isSuccessful) {
                (applicationContext as App).throwRestApiFailure(response)
                return@launch
            }

            val app = applicationContext as? App

            var product: Product? = null
            // Mobile and PC products go into one TreeSet, so the cached list follows the set's
            // ordering, and entries that compare equal are kept once.
            val products = TreeSet<Product>().also { set ->
                response.body()!!.also { body ->
                    body.mobile?.forEach {
                        // The id must match within the selected platform; if several match, the
                        // last one seen wins.
                        if (productType == ProductPlatform.Mobile && it.id == productId) {
                            product = it
                        }

                        set.add(it)
                    }
                    body.pc?.forEach {
                        if (productType == ProductPlatform.PC && it.id == productId) {
                            product = it
                        }

                        set.add(it)
                    }
                }
            }

            // Caching the list means later calls, such as picking a date, take the cached path
            // instead of fetching again.
            app?.also { it.products = ArrayList(products) }
            app?.also { it.setSession(it.lastId, it.products) }

            // If no product matched, nothing loads and no alert is shown.
            product?.also { loadReport(it) }
        }
    }
}
