/*
 * Coroutine exception handler for the subscribe flow that turns each failure into an alert. A
 * network-host failure shows the network-connection message on alertAct. An expired token shows a
 * message on act whose action restarts the app through SubscribeRestartAction. Any other
 * ApiException shows its errorMessage, and every other throwable shows its own message.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

class SubscribeErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val act: Act, private val alertAct: Act, private val tab: MobileLocationHistoryKorTab,
    private val inlinedAct: Act, private val result: Ref.BooleanRef
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when {
            exception is ApiException.UnknownHostException -> alertAct.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
            exception is ApiException.TokenExpiredException -> act.showAlert(
                R.string.Message_Error_Data_Empty,
                SubscribeRestartAction(act)
            )
            // The branches are tested in order, so this one only receives exceptions the two above
            // did not match.
            exception is ApiException.LicenseExpiredException || exception is ApiException -> alertAct.showAlert((exception as? ApiException?)?.errorMessage)
            else -> {
                alertAct.showAlert(exception.message)
            }
        }
    }
}
