/*
 * Handles failures of the per-row address lookup in the geofence list. The type checks leave the
 * outcome unchanged, so every exception ends the same way, with the row's bound address cleared.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class GeofenceAddressErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val vm: VM,
    private val holder: MobileGeofenceListFragment.GeofenceModelViewHolder
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is ApiException.UnknownHostException -> {
                val caused =
                    ApiException.UnknownHostException(-1, vm.getString(R.string.ErrorMessage_NetworkConnect))
            }
            is ApiException.TokenExpiredException,
            is ApiException.LicenseExpiredException,
            is ApiException -> {
            }
        }
        // This runs for every exception, including types that match no branch above, so the row is
        // left with no address.
        holder.binding.address = null
    }
}
