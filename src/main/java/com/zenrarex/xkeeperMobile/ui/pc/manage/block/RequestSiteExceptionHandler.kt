/*
 * Turns exceptions that a coroutine does not catch into alerts for the user. It is placed in a
 * coroutine context under the handler key and picks a branch by exception type. Network errors and
 * general API errors show a message on alertAct. An expired token shows an alert on act and, once
 * the user confirms it, restarts the app at SplashActivity.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.block

import android.content.Intent
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RequestSiteExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val act: Act,
    private val alertAct: Act,
    private val targetAct: Act,
    private val tab: PCBlockSiteTab
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The branches are tested in order, so the two specific ApiException subtypes must stay
        // above the general ApiException branch or they would be caught by it.
        when (exception) {
            is ApiException.UnknownHostException -> {
                val msg = act.getString(R.string.ErrorMessage_NetworkConnect)
                alertAct.showAlert(msg)
            }
            is ApiException.TokenExpiredException -> {
                // This block runs from the alert. It clears the cached products first, and
                // CLEAR_TASK together with NEW_TASK drops the existing activity stack so that
                // SplashActivity starts fresh.
                act.showAlert(R.string.Message_Error_Data_Empty) {
                    val app = act.applicationContext as? App
                    app?.let { it.products = null }
                    val intent = Intent(act, SplashActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    act.startActivity(intent)
                    act.finish()
                }
            }
            is ApiException.LicenseExpiredException, is ApiException -> {
                val errorMessage = (exception as? ApiException)?.errorMessage
                alertAct.showAlert(errorMessage)
            }
            else -> {
                val message = exception.message
                alertAct.showAlert(message)
            }
        }
    }
}
