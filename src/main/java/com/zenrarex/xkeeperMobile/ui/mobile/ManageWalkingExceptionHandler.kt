/*
 * Turns an exception raised while an API coroutine runs into a user-facing alert, acting as the
 * CoroutineExceptionHandler in that coroutine's context. An expired token also sends the user back
 * to the splash screen.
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

/**
 *
 * Api 실행 중 발생한 Exception에 대한 처리 Handler

 *
 */
class ManageWalkingExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val act: Act,
    private val alertAct: Act,
    private val fragment: MobileSideMenuFragment,
    private val inlinedAct: Act
) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is ApiException.UnknownHostException -> {
                // Host lookup failures show a fixed network-connection message rather than the
                // exception text.
                val msg = act.getString(R.string.ErrorMessage_NetworkConnect)
                alertAct.showAlert(msg)
            }
            is ApiException.TokenExpiredException -> {
                // The alert's callback drops App's cached products. It then opens SplashActivity
                // in a cleared new task and finishes this activity, so no earlier screen stays on
                // the back stack.
                act.showAlert(R.string.Message_Error_Data_Empty) {

                    (act.applicationContext as? App)?.products = null

                    val intent = Intent(act, SplashActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    act.startActivity(intent)
                    act.finish()
                }
            }
            is ApiException.LicenseExpiredException, is ApiException -> {
                // Any other ApiException, including an expired license, shows its errorMessage,
                // while other throwables show their message.
                val msg = (exception as? ApiException)?.errorMessage
                alertAct.showAlert(msg)
            }
            else -> {
                val msg = exception.message
                alertAct.showAlert(msg)
            }
        }
    }
}
