/*
 * Coroutine exception handler that reports failures as alerts: no network host gives a fixed
 * connection message, an expired token gives an alert on act whose action returns to the splash
 * screen, other API errors show their errorMessage, and anything else shows its message.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class PositionProductExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val act: Act,
    private val alertAct: Act,
    private val activity: PCLiveScreenActivity,
    private val position: Int
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The when takes the first matching branch, so the general ApiException case stays below
        // the named ones.
        when (exception) {
            is ApiException.UnknownHostException -> alertAct.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
            is ApiException.TokenExpiredException -> act.showAlert(
                R.string.Message_Error_Data_Empty,
                PositionToSplashAction(act)
            )
            is ApiException.LicenseExpiredException, is ApiException -> alertAct.showAlert((exception as? ApiException)?.errorMessage)
            else -> alertAct.showAlert(exception.message)
        }
    }
}
