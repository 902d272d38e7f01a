/*
 * Lets the user choose a temporary "allowed until" time (hour and minute) for the product selected
 * in the App, shows it as a large AM/PM label, and loads or saves that time through the server.
 * onResume seeds the two edit fields with a default and refreshes the label. onHourChanged and
 * onMinuteChanged clamp typed values and refresh the label through setTempTime. requestData and
 * onClickSave both resolve the selected product from the App's cached product list, or refetch and
 * cache that list inside a coroutine, then enqueue mobileTimeTemporary. RequestTempTimeCallback
 * handles the reply to a read, and RequestSetTempTimeCallback handles the reply to a save.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.time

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
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileTimeTempBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import java.util.Calendar
import java.util.TreeSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call

class MobileTimeTempTab : Frag() {

    companion object {
        fun newInstance() = MobileTimeTempTab()
    }

    /**
     * Assigned in onCreateView; every other method reads it, so calling them before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutManageMobileTimeTempBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutManageMobileTimeTempBinding.inflate(inflater, container, false)
        // Gives the layout's binding expressions a reference to this fragment.
        binding.frag = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The default is one hour from now, e.g. 14:37 becomes 15:37. At 23:xx the value is pinned
        // to 24:00, because 24 is the highest hour the edit handlers accept.
        val now = Calendar.getInstance()
        var hour = now[Calendar.HOUR_OF_DAY]
        var min = now[Calendar.MINUTE]
        if (hour >= 23) {
            hour = 24
            min = 0
        } else hour += 1
        binding.editHour.setText(hour.toString())
        binding.editMin.setText(min.toString())
        setTempTime(hour, min)
    }

    /**
     * Reads the stored temporary time for the selected product. It does nothing unless both the
     * selected id and the platform are set.
     */
    fun requestData() {
        (activity as? Act)?.let {
            val app = it.applicationContext as? App
            val prodId = app?.selectedProductId
            val prodPlatform = app?.selectedProductPlatform
            if(null != prodId && null != prodPlatform) {
                val products = (it.applicationContext as? App)?.products
                // Cached product list: look up the selected product; otherwise refetch the list
                if (null != products) {
                    var prod: Product? = null
                    for (p in products) {
                        // Filters by platform as well as id, so a mobile and a PC product that
                        // share an id cannot be confused.
                        if (p is MobileProduct && prodPlatform != ProductPlatform.Mobile) continue
                        if (p is PCProduct && prodPlatform != ProductPlatform.PC) continue
                        if (p.id == prodId) {
                            prod = p
                            break
                        }
                    }
                    if (null != prod) {
                        // If the id is not in the cache, nothing is requested and the label keeps
                        // its local value.
                        ApiInstance.mobileTimeTemporary(it, prod!!.id).enqueue(RequestTempTimeCallback(it))
                    }
                } else it.launch(CoroutineExceptionHandler { _, throwable ->
                    if (throwable is ApiException.UnknownHostException) {
                        val error = it.getString(com.zenrarex.xkeeperMobile.R.string.ErrorMessage_NetworkConnect)
                        it.showAlert(error)
                    } else if (throwable is ApiException.TokenExpiredException) {
                        // For an expired token, confirming the alert clears the cached products
                        // and restarts at SplashActivity in a fresh task.
                        it.showAlert(com.zenrarex.xkeeperMobile.R.string.Message_Error_Data_Empty, confirmListener = {
                            val app: App? = it.applicationContext as? App
                            app?.products = null
                            val intent = Intent(it, SplashActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            it.startActivity(intent).also { _ -> it.finish() }
                        })
                    } else if (throwable is ApiException.LicenseExpiredException || throwable is ApiException) {
                        it.showAlert((throwable as? ApiException)?.errorMessage)
                    } else it.showAlert(throwable.message)
                }) {
                    // The TreeSet orders the products and drops duplicates by Product's ordering
                    // before they are cached as a list.
                    val gotProds = TreeSet<Product>()
                    var prodTemp: Product? = null
                    val response = ApiInstance.fetchProducts(it, true)
                    if (response.isSuccessful) {
                        val app = it.applicationContext as? App
                        val data = response.body()!!
                        // Walks both platform lists. prodTemp ends up as the last entry whose
                        // platform and id match the selection.
                        data.mobile?.let { m ->
                            m.asFlow().collect { p ->
                                if (prodPlatform == ProductPlatform.Mobile && p.id == prodId) prodTemp = p
                                gotProds.add(p)
                            }
                        }
                        data.pc?.let { p ->
                            p.asFlow().collect { pc ->
                                if (prodPlatform == ProductPlatform.PC && pc.id == prodId) prodTemp = pc
                                gotProds.add(pc)
                            }
                        }
                        // Caches the list and persists it in the session, so the next call takes
                        // the cached branch instead of refetching.
                        app?.products = ArrayList(gotProds)
                        app?.setSession(app.lastId, app.products)
                        prodTemp?.let { p -> ApiInstance.mobileTimeTemporary(it, p.id).enqueue(RequestTempTimeCallback(it)) }
                    } else (it.applicationContext as App).throwRestApiFailure(response)
                }
            }
        }
    }

    /**
     * Handles hour edits. An emptied field is rewritten to "0", and a value that cannot be parsed
     * counts as 0. Values above 24 become 24:00; for example, typing 30 gives 24 with the minutes
     * reset to 0.
     */
    fun onHourChanged(hour: CharSequence) {
        if (hour.isEmpty()) binding.editHour.setText("0")
        var newHour = 0
        var newMin = 0
        try { newHour = binding.editHour.text.toString().toInt() } catch (e: Exception) {}
        try { newMin = binding.editMin.text.toString().toInt() } catch (e: Exception) {}
        if (newHour > 24) {
            newHour = 24
            binding.editHour.setText("$newHour")
            // Puts the cursor back at the end after the text is replaced programmatically.
            binding.editHour.setSelection(newHour.toString().length)
            binding.editMin.setText("0")
            newMin = 0
        } else if (newHour == 24) {
            binding.editMin.setText("0")
            newMin = 0
        } else if (newHour < 0) {
            newHour = 0
            binding.editHour.setText("$newHour")
            binding.editHour.setSelection(newHour.toString().length)
        }
        setTempTime(newHour, newMin)
    }

    /**
     * Handles minute edits. Minutes are clamped to 0..59, so typing 75 gives 59.
     */
    fun onMinuteChanged(min: CharSequence) {
        if (min.isEmpty()) binding.editMin.setText("0")
        var newHour = 0
        var newMin = 0
        try { newHour = binding.editHour.text.toString().toInt() } catch (e: Exception) {}
        try { newMin = binding.editMin.text.toString().toInt() } catch (e: Exception) {}
        // When the hour is 24 and the minute is not 0, the minute field is reset and the method
        // returns early without refreshing the label.
        if (newHour >= 24 && newMin != 0) {
            binding.editMin.setText("0")
            return
        }
        if (newMin > 59) {
            newMin = 59
            binding.editMin.setText("$newMin")
            binding.editMin.setSelection(newMin.toString().length)
        } else if (newMin < 0) {
            newMin = 0
            binding.editMin.setText("$newMin")
            binding.editMin.setSelection(newMin.toString().length)
        }
        setTempTime(newHour, newMin)
    }

    /**
     * Converts a 24-hour value into the 12-hour format string. 24 or more shows PM 12:00. Hours
     * 0..11 show AM with the hour unchanged, so 0 prints as 0. Hour 12 stays 12 PM. For example,
     * 15:05 becomes PM 3:05.
     */
    fun setTempTime(hour: Int, min: Int) {
        val ampm = when {
            hour >= 24 -> {
                getString(com.zenrarex.xkeeperMobile.R.string.Setting_Time_TempAllow_Time_Format, getString(com.zenrarex.xkeeperMobile.R.string.PM), 12, 0)
            }
            hour in 0..11 -> {
                getString(com.zenrarex.xkeeperMobile.R.string.Setting_Time_TempAllow_Time_Format, getString(com.zenrarex.xkeeperMobile.R.string.AM), hour, min)
            }
            else -> {
                val h = if (hour > 12) hour - 12 else hour
                getString(com.zenrarex.xkeeperMobile.R.string.Setting_Time_TempAllow_Time_Format, getString(com.zenrarex.xkeeperMobile.R.string.PM), h, min)
            }
        }
        val info = getString(com.zenrarex.xkeeperMobile.R.string.Setting_Time_TempAllow_Info1_2, ampm)
        val builder = SpannableStringBuilder(info)
        // Enlarges and colors the text from index 4 up to two characters before the end of the
        // formatted info string. These offsets require that string to have at least 6 characters.
        builder.setSpan(AbsoluteSizeSpan(100), 4, info.length-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The !! requires the fragment to be attached to a context when this is called.
        val color = ContextCompat.getColor(context!!, com.zenrarex.xkeeperMobile.R.color.xkOrange)
        builder.setSpan(ForegroundColorSpan(color), 4, info.length-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTempTime.text = builder
    }

    /**
     * Saves the time in the edit fields for the selected product, resolving the product the same
     * way requestData does.
     */
    fun onClickSave() {
        (activity as? Act)?.let {
            val app = it.applicationContext as? App
            val prodId = app?.selectedProductId
            val prodPlatform = app?.selectedProductPlatform
            if(null != prodId && null != prodPlatform) {
                val products = (it.applicationContext as? App)?.products
                // Cached product list: look up the selected product; otherwise refetch the list
                if (null != products) {
                    var prod: Product? = null
                    for (p in products) {
                        if (p is MobileProduct && prodPlatform != ProductPlatform.Mobile) continue
                        if (p is PCProduct && prodPlatform != ProductPlatform.PC) continue
                        if (p.id == prodId) {
                            prod = p
                            break
                        }
                    }
                    if(null != prod) {
                        // Parses the fields directly, so non-numeric text here throws
                        // NumberFormatException.
                        val hour = binding.editHour.text.toString().toInt()
                        val min = binding.editMin.text.toString().toInt()
                        // Builds today's date at the chosen hour and minute with seconds at 0. A
                        // lenient Calendar rolls 24:00 over to midnight of the next day.
                        val cal = Calendar.getInstance().apply {
                            set(Calendar.HOUR_OF_DAY, hour)
                            set(Calendar.MINUTE, min)
                            set(Calendar.SECOND, 0)
                        }
                        // The loading indicator shown here is dismissed by both outcomes of
                        // RequestSetTempTimeCallback.
                        showLoading()
                        ApiInstance.mobileTimeTemporary(it, prod!!.id, cal.timeInMillis).enqueue(RequestSetTempTimeCallback(it))
                    }
                } else it.launch(CoroutineExceptionHandler { _, throwable ->
                    if (throwable is ApiException.UnknownHostException) {
                        val error =  it.getString(com.zenrarex.xkeeperMobile.R.string.ErrorMessage_NetworkConnect)
                        it.showAlert(error)
                    } else if (throwable is ApiException.TokenExpiredException) {
                        it.showAlert(com.zenrarex.xkeeperMobile.R.string.Message_Error_Data_Empty, confirmListener = {
                            val app: App? = it.applicationContext as? App
                            app?.products = null
                            val intent = Intent(it, SplashActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            it.startActivity(intent).also { _ -> it.finish() }
                        })
                    } else if (throwable is ApiException.LicenseExpiredException || throwable is ApiException) {
                        it.showAlert((throwable as? ApiException)?.errorMessage)
                    } else it.showAlert(throwable.message)
                }) {
                    val gotProds = TreeSet<Product>()
                    var prodTemp: Product? = null
                    val response = ApiInstance.fetchProducts(it, true)
                    if (response.isSuccessful) {
                        val app = it.applicationContext as? App
                        val data = response.body()!!
                        data.mobile?.let { m ->
                            m.asFlow().collect { p ->
                                if (prodPlatform == ProductPlatform.Mobile && p.id == prodId) prodTemp = p
                                gotProds.add(p)
                            }
                        }
                        data.pc?.let { p ->
                            p.asFlow().collect { pc ->
                                if (prodPlatform == ProductPlatform.PC && pc.id == prodId) prodTemp = pc
                                gotProds.add(pc)
                            }
                        }
                        app?.products = ArrayList(gotProds)
                        app?.setSession(app.lastId, app.products)
                        // Same save as the cached branch, run after the product list has been
                        // refetched and the selected product found.
                        prodTemp?.let { p ->
                            val hour = binding.editHour.text.toString().toInt()
                            val min = binding.editMin.text.toString().toInt()
                            val cal = Calendar.getInstance().apply {
                                set(Calendar.HOUR_OF_DAY, hour)
                                set(Calendar.MINUTE, min)
                                set(Calendar.SECOND, 0)
                            }
                            showLoading()
                            ApiInstance.mobileTimeTemporary(it, p.id, cal.timeInMillis).enqueue(RequestSetTempTimeCallback(it))
                        }
                    } else (it.applicationContext as App).throwRestApiFailure(response)
                }
            }
        }
    }

//region API Callback
    inner class RequestTempTimeCallback(context: Context) : XKManagerApiCallback<TimeTemporary>(context) {
        /**
         * Updates only the label, not the edit fields, from the server's until time in the local
         * time zone. The isAdded check skips replies that arrive after the fragment is detached,
         * and a null until leaves the label as it is.
         */
        override fun onSuccessful(call: Call<TimeTemporary>, body: TimeTemporary) {
            if (!isAdded) return
            body.until?.let {
                val cal = Calendar.getInstance().apply { time = it }
                setTempTime(cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE])
            }
        }

        override fun onFailure(call: Call<TimeTemporary>, t: ApiException) {
            // A failed read only shows a snackbar; the fields and label keep their local values.
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }

    }

    inner class RequestSetTempTimeCallback(context: Context) : XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            // Dismisses the loading indicator before the isAdded check, so it is cleared even if
            // the fragment has already left.
            dismissLoading()
            if (!isAdded) return
            showSnack(binding.root, getString(com.zenrarex.xkeeperMobile.R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            // A failed save shows the server's message both as an alert and as a snackbar.
            showAlert(t.errorMessage)
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }
//endregion

}
