/*
 * Installed in a coroutine context under the CoroutineExceptionHandler key, it catches any
 * uncaught failure of a history row's address lookup and puts the NoAddress string into that row's
 * tvAddress.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xkeeperMobile.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 오류 처리
 */
private class HolderAddressExceptionHandler(private val holder: MobileLocationHistoryTab.Adapter.Holder, private val tab: MobileLocationHistoryTab)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        holder.binding.tvAddress.text = tab.getString(R.string.NoAddress)
    }
}
