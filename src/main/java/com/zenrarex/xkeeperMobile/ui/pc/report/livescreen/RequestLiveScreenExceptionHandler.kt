package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler that picks the alert text, and which Act shows it, from the
 * exception type.
 */
class RequestLiveScreenExceptionHandler(key: CoroutineExceptionHandler.Key, val act: Act, val alertAct: Act, val activity: PCLiveScreenActivity) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The specific ApiException subclasses must be tested before the generic ApiException
        // branch, or that branch would catch them first.
        if (exception is ApiException.UnknownHostException) {
            val errorMessage = act.getString(R.string.ErrorMessage_NetworkConnect)
            alertAct.showAlert(errorMessage)
        } else if (exception is ApiException.TokenExpiredException) {
            // Token expiry alerts through act, not alertAct, with the splash redirect attached.
            act.showAlert(R.string.Message_Error_Data_Empty, RequestLiveScreenSplashRedirect(act))
        } else if (exception is ApiException.LicenseExpiredException || exception is ApiException) {
            val errorMessage = (exception as? ApiException)?.errorMessage
            alertAct.showAlert(errorMessage)
        } else {
            // Non-API failures show the throwable's own message, which may be null.
            alertAct.showAlert(exception.message)
        }
    }
}
