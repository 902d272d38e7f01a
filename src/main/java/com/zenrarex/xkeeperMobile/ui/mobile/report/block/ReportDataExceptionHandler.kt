/*
 * Reports failures of the report-building coroutine that MobileBlockReportAppVM's reportData
 * observer launches. Every branch clears the running flag and posts a message. A host-lookup
 * failure is replaced by a new exception carrying the localized network-connect string. Every
 * other throwable, ApiException or not, contributes its plain Throwable message rather than
 * errorMessage.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.block

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ReportDataExceptionHandler(private val vm: VM, private val viewModel: MobileBlockReportAppVM): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        var message: String? = null

        if (exception is ApiException.UnknownHostException) {
            // Only this new instance is read below; the caught exception's own details are
            // dropped.
            val e = ApiException.UnknownHostException(
                -1,
                vm.getString(R.string.ErrorMessage_NetworkConnect)
            )

            viewModel.setRunning(false)
            viewModel.setMessage(e.message)

        } else {
            if (exception is ApiException.TokenExpiredException) {
                viewModel.setRunning(false)
                message = exception.message
            } else if (exception is ApiException.LicenseExpiredException || exception is ApiException) {
                viewModel.setRunning(false)
                message = exception.message
            } else {
                viewModel.setRunning(false)
                message = exception.message
            }

            viewModel.setMessage(message)
        }
    }
}
