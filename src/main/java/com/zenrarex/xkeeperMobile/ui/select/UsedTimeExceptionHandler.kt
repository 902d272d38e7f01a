/*
 * Coroutine exception handler that reports a failed used-time request through a callback instead
 * of touching a view. When installed in a coroutine context under the CoroutineExceptionHandler
 * key, it receives uncaught failures of a root launch and answers each one with a null result.
 */
package com.zenrarex.xkeeperMobile.ui.select

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class UsedTimeExceptionHandler(
    private val vm: VM,
    private val result: (Any?) -> Unit
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        vm.run {
            when {
                exception is ApiException.UnknownHostException ->
                    ApiException.UnknownHostException(-1, getString(R.string.ErrorMessage_NetworkConnect))
                (exception !is ApiException.TokenExpiredException) && (exception !is ApiException.LicenseExpiredException) && (exception is ApiException) -> exception
                else -> exception
            }
        }

        // Null stands for no usage value; the caller decides what to show for it.
        result.invoke(null)
    }
}
