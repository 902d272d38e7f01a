/*
 * Lets the user pick a clock time until which the selected product's internet use is temporarily
 * allowed, shows that time as a highlighted 12-hour label, and sends it to the server. On resume
 * the hour and minute fields are prefilled one hour ahead and the label is drawn. onHourChanged
 * and onMinuteChanged reread both fields, clamp them and redraw through setTempTime. requestData
 * and onClickSave follow one pattern. Each looks up the selected product in the App's cached
 * product list, or first fetches and caches that list inside a coroutine, and then enqueues the
 * temporary-time call. The result of that call lands in one of the two inner callbacks.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.internet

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
import com.zenrarex.xkeeperMobile.databinding.LayoutManageInternetTimeTempBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import java.util.Calendar
import java.util.TreeSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call

class PCInternetTempTab : Frag() {

    companion object {

        /**
         * Takes no arguments; the product to act on is read from the App each time a request is
         * made.
         */
        fun newInstance(): PCInternetTempTab = PCInternetTempTab()

    }

    /**
     * Assigned in onCreateView; every other method reaches the views through it, so none of them
     * may run before the view is created.
     */
    lateinit var binding: LayoutManageInternetTimeTempBinding

    /**
     * Handles the reply to the read-only temporary-time request made by requestData; a failure is
     * shown as a short snackbar on the root view.
     */
    inner class RequestTempTimeCallback(context: Context) : XKManagerApiCallback<TimeTemporary>(context) {

        override fun onSuccessful(call: Call<TimeTemporary>, body: TimeTemporary) {
            val until = body.until
        }

        override fun onFailure(call: Call<TimeTemporary>, t: ApiException) {
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Handles the reply to the save request; both paths close the loading indicator opened by
     * onClickSave, then report success as a long snackbar or failure as an alert.
     */
    inner class RequestSetTempTimeCallback(context: Context) : XKManagerApiCallback<ResponseBody>(context) {

        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            Snackbar.make(binding.contentsLayout, R.string.Message_Setting_Success, Snackbar.LENGTH_LONG).show()
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = LayoutManageInternetTimeTempBinding.inflate(inflater, container, false).apply {
            // Gives the layout binding a reference to this fragment.
            frag = this@PCInternetTempTab
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val current = Calendar.getInstance()
        val hour = current[Calendar.HOUR_OF_DAY]
        val min = current[Calendar.MINUTE]

        var tempHour = hour
        var tempMin = min

        // Prefills one hour ahead, capped at 24:00 once the hour is 23 or later, e.g. 14:37
        // becomes 15:37 and 23:10 becomes 24:00.
        if (tempHour >= 23) {
            tempHour = 24
            tempMin = 0
        } else {
            tempHour += 1
        }

        binding.editHour.setText(tempHour.toString())
        binding.editMin.setText(tempMin.toString())

        // Renders the label for the prefilled values.
        setTempTime(tempHour, tempMin)
    }

    fun requestData() {

        // Does nothing when the fragment has no Act, the context is not an App, or no product or
        // platform is selected.
        val act = activity as? Act ?: return
        val app = act.applicationContext as? App ?: return

        val prodId = app.selectedProductId ?: return
        val prodPlatform = app.selectedProductPlatform ?: return

        app.products?.let { products ->

            products.firstOrNull { prod ->
                !(prod is MobileProduct && prodPlatform != ProductPlatform.Mobile) &&
                        !(prod is PCProduct && prodPlatform != ProductPlatform.PC) &&
                        prod.id == prodId
            }?.let { selectedProduct ->
                ApiInstance.pcInternetTimeTemporary(act, selectedProduct.id).enqueue(RequestTempTimeCallback(
                    act
                )
                )
            }

            // With a cached list the method ends here even if nothing matched, so the fetch below
            // runs only while app.products is null.
            return
        }

        // Maps coroutine failures to alerts: no host gives a network message, and an expired token
        // clears the cached products and restarts at SplashActivity as a fresh task once the
        // alert's action runs; any other ApiException shows its own message, anything else its
        // exception message.
        val handler = CoroutineExceptionHandler { _, throwable ->
            when (throwable) {

                is ApiException.UnknownHostException -> {
                    val msg = act.getString(R.string.ErrorMessage_NetworkConnect)
                    act.showAlert(msg)
                }

                is ApiException.TokenExpiredException -> {
                    act.showAlert(R.string.Message_Error_Data_Empty) {
                        val app= act.applicationContext as? App
                        app?.products = null

                        val intent = Intent(act, SplashActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                        act.startActivity(intent)
                        act.finish()
                    }
                }

                is ApiException.LicenseExpiredException,
                is ApiException -> {
                    act.showAlert((throwable as? ApiException)?.errorMessage)
                }

                else -> {
                    act.showAlert(throwable.message)
                }
            }
        }

        // Product list is not cached yet: fetch it, then continue with the selected product
        act.launch(handler) {

            val response = ApiInstance.fetchProducts(act, true)

            if (!response.isSuccessful) {
                app.throwRestApiFailure(response)
                return@launch
            }

            // The TreeSet orders products by their natural order and keeps one of any it compares
            // equal, so the cached list comes out sorted and free of such duplicates.
            val targetList = TreeSet<Product>()
            var selectedProduct: Product? = null

            val productList = response.body()!!

            // Mobile and PC lists are merged into one set, but the selected product is taken only
            // from the list that matches the selected platform.
            productList.mobile?.asFlow()?.collect { product ->
                if (prodPlatform == ProductPlatform.Mobile && prodId == product.id) selectedProduct = product

                targetList.add(product)
            }

            productList.pc?.asFlow()?.collect { product ->
                if (prodPlatform == ProductPlatform.PC && prodId == product.id) selectedProduct = product

                targetList.add(product)
            }

            app.products = ArrayList(targetList)
            // The refreshed list is kept in memory and also stored in the session together with
            // app.lastId.
            app.setSession(app.lastId, app.products)

            // Nothing is requested when the selection is absent from the fresh list.
            selectedProduct?.let { selectedProduct ->
                ApiInstance.pcInternetTimeTemporary(act, selectedProduct.id).enqueue(RequestTempTimeCallback(
                    act
                )
                )
            }

        }
    }

    fun onHourChanged(hour: CharSequence) {
        // An emptied field is refilled with 0.
        if (hour.isEmpty()) {
            binding.editHour.setText("0")
        }

        // Both fields are reread instead of using the argument; text that fails to parse counts as
        // 0.
        val hourVal = try { binding.editHour.text.toString().toInt() } catch(e: Exception) { 0 }
        val minVal = try { binding.editMin.text.toString().toInt() } catch(e: Exception) { 0 }

        // Clamps the hour to 0..24 and forces minutes to 0 at 24, e.g. typing 30 turns the hour
        // field into 24 and the minutes into 0.
        val newHourVal = when {
            hourVal > 24 -> {
                binding.editHour.setText(24.toString())
                binding.editHour.setSelection(24.toString().length)
                binding.editMin.setText("0")
                24
            }
            hourVal == 24 -> {
                binding.editMin.setText("0")
                hourVal
            }
            hourVal < 0 -> {
                binding.editHour.setText(0.toString())
                binding.editHour.setSelection(0.toString().length)
                0
            }
            else -> hourVal
        }

        setTempTime(newHourVal, minVal)
    }

    fun onMinuteChanged(min: CharSequence) {
        if (min.isEmpty()) {
            binding.editMin.setText("0")
        }

        val hourVal = try { binding.editHour.text.toString().toInt() } catch(e: Exception) { 0 }
        val minVal = try { binding.editMin.text.toString().toInt() } catch(e: Exception) { 0 }

        // At hour 24 or more, any minute value is reset to 0 and the method returns without
        // redrawing the label.
        if (hourVal >= 24 && minVal != 0) {
            binding.editMin.setText("0")
            return
        }

        // Clamps minutes to 0..59 and moves the cursor after the new text, e.g. 75 becomes 59.
        val newMinVal = when {
            minVal > 59 -> {
                binding.editMin.setText(59.toString())
                binding.editMin.setSelection(59.toString().length)
                59
            }
            minVal < 0 -> {
                binding.editMin.setText(0.toString())
                binding.editMin.setSelection(0.toString().length)
                0
            }
            else -> minVal
        }

        setTempTime(hourVal, newMinVal)
    }

    fun setTempTime(hour: Int, min: Int) {
        val timeData =
            when {
                hour >= 24 -> getString(R.string.Setting_Time_TempAllow_Time_Format,
                    getString(R.string.PM),
                    12,
                    0)
                hour in 0..11 -> getString(R.string.Setting_Time_TempAllow_Time_Format,
                    getString(R.string.AM),
                    hour,
                    min)
                else -> {
                    val tempHour = if (hour > 12) hour - 12 else hour

                    getString(R.string.Setting_Time_TempAllow_Time_Format,
                        getString(R.string.PM),
                        tempHour,
                        min)
                }
            }

        val title = getString(R.string.Setting_Time_TempAllow_Info1_2, timeData)
        val spanTitle = SpannableStringBuilder(title)

        // The span runs from index 4 to two characters before the end, so it must line up with the
        // fixed text that Info1_2 puts around the time; changing that string shifts which
        // characters become 100-pixel, orange text.
        spanTitle.setSpan(AbsoluteSizeSpan(100),
            4,
            title.length - 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // context!! requires the fragment to be attached when the label is drawn.
        spanTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.xkOrange)),
            4,
            title.length - 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvTempTime.text = spanTitle
    }

    fun onClickSave() {
        val act = activity as? Act ?: return
        val app = act.applicationContext as? App ?: return

        val prodId = app.selectedProductId ?: return
        val prodPlatform = app.selectedProductPlatform ?: return

        app.products?.let { products ->

            products.firstOrNull { prod ->
                !(prod is MobileProduct && prodPlatform != ProductPlatform.Mobile) &&
                        !(prod is PCProduct && prodPlatform != ProductPlatform.PC) &&
                        prod.id == prodId
            }?.let { selectedProduct ->
                val hour = binding.editHour.text.toString().toInt()
                val min = binding.editMin.text.toString().toInt()

                // Builds today's date at the chosen hour and minute with seconds zeroed; a lenient
                // Calendar turns hour 24 into midnight at the start of the next day.
                val time = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, min)
                    set(Calendar.SECOND, 0)
                }

                // The loading indicator stays up until RequestSetTempTimeCallback dismisses it on
                // success or failure.
                showLoading()

                ApiInstance.pcInternetTimeTemporary(act,selectedProduct.id, time.timeInMillis).enqueue(
                    RequestSetTempTimeCallback(act)
                )
            }

            // As in requestData, a cached list ends the method here whether or not a product
            // matched.
            return
        }

        // Same failure-to-alert mapping as in requestData, including the session reset and
        // SplashActivity restart on an expired token.
        val handler = CoroutineExceptionHandler { _, throwable ->
            when (throwable) {

                is ApiException.UnknownHostException -> {
                    val msg = act.getString(R.string.ErrorMessage_NetworkConnect)
                    act.showAlert(msg)
                }

                is ApiException.TokenExpiredException -> {
                    act.showAlert(R.string.Message_Error_Data_Empty) {
                        val app= act.applicationContext as? App
                        app?.products = null
                        val intent = Intent(act, SplashActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                        act.startActivity(intent)
                        act.finish()
                    }
                }

                is ApiException.LicenseExpiredException,
                is ApiException -> {
                    act.showAlert((throwable as? ApiException)?.errorMessage)
                }

                else -> {
                    act.showAlert(throwable.message)
                }
            }
        }

        // Product list is not cached yet: fetch it, then continue with the selected product
        act.launch(handler) {

            // Reached only when no product list is cached; the save then waits for this fetch.
            val response = ApiInstance.fetchProducts(act, true)

            if (!response.isSuccessful) {
                app.throwRestApiFailure(response)
                return@launch
            }

            val targetList = TreeSet<Product>()
            var selectedProduct: Product? = null

            val productList = response.body()!!

            productList.mobile?.asFlow()?.collect { product ->
                if (prodPlatform == ProductPlatform.Mobile && prodId == product.id) selectedProduct = product

                targetList.add(product)
            }

            productList.pc?.asFlow()?.collect { product ->
                if (prodPlatform == ProductPlatform.PC && prodId == product.id) selectedProduct = product

                targetList.add(product)
            }

            app.products = ArrayList(targetList)
            app.setSession(app.lastId, app.products)

            // The fields are read only after the fetch completes, so any edits made during the
            // fetch are what gets saved.
            selectedProduct?.let { selectedProduct ->
                val hour = binding.editHour.text.toString().toInt()
                val min = binding.editMin.text.toString().toInt()

                val time = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, min)
                    set(Calendar.SECOND, 0)
                }

                showLoading()

                // Same save call and loading handling as the cached path above.
                ApiInstance.pcInternetTimeTemporary(act,selectedProduct.id, time.timeInMillis).enqueue(
                    RequestSetTempTimeCallback(act)
                )
            }

        }

    }
}
