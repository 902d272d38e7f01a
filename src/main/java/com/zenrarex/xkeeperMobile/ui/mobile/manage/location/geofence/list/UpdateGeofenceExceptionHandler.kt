/*
 * Handles uncaught coroutine exceptions for the geofence list fragment with the same type-ordered
 * branches as AddGeofenceExceptionHandler. Every branch clears the swipe-refresh indicator, and
 * messages appear only while the fragment's activity is an Act.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.ActThrowHandle
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UpdateGeofenceExceptionHandler(key: CoroutineExceptionHandler.Key, private val vm: VM, private val fragment: MobileGeofenceListFragment) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key)
{
	override fun handleException(context: CoroutineContext, exception: Throwable)
	{
		// Branches are tested top to bottom, and the general ApiException check comes last so the
		// specific cases take precedence.
		if (exception is ApiException.UnknownHostException)
		{
			vm.getString(R.string.ErrorMessage_NetworkConnect).let { message -> ApiException.UnknownHostException(-1, message) }
			// The indicator is cleared before the activity check, so a detached fragment still
			// stops refreshing.
			fragment.binding.swipeRefreshLayout.isRefreshing = false
			(fragment.activity as? Act)?.let { act ->
				act.getString(R.string.ErrorMessage_NetworkConnect).let { message -> fragment.showSnack(fragment.binding.container, message, Snackbar.LENGTH_LONG) }
			}
		}
		else if (exception is ApiException.TokenExpiredException)
		{
			// An expired token opens a dialog instead of a snackbar, passing an ActThrowHandle
			// built from the current activity.
			fragment.binding.swipeRefreshLayout.isRefreshing = false
			(fragment.activity as? Act)?.let { act ->
				act.showAlert(R.string.Message_Error_Data_Empty, ActThrowHandle(act))
			}
		}
		else if (exception is ApiException.LicenseExpiredException || exception is ApiException)
		{
			fragment.binding.swipeRefreshLayout.isRefreshing = false
			(fragment.activity as? Act)?.let {
				// A duration of 0 equals Snackbar.LENGTH_LONG.
				fragment.showSnack(fragment.binding.container, (exception as? ApiException)?.errorMessage, 0)
			}
		}
		else
		{
			fragment.binding.swipeRefreshLayout.isRefreshing = false
			(fragment.activity as? Act)?.let {
				// Other throwables show their own message, which may be null.
				fragment.showSnack(fragment.binding.container, exception.message, Snackbar.LENGTH_LONG)
			}
		}
	}
}
