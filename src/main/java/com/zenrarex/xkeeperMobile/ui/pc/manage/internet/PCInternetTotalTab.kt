/*
 * Shows and edits one daily internet-time limit for the selected PC product, on a swipe-to-refresh
 * screen. When the view is created, on refresh and on submit, the selected product is looked up in
 * the App's cached product list; if there is no list, the list is fetched and cached first.
 * Loading starts two independent requests, a seven-day usage report and the current settings. Each
 * callback sets its own flag, and the spinner stops only when both flags are set, so the requests
 * may finish in either order. User edits change the fields, setData() redraws the controls from
 * them, and submit packs them into a TimeSettings sent to the server.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.internet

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
import com.zenrarex.xkeeperMobile.databinding.LayoutManageInternetTimeTotalBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import java.util.Calendar
import java.util.TimeZone
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * The binding holds this fragment as frag, and that is how it reaches the public click and text
 * handlers below.
 */
class PCInternetTotalTab : Frag(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: LayoutManageInternetTimeTotalBinding
    /**
     * Expected to be "block" or "alarm"; setData() treats any other value, including null, as
     * neither option selected.
     */
    var method: String? = null
    /**
     * Written by onTextHourChanged before its range check, and by setData(settings) from the
     * loaded minutes divided by 60.
     */
    var useableHour: Int = 0
    var useableMin: Int = 0
    /**
     * Sent as parentAlarm on submit; the checkbox that shows it is enabled only while method is
     * "alarm".
     */
    var isWarnToParent: Boolean = false

    /**
     * Holds the last settings loaded or submitted; onClickSubmit assigns it before the request is
     * sent, so it holds the attempted value even if that request fails.
     */
    var currentSettings: TimeSettings? = null
    /**
     * The two request callbacks set these flags, and onRefresh clears them; the spinner stops only
     * after both are true.
     */
    var hasSettingsResponse = false
    var hasAverageResponse = false

    companion object {
        /**
         * The tab needs no arguments, because the product comes from the App's current selection.
         */
        fun newInstance(): PCInternetTotalTab {
            return PCInternetTotalTab()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment framework attaches the
        // returned root.
        binding = LayoutManageInternetTimeTotalBinding.inflate(inflater, container, false).apply {
            frag = this@PCInternetTotalTab
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? Act)?.let { act ->
            val app = act.applicationContext as? App

            // If either the product id or the platform is unset, nothing is requested and the
            // spinner is never started.
            val currentSelectedProductId = app?.selectedProductId
            val currentSelectedPlatform = app?.selectedProductPlatform

            if (currentSelectedProductId == null || currentSelectedPlatform == null)
                return@let

            // A missing product list is fetched from the server first
            val products = (act.applicationContext as? App)?.products
            if (products != null) {
                var selectedProduct: Product? = null
                for (product in products) {
                    // A product is skipped if its class does not match the selected platform or
                    // its id differs, and the first match wins. For example, with PC selected and
                    // id 5, a MobileProduct with id 5 is skipped and a PCProduct with id 5 is
                    // chosen. A product of neither subclass is matched on id alone.
                    if ((product is MobileProduct && currentSelectedPlatform != ProductPlatform.Mobile)
                        || ((product is PCProduct && currentSelectedPlatform != ProductPlatform.PC))
                        || product.id != currentSelectedProductId
                    )
                        continue

                    selectedProduct = product
                    break
                }

                val productId = selectedProduct?.id

                // If no cached product matches, no request is made and the spinner is left as it
                // was.
                productId?.let {
                    // The spinner is turned on before both requests, so whichever callback
                    // completes the pair turns it off.
                    binding.swipeRefreshLayout.isRefreshing = true
                    requestAverageUsedTime(act, productId)
                    requestData(act, productId)
                }
            } else {

                // Specific exception types are checked before the general ApiException branch,
                // which also catches their subtypes. On token expiry the alert's action clears the
                // cached products and restarts from SplashActivity.
                act.launch(CoroutineExceptionHandler { _, exception ->
                    when (exception) {
                        is ApiException.TokenExpiredException ->
                            act.showAlert(R.string.Message_Error_Data_Empty) {
                                (act.applicationContext as? App)?.products = null
                                // Token expired
                                Intent(act, SplashActivity::class.java).apply {
                                    // CLEAR_TASK takes effect only together with NEW_TASK;
                                    // combined, they drop the current back stack so SplashActivity
                                    // becomes the only activity.
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }.also { intent ->
                                    act.startActivity(intent)
                                    act.finish()
                                }
                            }

                        is ApiException.UnknownHostException ->
                            act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))

                        is ApiException.LicenseExpiredException, is ApiException ->
                            act.showAlert((exception as? ApiException)?.errorMessage)

                        else -> act.showAlert(exception.message)
                    }
                }) {

                    // A non-successful response goes to throwRestApiFailure and the coroutine
                    // returns without touching the cached product list.
                    ApiInstance.fetchProducts(act, true).also { response ->
                        if (!response.isSuccessful) {
                            (act.applicationContext as App).throwRestApiFailure(response)
                            return@launch
                        }

                        val app = act.applicationContext as? App

                        // The TreeSet orders products by their compareTo and keeps only one of any
                        // products that compare equal.
                        val tree = TreeSet<Product>()
                        var selectedProduct: Product? = null

                        response.body()!!.let {
                            // Mobile products are scanned first and PC products second. The
                            // selected product is taken only from the list matching the selected
                            // platform; if ids repeat, the last one seen wins.
                            it.mobile?.asFlow()?.collect {

                                if (currentSelectedPlatform == ProductPlatform.Mobile
                                    && it.id == currentSelectedProductId
                                ) {
                                    selectedProduct = it
                                }

                                tree.add(it)
                            }

                            it.pc?.asFlow()?.collect {

                                if (currentSelectedPlatform == ProductPlatform.PC
                                    && it.id == currentSelectedProductId
                                ) {
                                    selectedProduct = it
                                }

                                tree.add(it)
                            }
                        }

                        // The freshly fetched, sorted list replaces the App's cache, so later
                        // lookups in this tab take the cached branch.
                        app?.products = ArrayList(tree)
                        app?.setSession(app.lastId, app.products)
                        // The requests start only if the selected product exists in the fresh
                        // list.
                        selectedProduct?.let { selected ->
                            binding.swipeRefreshLayout.isRefreshing = true
                            requestAverageUsedTime(act, selected.id)
                            requestData(act, selected.id)
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing both flags makes the spinner that SwipeRefreshLayout has already shown wait for
     * both new responses.
     */
    override fun onRefresh() {
        hasSettingsResponse = false
        hasAverageResponse = false
        (activity as? Act)?.let { act ->
            val app = act.applicationContext as? App

            val currentSelectedProductId = app?.selectedProductId
            val currentSelectedPlatform = app?.selectedProductPlatform

            if (currentSelectedProductId == null || currentSelectedPlatform == null)
                return@let

            val products = (act.applicationContext as? App)?.products
            if (products != null) {
                var selectedProduct: Product? = null
                for (product in products) {
                    if ((product is MobileProduct && currentSelectedPlatform != ProductPlatform.Mobile)
                        || ((product is PCProduct && currentSelectedPlatform != ProductPlatform.PC))
                        || product.id != currentSelectedProductId
                    )
                        continue

                    selectedProduct = product
                    break
                }

                val productId = selectedProduct?.id

                // Unlike onViewCreated, this path turns the spinner off when no product matches,
                // because the swipe gesture has already turned it on.
                productId?.let {
                    requestAverageUsedTime(act, productId)
                    requestData(act, productId)
                } ?: run { binding.swipeRefreshLayout.isRefreshing = false }
            } else {

                // Any failure stops the spinner first, since neither callback will run to do it.
                act.launch(CoroutineExceptionHandler { _, exception ->
                    binding.swipeRefreshLayout.isRefreshing = false
                    when (exception) {
                        is ApiException.TokenExpiredException ->
                            act.showAlert(R.string.Message_Error_Data_Empty) {
                                (act.applicationContext as? App)?.products = null
                                // Token expired
                                Intent(act, SplashActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }.also { intent ->
                                    act.startActivity(intent)
                                    act.finish()
                                }
                            }

                        is ApiException.UnknownHostException ->
                            act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))

                        is ApiException.LicenseExpiredException, is ApiException ->
                            act.showAlert((exception as? ApiException)?.errorMessage)

                        else -> act.showAlert(exception.message)
                    }
                }) {

                    ApiInstance.fetchProducts(act, true).also { response ->
                        if (!response.isSuccessful) {
                            (act.applicationContext as App).throwRestApiFailure(response)
                            return@launch
                        }

                        val app = act.applicationContext as? App

                        val tree = TreeSet<Product>()
                        var selectedProduct: Product? = null

                        response.body()!!.let {
                            it.mobile?.asFlow()?.collect {

                                if (currentSelectedPlatform == ProductPlatform.Mobile
                                    && it.id == currentSelectedProductId
                                ) {
                                    selectedProduct = it
                                }

                                tree.add(it)
                            }

                            it.pc?.asFlow()?.collect {

                                if (currentSelectedPlatform == ProductPlatform.PC
                                    && it.id == currentSelectedProductId
                                ) {
                                    selectedProduct = it
                                }

                                tree.add(it)
                            }
                        }

                        app?.products = ArrayList(tree)
                        app?.setSession(app.lastId, app.products)
                        // When the fetched list lacks the selected product, the spinner is stopped
                        // here for the same reason.
                        selectedProduct?.let {
                            requestAverageUsedTime(act, it.id)
                            requestData(act, it.id)
                        } ?: run { binding.swipeRefreshLayout.isRefreshing = false }
                    }
                }
            }
        }
    }

    /**
     * setData() redraws every control from the fields, so the hour and minute boxes are also
     * rewritten with zero-padded values.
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
     * The checkbox value is stored even when method is not "alarm".
     */
    fun onClickWarn(isCheck: Boolean) {
        isWarnToParent = isCheck
        setData()
    }

    /**
     * Builds the settings to send only from the fields, not from the current text of the controls.
     */
    fun onClickSubmit() {
        (activity as? Act)?.let { context ->
            val app = context.applicationContext as? App

            val currentSelectedProductId = app?.selectedProductId
            val currentSelectedPlatform = app?.selectedProductPlatform

            if (currentSelectedProductId == null || currentSelectedPlatform == null)
                return@let

            val products = (context.applicationContext as? App)?.products
            if (products != null) {
                var selectedProduct: Product? = null
                for (product in products) {
                    if ((product is MobileProduct && currentSelectedPlatform != ProductPlatform.Mobile)
                        || ((product is PCProduct && currentSelectedPlatform != ProductPlatform.PC))
                        || product.id != currentSelectedProductId
                    )
                        continue

                    selectedProduct = product
                    break
                }

                val productId = selectedProduct?.id

                productId?.let {
                    val settings = TimeSettings()
                    settings.setMethod(method)

                    // The same limit applies to every day of the week
                    val useableTime = useableHour * 60 + useableMin
                    val useable = HashMap<String, Int>().apply {
                        put("mon", useableTime)
                        put("tue", useableTime)
                        put("wed", useableTime)
                        put("thu", useableTime)
                        put("fri", useableTime)
                        put("sat", useableTime)
                        put("sun", useableTime)
                    }

                    settings.setUseable(useable)
                    settings.setParentAlarm(isWarnToParent)
                    currentSettings = settings

                    // showLoading is paired with dismissLoading in both outcomes of
                    // SettingsCallback.
                    showLoading()
                    ApiInstance.pcTimeSettings(context, productId, null, settings, null)
                            .enqueue(SettingsCallback(context, settings))
                }
            } else {
                // The product list is fetched first, and the submit then runs against the product
                // found in it; if that product is absent, nothing is sent.
                context.launch(CoroutineExceptionHandler { _, exception ->
                    when (exception) {
                        is ApiException.TokenExpiredException ->
                            context.showAlert(R.string.Message_Error_Data_Empty) {
                                (context.applicationContext as? App)?.products = null
                                // Token expired
                                Intent(context, SplashActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }.also { intent ->
                                    context.startActivity(intent)
                                    context.finish()
                                }
                            }

                        is ApiException.UnknownHostException ->
                            context.showAlert(context.getString(R.string.ErrorMessage_NetworkConnect))

                        is ApiException.LicenseExpiredException, is ApiException ->
                            context.showAlert((exception as? ApiException)?.errorMessage)

                        else -> context.showAlert(exception.message)
                    }
                }) {

                    ApiInstance.fetchProducts(context, true).also { response ->
                        if (!response.isSuccessful) {
                            (context.applicationContext as App).throwRestApiFailure(response)
                            return@launch
                        }

                        val app = context.applicationContext as? App

                        val tree = TreeSet<Product>()
                        var selectedProduct: Product? = null

                        response.body()!!.let {
                            it.mobile?.asFlow()?.collect {

                                if (currentSelectedPlatform == ProductPlatform.Mobile
                                    && it.id == currentSelectedProductId
                                ) {
                                    selectedProduct = it
                                }

                                tree.add(it)
                            }

                            it.pc?.asFlow()?.collect {

                                if (currentSelectedPlatform == ProductPlatform.PC
                                    && it.id == currentSelectedProductId
                                ) {
                                    selectedProduct = it
                                }

                                tree.add(it)
                            }
                        }

                        app?.products = ArrayList(tree)
                        app?.setSession(app.lastId, app.products)

                        selectedProduct?.let { selected ->
                            val settings = TimeSettings()
                            settings.setMethod(method)

                            // Same computation as the cached path: hours times 60 plus minutes,
                            // stored under each day key.
                            val useableTime = useableHour * 60 + useableMin
                            val useable = HashMap<String, Int>().apply {
                                put("mon", useableTime)
                                put("tue", useableTime)
                                put("wed", useableTime)
                                put("thu", useableTime)
                                put("fri", useableTime)
                                put("sat", useableTime)
                                put("sun", useableTime)
                            }

                            settings.setUseable(useable)
                            settings.setParentAlarm(isWarnToParent)
                            currentSettings = settings

                            showLoading()
                            ApiInstance.pcTimeSettings(
                                context,
                                selected.id,
                                null,
                                settings,
                                null
                            )
                                    .enqueue(SettingsCallback(context, settings))
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the exact TimeSettings that was sent, so a successful save redraws from it without
     * fetching again.
     */
    inner class SettingsCallback(context: Context, val settings: TimeSettings) :
        XKManagerApiCallback<ResponseBody>(context) {

        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            // dismissLoading runs before the isAdded check, so the loading indicator closes even
            // if the fragment has been detached.
            dismissLoading()
            if (!isAdded) {
                return
            }
            setData(settings)
            showSnack(
                binding.root,
                getString(R.string.Message_Setting_Success),
                Snackbar.LENGTH_SHORT
            )
        }

        /**
         * On failure the fields keep the user's edits, and only the error message is shown.
         */
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * An empty or non-numeric entry sets the text back to "0" and stores 0; for example, "abc"
     * gives 0. Above 24 the text is reset to "24".
     */
    fun onTextHourChanged(c: CharSequence, start: Int, before: Int, count: Int) {
        val hour = c.toString().let {
            if (it.isEmpty()) {
                binding.editHour.setText("0")
                0
            } else
                try {
                    it.toInt()
                } catch (e: Exception) {
                    binding.editHour.setText("0")
                    0
                }
        }
        useableHour = hour

        if (hour > 24) {
            binding.editHour.setText("24")
        }
    }

    /**
     * Same handling as the hour box, with 59 as the ceiling.
     */
    fun onTextMinChanged(c: CharSequence, start: Int, before: Int, count: Int) {
        val min = c.toString().let {
            if (it.isEmpty()) {
                binding.editMin.setText("0")
                0
            } else
                try {
                    it.toInt()
                } catch (e: Exception) {
                    binding.editMin.setText("0")
                    0
                }
        }
        useableMin = min

        if (min > 59) {
            binding.editMin.setText("59")
        }
    }

    /**
     * Computes the report window from the start of today and sends the usage report request, whose
     * result goes to AverageCallback.
     */
    fun requestAverageUsedTime(ctx: Context, productId: Int) {

        // Last seven days, up to the end of today
        Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Moving midnight today forward one day gives the exclusive end. For example, on a
            // Wednesday the end is Thursday 00:00 and the start is the previous Thursday 00:00, so
            // today is included.
            add(Calendar.DATE, 1)
        }.also { endDate ->

            val end = endDate.time

            // The same Calendar is moved back seven days; end is unaffected because getTime
            // returns a separate Date.
            endDate.apply {
                add(Calendar.DATE, -7)
            }.also {
                val start = it.time
                // The device's default time zone is sent, so the server can place day boundaries
                // in local time.
                val zone = TimeZone.getDefault()

                ApiInstance.pcTimeReport(ctx, productId, start, end, zone)
                        .enqueue(AverageCallback(ctx))
            }
        }
    }

    inner class AverageCallback(ctx: Context) :
        XKManagerApiCallback<TimeReport.PC>(ctx) {
        override fun onSuccessful(
            call: Call<TimeReport.PC>,
            body: TimeReport.PC
        ) {
            if (!isAdded) {
                return
            }

            // Treats total as seconds over seven days. For example, 50400.0 / 7 gives 7200, which
            // is 120 minutes, shown as 2 hours and 0 minutes and as 120 in the minute text. A
            // missing total shows zeros.
            val avg = ((body.internet?.total ?: 0.0) / 7).toInt()
            val minute = avg / 60
            val hour = minute / 60
            val remainMinute = minute % 60

            binding.tvTimeAvg.text =
                    getString(R.string.Setting_Time_Total_AvgTime_Format, hour, remainMinute)
            binding.tvTimeAvgMin.text =
                    getString(R.string.Setting_Time_Total_AvgTime_Minute_Format, minute)

            // The flag is set only after the text is updated, so the spinner stops after both
            // views show data.
            hasAverageResponse = true
            if (hasAllResponse()) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        override fun onFailure(call: Call<TimeReport.PC>, t: ApiException) {
            // The flag is set on failure as well, so a failed report does not leave the spinner
            // running.
            hasAverageResponse = true
            if (hasAllResponse()) {
                binding.swipeRefreshLayout.isRefreshing = false
            }

            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Loads the saved settings for the product; RequestTimeSettingsCallback applies them and marks
     * the settings half of the refresh as done.
     */
    fun requestData(ctx: Context, productId: Int) {
        ApiInstance.pcTimeSettings(ctx, productId)
                .enqueue(RequestTimeSettingsCallback(ctx))
    }

    /**
     * True only when both requests of the current load have answered, whether they succeeded or
     * failed.
     */
    fun hasAllResponse(): Boolean {
        return hasSettingsResponse && hasAverageResponse
    }

    /**
     * Redraws the controls from the fields and triggers no request.
     */
    fun setData() {
        when {
            method == "block" -> {
                binding.radioBlock.isChecked = true
                binding.radioAlarm.isChecked = false
                // Parent warning is an option of "alarm" only, so the checkbox is disabled for
                // "block" and when nothing is selected.
                binding.checkboxAlarm.isEnabled = false
            }

            method == "alarm" -> {
                binding.radioBlock.isChecked = false
                binding.radioAlarm.isChecked = true
                binding.checkboxAlarm.isEnabled = true
            }

            else -> {
                binding.radioBlock.isChecked = false
                binding.radioAlarm.isChecked = false
                binding.checkboxAlarm.isEnabled = false
            }
        }

        // Pads to two digits: 5 becomes "05", and 24 stays "24".
        binding.editHour.setText(String.format("%02d", useableHour))
        binding.editMin.setText(String.format("%02d", useableMin))
        binding.checkboxAlarm.isChecked = isWarnToParent
    }

    /**
     * A null settings object leaves the fields and controls unchanged.
     */
    fun setData(settings: TimeSettings?) {
        if (settings == null)
            return

        // Only "mon" is read, because submit writes the same total under every day. For example,
        // 90 gives 1 hour and 30 minutes. If "mon" is missing, the hour and minute keep their
        // current values.
        settings.useable?.get("mon")?.let {
            useableHour = it / 60
            useableMin = it % 60
        }

        method = settings.method
        // A missing parentAlarm is read as false.
        isWarnToParent = settings.parentAlarm ?: false

        currentSettings = settings

        setData()
    }

    /**
     * Applies the loaded internet settings to the controls and counts as the settings half of a
     * load.
     */
    inner class RequestTimeSettingsCallback(ctx: Context) :
        XKManagerApiCallback<PCTimeSettingsResponse>(ctx) {
        override fun onSuccessful(
            call: Call<PCTimeSettingsResponse>,
            body: PCTimeSettingsResponse
        ) {
            if (!isAdded) {
                return
            }

            // A response without internet settings leaves the current values in place, but it
            // still counts as answered.
            setData(body.data?.internet)
            hasSettingsResponse = true
            if (hasAllResponse()) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        override fun onFailure(call: Call<PCTimeSettingsResponse>, t: ApiException) {
            // The flag is set on failure too, so the spinner can stop once the report request has
            // also answered.
            hasSettingsResponse = true
            if (hasAllResponse()) {
                binding.swipeRefreshLayout.isRefreshing = false
            }

            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }
}
