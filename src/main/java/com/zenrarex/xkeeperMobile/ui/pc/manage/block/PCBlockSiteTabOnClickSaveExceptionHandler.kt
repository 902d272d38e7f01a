/*
 * Reports a coroutine failure straight to the user as an alert instead of passing it to the tab. A
 * network-host error shows the localized connection message, any other ApiException its
 * errorMessage and any other Throwable its message, all on alertAct. An expired token shows a
 * fixed alert on act whose action clears App.products and restarts at SplashActivity in a new
 * cleared task.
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

class PCBlockSiteTabOnClickSaveExceptionHandler(key: CoroutineExceptionHandler.Key, val act: Act, val alertAct: Act, val tab: PCBlockSiteTab, val inlinedAct: Act) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is ApiException.UnknownHostException -> {
                // The string is resolved through act but shown through alertAct, which may be a
                // different activity.
                val errMsg = act.getString(R.string.ErrorMessage_NetworkConnect)
                alertAct.showAlert(errMsg)
            }
            is ApiException.TokenExpiredException -> {
                act.showAlert(R.string.Message_Error_Data_Empty) {
                    act.applicationContext.let {
                        if (it is App) {
                            it.products = null
                        }
                    }
                    val intent = Intent(act, SplashActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    act.startActivity(intent)
                    act.finish()
                }
                return
            }
            is ApiException.LicenseExpiredException, is ApiException -> {
                // A null errorMessage is handed to showAlert unchanged.
                val errMsg = (exception as? ApiException)?.errorMessage
                alertAct.showAlert(errMsg)
            }
            else -> {
                val errMsg = exception.message
                alertAct.showAlert(errMsg)
            }
        }
    }
}
