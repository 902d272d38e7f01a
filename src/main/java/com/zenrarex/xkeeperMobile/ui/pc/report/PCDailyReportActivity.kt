/*
 * Shows a one-day report for the selected product in a WebView, and the toolbar title opens a date
 * picker to change the day. onCreate builds the WebView and side menu, then calls requestReport
 * with ApiInstance.getServerDate, or the device clock when that is null. onClickTitle opens a
 * picker capped at that date, and onDateSet passes the chosen day back into requestReport.
 * requestReport finds the product in the App's cached list; when that list is null it first
 * fetches products in a coroutine and rebuilds the cache. Either way it builds a URL spanning one
 * local day and loads it through a TokenChecker, which reloads the same day after a token refresh.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report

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
import com.zenrarex.xkeeperMobile.databinding.SidemenuPcBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

class PCDailyReportActivity : WebViewAct(), DatePickerDialog.OnDateSetListener {


    lateinit var binding: ActivityDailyReportBinding

    /**
     * It is created in onCreate and set to null in onDestroy, so any later requestReport callback
     * skips loading through webView?.let.
     */
    private var webView : WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_report)
        binding.setAct(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Built in code and added to fill contentsLayout, so onDestroy can detach it and pass it
        // to remove.
        webView = WebView(this)

        binding.contentsLayout.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        readySideMenu()

        requestReport(ApiInstance.getServerDate(this) ?: Date())
    }

    override fun onClickTitle() {
        super.onClickTitle()
        val calendar = Calendar.getInstance()
        // The calendar starts at device time and moves to the server date when one exists, and
        // maxDate then blocks picking any later day.
        ApiInstance.getServerDate(this)?.let { calendar.time = it }

        DatePickerDialog(this,R.style.Theme_XKeeperManager_DatePicker, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.maxDate = calendar.timeInMillis
        }.show()
    }

    /**
     * It needs both selectedProductId and selectedProductPlatform, or nothing loads. It also loads
     * nothing if a cached list exists but has no match. A null date means the current device day.
     */
    fun requestReport(date : Date? = null){
        val app = applicationContext as? App
        val id = app?.selectedProductId
        val platform = app?.selectedProductPlatform
        if(id != null && platform != null){
            val products = (applicationContext as? App)?.products
            if(products != null){
                // A MobileProduct matches only when platform is Mobile, and a PCProduct only when
                // it is PC. Any other Product matches on id alone. The URL path uses /pc/ for
                // every platform.
                val product = products.firstOrNull {
                    (it !is MobileProduct || platform == ProductPlatform.Mobile) && (it !is PCProduct || platform == ProductPlatform.PC) && it.id == id
                }
                if(product != null){
                    val url = StringBuffer("https://api.report-service.example")
                        .append("/v4/users/${Preference.getUserId(this)}/pc/${product.id}/webview/report")
                    val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                    // For example, a time of 15:30 becomes 00:00:00.000 that day. Adding one day
                    // and subtracting 1 ms gives 23:59:59.999, so start and end cover the whole
                    // local day. The formatter prints whole seconds plus the zone offset, such as
                    // +0900.
                    val cal = Calendar.getInstance().apply {
                        time = date ?: Date()
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    val start = cal.timeInMillis
                    cal.add(Calendar.DAY_OF_MONTH, 1)
                    cal.add(Calendar.MILLISECOND, -1)
                    val end = cal.timeInMillis

                    // URLEncoder turns the offset's '+' into %2B and ':' into %3A, so both reach
                    // the server unchanged.
                    val finalUrl = url.append("?start=${URLEncoder.encode(dateFormatter.format(start), "utf-8")}")
                        .append("&end=${URLEncoder.encode(dateFormatter.format(end), "utf-8")}").toString()

                    val titleDate = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                    binding.title = titleDate.format(start)

                    // It carries the date it was asked for. On a token refresh it calls
                    // requestReport again with that date, which rebuilds the URL.
                    val tokenChecker = object : WebViewAct.TokenChecker<Date?>(date ?: Date()) {
                        override fun onRefreshAccessToken(
                            token: String,
                            withData: Date?
                        ) {
                            requestReport(withData)
                        }
                    }
                    webView?.let { wv ->
                        tokenChecker.initWebView(wv, finalUrl)
                    }
                }
            }else{
                // Product list is not cached yet: fetch it, then load the report
                val handler = CoroutineExceptionHandler { _, ex ->
                    when (ex) {
                        is ApiException.UnknownHostException -> {
                            // Unknown-host failures show the network error text instead of the
                            // exception's own message.
                            val message = getString(R.string.ErrorMessage_NetworkConnect)
                            showAlert(message)
                        }

                        is ApiException.TokenExpiredException -> showAlert(R.string.Message_Error_Data_Empty){
                            (applicationContext as? App)?.setProducts(null)

                            // When the token expires, the alert's callback clears the cached
                            // products and restarts SplashActivity in a new task with the old one
                            // cleared, then finishes this screen.
                            val intent = Intent(this, SplashActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            startActivity(intent)
                            finish()
                        }

                        is ApiException.LicenseExpiredException, is ApiException -> {
                            // Any ApiException not matched above, license expiry included, shows
                            // its errorMessage. Any other throwable shows its message.
                            val message = (ex as? ApiException)?.errorMessage
                            showAlert(message)
                        }

                        else -> showAlert(ex.message)
                    }
                }
                // Exceptions thrown in this block, including from throwRestApiFailure or body()!!,
                // go to handler instead of loading a report.
                launch(handler) {
                    val response = ApiInstance.fetchProducts(this@PCDailyReportActivity, true)
                    // If throwRestApiFailure returns without throwing, return@launch ends the
                    // coroutine with the cache untouched.
                    if (!response.isSuccessful) {
                        (applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }
                    val app = applicationContext as? App
                    // The TreeSet keeps products in Product's natural order and keeps only one of
                    // any entries that compare equal.
                    val data = TreeSet<Product>()
                    var product : Product? = null
                    response.body()!!.let {
                        // Both lists are read in order, mobile first and then pc. If several items
                        // match, the last one wins.
                        it.mobile?.asFlow()?.collect { mobile ->
                            if(platform == ProductPlatform.Mobile && mobile.id == id){
                                product = mobile
                            }
                            data.add(mobile)
                        }
                        it.pc?.asFlow()?.collect { pc ->
                            if(platform == ProductPlatform.PC && pc.id == id){
                                product = pc
                            }
                            data.add(pc)
                        }
                    }
                    // The fetched set replaces the cached products first, so setSession receives
                    // the new list together with the existing lastId.
                    app?.setProducts(ArrayList(data))
                    app?.setSession(app.lastId, app.products)

                    val theProduct = product
                    if(theProduct != null){
                        // This repeats the cached-path URL build. Here a MobileProduct can be
                        // chosen when platform is Mobile, and the path still uses /pc/.
                        val url = StringBuffer("https://api.report-service.example")
                            .append("/v4/users/${Preference.getUserId(this@PCDailyReportActivity)}/pc/${theProduct.id}/webview/report")
                        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                        val cal = Calendar.getInstance().apply {
                            time = date ?: Date()
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                        }
                        val start = cal.timeInMillis
                        cal.add(Calendar.DAY_OF_MONTH, 1)
                        cal.add(Calendar.MILLISECOND, -1)
                        val end = cal.timeInMillis

                        val finalUrl = url.append("?start=${URLEncoder.encode(dateFormatter.format(start), "utf-8")}")
                            .append("&end=${URLEncoder.encode(dateFormatter.format(end), "utf-8")}").toString()

                        val titleDate = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                        binding.title = titleDate.format(start)

                        val tokenChecker = object : WebViewAct.TokenChecker<Date?>(date ?: Date()) {
                            override fun onRefreshAccessToken(
                                token: String,
                                withData: Date?
                            ) {
                                requestReport(withData)
                            }
                        }
                        webView?.let { wv ->
                            tokenChecker.initWebView(wv, finalUrl)
                        }
                    }
                }
            }
        }
    }

    /**
     * Calendar.getInstance keeps the current hour and minute, but requestReport resets them to
     * midnight, so only year, month and day matter.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        requestReport(cal.time)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removing all views detaches the WebView and the side menu before the WebView goes to
        // remove.
        binding.contentsLayout.removeAllViews()

        webView?.let{remove(it)}
        webView = null
    }

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()
        // Passing contentsLayout with attachToRoot false gives the root its layout params. It is
        // then added after the WebView, so it is the last child.
        val sideMenuBinding = SidemenuPcBinding.inflate(layoutInflater, binding.contentsLayout, false)
        binding.contentsLayout.addView(sideMenuBinding.root)

        initSideMenu(sideMenuBinding.sideMenu,
            sideMenuBinding.sideMenuBackground)
    }
}
