/*
 * Holds a profile being edited (birth date as yyyyMMdd digits, email, phone, a gender pair and
 * four receive-category flags) as LiveData for a settings screen. requestProfile loads the profile
 * through ApiInstance.fetchProfile and fills the fields via initProfile. requestUpdateProfile
 * reads the fields back, checks the required ones, builds a ProfileResponse and sends it. Both
 * report once through a callback: null on success, otherwise the error. The gender flags are kept
 * exclusive by observers added in init and removed in onCleared, which also cancels the view
 * model's coroutine scope.
 */
package com.zenrarex.xkeeperMobile.ui.select.settings

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.response.ProfileResponse
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM
import java.text.SimpleDateFormat
import java.util.HashSet
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MyInfoVM(application: Application) : VM(application) {

    private val _birth = MutableLiveData<String>()
    val birth: LiveData<String>
        get() = _birth
    /**
     * Year is padded to width four and month and day to two digits, so (2001, 3, 7) gives
     * "20010307"; month is stored as given, with no offset added.
     */
    fun setBirth(year: Int, month: Int, date: Int) {
        _birth.value = String.format("%4d%02d%02d", year, month, date)
    }

    val _email = MutableLiveData<String>()
    val email: LiveData<String>
        get() = _email

    val _phone = MutableLiveData<String>()
    val phone: LiveData<String>
        get() = _phone

    val _isMale = MutableLiveData<Boolean>()
    // Selecting one gender clears the other
    private val isMaleObserver = Observer<Boolean> {
        // Only a true value resets the other flag, so setting one to false leaves both false
        // rather than flipping the other on.
        if (it) _isFemale.value = false
    }
    val isMale: LiveData<Boolean>
        get() = _isMale

    val _isFemale = MutableLiveData<Boolean>()
    private val isFemaleObserver = Observer<Boolean> {
        if (it) _isMale.value = false
    }
    val isFemale: LiveData<Boolean>
        get() = _isFemale

    val _isRcvNotice = MutableLiveData<Boolean>()
    val isRcvNotice: LiveData<Boolean>
        get() = _isRcvNotice

    val _isRcvEvent = MutableLiveData<Boolean>()
    val isRcvEvent: LiveData<Boolean>
        get() = _isRcvEvent

    val _isRcvReport = MutableLiveData<Boolean>()
    val isRcvReport: LiveData<Boolean>
        get() = _isRcvReport

    val _isRcvNews = MutableLiveData<Boolean>()
    val isRcvNews: LiveData<Boolean>
        get() = _isRcvNews


    /**
     * observeForever has no lifecycle owner, so these observers stay attached until onCleared
     * removes them.
     */
    init {
        _isMale.observeForever(isMaleObserver)
        _isFemale.observeForever(isFemaleObserver)
    }

    override fun onCleared() {
        super.onCleared()
        _isMale.removeObserver(isMaleObserver)
        _isFemale.removeObserver(isFemaleObserver)
        // Cancels requests still running in this scope when the view model is cleared.
        cancel()
    }


    fun initProfile(profile: ProfileResponse?) {
        // Dashes are stripped, so "2001-03-07" becomes "20010307", the same form setBirth writes
        // and requestUpdateProfile parses; a null profile sets these fields to null.
        _birth.value = profile?.birthday?.replace("-", "")
        _email.value = profile?.email
        _phone.value = profile?.mobile?.replace("-", "")
        // Gender is matched case-insensitively; the observer clears the opposite flag, and an
        // unmatched or null gender leaves both flags as they were.
        if (profile?.gender?.equals("m", true) == true) {
            _isMale.value = true
        } else if (profile?.gender?.equals("f", true) == true) {
            _isFemale.value = true
        }
        // Flags change only when receiveClass is non-null; contains matches whole entries, so
        // "news" is true only if that exact string is present.
        profile?.receiveClass?.let {
            _isRcvNotice.value = it.contains("notice")
            _isRcvEvent.value = it.contains("event")
            _isRcvReport.value = it.contains("report")
            _isRcvNews.value = it.contains("news")
        }
    }

    fun requestProfile(resultListener: (Throwable?) -> Unit) {
        // Host lookup failures are replaced with a localized network message and code -1; every
        // other error, ApiException or not, is passed to resultListener unchanged.
        val errHandler = CoroutineExceptionHandler { _, err ->
            var errCall = err
            if (errCall is ApiException.UnknownHostException) {
                errCall = ApiException.UnknownHostException(
                    -1, getString(R.string.ErrorMessage_NetworkConnect)
                )
            } else if (errCall is ApiException.TokenExpiredException
                || errCall is ApiException.LicenseExpiredException) {
            } else if (errCall is ApiException) {
            }

            resultListener(errCall)
        }

        launch(errHandler) {
            // Any exception here, including one raised by throwRestApiFailure, goes to errHandler
            // instead of the success callback.
            val resp = ApiInstance.fetchProfile(getApplication<App>())
            if (resp.isSuccessful) {
                val profile = resp.body()
                initProfile(profile)
                resultListener(null)
            } else {
                throwRestApiFailure(resp)
            }
        }
    }

    fun requestUpdateProfile(resultListener: (Throwable?) -> Unit) {
        val errHandler = CoroutineExceptionHandler { _, err ->
            var errCall = err
            if (errCall is ApiException.UnknownHostException) {
                errCall = ApiException.UnknownHostException(
                    -1, getString(R.string.ErrorMessage_NetworkConnect)
                )
            } else if (errCall is ApiException.TokenExpiredException
                || errCall is ApiException.LicenseExpiredException) {
            } else if (errCall is ApiException) {
            }

            resultListener(errCall)
        }

        launch(errHandler) {
            val profile = ProfileResponse()

            // 생년월일
            birth.value?.let {
                // Converts "20010307" to "2001-03-07"; SimpleDateFormat is lenient by default, so
                // out-of-range parts roll over, and an unparseable string throws to errHandler.
                SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(it)?.let { date ->
                    profile.birthday = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                        date)
                }
            }
            // A missing birth date stops the update with a localized error delivered through
            // errHandler.
            if (profile.birthday == null)
                throw Exception(getString(R.string.ErrorNoBirth))

            // 이메일 주소
            profile.email = email.value
                ?: throw Exception(getString(R.string.ErrorNoEmail))

            // 휴대전화번호
            profile.mobile = phone.value
                ?: throw Exception(getString(R.string.ErrorNoPhone))

            // 성별
            if (isMale.value == true) profile.gender = "M"
            else if (isFemale.value == true) profile.gender = "F"

            // 수신설정
            val receiveClasses = HashSet<String>()
            // Gender stays unset when neither flag is true; the set holds only checked categories,
            // so an empty array is sent when none are checked.
            if (isRcvNotice.value == true) receiveClasses.add("notice")
            if (isRcvEvent.value == true) receiveClasses.add("event")
            if (isRcvReport.value == true) receiveClasses.add("report")
            if (isRcvNews.value == true) receiveClasses.add("news")
            profile.receiveClass = receiveClasses.toTypedArray()

            // 회원정보 업데이트
            val profileResp = ApiInstance.fetchProfile(
                getApplication<App>(), profile)
            // The update uses the fetchProfile overload that takes the built profile; only success
            // calls back here, and failures reach errHandler.
            if (profileResp.isSuccessful) {
                resultListener(null)
            } else {
                throwRestApiFailure(profileResp)
            }
        }

    }

}
