/*
 * Handles coroutine failures raised while the live screen loads, turning each one into an alert.
 * The branches are tested top to bottom, so the specific exception types win over the general
 * ApiException branch. Token expiry ends in a restart through OnCreateSplashRedirect. Network
 * errors, API errors and any other throwable show a message on alertAct, then clear the title and
 * call requestLiveScreen again.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class OnCreateExceptionHandler(
    private val act: Act,
    private val alertAct: Act,
    private val activity: PCLiveScreenActivity
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when {
            exception is ApiException.UnknownHostException ->
                alertAct.showAlert(
                    act.getString(R.string.ErrorMessage_NetworkConnect)
                )
            exception is ApiException.TokenExpiredException -> {
                // The redirect restarts the app, so the screen is not reloaded
                act.showAlert(
                    R.string.Message_Error_Data_Empty,
                    OnCreateSplashRedirect(act)
                )
                return
            }
            exception is ApiException.LicenseExpiredException || exception is ApiException ->
                alertAct.showAlert(
                    (exception as? ApiException)?.errorMessage
                )
            else -> alertAct.showAlert(exception.message)
        }
        // Reached in every case except token expiry, which returns early above.
        activity.binding.setTitle(null)
        activity.requestLiveScreen()
    }
}
