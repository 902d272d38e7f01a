/*
 * Sends a support inquiry built from the title and contents edit fields, then closes the screen
 * when the request succeeds. onClickSubmit calls requestSubmit, which shows the loading indicator
 * and enqueues SubmitCallback on the ApiInstance.support call. Both callback branches dismiss the
 * loading indicator first. Success sets RESULT_OK and finishes; failure stays on the screen and
 * shows the error message.
 */
package com.zenrarex.xkeeperMobile.ui.select.support

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityInquiryBinding
import okhttp3.ResponseBody
import retrofit2.Call

class InquiryActivity : Act() {
    lateinit var binding: ActivityInquiryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry)
        // Lets layout expressions reach this activity's public members, such as onClickSubmit and
        // the observable fields.
        binding.act = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    val obsName = ObservableField<String>("이름")
    val obsEmail = ObservableField<String>("이메일")
    val obsPhoneNumber = ObservableField<String>("휴대폰")


    fun requestSubmit() {
        showLoading()

        // Title and contents are read as plain strings at the moment of the call, so empty fields
        // are sent as empty strings.
        ApiInstance.support(
            this@InquiryActivity,
            binding.editTitle.text.toString(),
            binding.editContents.text.toString(),
            null, null
        )
            .enqueue(SubmitCallback())
    }

    fun onClickSubmit() {
        requestSubmit()
    }

    inner class SubmitCallback : XKManagerApiCallback<ResponseBody>(this) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()

            // A caller that started this screen for a result receives RESULT_OK only on this path;
            // on failure no result is set.
            setResult(Activity.RESULT_OK)

            finish()
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()

            // The activity stays open, so the user can edit the fields and submit again.
            showAlert(t.errorMessage)
        }
    }
}
