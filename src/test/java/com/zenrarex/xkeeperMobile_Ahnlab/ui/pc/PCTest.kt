package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc

import android.view.View
import androidx.fragment.app.Fragment
import com.zenrarex.xkeeperMobile_Ahnlab.OlderPartTest
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC
import com.google.gson.JsonObject
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading
import stubserver.ManagerApi

/** Base of the older PC screens' tests: the PC "거실 PC" opened from the older start. */
abstract class PCTest : OlderPartTest() {

    /** Logs in, taps "거실 PC" on the product list and starts the dashboard it opens. */
    fun openPC(): Activity_Main_PC {
        val act = start(Activity_Main_PC::class.java, openProduct("거실 PC")).get()
        waitUntil { content(act)?.view != null }
        return act
    }

    /** The screen shown in the dashboard's content area. */
    fun content(act: Activity_Main_PC): Fragment? = act.supportFragmentManager.findFragmentById(R.id.layout_contents)

    /** The sub-screen (tab) shown in a screen's child area. */
    fun child(act: Activity_Main_PC): Fragment? = act.supportFragmentManager.findFragmentById(R.id.layout_child_contents)

    /** Opens the side menu and taps its entry [id]. */
    fun menu(act: Activity_Main_PC, id: Int) {
        act.findViewById<View>(R.id.ibtn_Menu)!!.performClick()
        act.findViewById<View>(R.id.ll_sidemenu)!!.findViewById<View>(id)!!.performClick()
    }

    /** Taps side-menu entry [id] and returns the new screen it shows, once its view (and its first tab's) is made and loading is over. */
    inline fun <reified T : Fragment> screen(act: Activity_Main_PC, id: Int, tabbed: Boolean = false): T {
        val before = content(act)
        val tab = child(act)
        menu(act, id)
        waitUntil { content(act) !== before && (content(act) as? T)?.view != null && !xkLoading.IsShowLoadingView() && (!tabbed || child(act) !== tab && child(act)?.view != null) }
        return content(act) as T
    }

    /** What the server stand-in keeps of "거실 PC" (its "manager" data). */
    fun product601(): JsonObject = ManagerApi.data(server).getAsJsonObject("products").getAsJsonObject("601")
}
