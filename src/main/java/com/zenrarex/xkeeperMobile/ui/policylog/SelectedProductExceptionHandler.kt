/*
 * Handles uncaught exceptions of a coroutine when installed in its context with
 * CoroutineExceptionHandler.Key, showing an alert chosen by exception type and then clearing the
 * activity's title. A token expiry instead alerts with a block that drops the cached products and
 * restarts at SplashActivity in a cleared task.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Error handler for selected product.
 */
class SelectedProductExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val act: Act,
    private val alertAct: Act,
    private val activity: PolicyLogActivity,
    private val vmProvider: ViewModelProvider,
    private val adapter: PolicyLogPagingAdapter,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // when takes the first matching branch, so the specific ApiException cases must stay above
        // the generic ApiException one.
        when (exception) {
            is ApiException.UnknownHostException -> {
                val msg = act.getString(R.string.ErrorMessage_NetworkConnect)
                alertAct.showAlert(msg)
            }
            is ApiException.TokenExpiredException -> {
                act.showAlert(R.string.Message_Error_Data_Empty) {
                    val app = act.applicationContext as? App
                    app?.products = null
                    Intent(act, SplashActivity::class.java).run {
                        // CLEAR_TASK with NEW_TASK removes the existing task's activities and
                        // makes SplashActivity the new root.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        act.startActivity(this)
                    }
                    act.finish()
                }
                // Returning here skips clearing the title below.
                return
            }
            is ApiException.LicenseExpiredException,
            is ApiException -> {
                alertAct.showAlert((exception as? ApiException)?.errorMessage)
            }
            else -> {
                alertAct.showAlert(exception.message)
            }
        }
        activity.binding.title = null
    }
}
