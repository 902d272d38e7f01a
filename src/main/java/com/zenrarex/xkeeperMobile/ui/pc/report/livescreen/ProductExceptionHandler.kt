/*
 * Turns coroutine failures into alerts: unknown host shows a network-connection message, an
 * expired token shows an alert on act that leads back to the splash screen, any other API error
 * shows its errorMessage, and other throwables show their message.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ProductExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val act: Act,
    private val alertAct: Act,
    private val activity: PCLiveScreenActivity
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Branches are tried top to bottom, so the broad ApiException branch must stay after the
        // named cases.
        when (exception) {
            is ApiException.UnknownHostException -> alertAct.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
            is ApiException.TokenExpiredException -> act.showAlert(
                R.string.Message_Error_Data_Empty,
                ToSplashAction(act)
            )
            is ApiException.LicenseExpiredException, is ApiException -> alertAct.showAlert((exception as? ApiException)?.errorMessage)
            else -> alertAct.showAlert(exception.message)
        }
    }
}
