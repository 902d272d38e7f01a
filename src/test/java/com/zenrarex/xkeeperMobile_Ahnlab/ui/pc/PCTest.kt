package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc

import androidx.fragment.app.Fragment
import com.zenrarex.xkeeperMobile_Ahnlab.OlderPartTest
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading

/** Base of the older PC screens' tests: the PC "거실 PC" opened from the older start. */
abstract class PCTest : OlderPartTest() {

    /** Logs in, taps "거실 PC" on the product list and starts the dashboard it opens. */
    fun openPC(): Activity_Main_PC = dashboard("거실 PC")

    /** The screen shown in the dashboard's content area. */
    fun content(act: Activity_Main_PC): Fragment? = act.supportFragmentManager.findFragmentById(R.id.layout_contents)

    /** The sub-screen (tab) shown in a screen's child area. */
    fun child(act: Activity_Main_PC): Fragment? = act.supportFragmentManager.findFragmentById(R.id.layout_child_contents)

    /** Taps side-menu entry [id] and returns the new screen it shows, once its view (and its first tab's) is made and loading is over. */
    inline fun <reified T : Fragment> screen(act: Activity_Main_PC, id: Int, tabbed: Boolean = false): T {
        val before = content(act)
        val tab = child(act)
        tapMenu(act, id)
        waitUntil { content(act) !== before && (content(act) as? T)?.view != null && !xkLoading.IsShowLoadingView() && (!tabbed || child(act) !== tab && child(act)?.view != null) }
        return content(act) as T
    }
}
