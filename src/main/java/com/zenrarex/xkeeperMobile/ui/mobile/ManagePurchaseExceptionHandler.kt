/*
 * Handles coroutine failures for the side menu's purchase management by showing alerts. A
 * network-unreachable error shows a connection message. An expired token clears the cached
 * products and restarts the app at SplashActivity. Any other ApiException shows its errorMessage,
 * and other throwables show their message.
 */
package com.zenrarex.xkeeperMobile.ui.mobile

import android.content.Intent

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class ManagePurchaseExceptionHandler(
    private val act: Act,
    private val fragment: MobileSideMenuFragment,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    /**
     * Specific ApiException subtypes are checked before the general ApiException branch;
     * LicenseExpiredException falls into that shared branch.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is ApiException.UnknownHostException -> {
                val msg = act.getString(R.string.ErrorMessage_NetworkConnect)
                act.showAlert(msg)
            }
            is ApiException.TokenExpiredException -> {
                // The reset runs in the alert callback, so the activity finishes only after the
                // user dismisses the message.
                act.showAlert(R.string.Message_Error_Data_Empty) {
                    (act.applicationContext as? App)?.products = null
                    val intent = Intent(act, SplashActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    act.startActivity(intent)
                    act.finish()
                }
            }
            is ApiException.LicenseExpiredException,
            is ApiException -> {
                val msg = (exception as? ApiException)?.errorMessage
                act.showAlert(msg)
            }
            else -> act.showAlert(exception.message)
        }
    }
}
