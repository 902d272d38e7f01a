/*
 * Acts as the coroutine exception handler for geofence list requests and reports uncaught failures
 * on the fragment. Every branch first stops the swipe-refresh spinner. If the fragment's activity
 * is an Act, a network error shows the network-connect string in a snackbar. An expired token
 * opens an alert that uses ThrowHandleAction. Other errors show their message in a snackbar, or
 * nothing when that message is null.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.ThrowHandleAction
import com.zenrarex.xkeeperMobile.VM

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Extending AbstractCoroutineContextElement with the CoroutineExceptionHandler key lets an
 * instance be added to a coroutine context. The coroutine machinery then calls handleException for
 * exceptions that the coroutine does not catch.
 */
internal class RequestGeofenceListExceptionHandler(
    private val vm: VM,
    private val fragment: MobileGeofenceListFragment
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A when expression takes the first matching branch, so the specific ApiException cases
        // must stay above the general is ApiException branch.
        when (exception) {
            is ApiException.UnknownHostException -> {
                ApiException.UnknownHostException(-1, vm.getString(R.string.ErrorMessage_NetworkConnect))
                // The spinner is stopped before the activity check, so it stops even when the
                // activity is gone or is not an Act.
                fragment.binding.swipeRefreshLayout.isRefreshing = false

                (fragment.activity as? Act)?.let { act ->
                    act.getString(R.string.ErrorMessage_NetworkConnect)?.let {
                        // The snackbar is attached to the fragment's container view.
                        fragment.showSnack(fragment.binding.container, it, Snackbar.LENGTH_LONG)
                    }
                }
            }
            is ApiException.TokenExpiredException -> {
                // Inside this branch the exception is already known to be TokenExpiredException,
                // so only the alert case of the inner when can run.
                fragment.binding.swipeRefreshLayout.isRefreshing = false

                (fragment.activity as? Act)?.let { act ->
                    when (exception) {
                        is ApiException.UnknownHostException -> {
                            act.getString(R.string.ErrorMessage_NetworkConnect)
                                ?.let { fragment.showSnack(fragment.binding.container, it, 0) }
                        }
                        is ApiException.TokenExpiredException -> {
                            // ThrowHandleAction(act) is the action handed to the alert, and the
                            // message is the Message_Error_Data_Empty string.
                            act.showAlert(R.string.Message_Error_Data_Empty, ThrowHandleAction(act))
                        }
                        else -> {
                            // An ApiException supplies its errorMessage, and any other throwable
                            // supplies Throwable.message. A null result returns from the let
                            // block, so no snackbar appears.
                            val message = when (exception) {
                                is ApiException.LicenseExpiredException, is ApiException ->
                                    (exception as? ApiException)?.errorMessage
                                else -> exception.message
                            } ?: return@let
                            fragment.showSnack(fragment.binding.container, message, 0)
                        }
                    }
                }
            }
            is ApiException.LicenseExpiredException, is ApiException -> {
                // This handles every ApiException that the two branches above did not match, and
                // the inner when still routes by subtype.
                fragment.binding.swipeRefreshLayout.isRefreshing = false

                (fragment.activity as? Act)?.let { act ->
                    when (exception) {
                        is ApiException.UnknownHostException -> {
                            act.getString(R.string.ErrorMessage_NetworkConnect)
                                ?.let { fragment.showSnack(fragment.binding.container, it, 0) }
                        }
                        is ApiException.TokenExpiredException -> {
                            act.showAlert(R.string.Message_Error_Data_Empty, ThrowHandleAction(act))
                        }
                        else -> {
                            // For an ApiException whose errorMessage is null, nothing is shown.
                            val message = when (exception) {
                                is ApiException.LicenseExpiredException, is ApiException ->
                                    (exception as? ApiException)?.errorMessage
                                else -> exception.message
                            } ?: return@let
                            fragment.showSnack(fragment.binding.container, message, 0)
                        }
                    }
                }
            }
            else -> {
                // This handles throwables that are not ApiException, so their text normally comes
                // from Throwable.message in the inner else.
                fragment.binding.swipeRefreshLayout.isRefreshing = false

                (fragment.activity as? Act)?.let { act ->
                    when (exception) {
                        is ApiException.UnknownHostException -> {
                            act.getString(R.string.ErrorMessage_NetworkConnect)
                                ?.let { fragment.showSnack(fragment.binding.container, it, Snackbar.LENGTH_LONG) }
                        }
                        is ApiException.TokenExpiredException -> {
                            act.showAlert(R.string.Message_Error_Data_Empty, ThrowHandleAction(act))
                        }
                        else -> {
                            val message = when (exception) {
                                is ApiException.LicenseExpiredException, is ApiException ->
                                    (exception as? ApiException)?.errorMessage
                                else -> exception.message
                            } ?: return@let
                            // Unlike the ApiException branch, which passes 0 as the duration, this
                            // branch passes Snackbar.LENGTH_LONG.
                            fragment.showSnack(fragment.binding.container, message, Snackbar.LENGTH_LONG)
                        }
                    }
                }
            }
        }
    }
}
