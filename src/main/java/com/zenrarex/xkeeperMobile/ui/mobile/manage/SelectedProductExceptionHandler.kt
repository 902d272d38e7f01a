/*
 * Turns each coroutine failure into an alert and then clears the screen title. Network errors and
 * other ApiExceptions alert through alertAct. An expired token alerts through act instead, and its
 * alert block clears the App's products, restarts at SplashActivity in a new task and finishes
 * act.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage

import android.content.Intent
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SelectedProductExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val act: Act,
    val alertAct: Act,
    val activity: MobileWhitelistAppActivity
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is ApiException.UnknownHostException ->   {
                alertAct.showAlert( act.getString(R.string.ErrorMessage_NetworkConnect))
            }
            is ApiException.TokenExpiredException -> {
                act.showAlert(R.string.Message_Error_Data_Empty) {
                    (act.applicationContext as? App)?.apply {
                        products = null
                    }
                    act.startActivity(Intent(act, SplashActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                    act.finish()
                }
                // Returns early, so the title is left as it is for the expired-token case.
                return
            }
            is ApiException.LicenseExpiredException, is ApiException -> {
                alertAct.showAlert((exception as? ApiException)?.errorMessage)
            }
            else -> alertAct.showAlert(exception.message)
        }
        // Reached in every case except the expired token.
        activity.binding.setTitle(null)
    }
}
