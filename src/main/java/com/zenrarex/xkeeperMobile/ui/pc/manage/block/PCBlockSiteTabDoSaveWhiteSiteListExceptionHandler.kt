/*
 * Converts an exception from a coroutine into an error string for PCBlockSiteTab, working as a
 * CoroutineExceptionHandler context element under the given key. Connection, API and generic
 * failures are reported through tab.onCoroutineException, while an expired token restarts the app
 * without reporting anything.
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

class PCBlockSiteTabDoSaveWhiteSiteListExceptionHandler(key: CoroutineExceptionHandler.Key, val act: Act, val tab: PCBlockSiteTab) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Overwritten by every branch that falls through to the tab, so null can arrive there but
        // this empty string cannot.
        var errMsg: String? = ""
        when (exception) {
            is ApiException.UnknownHostException -> {
                errMsg = act.getString(R.string.ErrorMessage_NetworkConnect)
            }
            is ApiException.TokenExpiredException -> {
                // Only the block attached to this alert resets App.products and starts
                // SplashActivity in a cleared new task, and act is finished after the launch.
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
                // LicenseExpiredException matches this branch as well and reports its errorMessage
                // the same way.
                errMsg = (exception as? ApiException)?.errorMessage
            }
            else -> {
                errMsg = exception.message
            }
        }
        tab.onCoroutineException(errMsg)
    }
}
