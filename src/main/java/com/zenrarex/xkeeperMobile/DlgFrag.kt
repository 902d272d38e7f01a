/*
 * Base dialog fragment that forwards confirm and alert requests to its hosting activity when that
 * activity is an Act; with any other host, or none, the call does nothing.
 */
package com.zenrarex.xkeeperMobile

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

abstract class DlgFrag: DialogFragment() {
    fun showConfirm(@StringRes msgId: Int, confirmListener: ((Boolean) -> Unit)?) {
        (activity as? Act)?.apply {
            showConfirm(msgId, confirmListener)
        }
    }

    fun showAlert(message: String?, confirmListener: (() -> Unit)?) {
        (activity as? Act)?.apply {
            showAlert(message, confirmListener)
        }
    }

    fun showAlert(@StringRes msgRes: Int, confirmListener: (() -> Unit)?) {
        (activity as? Act)?.apply {
            showAlert(msgRes, confirmListener)
        }
    }
}
