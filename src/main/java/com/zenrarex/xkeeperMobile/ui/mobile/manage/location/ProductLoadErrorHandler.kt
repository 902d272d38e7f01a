/*
 * Coroutine exception handler for loading the product list. It turns each failure into an alert,
 * except an expired token, which clears the cached products and starts the app again from
 * SplashActivity.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import android.content.Intent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 제품 목록 오류 처리
 */
class ProductLoadErrorHandler(private val act: Act, private val alertAct: Act, private val tab: MobileLocationHistoryTab)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Branches are tested from the top, so an ApiException subtype with its own handling must
        // stay above the plain ApiException branch. Any exception matched by no branch shows its
        // own message on alertAct.
        when (exception) {
            is ApiException.UnknownHostException -> {
                alertAct.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
            }
            is ApiException.TokenExpiredException -> {
                // This alert goes to act, not alertAct. Its callback clears products, starts
                // SplashActivity with CLEAR_TASK plus NEW_TASK so the old task stack is dropped,
                // then finishes act.
                act.showAlert(R.string.Message_Error_Data_Empty) {
                    (act.applicationContext as? App)?.products = null
                    Intent(act, SplashActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }.also { (act.startActivity(it)) }.also { act.finish() }
                }
            }
            is ApiException.LicenseExpiredException, is ApiException -> {
                alertAct.showAlert((exception as? ApiException)?.errorMessage)
            }
            else -> alertAct.showAlert(exception.message)
        }
    }
}
