package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.service.MessagingService
import com.zenrarex.xkeeperMobile.ui.LoginActivity
import com.zenrarex.xkeeperMobile.ui.select.SelectActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/*
 * Helpers of the location and geofence tests.
 */

/** Logs in through the login screen and selects the phone, as the device list does before opening it. */
fun StubServerTest.selectPhone(account: String = "parent01", password: String = "secret01", product: Int = 501) {
    // the user has allowed the location permission the maps ask for
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    val login = start(LoginActivity::class.java).get()
    login.binding.etID.setText(account)
    login.binding.etPW.setText(password)
    // screens started earlier are left behind
    while (nextStarted(login) != null) continue
    login.binding.btnLogin.performClick()
    waitUntil { nextStarted(login)?.component?.className == SelectActivity::class.java.name }
    app.selectedProductPlatform = ProductPlatform.Mobile
    app.selectedProductId = product
}

/**
 * Opens the location screen of the selected phone and waits until its reports have come in and the
 * tabs have been rebuilt for them (the Kakao tabs for domestic reports), before the user goes on.
 */
fun StubServerTest.openLocation(): MobileLocationActivity {
    val act = start(MobileLocationActivity::class.java).get()
    waitUntil { act.response.isNotEmpty() }
    if (act.isDomestic) fragment<MobileLocationHistoryKorTab>(act) { it.isResumed }
    else fragment<MobileLocationHistoryTab>(act) { it.isResumed }
    return act
}

/** The fragment of type [T] that [act] shows, once it is there. */
inline fun <reified T> StubServerTest.fragment(act: FragmentActivity, crossinline match: (T) -> Boolean = { true }): T {
    var found: T? = null
    waitUntil {
        act.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .firstNotNullOfOrNull { (it as? T)?.takeIf(match) }.also { found = it } != null
    }
    return found!!
}

/** The texts of each shown row of [list]. */
fun rows(list: ViewGroup): List<List<String>> = (0 until list.childCount).map { texts(list.getChildAt(it)) }

/** The texts of the shown text views under [v], in layout order. */
fun texts(v: View): List<String> = when {
    v.visibility != View.VISIBLE -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The text of the snackbar [act] shows, or null. */
fun snackText(act: Activity): String? =
    act.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

/** The confirm dialog (Act.showConfirm) shown last, or null. */
fun confirmDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

/** Hands a push to the app's messaging service, as the push host does. */
fun deliverPush(push: Bundle) {
    Robolectric.buildService(MessagingService::class.java, Intent("com.google.firebase.MESSAGING_EVENT").putExtras(push))
        .create().startCommand(0, 1)
}
