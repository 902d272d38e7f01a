package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.ui.Activity_Login
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.Fragment_Favorite
import com.zenrarex.xkeeperMobile_Ahnlab.ui.news.Fragment_News
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.livescreen.Fragment_PC_Livescreen
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Fragment_Main_PC
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.GraphUsedTime
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_Blocked
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_Monitor
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_UsedTime
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.livescreen.Fragment_PC_Report_LiveScreen
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.Fragment_PC_Setting_Block
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.internettime.Fragment_InternetTime
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.Fragment_PCTime
import com.zenrarex.xkeeperMobile_Ahnlab.ui.policy.Fragment_Policy
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The PC dashboard (Activity_Main_PC), its side menu and the two commands it sends to the PC. */
@RunWith(RobolectricTestRunner::class)
class PCMainTest : PCTest() {

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun dashboardShowsThePCsTimesAndModulesFromTheDataFile() {
        val act = openPC()
        val main = content(act)!!.view!!
        assertEquals("거실 PC", text(act.window.decorView, R.id.tv_Title))
        // computer: 20 of 120 minutes today, the limit on; internet: 15 of 90, the limit off
        assertEquals(listOf("0시간 20분", "/ 허용 120분", "PC 사용중"),
                listOf(R.id.tv_UsedTime_Graph_PC, R.id.tv_UsedTime_Graph_LimitTime_PC, R.id.tv_Lock_Status_PC).map { text(main, it) })
        assertEquals(listOf("0시간 15분", "/ 허용 90분", act.getString(R.string.Setting_LimitTime_OFF)),
                listOf(R.id.tv_UsedTime_Graph_Internet, R.id.tv_UsedTime_Graph_LimitTime_Internet, R.id.tv_Lock_Status_Internet).map { text(main, it) })
        // site blocking on with today's one block, video blocking off
        assertEquals(listOf("사이트 차단", "1건"), texts(main.findViewById(R.id.layout_Module_BlockSite)!!))
        assertEquals(listOf("동영상 차단", "OFF"), texts(main.findViewById(R.id.layout_Module_BlockVideo)!!))

        // the computer's ring is coloured from 12 o'clock over a sixth of the circle (20 of 120 minutes)
        val graph = main.findViewById<GraphUsedTime>(R.id.iv_Graph_UsedTime_PC)!!
        waitUntil { graph.width > 0 && graph.width == graph.height }
        val canvas = Canvas(Bitmap.createBitmap(graph.width, graph.height, Bitmap.Config.ARGB_8888))
        graph.draw(canvas)
        val arc = shadowOf(canvas).getDrawnArc(0)
        assertEquals(270f, arc.startAngle, 0.01f)
        assertEquals(60f, arc.sweepAngle, 0.01f)
        assertEquals(act.getColor(R.color.PC_Main_Graph_Line_PC), arc.paint.color)
    }

    @Test
    fun eachSideMenuEntryOpensItsScreenAndBackLeadsToTheDashboard() {
        val act = openPC()
        val screens = listOf(R.id.ll_Report_LiveScreen to Fragment_PC_Report_LiveScreen::class, R.id.ll_Report_UsedTime to Fragment_PC_Report_UsedTime::class,
                R.id.ll_Report_Monitor to Fragment_PC_Report_Monitor::class, R.id.ll_Report_Block to Fragment_PC_Report_Blocked::class,
                R.id.ll_Setting_Time_PC to Fragment_PCTime::class, R.id.ll_Setting_Time_Internet to Fragment_InternetTime::class,
                R.id.ll_Setting_Blocked to Fragment_PC_Setting_Block::class, R.id.ll_LiveScreen to Fragment_PC_Livescreen::class,
                R.id.ll_Favorite to Fragment_Favorite::class, R.id.ll_News to Fragment_News::class, R.id.ll_Policy to Fragment_Policy::class)
        for ((entry, screen) in screens) {
            tapMenu(act, entry)
            waitUntil { screen.isInstance(content(act)) && content(act)!!.view != null }
            assertNull(dialogMessage())
        }
        act.onBackPressed()
        waitUntil { content(act) is Fragment_Main_PC && content(act)!!.view != null }
        assertEquals("거실 PC", text(act.window.decorView, R.id.tv_Title))
    }

    @Test
    fun passwordResetIsSentToThePCOnYes() {
        val act = openPC()
        tapMenu(act, R.id.ll_InitPassword)
        assertEquals(act.getString(R.string.PC_Setting_Password_Init_Message), dialogMessage())
        answer(left = true)
        waitUntil { ShadowToast.getTextOfLatestToast() == "전송되었습니다." }
        assertEquals("InitPassword", lastCommand())
    }

    @Test
    fun leavingParentModeIsSentToThePCAndTheDashboardThenShowsChildMode() {
        val act = openPC()
        tapMenu(act, R.id.ll_ChildMode)
        waitUntil { dialogMessage() == act.getString(R.string.PC_Setting_ChildMode_StatusParent_Message) }
        answer(left = false)
        waitUntil { lastCommand() == "ExitParentMode" && xkInfo.GetSelectProductData().GetPCStatus() == "Use" }
        val childMode = content(act)!!.view!!.findViewById<View>(R.id.layout_Module_ChildMode)!!.findViewById<TextView>(R.id.tv_Main_Module_Name)!!
        waitUntil { childMode.currentTextColor == act.getColor(R.color.Main_Module_Status_Txt_ON) }

        // asked again, the dialog tells the PC is in child mode and only closes
        tapMenu(act, R.id.ll_ChildMode)
        waitUntil { dialogMessage() == act.getString(R.string.PC_Setting_ChildMode_StatusChild_Message) }
        assertEquals(View.GONE, shownDialog()!!.findViewById<View>(R.id.layout_two_buttons)!!.visibility)
    }

    @Test
    fun anEndedSessionEndsOnTheLoginScreen() = withShortSessions {
        val act = openPC()
        Thread.sleep(3100)
        tapMenu(act, R.id.ll_Report_Monitor)
        waitUntil { dialogMessage() == "인증이 만료되었습니다. 다시 로그인해 주세요." }
        answer()
        assertTrue(act.isFinishing)
        assertNull(xkMan.GetSessionToken())
        assertEquals(Activity_Login::class.java.name, startedClass(act))
    }

    private fun lastCommand(): String? =
        stored("601").getAsJsonArray("Commands")?.lastOrNull()?.asJsonObject?.get("Command")?.asString
}
