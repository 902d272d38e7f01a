package com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture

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
 * Every failure shows an alert; an expired token also sends the user back to SplashActivity.
 */
class OnCreateExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val act: Act,
    private val alertAct: Act,
    private val activity: PCScreenCaptureActivity,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext, exception: Throwable,
    ) {
        // Order matters here: the specific ApiException cases must come before the catch-all
        // ApiException branch.
        when (exception) {
            is ApiException.UnknownHostException -> {
                val errorMessage = act.getString(R.string.ErrorMessage_NetworkConnect)
                alertAct.showAlert(errorMessage)
            }
            is ApiException.TokenExpiredException -> {
                act.showAlert(R.string.Message_Error_Data_Empty) {
                    (act.applicationContext as? App)?.products = null
                    val intent = Intent(act, SplashActivity::class.java)
                    // CLEAR_TASK is ignored without NEW_TASK; together they wipe the back stack
                    // behind SplashActivity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    act.startActivity(intent)
                    act.finish()
                }
            }
            is ApiException.LicenseExpiredException, is ApiException -> {
                alertAct.showAlert((exception as?ApiException)?.errorMessage)
            }
            else -> {
                alertAct.showAlert(exception.message)
            }
        }
    }
}
