/*
 * Coroutine exception handler for the lookup that MobileGeofenceEditVM.requestAddress launches.
 * Whatever the exception type, it blanks the address.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RequestAddressExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        val vm: VM,
        val viewModel: MobileGeofenceEditVM
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is ApiException.UnknownHostException) {
            ApiException.UnknownHostException(-1, vm.getString(R.string.ErrorMessage_NetworkConnect))
        } else if (exception is ApiException.TokenExpiredException || exception is ApiException.LicenseExpiredException) {
        } else if (exception is ApiException){
        }
        // Clears both the item's address and the displayed one. InitWithExceptionHandler clears
        // only the displayed address.
        viewModel.currentItem().address = ""
        viewModel._address.value = ""
    }
}
