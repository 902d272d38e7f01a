package com.zenrarex.xkeeperMobile.ui.pc

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.ui.LoginActivity
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockManageActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.time.Duration

/** Logs in as parent01 and selects PC 601 as SelectActivity does when its row is tapped. */
fun StubServerTest.openPC() {
    val login = start(LoginActivity::class.java).get()
    login.binding.etID.setText("parent01")
    login.binding.etPW.setText("secret01")
    login.binding.btnLogin.performClick()
    waitUntil { nextStarted(login) != null }
    app.selectedProductPlatform = ProductPlatform.PC
    app.selectedProductId = 601
}

/** The tab fragment at [position] of [act], once its view exists. */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> StubServerTest.tab(act: TabAct, position: Int): T {
    act.findViewById<androidx.viewpager2.widget.ViewPager2>(com.zenrarex.xkeeperMobile.R.id.viewPager)!!.currentItem = position
    waitUntil { (act.getFragment(position) as? T)?.view != null }
    return act.getFragment(position) as T
}

/** The text of the snackbar shown in [act], or null. */
fun snackText(act: Activity): String? = findSnack(act.window.decorView)

/**
 * Waits for a snackbar in [act] and returns its text, then lets it time out. Time is let pass:
 * SnackbarManager shows one snackbar at a time, app-wide, so each must be gone before the next.
 */
fun StubServerTest.snack(act: Activity): String {
    waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        snackText(act) != null
    }
    val text = snackText(act)!!
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    return text
}

private fun findSnack(v: View): String? {
    if (v is TextView && v.id == com.google.android.material.R.id.snackbar_text) return v.text.toString()
    if (v is ViewGroup) for (i in 0 until v.childCount) findSnack(v.getChildAt(i))?.let { return it }
    return null
}

/** The latest dialog (Act.showConfirm / showAlert) while it shows. */
fun latestDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

fun latestDialogText(): String? = latestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Answers the latest confirm dialog with OK (or Cancel); the answer is handled on the main looper. */
fun confirm(ok: Boolean = true) {
    latestDialog()!!.getButton(if (ok) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The body of the app's own REST call [call], answered on the main looper. */
fun <T> StubServerTest.fetch(call: Call<T>): T {
    var body: T? = null
    call.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) { body = response.body() }
        override fun onFailure(call: Call<T>, t: Throwable) { throw t }
    })
    waitUntil { body != null }
    return body!!
}

/** The row view at [position] of [list], once laid out (frames run as time passes). */
fun StubServerTest.row(list: RecyclerView, position: Int): View {
    list.scrollToPosition(position)
    waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        list.findViewHolderForAdapterPosition(position) != null
    }
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** A new block-manage screen once its settings have come and its tabs were made again with them. */
fun StubServerTest.blockScreen(): PCBlockManageActivity {
    val act = start(PCBlockManageActivity::class.java).get()
    waitUntil { act.hasResponse }
    return act
}

/** The fragment of type [T] that [open] adds to [fm], once its view exists. */
inline fun <reified T : Fragment> StubServerTest.opened(fm: FragmentManager, open: () -> Unit): T {
    val before = fm.fragments.toList()
    open()
    waitUntil { fm.fragments.any { it is T && it !in before && it.view != null } }
    return fm.fragments.first { it is T && it !in before } as T
}
