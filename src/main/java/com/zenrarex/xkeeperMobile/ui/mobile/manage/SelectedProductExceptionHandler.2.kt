package com.zenrarex.xkeeperMobile.ui.mobile.manage

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SelectedProductExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val act: Act,
    private val alertAct: Act,
    private val activity: MobileWhitelistAppActivity
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Every failure is shown as an alert. Every branch except token expiry then clears the title.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when {
            exception is ApiException.UnknownHostException -> {
                alertAct.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
            }
            exception is ApiException.TokenExpiredException -> {
                // On token expiry a fixed message with its own action is shown instead of the raw
                // error.
                act.showAlert(R.string.Message_Error_Data_Empty, SelectedProductTokenExpiredAction(act))
                // The title is left unchanged in this case.
                return
            }
            (exception is ApiException.LicenseExpiredException) or (exception is ApiException) -> {
                // Any ApiException lands here. Its errorMessage is passed through even when null.
                alertAct.showAlert((exception as? ApiException)?.errorMessage)
            }
            else -> {
                alertAct.showAlert(exception.message)
            }
        }

        activity.binding.title = null
    }
}
