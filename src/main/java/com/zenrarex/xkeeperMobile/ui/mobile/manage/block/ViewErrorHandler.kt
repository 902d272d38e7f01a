/*
 * Handles an uncaught coroutine exception during viewing by showing an alert. Network lookup
 * failures get the network error string, shown on alertAct. An expired token shows an alert on the
 * host, and confirming it drops the cached products, relaunches the splash screen in a new task
 * and finishes the host. Other API exceptions display their errorMessage, and all remaining
 * exceptions display their message.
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

/**
 * 보기
 */
class ViewErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val hostAct: Act,
    private val alertAct: Act,
    private val tab: MobileBlockAppTab,
    private val actInlined: Act
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        @Suppress("NAME_SHADOWING")
        if (exception is ApiException.UnknownHostException) {
            alertAct.showAlert(hostAct.getString(R.string.ErrorMessage_NetworkConnect))
        } else if (exception is ApiException.TokenExpiredException) {

            // 로그아웃
            hostAct.showAlert(R.string.Message_Error_Data_Empty) {
                (hostAct.applicationContext as? App)?.products = null
                // Clearing the task together with starting a new one leaves the splash screen as
                // the only activity on the stack.
                hostAct.startActivity(
                    Intent(hostAct, SplashActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
                hostAct.finish()
            }
        } else if (exception is ApiException.LicenseExpiredException || exception is ApiException) {
            @Suppress("NAME_SHADOWING")
            val exception = exception as? ApiException
            // This branch accepts only ApiException instances, so the safe cast never yields null
            // here.
            alertAct.showAlert(exception?.errorMessage)
        } else {
            // Any exception outside the API hierarchy falls through here, and its message may be
            // null.
            alertAct.showAlert(exception.message)
        }
    }
}
