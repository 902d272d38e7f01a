package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting

import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.zenrarex.xkeeperMobile_Ahnlab.OlderPartTest
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Activity_Main
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading
import org.junit.Before
import org.robolectric.shadows.ShadowToast

/** Base of the tests of the phone's rule screens: 민수 폰's dashboard and its side menu. */
abstract class SettingScreenTest : OlderPartTest() {
    lateinit var main: Activity_Main

    /** Logs in and opens the dashboard of 민수 폰 as the product list does. */
    fun openMain(): Activity_Main = dashboard<Activity_Main>("민수 폰").also { main = it }

    /**
     * Opens the side menu, taps [entry] and returns the fragment tagged [tag] that the screen
     * shows anew, once the loading is over: the screen's own or, for a screen with tabs, its
     * first tab's.
     */
    fun <T : Fragment> menu(entry: Int, tag: String): T {
        // the menu closed last clears its views 300 ms after, a new one first
        pass()
        return shown(tag) { tapMenu(main, entry) }
    }

    /** Taps tab [id] of [screen] and returns the fragment tagged [tag] that it shows. */
    fun <T : Fragment> tab(screen: Fragment, id: Int, tag: String): T = shown(tag) { view<View>(screen, id).performClick() }

    /** The fragment tagged [tag] that [open] shows anew, once the loading is over. */
    private fun <T : Fragment> shown(tag: String, open: () -> Unit): T {
        val before = fragment<Fragment>(tag)
        open()
        waitUntil { fragment<Fragment>(tag).let { it != null && it !== before } && !xkLoading.IsShowLoadingView() }
        return fragment(tag)!!
    }

    fun <T : View> view(screen: Fragment, id: Int): T = screen.requireView().findViewById<T>(id)!!

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> fragment(tag: String): T? = main.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.view != null } as T?

    fun click(screen: Fragment, id: Int) {
        view<View>(screen, id).performClick()
        waitUntil { true }
    }

    /** Taps Save of [screen] and returns the toast it shows once saved. */
    fun save(screen: Fragment): String? {
        ShadowToast.reset()
        click(screen, R.id.btn_Save)
        waitUntil { !xkLoading.IsShowLoadingView() && (ShadowToast.getLatestToast() != null || dialogMessage() != null) }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The label (first text) of each row of list [id] of [screen], as its adapter draws them. */
    fun labels(screen: Fragment, id: Int): List<String> {
        val list = view<ListView>(screen, id)
        return (0 until list.adapter.count).map { texts(list.adapter.getView(it, null, list)).first() }
    }

    /** The shown row of [list] whose label (first text) is [label], once the list is laid out. */
    fun rowOf(list: ListView, label: String): View {
        waitUntil(passMs = 20) { list.childCount == list.adapter.count }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).first() == label }
    }

    /** 민수 폰's options on the server as it stores them. */
    fun options(): JsonObject = stored("501").getAsJsonObject("Options")

    /** Each test starts from the data file, whatever rules another test saved. */
    @Before
    fun startFromTheDataFile() = freshServer()
}
