/*
 * Turns failures from a coroutine into alerts, using otherAct for network, API and other errors.
 * An expired token is shown on act instead, and once its alert callback runs, the task restarts at
 * the splash screen. Branches are tried in order, so the specific ApiException subtypes must stay
 * above the general one.
 */
package com.zenrarex.xkeeperMobile.ui.pc

import android.content.Intent
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SelectedProductExceptionHandler(key: CoroutineExceptionHandler.Key,
                                                    private val act: Act,
                                                    private val otherAct: Act,
                                               private val mainActivity: PCMainActivity)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is ApiException.UnknownHostException -> {
                // The message text comes from act's resources but is shown on otherAct.
                otherAct.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
            }
            is ApiException.TokenExpiredException -> {
                // The block runs only when showAlert invokes it. It clears the cached products,
                // starts SplashActivity in a new task that clears the old one, then finishes act.
                act.showAlert(R.string.Message_Error_Data_Empty) {
                    val app = act.applicationContext as? App
                    app?.products = null

                    act.startActivity(Intent(act, SplashActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                    act.finish()
                }
            }
            is ApiException.LicenseExpiredException,
            is ApiException -> {
                // LicenseExpiredException shares this branch, so it shows the API error message
                // like any other ApiException.
                otherAct.showAlert((exception as? ApiException)?.errorMessage)
            }
            else -> {
                // A throwable without a message passes null to showAlert.
                otherAct.showAlert(exception.message)
            }
        }
    }
}
