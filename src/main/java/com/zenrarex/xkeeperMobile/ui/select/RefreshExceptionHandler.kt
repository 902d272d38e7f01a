/*
 * Coroutine exception handler for a refresh: in every branch it stops the swipe-refresh spinner
 * and then reports the error, choosing the feedback by exception type. Host lookup failures give a
 * short snackbar, token expiry gives an alert whose action is ThrowHandleAction, other API errors
 * show their server message, and anything else shows its own message.
 */
package com.zenrarex.xkeeperMobile.ui.select

import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.ThrowHandleAction
import com.zenrarex.xkeeperMobile.VM
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RefreshExceptionHandler(private val vm: VM, private val activity: SelectActivity) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is ApiException.UnknownHostException) {
            activity.binding.swipeRefreshLayout.isRefreshing = false
            activity.showSnack(
                activity.binding.coordinator,
                activity.getString(R.string.ErrorMessage_NetworkConnect),
                Snackbar.LENGTH_SHORT
            )
        } else if (exception is ApiException.TokenExpiredException) {
            activity.binding.swipeRefreshLayout.isRefreshing = false

            activity.showAlert(R.string.Message_Error_Data_Empty, ThrowHandleAction(activity))
        } else if (exception is ApiException.LicenseExpiredException || exception is ApiException) {
            activity.binding.swipeRefreshLayout.isRefreshing = false
            activity.showSnack(
                activity.binding.coordinator,
                if (exception is ApiException.LicenseExpiredException || exception is ApiException) (exception as? ApiException)?.errorMessage else exception.message,
                -1
            )
        } else {
            // Reached only for throwables that are not ApiException, so the snackbar shows the
            // exception's own message, which may be null.
            activity.binding.swipeRefreshLayout.isRefreshing = false
            activity.showSnack(
                activity.binding.coordinator,
                if (exception is ApiException.LicenseExpiredException || exception is ApiException) (exception as? ApiException)?.errorMessage else exception.message,
                Snackbar.LENGTH_SHORT
            )
        }
    }
}
