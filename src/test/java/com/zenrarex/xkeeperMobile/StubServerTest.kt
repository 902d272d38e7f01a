package com.zenrarex.xkeeperMobile

import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zenrarex.xkeeperMobile.service.MessagingHelper
import com.zenrarex.xkeeperMobile.service.MessagingService
import com.zenrarex.xkeeperMobile.ui.LoginActivity
import com.zenrarex.xkeeperMobile.ui.select.SelectActivity
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job

/**
 * Base of the tests: each test class gets the server stand-in with the example data file, and the
 * app is pointed at it (xk.host) before Robolectric creates the application. The helpers below
 * are shared by all tests.
 */
abstract class StubServerTest {
    val app: App get() = RuntimeEnvironment.getApplication() as App

    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(Paths.get("stubs/server/data.json"))
            System.setProperty("xk.host", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("xk.host")
        }
    }

    /** A test ends once the topic subscription that its login started has ended, so it writes no topics into the next test's store. */
    @After
    fun settleSubscriptions() = waitUntil { MessagingHelper.coroutineScope.coroutineContext[Job]!!.children.none() }

    /** A device has an Android ID (the app's device id falls back to it); Robolectric's has none. */
    @Before
    fun setUpDevice() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /**
     * Runs the main looper until [done] holds (the network answers on other threads). With
     * [passMs], that much time passes on the main looper each round (animations, snackbars).
     */
    fun waitUntil(timeoutMs: Long = 15000, passMs: Long = 0, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            if (passMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(passMs))
            else shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /**
     * Leaves [screen] (it is destroyed), then runs the main looper for a second of real time, so a
     * request answer that comes in late reaches the screen that has gone.
     */
    fun leaveBeforeTheAnswer(screen: ActivityController<*>) {
        screen.pause().stop().destroy()
        val end = System.currentTimeMillis() + 1000
        waitUntil { System.currentTimeMillis() > end }
    }

    /**
     * Logs in through LoginActivity as the launcher chain does (the first-run guide passed) and
     * waits for the device list it opens; screens started before or besides are dropped.
     */
    fun logIn(account: String = "parent01", password: String = "secret01") {
        app.isShowGuide = false
        val login = start(LoginActivity::class.java).get()
        while (nextStarted(login) != null) continue
        login.binding.etID.setText(account)
        login.binding.etPW.setText(password)
        login.binding.btnLogin.performClick()
        waitUntil { nextStarted(login)?.component?.className == SelectActivity::class.java.name }
        while (nextStarted(login) != null) continue
    }

    /** Logs in and selects phone [id] as SelectActivity does before it opens a phone's screen. */
    fun openPhone(id: Int = 501, account: String = "parent01", password: String = "secret01") {
        logIn(account, password)
        app.selectedProductPlatform = ProductPlatform.Mobile
        app.selectedProductId = id
    }

    /** Logs in and selects PC [id] as SelectActivity does before it opens a PC's screen. */
    fun openPC(id: Int = 601) {
        logIn()
        app.selectedProductPlatform = ProductPlatform.PC
        app.selectedProductId = id
    }

    /** Shows tab [index] of [act] and returns its fragment once its view is made. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> tab(act: TabAct, index: Int): T {
        act.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(index, false)
        waitUntil { act.getFragment(index)?.view != null }
        return act.getFragment(index) as T
    }

    /** The fragment of type [T] that [open] adds to [fm], once its view is made. */
    inline fun <reified T : Fragment> opened(fm: FragmentManager, open: () -> Unit): T {
        val before = fm.fragments.toList()
        open()
        waitUntil { fm.fragments.any { it is T && it !in before && it.view != null } }
        return fm.fragments.first { it is T && it !in before } as T
    }

    /** The text of the alert (Act.showAlert) that [act] shows. */
    fun alertText(act: Act): String? =
        act.alert?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The dialog shown last (Act.showConfirm, Act.showAlert), while it shows. */
    fun lastDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    fun lastDialogText(): String? = lastDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Answers the dialog shown last with OK, or with Cancel; the answer is handled on the main looper. */
    fun confirm(ok: Boolean = true) {
        lastDialog()!!.getButton(if (ok) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Confirms the clear of a report that [onClickDelete] asks for and waits until [cleared]. */
    fun clear(onClickDelete: () -> Unit, cleared: () -> Boolean) {
        onClickDelete()
        assertEquals(app.getString(R.string.Report_Delete_Info), lastDialogText())
        confirm()
        waitUntil(done = cleared)
    }

    /** The text of the snackbar shown in [act], or null. */
    fun snackText(act: Activity): String? =
        act.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Waits for a snackbar in [act] and returns its text, then lets it time out: SnackbarManager
     * shows one snackbar at a time, app-wide, so each must be gone before the next is waited for.
     */
    fun snack(act: Activity): String {
        waitUntil(passMs = 50) { snackText(act) != null }
        val text = snackText(act)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        return text
    }

    /** The activity started last (by any screen), or null. */
    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Waits, letting time pass (a side menu slides away first), until a screen is started; its intent. */
    fun waitForStarted(act: Activity): Intent {
        var started: Intent? = null
        waitUntil(passMs = 100) { nextStarted(act).also { started = it } != null }
        return started!!
    }

    /** Hands a push to the app's messaging service, as the push host does. */
    fun deliverPush(vararg push: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        push.forEach { intent.putExtra(it.first, it.second) }
        Robolectric.buildService(MessagingService::class.java, intent).create().startCommand(0, 1)
    }

    /** The intent that tapping notification [id] sends. */
    fun tapNotification(id: Int): Intent =
        shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id).contentIntent).savedIntent

    /** The day [offset] days from today, in [pattern]. */
    fun day(offset: Int, pattern: String = "yyyy-MM-dd"): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DATE, offset) }.time)

    /** The texts of the shown text views under [v], in layout order. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of each shown row of [list]. */
    fun rows(list: ViewGroup): List<List<String>> = (0 until list.childCount).map { texts(list.getChildAt(it)) }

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

    /** The row view at [position] of [list], once laid out (frames run as time passes). */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitUntil(passMs = 20) { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Scrolls [list] down until [adapter] has all its pages: [isEnd] holds of the error its source ends with. */
    fun scrollToEnd(list: RecyclerView, adapter: PagingDataAdapter<*, *>, isEnd: (Throwable) -> Boolean) {
        var states: CombinedLoadStates? = null
        adapter.addLoadStateListener { states = it }
        waitUntil {
            if (adapter.itemCount > 0) list.scrollToPosition(adapter.itemCount - 1)
            (states?.source?.append as? LoadState.Error)?.error?.let(isEnd) == true
        }
    }

    /** The view holders of all items of [list], once it has items and all of them are laid out. */
    inline fun <reified H : RecyclerView.ViewHolder> holders(list: RecyclerView): List<H> {
        var found: List<H?> = emptyList()
        waitUntil {
            found = (0 until (list.adapter?.itemCount ?: 0)).map { list.findViewHolderForAdapterPosition(it) as? H }
            found.isNotEmpty() && found.all { it != null }
        }
        return found.map { it!! }
    }
}
