/*
 * A tab that shows and edits one daily usage limit for the selected PC product, applied to all
 * seven weekdays, plus the mode used when the limit is passed and the average daily use over the
 * last week. On view creation and on pull-to-refresh it finds the selected product in the App's
 * cached list, or fetches the list when none is cached. It then starts two requests in parallel:
 * the current time settings and a seven-day usage report. Each request clears its own flag, and
 * its callback sets the flag again; the refresh spinner stops once both flags are set. User edits
 * go into the fields method, usableHour, usableMin and isWarnToParent, setData() pushes those
 * fields to the views, and submit builds a TimeSettings from them and sends it.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.time

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.param.TimeReport
import com.zenrarex.xk.rest.param.TimeSettings
import com.zenrarex.xk.rest.response.PCTimeSettingsResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.LayoutManageComputerTimeTotalBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import java.util.Calendar
import java.util.TimeZone
import java.util.TreeSet

/**
 * 전체 제어
 */
class PCTimeTotalTab : Frag(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreateView, and it also hands this fragment to the layout through
     * binding.frag.
     */
    lateinit var binding: LayoutManageComputerTimeTotalBinding

    /**
     * setData() only recognises "block" and "alarm"; any other value, including null, leaves both
     * radio buttons unchecked and the alarm checkbox disabled.
     */
    var method: String? = null
    /**
     * Together with usableMin this forms the daily limit; submit sends usableHour * 60 + usableMin
     * minutes, so 2 h 30 m becomes 150.
     */
    var usableHour: Int = 0
    var usableMin: Int = 0
    /**
     * Sent as parentAlarm on submit and shown as the alarm checkbox state.
     */
    var isWarnToParent: Boolean = false

    /**
     * Each flag is reset to false when its request starts and set to true on success or failure,
     * so hasAllResponse() becomes true only after both requests have answered.
     */
    var hasSettingsResponse = false
    var hasAverageResponse = false
    /**
     * Holds the settings last loaded from the server or last built for submit.
     */
    var currentSettings: TimeSettings? = null

    /**
     * Keeps the binding for every later view access, so no handler may touch binding before this
     * runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutManageComputerTimeTotalBinding.inflate(inflater, container, false)
        binding.frag = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? Act)?.let { act ->
            val app = act.applicationContext as? App

            // The product id and the platform must both be known; if either is missing, nothing
            // loads and the spinner is never shown.
            val selectedProductId = app?.selectedProductId
            val selectedProductPlatform = app?.selectedProductPlatform

            if (selectedProductId == null || selectedProductPlatform == null) {
                return@let
            }

            // Products are fetched again only when none are cached
            (act.applicationContext as? App)?.products?.let { products ->
                products.firstOrNull { product ->
                    !(product is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile || product is PCProduct && selectedProductPlatform != ProductPlatform.PC)
                            && product.id == selectedProductId
                }?.let { product ->
                    binding.swipeRefreshLayout.isRefreshing = true
                    // The match above requires an equal id, and the product type must not
                    // contradict the platform: a MobileProduct counts only for Mobile and a
                    // PCProduct only for PC. The two requests run in parallel, and whichever
                    // callback answers second turns the spinner off.
                    requestData(act, product.id)
                    requestAverageUsedTime(act, product.id)
                }
                // This returns from onViewCreated whenever a cached list exists, so the fetch
                // below runs only when the list is null; a cached list with no match loads
                // nothing.
                return
            }

            act.launch(CoroutineExceptionHandler { _, exception ->
                when {
                    // A network failure shows the generic connection message.
                    exception is ApiException.UnknownHostException -> act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))

                    // After the user dismisses this alert, the cached products are cleared and the
                    // app restarts at SplashActivity.
                    exception is ApiException.TokenExpiredException -> act.showAlert(R.string.Message_Error_Data_Empty) {
                        (act.applicationContext as? App)?.products = null

                        act.startActivity(Intent(act, SplashActivity::class.java).apply {
                            // CLEAR_TASK together with NEW_TASK removes the existing back stack,
                            // so the user cannot navigate back to this screen.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })

                        act.finish()
                    }

                    // Any other ApiException, LicenseExpiredException included, shows its own
                    // errorMessage; non-API exceptions show their message.
                    exception is ApiException.LicenseExpiredException || exception is ApiException -> act.showAlert((exception as? ApiException)?.errorMessage)

                    else -> act.showAlert(exception.message)
                }
            }) {
                // An unsuccessful HTTP response is handed to throwRestApiFailure, and the
                // coroutine stops there.
                val response = ApiInstance.fetchProducts(act, true)

                if (!response.isSuccessful) {
                    (act.applicationContext as App).throwRestApiFailure(response)
                    return@launch
                }

                val app = act.applicationContext as? App

                // A TreeSet sorts by Product's natural ordering and drops products that compare
                // equal, so Product must be Comparable.
                val productSet = TreeSet<Product>()
                var selectedProduct: Product? = null

                // A successful response with a null body throws here, and the handler's last
                // branch shows that exception's message.
                response.body()!!.apply {
                    // A product is selected only from the list that matches the selected platform,
                    // so the same id appearing in both lists resolves to the right one.
                    mobile?.asFlow()?.collect {
                        if (selectedProductPlatform == ProductPlatform.Mobile && selectedProductId != null && it.id == selectedProductId) {
                            selectedProduct = it
                        }

                        productSet.add(it)
                    }

                    pc?.asFlow()?.collect {
                        if (selectedProductPlatform == ProductPlatform.PC && selectedProductId != null && it.id == selectedProductId) {
                            selectedProduct = it
                        }

                        productSet.add(it)
                    }

                    // The fetched list replaces the cache and is saved to the session under the
                    // app's lastId.
                    app?.products = ArrayList(productSet)
                    app?.setSession(app.lastId, app.products)
                }

                // If the selected product is not in the fetched list, no requests are made and the
                // spinner is never turned on.
                selectedProduct?.let {
                    binding.swipeRefreshLayout.isRefreshing = true
                    requestData(act, it.id)
                    requestAverageUsedTime(act, it.id)
                }
            }
        }
    }

    /**
     * Works like onViewCreated, except that the swipe gesture has already turned the spinner on,
     * so the no-match paths here turn it off.
     */
    override fun onRefresh() {
        (activity as? Act)?.let { act ->
            val app = act.applicationContext as? App

            val selectedProductId = app?.selectedProductId
            val selectedProductPlatform = app?.selectedProductPlatform

            if (selectedProductId == null || selectedProductPlatform == null) {
                return@let
            }

            (act.applicationContext as? App)?.products?.let { products ->
                products.firstOrNull { product ->
                    !(product is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile || product is PCProduct && selectedProductPlatform != ProductPlatform.PC)
                            && product.id == selectedProductId
                }?.let { product ->
                    requestData(act, product.id)
                    // If no cached product matches, the run branch below stops the spinner.
                    requestAverageUsedTime(act, product.id)
                } ?: run { binding.swipeRefreshLayout.isRefreshing = false }
                return
            }

            // This handler stops the spinner before choosing which alert to show.
            act.launch(CoroutineExceptionHandler { _, exception ->
                binding.swipeRefreshLayout.isRefreshing = false
                when {
                    exception is ApiException.UnknownHostException -> act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))

                    exception is ApiException.TokenExpiredException -> act.showAlert(R.string.Message_Error_Data_Empty) {
                        (act.applicationContext as? App)?.products = null

                        act.startActivity(Intent(act, SplashActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })

                        act.finish()
                    }

                    exception is ApiException.LicenseExpiredException || exception is ApiException -> act.showAlert((exception as? ApiException)?.errorMessage)

                    else -> act.showAlert(exception.message)
                }
            }) {
                val response = ApiInstance.fetchProducts(act, true)

                if (!response.isSuccessful) {
                    (act.applicationContext as App).throwRestApiFailure(response)
                    return@launch
                }

                val app = act.applicationContext as? App

                val productSet = TreeSet<Product>()
                var selectedProduct: Product? = null

                response.body()!!.apply {
                    mobile?.asFlow()?.collect {
                        if (selectedProductPlatform == ProductPlatform.Mobile && selectedProductId != null && it.id == selectedProductId) {
                            selectedProduct = it
                        }

                        productSet.add(it)
                    }

                    pc?.asFlow()?.collect {
                        if (selectedProductPlatform == ProductPlatform.PC && selectedProductId != null && it.id == selectedProductId) {
                            selectedProduct = it
                        }

                        productSet.add(it)
                    }

                    app?.products = ArrayList(productSet)
                    app?.setSession(app.lastId, app.products)
                }

                // If the product is missing from the fetched list, the spinner is stopped instead.
                selectedProduct?.let {
                    requestData(act, it.id)
                    requestAverageUsedTime(act, it.id)
                } ?: run { binding.swipeRefreshLayout.isRefreshing = false }
            }
        }
    }

    /**
     * Clicking only updates the field and redraws the views, hour and minute fields included;
     * nothing reaches the server until onClickSubmit.
     */
    fun onClickBlock() {
        method = "block"
        setData()
    }

    fun onClickAlarm() {
        method = "alarm"
        setData()
    }

    /**
     * Like the mode buttons, this is stored locally until submit.
     */
    fun onClickWarn(isCheck: Boolean) {
        isWarnToParent = isCheck
        setData()
    }

    /**
     * Resolves the product the same way as onViewCreated, builds the settings from the current
     * fields and posts them. showLoading is paired with dismissLoading in both branches of
     * SettingsCallback.
     */
    fun onClickSubmit() {
        (activity as? Act)?.let { act ->
            val app = act.applicationContext as? App

            val selectedProductId = app?.selectedProductId
            val selectedProductPlatform = app?.selectedProductPlatform

            if (selectedProductId == null || selectedProductPlatform == null) {
                return@let
            }

            (act.applicationContext as? App)?.products?.let { products ->
                products.firstOrNull { product ->
                    !(product is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile || product is PCProduct && selectedProductPlatform != ProductPlatform.PC)
                            && product.id == selectedProductId
                }?.let { product ->
                    val settings = TimeSettings().apply {
                        // The qualified this is needed because the TimeSettings receiver also has
                        // a member named method.
                        method = this@PCTimeTotalTab.method

                        // Every weekday gets the same minute count; for example, 1 h 5 m puts 65
                        // under each of mon through sun.
                        val time = usableHour * 60 + usableMin
                        useable = hashMapOf(
                            "mon" to time,
                            "tue" to time,
                            "wed" to time,
                            "thu" to time,
                            "fri" to time,
                            "sat" to time,
                            "sun" to time
                        )

                        parentAlarm = isWarnToParent
                    }

                    // This is recorded before the request is sent.
                    currentSettings = settings

                    showLoading()
                    ApiInstance.pcTimeSettings(act, product.id, settings, null, null)
                        .enqueue(SettingsCallback(act, settings))
                }
                return
            }

            act.launch(CoroutineExceptionHandler { _, exception ->
                when {
                    exception is ApiException.UnknownHostException -> act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))

                    exception is ApiException.TokenExpiredException -> act.showAlert(R.string.Message_Error_Data_Empty) {
                        (act.applicationContext as? App)?.products = null

                        act.startActivity(Intent(act, SplashActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })

                        act.finish()
                    }

                    exception is ApiException.LicenseExpiredException || exception is ApiException -> act.showAlert((exception as? ApiException)?.errorMessage)

                    else -> act.showAlert(exception.message)
                }
            }) {
                // Runs only when no product list is cached; it rebuilds the cache exactly as in
                // onViewCreated before submitting.
                val response = ApiInstance.fetchProducts(act, true)

                if (!response.isSuccessful) {
                    (act.applicationContext as App).throwRestApiFailure(response)
                    return@launch
                }

                val app = act.applicationContext as? App

                val productSet = TreeSet<Product>()
                var selectedProduct: Product? = null

                response.body()!!.apply {
                    mobile?.asFlow()?.collect {
                        if (selectedProductPlatform == ProductPlatform.Mobile && selectedProductId != null && it.id == selectedProductId) {
                            selectedProduct = it
                        }

                        productSet.add(it)
                    }

                    pc?.asFlow()?.collect {
                        if (selectedProductPlatform == ProductPlatform.PC && selectedProductId != null && it.id == selectedProductId) {
                            selectedProduct = it
                        }

                        productSet.add(it)
                    }

                    app?.products = ArrayList(productSet)
                    app?.setSession(app.lastId, app.products)
                }

                // If the product is not found, nothing is submitted and no loading indicator is
                // shown.
                selectedProduct?.let { product ->
                    val settings = TimeSettings().apply {
                        method = this@PCTimeTotalTab.method

                        val time = usableHour * 60 + usableMin
                        useable = hashMapOf(
                            "mon" to time,
                            "tue" to time,
                            "wed" to time,
                            "thu" to time,
                            "fri" to time,
                            "sat" to time,
                            "sun" to time
                        )

                        parentAlarm = isWarnToParent
                    }

                    currentSettings = settings

                    showLoading()
                    ApiInstance.pcTimeSettings(act, product.id, settings, null, null)
                        .enqueue(SettingsCallback(act, settings))
                }
            }
        }
    }

    /**
     * Uses the text-changed callback signature, but reads only c. Empty text rewrites the field to
     * "0" and keeps hour 0; a value over 24 is stored as parsed, then the text is rewritten to
     * "24".
     */
    fun onTextHourChanged(c: CharSequence, start: Int, before: Int, count: Int) {
        val s = c.toString()
        var hour = 0

        if (s.isEmpty()) {
            binding.editHour.setText("0")
        } else {
            try {
                // toInt throws on non-digit text or on numbers too large for an Int, such as
                // "99999999999"; the field is then reset to "0" and hour stays 0.
                hour = s.toInt()
            } catch (e: Exception) {
                binding.editHour.setText("0")
            }
        }

        usableHour = hour

        if (usableHour > 24) {
            binding.editHour.setText("24")
        }
    }

    /**
     * Mirrors onTextHourChanged with a ceiling of 59: empty or unparsable text becomes "0", and a
     * value over 59 rewrites the text to "59".
     */
    fun onTextMinChanged(c: CharSequence, start: Int, before: Int, count: Int) {
        val s = c.toString()
        var min = 0

        if (s.isEmpty()) {
            binding.editMin.setText("0")
        } else {
            try {
                min = s.toInt()
            } catch (e: Exception) {
                binding.editMin.setText("0")
            }
        }

        usableMin = min

        if (usableMin > 59) {
            binding.editMin.setText("59")
        }
    }

    /**
     * Builds the window from today's local midnight: one day is added to get end, the start of
     * tomorrow, and seven days are subtracted from that to get start. Called on a Wednesday
     * afternoon, it asks for last Thursday 00:00 through this Thursday 00:00, which covers today
     * and the six days before it.
     */
    fun requestAverageUsedTime(context: Context, productId: Int) {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DATE, 1)
        }

        val end = calendar.time
        calendar.add(Calendar.DATE, -7)
        val start = calendar.time

        // The flag is cleared before the call so an earlier answer cannot count toward this
        // refresh.
        hasAverageResponse = false
        ApiInstance.pcTimeReport(context, productId, start, end, TimeZone.getDefault())
            .enqueue(AverageCallback(context))
    }

    /**
     * Clears its own flag and loads the current settings; RequestTimeSettingsCallback sets the
     * flag again.
     */
    fun requestData(context: Context, productId: Int) {
        hasSettingsResponse = false
        ApiInstance.pcTimeSettings(context, productId)
            .enqueue(RequestTimeSettingsCallback(context))
    }

    /**
     * Both callbacks check this, so the spinner stops only on the second answer, whatever the
     * order in which they arrive.
     */
    fun hasAllResponse(): Boolean {
        return hasSettingsResponse && hasAverageResponse
    }

    /**
     * Views are only written while the fragment is visible; otherwise the fields keep their values
     * until a later call. Hours and minutes are shown as two digits, so 5 becomes "05".
     */
    fun setData() {
        if (isVisible) {
            // 제어
            if (method == "block") {
                binding.radioBlock.isChecked = true
                binding.radioAlarm.isChecked = false
                // The parent-alarm checkbox is only enabled in alarm mode.
                binding.checkboxAlarm.isEnabled = false
            } else if (method == "alarm") {
                binding.radioBlock.isChecked = false
                binding.radioAlarm.isChecked = true
                binding.checkboxAlarm.isEnabled = true
            } else {
                binding.radioBlock.isChecked = false
                binding.radioAlarm.isChecked = false
                binding.checkboxAlarm.isEnabled = false
            }

            binding.editHour.setText(String.format("%02d", usableHour))
            binding.editMin.setText(String.format("%02d", usableMin))

            binding.checkboxAlarm.isChecked = isWarnToParent
        }
    }

    /**
     * A null value is ignored. Hours and minutes come from the "mon" entry alone, so 150 gives 2 h
     * 30 m; if "mon" is missing, the previous hour and minute stay. A null parentAlarm counts as
     * false.
     */
    fun setData(settings: TimeSettings?) {
        settings?.let {
            it.useable?.get("mon")?.let { time ->
                usableHour = time / 60
                usableMin = time % 60
            }

            method = it.method
            isWarnToParent = it.parentAlarm ?: false
            currentSettings = it
            setData()
        }
    }

    /**
     * On success it applies the settings it was given, ignoring the response body, and tells
     * PCTimeManageActivity about them. The success snackbar is only shown while the fragment is
     * attached.
     */
    inner class SettingsCallback(context: Context, val settings: TimeSettings?): XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            // This runs before the isAdded check, which is acceptable because setData() itself
            // touches views only while the fragment is visible.
            setData(settings)
            (activity as? PCTimeManageActivity)?.onChangedTimeSettings(settings)
            when {
                !isAdded -> return
            }
            showSnack(binding.root, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        }

        /**
         * The loading indicator is dismissed on failure too, and the server's errorMessage is
         * shown in a snackbar.
         */
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Treats the report total as seconds over seven days. For a total of 30240, the per-day value
     * is 4320, which shows as 1 h 12 m and as 72 minutes.
     */
    inner class AverageCallback(context: Context): XKManagerApiCallback<TimeReport.PC>(context) {
        override fun onSuccessful(call: Call<TimeReport.PC>, body: TimeReport.PC) {
            when {
                !isAdded -> return
            }

            // A missing computer section or a null total counts as 0.0, which shows as 0 h 0 m.
            val usagePerDay = (body.computer?.total ?: 0.0) / 7

            val usageHour = usagePerDay.toInt() / 60 / 60
            val usageMinute = usagePerDay.toInt() / 60 % 60

            if (isVisible) {
                binding.tvTimeAvg.text = getString(R.string.Setting_Time_Total_AvgTime_Format, usageHour, usageMinute)
                binding.tvTimeAvgMin.text = getString(R.string.Setting_Time_Total_AvgTime_Minute_Format, usagePerDay.toInt() / 60)
            }

            // If the fragment was detached, the early return above leaves this flag false.
            hasAverageResponse = true

            if (hasAllResponse()) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        /**
         * A failure still counts as an answer, so the spinner can stop once the settings request
         * finishes.
         */
        override fun onFailure(call: Call<TimeReport.PC>, t: ApiException) {
            hasAverageResponse = true

            if (hasAllResponse()) {
                binding.swipeRefreshLayout.isRefreshing = false
            }

            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Passes the server's timezone to PCTimeManageActivity, then stores and shows the computer
     * settings; null settings leave the current fields unchanged.
     */
    inner class RequestTimeSettingsCallback(context: Context): XKManagerApiCallback<PCTimeSettingsResponse>(context) {
        override fun onSuccessful(call: Call<PCTimeSettingsResponse>, body: PCTimeSettingsResponse) {
            when {
                !isAdded -> return
            }

            (activity as? PCTimeManageActivity)?.onChangedTimeZone(body.data?.timezone)

            currentSettings = body.data?.computer
            setData(currentSettings)

            hasSettingsResponse = true

            if (hasAllResponse()) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        /**
         * A failure sets the flag like a success, so the spinner can still stop.
         */
        override fun onFailure(call: Call<PCTimeSettingsResponse>, t: ApiException) {
            hasSettingsResponse = true

            if (hasAllResponse()) {
                binding.swipeRefreshLayout.isRefreshing = false
            }

            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    companion object {
        /**
         * Takes no arguments; all state is loaded from the App's selected product once the view
         * exists.
         */
        fun newInstance() = PCTimeTotalTab()
    }
}
