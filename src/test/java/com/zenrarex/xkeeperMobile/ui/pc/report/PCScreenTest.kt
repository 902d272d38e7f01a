package com.zenrarex.xkeeperMobile.ui.pc.report

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.LoginActivity
import com.zenrarex.xkeeperMobile.ui.select.SelectActivity
import org.robolectric.shadows.ShadowDialog

/**
 * Logs in through LoginActivity and selects a PC as SelectActivity.startPCMain does; helpers for
 * the confirm dialogs (Act.showConfirm) and snackbars of the report screens.
 */
abstract class PCScreenTest : StubServerTest() {
    fun openPC(id: Int = 601) {
        login()
        app.selectedProductId = id
        app.selectedProductPlatform = ProductPlatform.PC
    }

    fun login() {
        val login = start(LoginActivity::class.java).get()
        login.binding.etID.setText("parent01")
        login.binding.etPW.setText("secret01")
        login.binding.btnLogin.performClick()
        waitUntil { nextStarted(login)?.component?.className == SelectActivity::class.java.name }
    }

    /** The confirm dialog shown last and still open, or null. */
    fun confirmDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    fun confirmText(): String? = confirmDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Answers the open confirm dialog with OK. */
    fun confirm() {
        confirmDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The text of the snackbar shown in [act], or null. */
    fun snackText(act: Activity): String? {
        waitUntil { true }
        return act.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    }
}
