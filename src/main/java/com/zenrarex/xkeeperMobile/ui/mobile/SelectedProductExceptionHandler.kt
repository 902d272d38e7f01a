package com.zenrarex.xkeeperMobile.ui.mobile

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Shows failures of the side menu's product load as alerts. Every branch except token expiry then
 * clears the fragment's selected product.
 */
class SelectedProductExceptionHandler(
    private val act: Act,
    private val alertAct: Act,
    private val fragment: MobileSideMenuFragment
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is ApiException.UnknownHostException -> {
                alertAct.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
            }
            is ApiException.TokenExpiredException -> {
                act.showAlert(R.string.Message_Error_Data_Empty, RestartAppAction(act))
                return
            }
            is ApiException.LicenseExpiredException, is ApiException -> {
                alertAct.showAlert((exception as? ApiException)?.errorMessage)
            }
            else -> alertAct.showAlert(exception.message)
        }
        fragment.selectedProduct = null
    }
}
