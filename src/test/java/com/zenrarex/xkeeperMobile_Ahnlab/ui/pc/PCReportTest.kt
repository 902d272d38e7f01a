package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc

import android.content.Intent
import android.view.View
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import com.google.gson.JsonObject
import com.zenrarex.xk.commonui.calendar.CalendarData
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_Blocked
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_Monitor
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_Today
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_UsedTime
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.util.Calendar

/** The PC reports opened from the dashboard's side menu: today's web report, blocks, monitoring, used time. */
@RunWith(RobolectricTestRunner::class)
class PCReportTest : PCTest() {

    private fun list(act: Activity_Main_PC) = child(act)!!.view!!.findViewById<ListView>(R.id.lv_Report_Content)!!

    /** Taps a tab of the shown report and waits until its list shows. */
    private fun tab(act: Activity_Main_PC, id: Int) {
        val before = child(act)
        content(act)!!.view!!.findViewById<View>(id)!!.performClick()
        waitUntil { child(act) != before && child(act)?.view != null && !xkLoading.IsShowLoadingView() }
    }

    /** Answers the report's "delete all?" with OK and waits until the delete is done. */
    private fun clear(act: Activity_Main_PC) {
        child(act)!!.view!!.findViewById<View>(R.id.ll_btn_Report_Delete)!!.performClick()
        assertEquals(act.getString(R.string.Report_Delete_Info), dialogMessage())
        answer(left = false)
        loaded()
    }

    @Test
    fun todaysReportIsTheServersPageAndTheCalendarLoadsAnotherDay() {
        val act = openPC()
        val web = pageOf { tapMenu(act, R.id.ll_Report_Today) }
        val host = System.getProperty("xk.host")
        assertEquals("$host/manager/WebView/Report/index?ID=parent01&Product=601&Serial=P0601&Date=${day(0)}&Type=PC", shadowOf(web).lastLoadedUrl)
        assertEquals(xkMan.GetSessionToken(), shadowOf(web).lastAdditionalHttpHeaders["Session"])
        finishLoad(web)
        waitUntil { content(act) is Fragment_PC_Report_Today && content(act)!!.view != null }
        assertTrue(web.parent != null)
        val title = act.findViewById<TextView>(R.id.tv_Report_Today_Title)!!
        assertEquals(day(0, "yyyy.MM.dd"), title.text.toString())

        // the first day of last month, chosen on the calendar
        act.findViewById<View>(R.id.layout_Report_Today_Title)!!.performClick()
        val dialog = shownDialog()!!
        dialog.findViewById<View>(R.id.btn_Calendar_Prev)!!.performClick()
        val grid = dialog.findViewById<GridView>(R.id.gv_Calendar)!!
        grid.performItemClick(null, (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as CalendarData).let { d -> d.IsAvailableSelect() && d.GetDay_Int() == 1 } }, 0)
        answer(left = false)
        val first = Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 1) }
        val date = "%tF".format(first)
        assertEquals("$host/manager/WebView/Report/index?ID=parent01&Product=601&Serial=P0601&Date=$date&Type=PC", shadowOf(web).lastLoadedUrl)
        finishLoad(web)
        assertEquals(date.replace('-', '.'), title.text.toString())
    }

    @Test
    fun blockReportListsEachKindOfTheLastSevenDaysAndARowsBlocksByDay() {
        val act = openPC()
        screen<Fragment_PC_Report_Blocked>(act, R.id.ll_Report_Block, tabbed = true)
        val md = { offset: Int, time: String -> day(offset, "MM.dd") + " " + time }
        assertEquals(listOf(listOf("Steam", "2", md(0, "07:20"))), listRows(list(act)))
        for ((tab, row) in listOf(R.id.rl_btn_Block_Site to listOf("casino.example", "2", md(0, "06:50")), R.id.rl_btn_Block_Video to listOf("horror.avi", "1", md(-3, "21:10")),
                R.id.rl_btn_Block_UCC to listOf("무서운 이야기 모음", "1", md(-4, "20:40")), R.id.rl_btn_Block_Keyword to listOf("도박 사이트", "1", md(-2, "22:30")))) {
            tab(act, tab)
            assertEquals(listOf(row), listRows(list(act)))
        }

        tab(act, R.id.rl_btn_Block_Site)
        list(act).performItemClick(null, 0, 0)
        waitUntil { shownDialog()?.findViewById<View>(R.id.lv_Report_Detail) != null }
        assertEquals(listOf("사이트 차단 상세", "총 2건", "사이트 주소", "차단 시간", day(0), "casino.example", day(0, "MM.dd") + " 06:50",
                day(-2), "casino.example", day(-2, "MM.dd") + " 21:00", "확인"), dialogTexts())
    }

    @Test
    fun monitorReportListsEachKindShowsDetailsAndIsEmptyAfterItIsCleared() {
        val act = openPC()
        screen<Fragment_PC_Report_Monitor>(act, R.id.ll_Report_Monitor, tabbed = true)
        assertEquals(listOf(listOf("Google Chrome", "2", day(0, "MM.dd") + " 07:00"), listOf("Minecraft", "1", day(-2, "MM.dd") + " 15:00")), listRows(list(act)))

        // a program's runs, by the day they ended
        list(act).performItemClick(null, 0, 0)
        waitUntil { shownDialog()?.findViewById<View>(R.id.lv_Report_Detail) != null }
        assertEquals(listOf("프로그램 사용 상세", "총 2건", "프로그램", "시작 시간", "종료 시간", day(0), "Google Chrome", day(0, "MM.dd") + " 07:00", day(0, "MM.dd") + " 07:20",
                day(-1), "Google Chrome", day(-1, "MM.dd") + " 19:00", day(-1, "MM.dd") + " 20:00", "확인"), dialogTexts())
        answer()

        for ((tab, first) in listOf(R.id.rl_btn_Monitor_Video to "movie01.mp4", R.id.rl_btn_Monitor_UCC to "게임 방송 다시보기", R.id.rl_btn_Monitor_Keyword to "수학 숙제")) {
            tab(act, tab)
            assertEquals(first, listRows(list(act))[0][0])
        }

        // a visited site opens from its row's popup
        tab(act, R.id.rl_btn_Monitor_Site)
        assertEquals(listOf("youtube.com", "naver.com"), listRows(list(act)).map { it[0] })
        list(act).performItemClick(list(act).getChildAt(0), 0, 0)
        Activity_Main_PC.m_PopupView!!.contentView.findViewById<View>(R.id.ll_PC_Report_PopupInfo01)!!.performClick()
        val opened = nextStarted(act)!!
        assertEquals(Intent.ACTION_VIEW to "http://youtube.com", opened.action to opened.dataString)

        // cleared: empty now, on the server, and when opened again; clearing it again sends nothing
        tab(act, R.id.rl_btn_Monitor_Program)
        clear(act)
        assertEquals(emptyList<List<String>>(), listRows(list(act)))
        assertEquals("프로그램 0개 / 사용 0회", child(act)!!.view!!.findViewById<TextView>(R.id.tv_Report_Info)!!.text.toString())
        assertEquals(0, stored("601").getAsJsonObject("Reports").getAsJsonArray("Monitor_Program").size())
        clear(act)
        assertEquals(act.getString(R.string.Report_Delete_Empty), ShadowToast.getTextOfLatestToast())
        screen<Fragment_PC_Report_Monitor>(act, R.id.ll_Report_Monitor, tabbed = true)
        assertEquals(emptyList<List<String>>(), listRows(list(act)))
    }

    @Test
    fun usedTimeReportShowsEachDaysComputerAndInternetTimeAndTheComputersIsZeroAfterClearing() {
        val act = openPC()
        screen<Fragment_PC_Report_UsedTime>(act, R.id.ll_Report_UsedTime, tabbed = true)
        fun average() = child(act)!!.view!!.findViewById<TextView>(R.id.tv_UsedTime)!!.text.toString()
        fun days() = listRows(child(act)!!.view!!.findViewById(R.id.lv_Report_UsedTime)!!)
        // 200 minutes of computer time in the seven days (an average of 28), today 20
        assertEquals("00시간 28분(28분)", average())
        assertEquals((-6..0).map { day(it) }, days().map { it[0] })
        assertEquals(listOf(listOf(day(-2), "2시간 00분 (120분)"), listOf(day(-1), "1시간 00분 (60분)"), listOf(day(0), "0시간 20분 (20분)")), days().takeLast(3))
        tab(act, R.id.rl_btn_UsedTime_Internet)
        assertEquals("00시간 10분(10분)", average())

        tab(act, R.id.rl_btn_UsedTime_PC)
        clear(act)
        assertEquals("00시간 00분(00분)", average())
        assertTrue(days().all { it[1] == "0시간 00분 (0분)" })
        // opened again: the computer's time is gone on the server, the internet's is kept
        screen<Fragment_PC_Report_UsedTime>(act, R.id.ll_Report_UsedTime, tabbed = true)
        assertEquals("00시간 00분(00분)", average())
        tab(act, R.id.rl_btn_UsedTime_Internet)
        assertEquals("00시간 10분(10분)", average())
    }

    @Test
    fun aSitesPageThatFailedToLoadIsAskedForAgainWhenScrolledToTheEndAgain() {
        val sites = stored("601").getAsJsonObject("Reports").getAsJsonArray("Block_Site")
        for (minute in 10..34) sites.add(JsonObject().apply {
            addProperty("Label", "site$minute.example")
            addProperty("Unique", "site$minute.example")
            addProperty("Date_Entry", day(-5) + " 06:$minute:00")
        })
        try {
            val act = openPC()
            screen<Fragment_PC_Report_Blocked>(act, R.id.ll_Report_Block, tabbed = true)
            tab(act, R.id.rl_btn_Block_Site)
            assertEquals(20, list(act).adapter.count)
            val host = System.getProperty("xk.host")
            System.setProperty("xk.host", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
            try {
                list(act).setSelection(19)
                waitUntil { dialogMessage() != null }
            } finally {
                System.setProperty("xk.host", host)
            }
            assertEquals("네트워크 오류가 발생했습니다. 잠시 후 다시 시도해 주세요.", dialogMessage())
            answer()
            list(act).setSelection(19)
            waitUntil(passMs = 100) { true }
            loaded()
            assertEquals(26, list(act).adapter.count)
        } finally {
            repeat(25) { sites.remove(sites.size() - 1) }
        }
    }
}
