/*
 * Turns a failure in the coroutine this handler is installed in into an alert, mapping each
 * exception type to a message; only an expired token offers a restart through
 * OnChangeChildModeRestartAction.
 */
package com.zenrarex.xkeeperMobile.ui.pc

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

open class OnChangeChildModeErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val act: Act,
    private val alertAct: Act,
    private val activity: PCMainActivity
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The first matching branch wins, so the specific ApiException subclasses must stay above
        // the general ApiException case or they would never be reached.
        when (exception) {
            is ApiException.UnknownHostException -> {
                val errorMessage = act.getString(R.string.ErrorMessage_NetworkConnect)

                alertAct.showAlert(errorMessage)
            }
            is ApiException.TokenExpiredException -> {
                act.showAlert(R.string.Message_Error_Data_Empty, OnChangeChildModeRestartAction(act))
            }
            is ApiException.LicenseExpiredException,
            is ApiException -> {
                alertAct.showAlert((exception as? ApiException)?.errorMessage)
            }
            else -> {
                alertAct.showAlert(exception.message)
            }
        }
    }
}
