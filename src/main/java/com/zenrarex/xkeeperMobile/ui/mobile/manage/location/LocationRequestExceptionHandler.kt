/*
 * Coroutine exception handler for location requests that turns each failure type into an alert on
 * the tab and then stops location messaging. Token expiry instead shows an alert whose callback
 * clears the app's products and restarts at the splash screen.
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

class LocationRequestExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val act: Act,
    private val tab: MobileLocationHistoryKorTab
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The when takes the first matching branch, so the specific ApiException subtypes must
        // stay above the general ApiException branch.
        when (exception) {

            is ApiException.UnknownHostException -> {

                // When the string lookup gives null, no dialog is shown, but unsubscription still
                // runs.
                act.getString(R.string.ErrorMessage_NetworkConnect)?.let { message ->
                    tab.showAlertDialog(message)
                }
            }

            is ApiException.TokenExpiredException -> {

                // Everything inside this lambda runs only when the alert's callback fires, not
                // while the exception is being handled.
                act.showAlert(R.string.Message_Error_Data_Empty) {

                    (act.applicationContext as? App)?.setProducts(null)

                    Intent(act, SplashActivity::class.java).let {
                        // CLEAR_TASK together with NEW_TASK empties the current task, so the
                        // splash screen becomes its only activity.
                        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        act.startActivity(it)
                    }

                    act.finish()

                }

                // This return skips the unsubscribe below for token expiry only.
                return
            }

            is ApiException.LicenseExpiredException,
            is ApiException -> {

                (exception as? ApiException)?.errorMessage?.let { message ->
                    tab.showAlertDialog(message)
                }
            }


            else -> exception.message?.let { message ->
                tab.showAlertDialog(message)
            }
        }

        // Runs after every other branch, even when no message was shown.
        tab.unsubscribeLocationMessaging()
    }
}
