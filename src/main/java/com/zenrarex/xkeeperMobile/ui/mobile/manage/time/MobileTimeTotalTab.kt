/*
 * Lets a user view and edit one daily usage-time limit for the selected product, shown next to the
 * average daily use over the last seven days. Each entry point (view creation, pull-to-refresh and
 * submit) first looks up the selected product in the App's cached product list. When that list is
 * null, it fetches the products, caches them sorted and continues with the matching one. Loading
 * sends two independent requests, a time report and the saved settings, and each callback sets its
 * own flag; the refresh spinner stops only when both flags are true. Edits live in the hour,
 * minute, method and warning fields, and setData() copies them back into the views.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.time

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
import com.zenrarex.xk.rest.response.MobileTimeSettingsResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileTimeTotalBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import okhttp3.ResponseBody
import retrofit2.Call
import java.util.Calendar
import java.util.TreeSet
import java.util.TimeZone
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * onRefresh below is this fragment's SwipeRefreshLayout.OnRefreshListener entry point.
 */
class MobileTimeTotalTab: Frag(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        fun newInstance() = MobileTimeTotalTab()
    }

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutManageMobileTimeTotalBinding

    /**
     * Allowed hours and minutes per day as typed or loaded; onClickSubmit combines them as hour *
     * 60 + minute.
     */
    var usableHour: Int = 0
    var usableMin: Int = 0
    /**
     * Holds "block" or "alarm" from the radio buttons or the server; any other value, null
     * included, leaves both radios unchecked in setData().
     */
    var method: String? = null
    /**
     * Whether the parent is warned; setData() enables its checkbox only while method is "alarm".
     */
    var isWarnToParent: Boolean = false

    /**
     * The settings last loaded from the server or last submitted by onClickSubmit.
     */
    var currentSettings: TimeSettings? = null

    /**
     * Completion flags for the two load requests; each is cleared when its request is sent and set
     * by its callback on success or failure.
     */
    var hasAverageResponse: Boolean = false
    var hasSettingsResponse: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment system attaches the returned
        // root itself.
        binding = LayoutManageMobileTimeTotalBinding.inflate(inflater, container, false).apply {
            // Exposes this fragment to the layout's binding expressions under the name frag, so
            // layout expressions can call the public handlers below.
            frag = this@MobileTimeTotalTab
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? Act)?.let { act ->
            val productId = (act.applicationContext as? App)?.selectedProductId ?: return
            val selectedProductPlatform = (act.applicationContext as? App)?.selectedProductPlatform ?: return
            (act.applicationContext as? App)?.products?.let { products ->
                products.forEach { p ->
                    if (p is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile) return@forEach
                    if (p is PCProduct && selectedProductPlatform != ProductPlatform.PC) return@forEach

                    if (p.id == productId) {
                        // The spinner is switched on by hand because no pull gesture started this
                        // load; the two callbacks switch it off.
                        binding.swipeRefreshLayout.isRefreshing = true
                        requestAverageUsedTime(act, p.id)
                        requestData(act, p.id)

                        return
                    }
                }
                // A cached list with no matching product ends here without any request.
                return
            }

            // Maps failures of the fetch coroutine below to alerts; only an expired token also
            // resets the cached products and restarts the app.
            val handler = CoroutineExceptionHandler { _, t ->
                if (t is ApiException.UnknownHostException) {
                    val dialogMsg = act.getString(R.string.ErrorMessage_NetworkConnect)
                    act.showAlert(dialogMsg)
                } else if (t is ApiException.TokenExpiredException) {
                    act.showAlert(R.string.Message_Error_Data_Empty) {
                        (act.applicationContext as? App)?.products = null

                        // CLEAR_TASK together with NEW_TASK empties the back stack so the splash
                        // screen opens in a fresh task, and finish() then closes this activity.
                        Intent(act, SplashActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            act.startActivity(this)
                        }

                        act.finish()
                    }
                } else if (t is ApiException.LicenseExpiredException || t is ApiException) {
                    val dialogMsg = (t as? ApiException)?.errorMessage
                    act.showAlert(dialogMsg)
                } else {
                    // Throwables that are not ApiException show their plain message.
                    act.showAlert(t.message)
                }
            }

            // Product list not cached yet: fetch it from the server first
            act.launch(handler) {
                // The result is checked with isSuccessful before body() is read.
                val productsResponse = ApiInstance.fetchProducts(act, true)

                // A failed response goes to App.throwRestApiFailure; return@launch keeps a failed
                // body from being read if that call returns.
                if (!productsResponse.isSuccessful) {
                    (act.applicationContext as App).throwRestApiFailure(productsResponse)
                    return@launch
                }

                val app = act.applicationContext as? App

                // The TreeSet orders and de-duplicates products by Product's natural ordering
                // before they are cached.
                val products = TreeSet<Product>()
                var targetProduct: Product? = null

                productsResponse.body()!!.let { productsData ->
                    productsData.mobile?.asFlow()?.collect {
                        if (selectedProductPlatform == ProductPlatform.Mobile) {
                            if (it.id == productId) {
                                targetProduct = it
                            }
                        }

                        products.add(it)
                    }

                    productsData.pc?.asFlow()?.collect {
                        if (selectedProductPlatform == ProductPlatform.PC) {
                            if (it.id == productId) {
                                targetProduct = it
                            }
                        }

                        products.add(it)
                    }
                }

                app?.products = ArrayList(products)
                // Saves the rebuilt list to the session together with the last id.
                app?.setSession(app.lastId, app.products)

                // If the fetched list has no matching product, nothing is loaded.
                targetProduct?.let { p ->
                    binding.swipeRefreshLayout.isRefreshing = true
                    requestAverageUsedTime(act, p.id)
                    requestData(act, p.id)
                }
            }
        }
    }

    /**
     * Example: if the report returns first, hasAverageResponse is true, but this stays false until
     * the settings callback also finishes, so the spinner keeps running.
     */
    fun hasAllResponse(): Boolean {
        return hasSettingsResponse && hasAverageResponse
    }

    /**
     * Same lookup as onViewCreated, but it does not switch the spinner on, because the pull
     * gesture already shows it; every path that sends no request switches it off.
     */
    override fun onRefresh() {
        (activity as? Act)?.let { act ->
            val productId = (act.applicationContext as? App)?.selectedProductId ?: return
            val selectedProductPlatform = (act.applicationContext as? App)?.selectedProductPlatform ?: return
            (act.applicationContext as? App)?.products?.let { products ->
                products.forEach { p ->
                    if (p is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile) return@forEach
                    if (p is PCProduct && selectedProductPlatform != ProductPlatform.PC) return@forEach

                    if (p.id == productId) {
                        requestAverageUsedTime(act, p.id)
                        requestData(act, p.id)
                        return
                    }
                }
                binding.swipeRefreshLayout.isRefreshing = false
                return
            }

            // Unlike in onViewCreated, the handler stops the spinner first, since the refresh
            // gesture started it.
            val handler = CoroutineExceptionHandler { _, t ->
                binding.swipeRefreshLayout.isRefreshing = false
                if (t is ApiException.UnknownHostException) {
                    val dialogMsg = act.getString(R.string.ErrorMessage_NetworkConnect)
                    act.showAlert(dialogMsg)
                } else if (t is ApiException.TokenExpiredException) {
                    act.showAlert(R.string.Message_Error_Data_Empty) {
                        (act.applicationContext as? App)?.products = null

                        Intent(act, SplashActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            act.startActivity(this)
                        }

                        act.finish()
                    }
                } else if (t is ApiException.LicenseExpiredException || t is ApiException) {
                    val dialogMsg = (t as? ApiException)?.errorMessage
                    act.showAlert(dialogMsg)
                } else {
                    act.showAlert(t.message)
                }
            }

            // Product list not cached yet: fetch it from the server first
            act.launch(handler) {
                val productsResponse = ApiInstance.fetchProducts(act, true)

                if (!productsResponse.isSuccessful) {
                    (act.applicationContext as App).throwRestApiFailure(productsResponse)
                    return@launch
                }

                val app = act.applicationContext as? App

                val products = TreeSet<Product>()
                var targetProduct: Product? = null

                productsResponse.body()!!.let { productsData ->
                    productsData.mobile?.asFlow()?.collect {
                        if (selectedProductPlatform == ProductPlatform.Mobile) {
                            if (it.id == productId) {
                                targetProduct = it
                            }
                        }

                        products.add(it)
                    }

                    productsData.pc?.asFlow()?.collect {
                        if (selectedProductPlatform == ProductPlatform.PC) {
                            if (it.id == productId) {
                                targetProduct = it
                            }
                        }

                        products.add(it)
                    }
                }

                app?.products = ArrayList(products)
                app?.setSession(app.lastId, app.products)

                targetProduct?.let { p ->
                    requestAverageUsedTime(act, p.id)
                    requestData(act, p.id)
                }
                // With no target, no callback will stop the spinner, so it is stopped here.
                if (targetProduct == null) binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Re-renders, which also disables the warning checkbox while blocking.
     */
    fun onClickBlock() {
        method = "block"
        setData()
    }

    /**
     * Re-renders, which enables the warning checkbox for the alarm method.
     */
    fun onClickAlarm() {
        method = "alarm"
        setData()
    }

    /**
     * b is the checkbox's new state; setData() re-applies it to the view.
     */
    fun onClickWarn(b: Boolean) {
        isWarnToParent = b
        setData()
    }

    /**
     * Builds TimeSettings from the edited fields and sends it for the selected product, resolving
     * the product the same way as onViewCreated.
     */
    fun onClickSubmit() {
        (activity as? Act)?.let { act ->
            val productId = (act.applicationContext as? App)?.selectedProductId ?: return
            val selectedProductPlatform = (act.applicationContext as? App)?.selectedProductPlatform ?: return
            (act.applicationContext as? App)?.products?.let { products ->
                products.forEach { p ->
                    if (p is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile) return@forEach
                    if (p is PCProduct && selectedProductPlatform != ProductPlatform.PC) return@forEach

                    if (p.id == productId) {
                        val timeSettings = TimeSettings()
                        timeSettings.method = method

                        // Example: 1 h 30 min gives 90, and the same 90 is written for all seven
                        // days.
                        val min = usableHour * 60 + usableMin
                        val usable = hashMapOf<String, Int>()
                        usable["mon"] = min
                        usable["tue"] = min
                        usable["wed"] = min
                        usable["thu"] = min
                        usable["fri"] = min
                        usable["sat"] = min
                        usable["sun"] = min

                        timeSettings.useable = usable
                        timeSettings.parentAlarm = isWarnToParent

                        // Stored before the request is sent, so it holds the submitted values even
                        // if the request fails.
                        currentSettings = timeSettings

                        // SettingsCallback dismisses this indicator on success and on failure.
                        showLoading()
                        ApiInstance.mobileTimeSettings(
                            act,
                            p.id,
                            timeSettings
                        ).enqueue(SettingsCallback(act, timeSettings))

                        return
                    }
                }
                return
            }

            val handler = CoroutineExceptionHandler { _, t ->
                if (t is ApiException.UnknownHostException) {
                    val dialogMsg = act.getString(R.string.ErrorMessage_NetworkConnect)
                    act.showAlert(dialogMsg)
                } else if (t is ApiException.TokenExpiredException) {
                    act.showAlert(R.string.Message_Error_Data_Empty) {
                        (act.applicationContext as? App)?.products = null

                        Intent(act, SplashActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            act.startActivity(this)
                        }

                        act.finish()
                    }
                } else if (t is ApiException.LicenseExpiredException || t is ApiException) {
                    val dialogMsg = (t as? ApiException)?.errorMessage
                    act.showAlert(dialogMsg)
                } else {
                    act.showAlert(t.message)
                }
            }

            // Product list not cached yet: fetch it from the server first
            act.launch(handler) {
                val productsResponse = ApiInstance.fetchProducts(act, true)

                if (!productsResponse.isSuccessful) {
                    (act.applicationContext as App).throwRestApiFailure(productsResponse)
                    return@launch
                }

                val app = act.applicationContext as? App

                val products = TreeSet<Product>()
                var targetProduct: Product? = null

                productsResponse.body()!!.let { productsData ->
                    productsData.mobile?.asFlow()?.collect {
                        if (selectedProductPlatform == ProductPlatform.Mobile) {
                            if (it.id == productId) {
                                targetProduct = it
                            }
                        }

                        products.add(it)
                    }

                    productsData.pc?.asFlow()?.collect {
                        if (selectedProductPlatform == ProductPlatform.PC) {
                            if (it.id == productId) {
                                targetProduct = it
                            }
                        }

                        products.add(it)
                    }
                }

                app?.products = ArrayList(products)
                app?.setSession(app.lastId, app.products)

                // Same settings build and request as the cached path above.
                targetProduct?.let { p ->
                    val timeSettings = TimeSettings()
                    timeSettings.method = method

                    val min = usableHour * 60 + usableMin
                    val usable = hashMapOf<String, Int>()
                    usable["mon"] = min
                    usable["tue"] = min
                    usable["wed"] = min
                    usable["thu"] = min
                    usable["fri"] = min
                    usable["sat"] = min
                    usable["sun"] = min

                    timeSettings.useable = usable
                    timeSettings.parentAlarm = isWarnToParent

                    currentSettings = timeSettings

                    showLoading()
                    ApiInstance.mobileTimeSettings(
                        act,
                        p.id,
                        timeSettings
                    ).enqueue(SettingsCallback(act, timeSettings))
                }
            }
        }
    }

    /**
     * Parses the hour field into usableHour; empty or unparsable text resets the field to "0" and
     * a value over 24 rewrites it to "24".
     */
    fun onTextHourChanged(c: CharSequence, start: Int, before: Int, count: Int) {
        val text = c.toString()

        val hour = if (text.isEmpty()) {
            // setText fires the field's change listeners again, this time with "0".
            binding.editHour.setText("0")
            0
        } else {
            try {
                // Non-numeric or Int-overflowing text throws NumberFormatException and ends in the
                // catch below.
                text.toInt()
            } catch (e: Exception) {
                binding.editHour.setText("0")
                0
            }
        }

        // Stored before the clamp: typing "30" stores 30 and then rewrites the field to "24", and
        // usableHour becomes 24 only if that rewrite reaches this handler again.
        usableHour = hour

        if (hour > 24) {
            binding.editHour.setText("24")
        }
    }

    /**
     * Same parsing as onTextHourChanged, with minutes capped at 59.
     */
    fun onTextMinChanged(c: CharSequence, start: Int, before: Int, count: Int) {
        val text = c.toString()

        val minute = if (text.isEmpty()) {
            binding.editMin.setText("0")
            0
        } else {
            try {
                text.toInt()
            } catch (e: Exception) {
                binding.editMin.setText("0")
                0
            }
        }

        // Stored before the clamp, so 75 is held until the rewritten "59" is parsed.
        usableMin = minute

        if (minute > 59) {
            binding.editMin.setText("59")
        }
    }

    /**
     * Requests the report for the seven calendar days ending at tomorrow's midnight in the
     * device's time zone.
     */
    fun requestAverageUsedTime(ctx: Context, productId: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Example: called on a Wednesday, to is Thursday 00:00 and from is the previous Thursday
        // 00:00, so today counts as one of the seven days.
        calendar.add(Calendar.DATE, 1)
        val to = calendar.time
        calendar.add(Calendar.DATE, -7)
        val from = calendar.time

        // Cleared before sending so hasAllResponse() waits for this new response.
        hasAverageResponse = false

        ApiInstance.mobileTimeReport(
            ctx,
            productId,
            from,
            to,
            TimeZone.getDefault()
        ).enqueue(AverageCallback(ctx))
    }

    fun requestData(ctx: Context, productId: Int) {
        // Cleared before sending so the spinner waits for the new settings response.
        hasSettingsResponse = false

        ApiInstance.mobileTimeSettings(
            ctx,
            productId
        ).enqueue(RequestTimeSettingsCallback(ctx))
    }

    /**
     * Copies server or submitted settings into the fields and re-renders; null changes nothing.
     */
    fun setData(settings: TimeSettings?) {
        if (settings == null) return

        // Only Monday's minutes are read, since submit writes the same value for every day; 150
        // gives 2 h 30 min. If "mon" is missing, the current hour and minute stay.
        settings.useable?.get("mon")?.let {
            usableHour = it / 60
            usableMin = it % 60
        }

        method = settings.method
        // A missing parentAlarm counts as false.
        isWarnToParent = settings.parentAlarm ?: false
        currentSettings = settings

        setData()
    }

    /**
     * Renders the fields into the views without reading them back.
     */
    fun setData() {
        if (method == "block") {
            binding.radioBlock.isChecked = true
            binding.radioAlarm.isChecked = false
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

        // %02d zero-pads, so 5 becomes "05"; any text-change handler this setText triggers parses
        // "05" back to 5.
        binding.editHour.setText("%02d".format(usableHour))
        binding.editMin.setText("%02d".format(usableMin))
        binding.checkboxAlarm.isChecked = isWarnToParent
    }

    /**
     * Handles the settings load for requestData.
     */
    inner class RequestTimeSettingsCallback(context: Context) :
        XKManagerApiCallback<MobileTimeSettingsResponse>(context) {
        override fun onSuccessful(call: Call<MobileTimeSettingsResponse>, body: MobileTimeSettingsResponse) {
            // Returns before touching the view when the fragment is no longer attached, so the
            // flag is not set.
            if (!isAdded) return

            // A null body.data is ignored by setData(settings).
            setData(body.data)

            hasSettingsResponse = true

            if (hasAllResponse()) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        /**
         * Counts as finished so the spinner can still stop, then shows the server message.
         */
        override fun onFailure(call: Call<MobileTimeSettingsResponse>, t: ApiException) {
            hasSettingsResponse = true

            if (hasAllResponse()) {
                binding.swipeRefreshLayout.isRefreshing = false
            }

            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Handles the time report for requestAverageUsedTime.
     */
    inner class AverageCallback(context: Context) :
        XKManagerApiCallback<TimeReport.Mobile>(context) {
        override fun onSuccessful(call: Call<TimeReport.Mobile>, body: TimeReport.Mobile) {
            if (!isAdded) return

            // Daily average over the last 7 days, in minutes
            val min = body.total.toInt() / 7 / 60
            // min is total divided by 7 days and by 60, which treats total as seconds, with
            // integer division truncating; example: 25200 gives 60, shown as 1 h 0 min.
            val hr = min / 60
            val mi = min % 60

            binding.tvTimeAvg.text = getString(R.string.Setting_Time_Total_AvgTime_Format, hr, mi)
            binding.tvTimeAvgMin.text = getString(R.string.Setting_Time_Total_AvgTime_Minute_Format, min)

            hasAverageResponse = true

            if (hasAllResponse()) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        /**
         * Leaves the previous average text unchanged and shows no message.
         */
        override fun onFailure(call: Call<TimeReport.Mobile>, t: ApiException) {
            hasAverageResponse = true

            if (hasAllResponse()) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Holds the submitted settings so they can be re-applied to the views on success.
     */
    inner class SettingsCallback(context: Context, val settings: TimeSettings?) :
        XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            // Dismissed before the isAdded check, so the indicator closes even when the fragment
            // is detached.
            dismissLoading()
            if (!isAdded) return

            // Re-renders from the submitted copy, which also resets currentSettings to it.
            setData(settings)
            showSnack(binding.root, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        }

        /**
         * The failure shows the server message and leaves the edited fields as typed.
         */
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

}
