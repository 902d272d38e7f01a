package com.zenrarex.xkeeperMobile.ui.select

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.LoginActivity
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Logs in as parent01 through LoginActivity, as the launcher chain does, and takes the screens it
 * started (SelectActivity) off the queue of started activities.
 */
fun StubServerTest.logIn(password: String = "secret01") {
    app.isShowGuide = false // the first-run guide was passed
    val login = start(LoginActivity::class.java).get()
    login.binding.etID.setText("parent01")
    login.binding.etPW.setText(password)
    login.binding.btnLogin.performClick()
    waitUntil { nextStarted(login)?.component?.className == SelectActivity::class.java.name }
    while (nextStarted(login) != null) continue
}

/** Answers the dialog shown last (Act.showConfirm, Act.showAlert) with OK, or with Cancel. */
fun answerLastDialog(ok: Boolean = true) {
    (ShadowDialog.getLatestDialog() as AlertDialog)
        .getButton(if (ok) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
    // the dialog hands the click to its listener through the main looper
    shadowOf(Looper.getMainLooper()).idle()
}

/** The message of the dialog shown last, when it is showing. */
fun lastDialogText(): String? =
    (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** The text of the snackbar shown in [act], or null. */
fun snackbarText(act: Activity): String? = findSnackbarText(act.window.decorView)

private fun findSnackbarText(root: View): String? {
    if (root is TextView && root.id == com.google.android.material.R.id.snackbar_text) return root.text.toString()
    if (root is ViewGroup) for (i in 0 until root.childCount) findSnackbarText(root.getChildAt(i))?.let { return it }
    return null
}

/** The first view under [root] (depth first) for which [match] holds, or null. */
@Suppress("UNCHECKED_CAST")
fun <T : View> findView(root: View, match: (View) -> Boolean): T? {
    if (match(root)) return root as T
    if (root is ViewGroup) for (i in 0 until root.childCount) findView<T>(root.getChildAt(i), match)?.let { return it }
    return null
}

/** The view of type [T] under [root] whose text or hint is [text]. */
inline fun <reified T : TextView> viewWithText(root: View, text: String): T =
    findView<T>(root) { it is T && (it.text.toString() == text || it.hint?.toString() == text) }
        ?: throw AssertionError("no view with text $text")

/** Waits until a screen is started (by [act] or the app) and returns its intent. */
fun StubServerTest.waitForStarted(act: Activity): Intent {
    var started: Intent? = null
    waitUntil { nextStarted(act).also { started = it } != null }
    return started!!
}
