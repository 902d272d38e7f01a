/*
 * Turns failures that reach the save coroutine's exception handler into alerts. An expired token
 * shows its alert on act, paired with a restart callback. Every other failure shows its message
 * through alertAct. The key passed to the constructor becomes this element's context key.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class OnClickSaveExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val act: Act,
    private val alertAct: Act,
    private val activity: MobileWhitelistAppActivity,
    private val requestItems: ArrayList<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Branch order matters: the network and token subtypes must be tested before the catch-all
        // ApiException branch.
        when(exception) {
            is ApiException.UnknownHostException -> {
                val message = act.getString(R.string.ErrorMessage_NetworkConnect)
                alertAct.showAlert(message)
            }
            is ApiException.TokenExpiredException -> {
                // Passes the restart action with the alert rather than restarting immediately.
                act.showAlert(R.string.Message_Error_Data_Empty, OnClickSaveRestartSplash(act))
            }
            is ApiException.LicenseExpiredException,
            is ApiException -> {
                val message = (exception as? ApiException)?.errorMessage
                alertAct.showAlert(message)
            }
            else -> exception.message.also {
                alertAct.showAlert(it)
            }
        }
    }
}
