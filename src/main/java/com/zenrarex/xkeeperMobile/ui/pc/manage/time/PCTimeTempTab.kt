/*
 * Lets the user choose an hour and minute and sends them as a temporary time for the selected PC
 * product, after first showing the current temporary setting. The hour and minute edit fields are
 * clamped by the two change handlers, and every accepted pair is rendered as a 12-hour label by
 * setTempTime. requestData and onClickSave share the same lookup: they use the App's cached
 * product list when one exists, or else fetch products in a coroutine, rebuild and store the
 * cache, and then send the request. Both share the App's selected product id and platform, and
 * binding must be inflated before any handler runs.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.time

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.param.TimeTemporary
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.LayoutManageComputerTimeTempBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import java.util.Calendar
import java.util.TreeSet
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

class PCTimeTempTab: Frag() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * every handler here depends on the view having been created.
     */
    lateinit var binding: LayoutManageComputerTimeTempBinding

    companion object {
        fun newInstance(): PCTimeTempTab {
            return PCTimeTempTab()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutManageComputerTimeTempBinding.inflate(inflater, container, false).apply {
            // Exposes this fragment to the layout through the binding's frag variable.
            frag = this@PCTimeTempTab
        }
        return binding.root
    }

    /**
     * Each time the tab resumes, the fields are reset to one hour from now rather than keeping
     * earlier input.
     */
    override fun onResume() {
        super.onResume()

        Calendar.getInstance().run {
            var hour = get(Calendar.HOUR_OF_DAY)
            var minute = get(Calendar.MINUTE)

            // Any time from 23:00 onward is capped at 24:00, because hour + 1 would pass the 24
            // that the change handlers allow. For example, 14:37 gives 15:37, and 23:10 gives
            // 24:0.
            if (hour >= 23) {
                hour = 24
                minute = 0
            } else {
                hour += 1
            }

            binding.editHour.setText(hour.toString())
            binding.editMin.setText(minute.toString())
            // The fields are set first and the label is then redrawn from the same numbers, so the
            // two agree even before any change handler reads the fields.
            setTempTime(hour, minute)
        }
    }

    /**
     * Loads the temporary time of the selected product, and only reports failures; the success
     * callback takes no visible action.
     */
    fun requestData() {
        (activity as? Act)?.also { act ->
            val productId = (act.applicationContext as? App)?.selectedProductId
            val productPlatform = (act.applicationContext as? App)?.selectedProductPlatform

            // Nothing is sent unless both the selected id and the platform are known in the App.
            if (productId != null && productPlatform != null) {
                var requested = false

                // Products are fetched again only when no cached list exists
                (act.applicationContext as? App)?.run {
                    // requested becomes true as soon as a cached list exists, even if it is empty
                    // or holds no match, so in that case no fetch happens and nothing is sent.
                    products?.also { requested = true }?.forEach { product ->
                        if (product is MobileProduct && productPlatform != ProductPlatform.Mobile)
                            return@forEach
                        else if (product is PCProduct && productPlatform != ProductPlatform.PC)
                            return@forEach

                        if (product.id == productId) {
                            ApiInstance.pcTimeTemporary(act, product.id)
                                .enqueue(RequestTempTimeCallback(act))

                            // Leaves the whole run block at the first match, so at most one
                            // request is queued.
                            return@run
                        }
                    }
                }

                if (!requested) {
                    // Maps coroutine failures to alerts: a missing host gives the network message,
                    // an expired token restarts at the splash screen, any other ApiException shows
                    // its errorMessage, and anything else shows the raw exception message.
                    val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                        override fun handleException(context: CoroutineContext, exception: Throwable) {
                            if (exception is ApiException.UnknownHostException) {
                                val msg: String = act.getString(R.string.ErrorMessage_NetworkConnect)
                                act.showAlert(msg)
                            } else if (exception is ApiException.TokenExpiredException) {
                                // The cache is cleared only after the user dismisses the alert.
                                // Then CLEAR_TASK with NEW_TASK starts the splash screen as a
                                // fresh task, dropping this activity stack.
                                act.showAlert(R.string.Message_Error_Data_Empty) {
                                    (act.applicationContext as? App)?.products = null

                                    val intent = Intent(act, SplashActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    act.startActivity(intent)
                                    act.finish()
                                }
                            } else if (exception is ApiException.LicenseExpiredException
                                || exception is ApiException) {
                                val msg: String? = (exception as? ApiException)?.errorMessage
                                act.showAlert(msg)
                            } else {
                                val msg: String? = exception.message
                                act.showAlert(msg)
                            }
                        }
                    }

                    act.launch(handler) {
                        // The true argument is passed to fetchProducts on every refetch here. A
                        // non-success response goes to throwRestApiFailure, and errors reach the
                        // handler above.
                        val response = ApiInstance.fetchProducts(act, true)

                        if (response.isSuccessful) {
                            response.body()!!.let { products ->
                                val context = (act.applicationContext as? App)
                                var selectedProduct: Product? = null
                                // A TreeSet keeps the merged mobile and PC products in their
                                // compareTo order and drops any product that compares equal to one
                                // already added.
                                val newProducts = TreeSet<Product>()

                                // Only a mobile product can be selected in this pass, and only
                                // when the selected platform is Mobile; every product is still
                                // added to the cache.
                                products.mobile?.asFlow()?.collect { product ->
                                    if (productPlatform == ProductPlatform.Mobile
                                        && productId != null
                                        && product.id == productId) {
                                        selectedProduct = product
                                    }

                                    newProducts.add(product)
                                }

                                products.pc?.asFlow()?.collect { product ->
                                    if (productPlatform == ProductPlatform.PC
                                        && productId != null
                                        && product.id == productId) {
                                        selectedProduct = product
                                    }

                                    newProducts.add(product)
                                }

                                // The rebuilt list replaces the App cache and is saved with the
                                // session, so later calls take the cached path above.
                                context?.products = newProducts.toCollection(ArrayList())
                                context?.setSession(context.lastId, context.products)

                                // If the selected id is not among the fetched products, the cache
                                // is still updated but no time request is sent.
                                selectedProduct?.also { product ->
                                    ApiInstance.pcTimeTemporary(act, product.id)
                                        .enqueue(RequestTempTimeCallback(act))
                                }
                            }
                        } else {
                            (act.applicationContext as App).throwRestApiFailure(response)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rereads both fields rather than trusting s, so the label always reflects the pair currently
     * shown.
     */
    fun onHourChanged(s: CharSequence) {
        // An emptied hour field is written back as "0" so it never stays blank.
        if (s.isEmpty()) {
            binding.editHour.setText("0")
        }

        var hour = 0
        var min = 0

        try {
            // Text that does not parse as an Int leaves the value at 0 instead of failing.
            hour = binding.editHour.text.toString().toInt()
        } catch (e: Exception) {

        }

        try {
            min = binding.editMin.text.toString().toInt()
        } catch (e: Exception) {

        }

        // Hours are held to 0..24, and 24 forces the minutes to 0. For example, typing 27 becomes
        // 24:0. setSelection keeps the cursor after the rewritten text.
        if (hour > 24) {
            hour = 24
            binding.editHour.setText(hour.toString())
            binding.editHour.setSelection(hour.toString().length)

            min = 0
            binding.editMin.setText(min.toString())
        } else if (hour == 24) {
            min = 0
            binding.editMin.setText(min.toString())
        } else if (hour < 0) {
            hour = 0
            binding.editHour.setText(hour.toString())
            binding.editHour.setSelection(hour.toString().length)
        }

        setTempTime(hour, min)
    }

    /**
     * Same parsing as onHourChanged, but it clamps the minutes.
     */
    fun onMinuteChanged(s: CharSequence) {
        if (s.isEmpty()) {
            binding.editMin.setText("0")
        }

        var hour = 0
        var min = 0

        try {
            hour = binding.editHour.text.toString().toInt()
        } catch (e: Exception) {

        }

        try {
            min = binding.editMin.text.toString().toInt()
        } catch (e: Exception) {

        }

        // At hour 24 any nonzero minute is reset to 0 and the method returns without redrawing the
        // label, so the value 24:00 stays the only one allowed at that hour.
        if (hour >= 24 && min != 0) {
            min = 0
            binding.editMin.setText(min.toString())
            return
        }

        // Minutes are held to 0..59. For example, 75 becomes 59.
        if (min > 59) {
            min = 59
            binding.editMin.setText(min.toString())
            binding.editMin.setSelection(min.toString().length)
        } else if (min < 0) {
            min = 0
            binding.editMin.setText(min.toString())
            binding.editMin.setSelection(min.toString().length)
        }

        setTempTime(hour, min)
    }

    /**
     * Converts a 24-hour pair to a 12-hour label: 24 shows PM 12:00, 0..11 show AM with the hour
     * unchanged (so 0 shows as 0), 12 stays PM 12, and 13..23 subtract 12 (15:05 gives PM 3:05).
     */
    fun setTempTime(hour: Int, min: Int) {
        val period: String?
        val formatedHour: Int
        val formatedMin: Int

        if (hour >= 24) {
            period = getString(R.string.PM)
            formatedHour = 12
            formatedMin = 0
        } else if (hour in 0..11) {
            period = getString(R.string.AM)
            formatedHour = hour
            formatedMin = min
        } else {
            period = getString(R.string.PM)
            formatedHour = (if (hour > 12) hour - 12 else hour)
            formatedMin = min
        }

        // The formatted time is inserted into the info string, and that whole result is what the
        // spans below style.
        getString(R.string.Setting_Time_TempAllow_Info1_2,
            getString(R.string.Setting_Time_TempAllow_Time_Format, period, formatedHour, formatedMin)
        ).let {
            val span = SpannableStringBuilder(it)
            // Characters from index 4 up to two before the end are enlarged to 100 px and colored
            // orange. This relies on the info string's fixed lead and tail lengths, so changing
            // that resource shifts the highlight.
            span.setSpan(AbsoluteSizeSpan(100), 4, it.length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // context!! throws if the fragment is not attached when the label is drawn.
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@PCTimeTempTab.context!!, R.color.xkOrange)), 4, it.length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvTempTime.text = span
        }
    }

    /**
     * Sends the edited time as the temporary limit for the selected product, using the same
     * cached-or-fetch lookup as requestData.
     */
    fun onClickSave() {
        (activity as? Act)?.also { act ->
            val productId = (act.applicationContext as? App)?.selectedProductId
            val productPlatform = (act.applicationContext as? App)?.selectedProductPlatform

            if (productId != null && productPlatform != null) {
                var requested = false

                // Products are fetched again only when no cached list exists
                (act.applicationContext as? App)?.run {
                    // A non-null cache, even one without a match, suppresses the fetch below.
                    products?.also { requested = true }?.forEach { product ->
                        if (product is MobileProduct && productPlatform != ProductPlatform.Mobile)
                            return@forEach
                        else if (product is PCProduct && productPlatform != ProductPlatform.PC)
                            return@forEach

                        if (product.id == productId) {
                            // The fields are parsed without a fallback here, so any text that is
                            // not an Int throws at this point.
                            val hour = binding.editHour.text.toString().toInt()
                            val min = binding.editMin.text.toString().toInt()

                            // The time is set on today's date. Because Calendar is lenient by
                            // default, hour 24 rolls over to 00:00 of the next day.
                            val cal = Calendar.getInstance()
                            cal.set(Calendar.HOUR_OF_DAY, hour)
                            cal.set(Calendar.MINUTE, min)
                            cal.set(Calendar.SECOND, 0)

                            // The loading indicator shown here is dismissed by
                            // RequestSetTempTimeCallback on both success and failure.
                            showLoading()
                            ApiInstance.pcTimeTemporary(act, product.id, cal.timeInMillis)
                                .enqueue(RequestSetTempTimeCallback(act))

                            return@run
                        }
                    }
                }

                if (!requested) {
                    // Same exception mapping as in requestData.
                    val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                        override fun handleException(context: CoroutineContext, exception: Throwable) {
                            if (exception is ApiException.UnknownHostException) {
                                val msg: String = act.getString(R.string.ErrorMessage_NetworkConnect)
                                act.showAlert(msg)
                            } else if (exception is ApiException.TokenExpiredException) {
                                act.showAlert(R.string.Message_Error_Data_Empty) {
                                    (act.applicationContext as? App)?.products = null

                                    val intent = Intent(act, SplashActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    act.startActivity(intent)
                                    act.finish()
                                }
                            } else if (exception is ApiException.LicenseExpiredException
                                || exception is ApiException) {
                                val msg: String? = (exception as? ApiException)?.errorMessage
                                act.showAlert(msg)
                            } else {
                                val msg: String? = exception.message
                                act.showAlert(msg)
                            }
                        }
                    }

                    act.launch(handler) {
                        // A successful fetch rebuilds the cache exactly as requestData does before
                        // the save is sent.
                        val response = ApiInstance.fetchProducts(act, true)

                        if (response.isSuccessful) {
                            response.body()!!.let { products ->
                                val context = (act.applicationContext as? App)
                                var selectedProduct: Product? = null
                                val newProducts = TreeSet<Product>()

                                products.mobile?.asFlow()?.collect { product ->
                                    if (productPlatform == ProductPlatform.Mobile
                                        && productId != null
                                        && product.id == productId) {
                                        selectedProduct = product
                                    }

                                    newProducts.add(product)
                                }

                                products.pc?.asFlow()?.collect { product ->
                                    if (productPlatform == ProductPlatform.PC
                                        && productId != null
                                        && product.id == productId) {
                                        selectedProduct = product
                                    }

                                    newProducts.add(product)
                                }

                                context?.products = newProducts.toCollection(ArrayList())
                                context?.setSession(context.lastId, context.products)

                                // The save goes out only if the fetched list contains the selected
                                // id.
                                selectedProduct?.also { product ->
                                    val hour = binding.editHour.text.toString().toInt()
                                    val min = binding.editMin.text.toString().toInt()

                                    val cal = Calendar.getInstance()
                                    cal.set(Calendar.HOUR_OF_DAY, hour)
                                    cal.set(Calendar.MINUTE, min)
                                    cal.set(Calendar.SECOND, 0)

                                    // Loading is shown only once a request is actually queued, so
                                    // no indicator is left without a matching dismissal.
                                    showLoading()
                                    ApiInstance.pcTimeTemporary(act, product.id, cal.timeInMillis)
                                        .enqueue(RequestSetTempTimeCallback(act))
                                }
                            }
                        } else {
                            (act.applicationContext as App).throwRestApiFailure(response)
                        }
                    }
                }
            }
        }
    }

    /**
     * Callback for reading the stored temporary time.
     */
    inner class RequestTempTimeCallback(context: Context) : com.zenrarex.xkeeperMobile.api.XKManagerApiCallback<TimeTemporary>(context) {
        override fun onSuccessful(call: Call<TimeTemporary>, body: TimeTemporary) {
            body.until

        }

        override fun onFailure(call: Call<TimeTemporary>, t: ApiException) {
            // Failures appear as a short snackbar on the root view rather than as an alert.
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Callback for the save request. The response body is not read; reaching onSuccessful alone
     * counts as success.
     */
    inner class RequestSetTempTimeCallback(context: Context) : com.zenrarex.xkeeperMobile.api.XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            // Both outcomes hide the indicator first, matching the single showLoading before each
            // enqueue.
            dismissLoading()

            // Success is confirmed with a long snackbar anchored to contentsLayout.
            Snackbar.make(binding.contentsLayout, R.string.Message_Setting_Success, Snackbar.LENGTH_LONG).run {
                show()
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()

            // A save failure shows the API's errorMessage in an alert.
            showAlert(t.errorMessage)
        }
    }
}
