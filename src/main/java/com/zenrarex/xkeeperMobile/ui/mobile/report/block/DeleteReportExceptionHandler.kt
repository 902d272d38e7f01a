/*
 * Reports failures of the delete-all coroutine started by
 * MobileBlockReportAppVM.requestDeleteReportAll back to that view model. Every branch clears the
 * running flag and then posts a message. A host-lookup failure gets a replacement exception built
 * from the localized network-connect string. Any other ApiException contributes its errorMessage,
 * and a non-API throwable its plain message.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.block

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class DeleteReportExceptionHandler(private val vm: VM, private val viewModel: MobileBlockReportAppVM): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        var message: String? = null

        if (exception is ApiException.UnknownHostException) {
            // The caught exception's details are not used: only this new instance, built from -1
            // and the localized string, supplies the message posted below.
            val e = ApiException.UnknownHostException(
                -1,
                vm.getString(R.string.ErrorMessage_NetworkConnect)
            )

            viewModel.setRunning(false)
            viewModel.setMessage(if (e is ApiException) e.errorMessage else e.message)

        } else {
            if (exception is ApiException.TokenExpiredException) {
                viewModel.setRunning(false)
                message = if (exception is ApiException) exception.errorMessage else exception.message
            } else if (exception is ApiException.LicenseExpiredException || exception is ApiException) {
                viewModel.setRunning(false)
                message = if (exception is ApiException) exception.errorMessage else exception.message
            } else {
                viewModel.setRunning(false)
                message = if (exception is ApiException) exception.errorMessage else exception.message
            }

            viewModel.setMessage(message)
        }
    }
}
