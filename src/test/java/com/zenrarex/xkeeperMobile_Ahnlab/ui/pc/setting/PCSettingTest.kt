package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting

import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.zenrarex.xkeeperMobile_Ahnlab.OlderPartTest
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading
import org.robolectric.shadows.ShadowToast
import org.junit.Before

/** Helpers of the PC rule screens' tests: the PC "거실 PC" opened, its side menu, the rules stored. */
abstract class PCSettingTest : OlderPartTest() {

    /** Each test starts from the data file, whatever rules another test saved. */
    @Before
    fun startFromTheDataFile() = freshServer()

    /** Opens the PC's dashboard, taps [item] of its side menu and returns the dashboard. */
    fun menu(item: Int): Activity_Main_PC = dashboard<Activity_Main_PC>("거실 PC").also { tapMenu(it, item) }

    /** The child screen shown under [tag], once its view is made and nothing loads. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> shown(act: Activity_Main_PC, tag: String): T {
        waitUntil { act.supportFragmentManager.findFragmentByTag(tag)?.view != null && !xkLoading.IsShowLoadingView() }
        return act.supportFragmentManager.findFragmentByTag(tag) as T
    }

    /** Taps [id] under [root] and waits until the loading it starts is over. */
    fun tapAndWait(root: View, id: Int) {
        root.findViewById<View>(id)!!.performClick()
        loaded()
    }

    /** The view [id] under this one. */
    fun <T : View> View.at(id: Int): T = findViewById<T>(id)!!

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The options the server stored for the PC. */
    fun options(): JsonObject = stored("601").getAsJsonObject("Options")
}
