package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.ui.Activity_Login
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.Fragment_Favorite
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.Fragment_Location
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.DashBoardData
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Fragment_Main
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Fragment_Report_Block
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Fragment_Report_Monitor
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.Fragment_BlockMan
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.Fragment_Time_Menu
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.unlimited.Fragment_UnlimitedApp
import com.zenrarex.xkeeperMobile_Ahnlab.ui.news.Fragment_News
import com.zenrarex.xkeeperMobile_Ahnlab.ui.policy.Fragment_Policy
import com.zenrarex.xkeeperMobile_Ahnlab.xkDBMan
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The phone's dashboard, its side menu, its badge and the three setting dialogs. */
@RunWith(RobolectricTestRunner::class)
class MobileMainTest : MobileScreenTest() {

    @Test
    fun dashboardShowsThePhonesDayFromTheServer() {
        openMain(guide = true)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_init_guide)!!.visibility)
        main.findViewById<View>(R.id.btn_Guide_OK)!!.performClick()
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_init_guide)!!.visibility)
        assertFalse(xkInfo.IsInitDashboardGuideMobile())

        assertEquals("민수 폰", main.findViewById<TextView>(R.id.tv_Title)!!.text.toString())
        val text = { id: Int -> main.findViewById<TextView>(id)!!.text.toString() }
        assertEquals(listOf("03", "00", "00:55"), listOf(text(R.id.tv_UsedTime_Hour), text(R.id.tv_UsedTime_Min), text(R.id.tv_UsedTime_Graph)))
        assertTrue(text(R.id.tvBlockTime).contains("22:00~23:59"))
        // the header box grows with its texts: the block times' line is not cut off
        val block = main.findViewById<TextView>(R.id.tvBlockTime)!!
        val header = block.parent as ViewGroup
        assertTrue(block.height >= block.layout.height && block.bottom <= header.height - header.paddingBottom)
        val module = { id: Int -> texts(main.findViewById(id)!!) }
        assertEquals(listOf("인앱 결제 차단", "OFF"), module(R.id.layout_module_blockpurchase))
        assertEquals(listOf("앱 차단", "1건"), module(R.id.layout_module_blockapp))
        assertEquals(listOf("사이트 차단", "0건"), module(R.id.layout_module_blocksite))
        assertEquals(listOf("1위", "카카오톡", "2위", "YouTube"), texts(main.findViewById(R.id.layout_TopApp5)!!))
        assertEquals(listOf(listOf("1", "카카오톡", "1", "0:30", "54%"), listOf("2", "YouTube", "1", "0:25", "45%")),
            rows(main.findViewById<ListView>(R.id.lv_AppTop5)!!))
    }

    @Test
    fun eachSideMenuEntryOpensItsScreen() {
        openMain()
        openReportToday()
        val screens = mapOf(R.id.ll_Report_Monitor to Fragment_Report_Monitor::class.java, R.id.ll_Report_Block to Fragment_Report_Block::class.java,
            R.id.ll_Setting_Time to Fragment_Time_Menu::class.java, R.id.ll_Setting_Block to Fragment_BlockMan::class.java,
            R.id.ll_Location to Fragment_Location::class.java, R.id.ll_Setting_UnlimitApp to Fragment_UnlimitedApp::class.java,
            R.id.ll_Favorite to Fragment_Favorite::class.java, R.id.ll_News to Fragment_News::class.java, R.id.ll_Policy to Fragment_Policy::class.java)
        for ((entry, screen) in screens) {
            menu(entry)
            assertEquals(screen, main.supportFragmentManager.findFragmentById(R.id.layout_contents)!!.javaClass)
        }
        main.onBackPressed()
        pass()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.layout_contents) is Fragment_Main)
    }

    @Test
    fun blockPushesShowABadgeThatTheBlockReportClears() {
        xkDBMan.InsertBadgeMobile("501", true, false, false, false)
        xkDBMan.InsertBadgeMobile("501", false, true, false, false)
        openMain()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iv_New)!!.visibility)
        assertEquals("2", sideMenu().findViewById<View>(R.id.ll_Report_Block)!!.findViewById<TextView>(R.id.tv_Side_Badge)!!.text.toString())
        closeMenu()
        menu(R.id.ll_Report_Block)
        assertEquals(0, xkDBMan.GetBadgeMobileCount("501"))
        assertEquals(View.GONE, main.findViewById<View>(R.id.iv_New)!!.visibility)
        assertEquals(View.GONE, sideMenu().findViewById<View>(R.id.tv_Side_Badge)!!.visibility)
    }

    /** A setting of the child's phone: its side-menu entry, its option on the server, its dialog's titles when off and on. */
    private class Setting(val entry: Int, val option: String, val off: Int, val on: Int)

    private val settings = listOf(
        Setting(R.id.ll_Setting_BlockWalking, "Block_Walking", R.string.Popup_BlockWalking_Title_OFF, R.string.Popup_BlockWalking_Title_ON),
        Setting(R.id.ll_Setting_BlockARGame, "Block_ARGame", R.string.Popup_BlockARGame_Title_OFF, R.string.Popup_BlockARGame_Title_ON),
        Setting(R.id.ll_Setting_BlockIAP, "Block_IAP", R.string.Popup_Payment_Title_OFF, R.string.Popup_Payment_Title_ON))

    /** Opens setting dialog [entry] from the side menu and returns its title. */
    private fun settingTitle(entry: Int): String {
        menu(entry)
        return shownDialog()!!.findViewById<TextView>(R.id.tv_Dialog_Title)!!.text.toString()
    }

    @Test
    fun settingDialogsSaveOnTheServerAndShowTheSettingAgain() {
        openMain()
        for (turnOn in listOf(true, false)) {
            for (setting in settings) {
                assertEquals(main.getString(if (turnOn) setting.off else setting.on), settingTitle(setting.entry))
                shownDialog()!!.findViewById<View>(R.id.btn_Dialog)!!.performClick()
                settled()
                assertEquals(if (turnOn) "ON" else "OFF", stored("501").getAsJsonObject("Options")[setting.option].asString)
                closeMenu()
            }
            tap(R.id.iv_AllowTime_Graph) // the dashboard read again from the server
        }
        for (setting in settings) {
            assertEquals(main.getString(setting.off), settingTitle(setting.entry))
            shownDialog()!!.dismiss()
            closeMenu()
        }
    }

    @Test
    fun aSettingTheServerRefusesStaysAsItWas() {
        products()
        xkInfo.SetSelectProductData(DashBoardData("503", "M0503", "지난 폰"))
        openMainOfSelected()
        settingTitle(R.id.ll_Setting_BlockWalking)
        shownDialog()!!.findViewById<View>(R.id.btn_Dialog)!!.performClick()
        waitUntil { dialogMessage() != null }
        assertEquals("이용 기간이 만료된 상품입니다.", dialogMessage())
        answer()
        assertFalse(xkInfo.GetSelectProductData().IsOnBlockWalking())
        closeMenu()
        assertEquals(main.getString(R.string.Popup_BlockWalking_Title_OFF), settingTitle(R.id.ll_Setting_BlockWalking))
    }

    @Test
    fun anEndedSessionEndsTheDashboardAtTheLogin() = withShortSessions {
        openMain()
        Thread.sleep(3100)
        menu(R.id.ll_Report_Monitor)
        waitUntil { dialogMessage() != null }
        assertEquals("인증이 만료되었습니다. 다시 로그인해 주세요.", dialogMessage())
        answer()
        assertTrue(main.isFinishing)
        assertEquals(Activity_Login::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
