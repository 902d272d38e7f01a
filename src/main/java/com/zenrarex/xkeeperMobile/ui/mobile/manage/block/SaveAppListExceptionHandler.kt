/*
 * Coroutine exception handler that turns a failed request into an alert, with the message chosen
 * by exception type. Network, API and other errors are shown on parentActivity. An expired token
 * is shown on activity instead, and its follow-up lambda restarts the app at the splash screen.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import android.content.Intent
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SaveAppListExceptionHandler(
    private val activity: Act,
    private val parentActivity: Act,
    private val tab: MobileBlockAppTab,
    private val act: Act,
    private val requestItems: ArrayList<*>
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // An unknown host shows the fixed network-connection string rather than the exception's
        // own text.
        if (exception is ApiException.UnknownHostException) {
            val message = activity.getString(R.string.ErrorMessage_NetworkConnect)
            parentActivity.showAlert(message)
        } else if (exception is ApiException.TokenExpiredException) {
            // The lambda passed to showAlert clears the products cached on App. It then starts
            // SplashActivity in a new, cleared task and finishes activity.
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
            val message = (exception as? ApiException)?.errorMessage

            parentActivity.showAlert(message)
        } else {
            val message = exception.message

            parentActivity.showAlert(message)
        }
    }
}
