package com.zenrarex.xkeeperMobile.ui.policylog

import androidx.lifecycle.ViewModelProvider

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Error handler of SelectedProductBlock. Token expiry restarts at the splash screen; every other
 * failure shows an alert and clears the title.
 */
class SelectedProductHandler(
    key: CoroutineExceptionHandler.Key,
    private val hostAct: Act,
    private val alertAct: Act,
    private val activity: PolicyLogActivity,
    private val vmProvider: ViewModelProvider,
    private val adapter: PolicyLogPagingAdapter,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is ApiException.UnknownHostException -> {
                alertAct.showAlert(hostAct.getString(R.string.ErrorMessage_NetworkConnect))
            }
            is ApiException.TokenExpiredException -> {
                hostAct.showAlert(R.string.Message_Error_Data_Empty, TokenExpiredAction(hostAct))
                // The activity is being finished, so the title stays.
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
