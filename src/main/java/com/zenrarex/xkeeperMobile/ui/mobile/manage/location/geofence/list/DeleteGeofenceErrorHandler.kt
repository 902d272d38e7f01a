/*
 * Turns a failure thrown inside the geofence-delete coroutine into feedback on the geofence list
 * screen. Installed as a CoroutineExceptionHandler context element, it receives the uncaught
 * exception and first stops the fragment's swipe-refresh spinner, so the list is not left in a
 * loading state. It then shows a snackbar or alert chosen by exception type, but only while the
 * fragment's activity is an Act.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class DeleteGeofenceErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val vm: VM,
    private val fragment: MobileGeofenceListFragment
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Network failures get a fixed connectivity message. Other ApiException subtypes get the
        // server-supplied errorMessage. Any other Throwable falls to the last branch.
        when (exception) {
            is ApiException.UnknownHostException -> {
                val caused =
                    ApiException.UnknownHostException(-1, vm.getString(R.string.ErrorMessage_NetworkConnect))
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                (fragment.activity as? Act)?.let {
                    fragment.showSnack(fragment.binding.container, it.getString(R.string.ErrorMessage_NetworkConnect), Snackbar.LENGTH_LONG)
                }
            }
            is ApiException.TokenExpiredException,
            is ApiException.LicenseExpiredException,
            is ApiException, -> {
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                (fragment.activity as? Act)?.let {
                    // A duration of 0 has the same value as Snackbar.LENGTH_LONG. Token expiry
                    // shows an alert whose callback finishes the activity. License expiry and
                    // other ApiExceptions show errorMessage, which may be null.
                    when (exception) {
                        is ApiException.UnknownHostException ->
                            fragment.showSnack(fragment.binding.container, it.getString(R.string.ErrorMessage_NetworkConnect), 0)
                        is ApiException.TokenExpiredException ->
                            it.showAlert(R.string.Message_Error_Data_Empty) { it.finish() }
                        is ApiException.LicenseExpiredException,
                        is ApiException ->
                            fragment.showSnack(fragment.binding.container, (exception as? ApiException)?.errorMessage, 0)
                        else ->
                            fragment.showSnack(fragment.binding.container, exception.message, 0)
                    }
                }
            }
            else -> {
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                (fragment.activity as? Act)?.let {
                    // Exceptions that are not ApiException reach this branch, and the snackbar
                    // shows Throwable.message, which can be null.
                    when (exception) {
                        is ApiException.UnknownHostException ->
                            fragment.showSnack(fragment.binding.container, it.getString(R.string.ErrorMessage_NetworkConnect), Snackbar.LENGTH_LONG)
                        is ApiException.TokenExpiredException ->
                            it.showAlert(R.string.Message_Error_Data_Empty) { it.finish() }
                        is ApiException.LicenseExpiredException,
                        is ApiException ->
                            fragment.showSnack(fragment.binding.container, (exception as? ApiException)?.errorMessage, 0)
                        else ->
                            fragment.showSnack(fragment.binding.container, exception.message, Snackbar.LENGTH_LONG)
                    }
                }
            }
        }
    }
}
