/*
 * Coroutine context element that reacts to a failed used-time request for a mobile-product row by
 * emptying that row's tvUsedTime. It extends AbstractCoroutineContextElement under the
 * CoroutineExceptionHandler key, so it can be added to a coroutine's context. There
 * kotlinx.coroutines calls handleException for uncaught failures of a root launch, while
 * cancellation does not reach it.
 */
package com.zenrarex.xkeeperMobile.ui.select

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class MobileUsedTimeExceptionHandler(
    private val vm: VM,
    private val holder: SelectActivity.MobileProductItemHolder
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

        // 예외발생시에는 사용량을 지워주기로 한다.

        holder.binding.tvUsedTime.text = null
    }
}
