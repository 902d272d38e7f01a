/*
 * Handles coroutine failures while the product list loads. It shows an alert and, for most
 * failures, writes resProduct's modules and status back onto the cached PC product whose id equals
 * productId. An expired token is the exception: it only offers a restart through
 * ProductsRestartAction. Strings and the restart alert use act, while the other alerts go through
 * activity.
 */
package com.zenrarex.xkeeperMobile.ui.pc

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Shows the error, then restores the cached PC product's modules and status from the last response
internal class ProductsExceptionHandler(key: CoroutineExceptionHandler.Key, private val act: Act, private val activity: Act, private val app: App?, private val resProduct: PCProduct?, private val productId: Int?): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val product = when(exception) {
            is ApiException.UnknownHostException -> {
                val message = act.getString(R.string.ErrorMessage_NetworkConnect)
                activity.showAlert(message)
                // Only the first cached PC product with this id is changed. If app is null or no
                // product matches, the cache stays as it is. If resProduct is null, both fields
                // are set to null.
                val products = app?.products?.filter { it is PCProduct && it.id == productId }
                (products?.firstOrNull() as? PCProduct)?.apply {
                    modules = resProduct?.modules
                    strPCStatus = resProduct?.strPCStatus
                }
            }
            is ApiException.TokenExpiredException -> {
                // Returns early, so the cache is not restored, because the restart action will
                // clear it anyway.
                act.showAlert(R.string.Message_Error_Data_Empty, ProductsRestartAction(act))
                return
            }
            is ApiException.LicenseExpiredException,
            is ApiException -> {
                val message = (exception as? ApiException)?.errorMessage
                activity.showAlert(message)
                val products = app?.products?.filter { it is PCProduct && it.id == productId }
                (products?.firstOrNull() as? PCProduct)?.apply {
                    modules = resProduct?.modules
                    strPCStatus = resProduct?.strPCStatus
                }
            }
            else -> {
                // Any error that is not an ApiException shows its raw message, which may be null.
                val message =  exception.message
                activity.showAlert(message)
                val products = app?.products?.filter { it is PCProduct && it.id == productId }
                (products?.firstOrNull() as? PCProduct)?.apply {
                    modules = resProduct?.modules
                    strPCStatus = resProduct?.strPCStatus
                }
            }
        } ?: return
    }
}
