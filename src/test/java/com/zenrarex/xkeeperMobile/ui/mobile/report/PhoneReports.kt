package com.zenrarex.xkeeperMobile.ui.mobile.report

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.ui.LoginActivity
import com.zenrarex.xkeeperMobile.ui.select.SelectActivity
import org.robolectric.shadows.ShadowDialog

/** Logs in as parent01 and opens phone [id] as SelectActivity does before it starts a phone screen. */
fun StubServerTest.openPhone(id: Int = 501) {
    val login = start(LoginActivity::class.java).get()
    login.binding.etID.setText("parent01")
    login.binding.etPW.setText("secret01")
    login.binding.btnLogin.performClick()
    waitUntil { nextStarted(login)?.component?.className == SelectActivity::class.java.name }
    app.selectedProductPlatform = ProductPlatform.Mobile
    app.selectedProductId = id
}

/** Shows tab [index] of [act] and returns its fragment once its view is made. */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> StubServerTest.tab(act: TabAct, index: Int): T {
    act.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(index, false)
    waitUntil { act.getFragment(index)?.view != null }
    return act.getFragment(index) as T
}

/** The confirm dialog (showConfirm) shown last and still open, or null. */
fun openConfirm(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

fun confirmText(): String? = openConfirm()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Answers the open confirm dialog with OK (true) or Cancel. */
fun answerConfirm(ok: Boolean = true) {
    openConfirm()!!.getButton(if (ok) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
}

/** The text of the snackbar shown in [act], or null. */
fun snackText(act: Activity): String? =
    act.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
