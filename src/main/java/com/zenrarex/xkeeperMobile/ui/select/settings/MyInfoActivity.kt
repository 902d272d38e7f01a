/*
 * Loads a profile from the server into MyInfoVM and sends an edited copy back. onRefresh fetches
 * it and passes the body to vm.initProfile. onClickSubmit reads the view model's fields back into
 * a new ProfileResponse and sends that instead. The swipe-refresh spinner's isRefreshing doubles
 * as a busy flag shared by both paths: submit does nothing while it is set, and every handled
 * outcome clears it. The date picker writes the birth date through vm.setBirth, and the view model
 * keeps it as a yyyyMMdd string.
 */
package com.zenrarex.xkeeperMobile.ui.select.settings

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.response.ProfileResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityMyInfoBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MyInfoActivity : Act(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreate before onRefresh runs; every other method reads it, so none may run
     * before onCreate.
     */
    lateinit var binding: ActivityMyInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_info)
        binding.lifecycleOwner = this
        // Later ViewModelProvider(this).get calls for MyInfoVM return this same instance, because
        // the activity's store keeps one view model per class.
        binding.vm = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(MyInfoVM::class.java)
        binding.act = this
        binding.title = getString(R.string.MyInfo)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The first load starts as soon as the screen is built, with the spinner already showing.
        onRefresh()
    }

    override fun onRefresh() {
        binding.swipeRefreshLayout.isRefreshing = true
        val vm = ViewModelProvider(this).get(MyInfoVM::class.java)
        // Any exception thrown in the block below, including those from the submit checks or the
        // failure path, lands in this handler and is turned into a message.
        vm.launch(object: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                when (exception) {
                    is ApiException.UnknownHostException -> {
                        ApiException.UnknownHostException(-1, vm.getString(R.string.ErrorMessage_NetworkConnect))
                        binding.swipeRefreshLayout.isRefreshing = false
                        showSnackBar(getString(R.string.ErrorMessage_NetworkConnect))
                    }
                    else -> {
                        // Cleared before every message so that a later onClickSubmit is not
                        // blocked by its busy guard.
                        binding.swipeRefreshLayout.isRefreshing = false
                        when (exception) {
                            // an expired session is reported with an alert instead of a snack bar
                            is ApiException.TokenExpiredException -> {
                                showAlert(R.string.Message_Error_Data_Empty) { finish() }
                            }
                            is ApiException.LicenseExpiredException,
                            is ApiException -> {
                                // Both listed types reach here, and the server-supplied
                                // errorMessage is shown rather than the exception's own message.
                                showSnackBar((exception as? ApiException)?.errorMessage)
                            }
                            else -> {
                                showSnackBar(exception.message)
                            }
                        }
                    }
                }
            }
        }) {
            val result = vm.getApplication<App>().let {
                ApiInstance.fetchProfile(it)
            }
            // On success the spinner is cleared only after initProfile has run. Otherwise the
            // response goes to throwRestApiFailure, and the spinner stays on unless an exception
            // reaches the handler.
            if (result.isSuccessful) {
                vm.initProfile(result.body())
                binding.swipeRefreshLayout.isRefreshing = false
            } else {
                vm.throwRestApiFailure(result)
            }
        }
    }

    fun onClickSubmit() {
        // Ignores taps while a load or save is in flight, including the one onRefresh starts.
        if (binding.swipeRefreshLayout.isRefreshing)
            return
        binding.swipeRefreshLayout.isRefreshing = true
        val vm = ViewModelProvider(this).get(MyInfoVM::class.java)
        vm.launch(object: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                when (exception) {
                    is ApiException.UnknownHostException -> {
                        ApiException.UnknownHostException(-1, vm.getString(R.string.ErrorMessage_NetworkConnect))
                        binding.swipeRefreshLayout.isRefreshing = false
                        showSnackBar(getString(R.string.ErrorMessage_NetworkConnect))
                    }
                    else -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        when (exception) {
                            // an expired session is reported with an alert instead of a snack bar
                            is ApiException.TokenExpiredException -> {
                                showAlert(R.string.Message_Error_Data_Empty) { finish() }
                            }
                            is ApiException.LicenseExpiredException,
                            is ApiException -> {
                                showSnackBar((exception as? ApiException)?.errorMessage)
                            }
                            else -> {
                                showSnackBar(exception.message)
                            }
                        }
                    }
                }
            }
        }) {
            // Each check below throws before any request is made, and the handler's last branch
            // shows the message. Example: birth "19900215" is parsed and reformatted to
            // "1990-02-15". An unparsable string throws a ParseException from parse, which takes
            // that same route.
            val profile = ProfileResponse().also { profile ->
                vm.birth.value?.also { birth ->
                    SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(birth)?.also { birthDate ->
                        profile.birthday = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(birthDate)
                    }
                }

                // Reached without a birthday set here when vm.birth is null.
                if (null == profile.birthday)
                {
                    throw Exception(vm.getString(R.string.ErrorNoBirth))
                }

                // Only null is rejected, so an empty email or phone string is still sent.
                vm.email.value?.also { email ->
                    profile.email = email
                } ?: run {
                    throw Exception(vm.getString(R.string.ErrorNoEmail))
                }

                vm.phone.value?.also { phone ->
                    profile.mobile = phone
                } ?: run {
                    throw Exception(vm.getString(R.string.ErrorNoPhone))
                }

                // Male wins if both flags are true. If neither flag is true, gender keeps whatever
                // ProfileResponse starts with.
                if (true == vm.isMale.value) {
                    profile.gender = "M"
                } else if (true == vm.isFemale.value) {
                    profile.gender = "F"
                }

                // Each enabled flag adds one label. With all four off, receiveClass becomes an
                // empty array. Because a HashSet is used, the array's order is not fixed.
                HashSet<String>().also { set ->
                    if (true == vm.isRcvNotice.value) {
                        set.add("notice")
                    }
                    if (true == vm.isRcvEvent.value) {
                        set.add("event")
                    }
                    if (true == vm.isRcvReport.value) {
                        set.add("report")
                    }
                    if (true == vm.isRcvNews.value) {
                        set.add("news")
                    }
                }.toTypedArray().also {
                    profile.receiveClass = it
                }
            }

            // Unlike the load in onRefresh, this call passes the built profile.
            val result = vm.getApplication<App>().let {
                ApiInstance.fetchProfile(it, profile)
            }
            // Success only shows a message; the screen is not reloaded, so the view model keeps
            // the values just sent.
            if (result.isSuccessful) {
                binding.swipeRefreshLayout.isRefreshing = false
                showSnackBar(getString(R.string.Message_Setting_Success))
            } else {
                vm.throwRestApiFailure(result)
            }
        }
    }

    private fun showSnackBar(message: String?)
    {
        showSnack(binding.coordinator, message, Snackbar.LENGTH_LONG)
    }

    /**
     * Starts RejectServiceActivity without waiting for a result; this screen stays underneath.
     */
    fun onClickRejectService() {
        Intent(this, RejectServiceActivity::class.java).also {
            startActivity(it)
        }
    }

    fun showBirthSettingsDialog() {
        // Starts from the stored birth date. A null value or a parse failure falls back to the
        // current date.
        val initDate: Date = try {
            SimpleDateFormat("yyyyMMdd", Locale.getDefault()).run {
                ViewModelProvider(this@MyInfoActivity).get(MyInfoVM::class.java).run {
                    this.birth.value?.let {
                        parse(it)
                    }
                }
            }
        } catch (exception: Exception) {
            null
        } ?: Date()

        val cal = Calendar.getInstance().apply {
            this.time = initDate
        }

        // Calendar.MONTH and the picker are both zero-based, so the stored month is passed
        // unchanged. Example: picking 5 March delivers monthOfYear 2, and setBirth receives 3.
        DatePickerDialog(
            this,
            R.style.Theme_XKeeperManager_DatePicker,
            {
                    _: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                run {
                    ViewModelProvider(this).get(MyInfoVM::class.java).also { vm ->
                        vm.setBirth(year, monthOfYear + 1, dayOfMonth)
                    }
                }
            },
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}
