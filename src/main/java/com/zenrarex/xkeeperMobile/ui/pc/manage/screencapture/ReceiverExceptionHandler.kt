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
 * Turns a coroutine failure into an alert; an expired token also restarts at SplashActivity.
 */
class ReceiverExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val act: Act,
    private val alertAct: Act,
    private val activity: PCScreenCaptureActivity,
    private val interval: Long,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext, exception: Throwable,
    ) {
        // Branches are tried in order, so the specific cases must stay above the general
        // ApiException branch, which would otherwise take them.
        when (exception) {
            is ApiException.UnknownHostException -> {
                val errorMessage = act.getString(R.string.ErrorMessage_NetworkConnect)
                alertAct.showAlert(errorMessage)
            }
            is ApiException.TokenExpiredException -> {
                act.showAlert(R.string.Message_Error_Data_Empty) {
                    (act.applicationContext as? App)?.products = null
                    val intent = Intent(act, SplashActivity::class.java)
                    // CLEAR_TASK only works with NEW_TASK; together they leave SplashActivity
                    // alone in a fresh task.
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
