/*
 * A coroutine exception handler for location unsubscribe work that turns failures into alerts for
 * the user. Exceptions are matched in order. An unknown-host error shows a network message. An
 * expired token sends the user back through SplashActivity with the products cleared. Any other
 * ApiException shows its own errorMessage, and anything else shows the throwable's message.
 * Network and general errors alert on alertActivity, while the token case alerts on activity, and
 * both default to the same Act.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.content.Intent
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UnsubscribeLocationExceptionHandler(key: CoroutineExceptionHandler.Key,
                                          private val activity: Act,
                                          private val alertActivity: Act = activity,
                                          private val tab: MobileLocationHistoryTab,
                                          private val receiverActivity: Act = activity): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is ApiException.UnknownHostException) {
            val message = activity.getString(R.string.ErrorMessage_NetworkConnect)
            alertActivity.showAlert(message)
        } else if (exception is ApiException.TokenExpiredException) {
            // The restart runs inside the lambda handed to showAlert. CLEAR_TASK combined with
            // NEW_TASK empties the existing task, so SplashActivity becomes its only activity.
            activity.showAlert(R.string.Message_Error_Data_Empty) {
                val app = activity.applicationContext as? App
                app?.products = null
                val intent = Intent(activity, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                activity.finish()
            }
        } else if (exception is ApiException.LicenseExpiredException || exception is ApiException) {
            // The as? cast yields null for a LicenseExpiredException that is not an ApiException,
            // and showAlert then receives null.
            val apiException = exception as? ApiException
            alertActivity.showAlert(apiException?.errorMessage)
        } else {
            alertActivity.showAlert(exception.message)
        }
    }
}
