package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile

import android.view.View
import android.widget.GridView
import android.widget.TextView
import com.zenrarex.xk.commonui.calendar.CalendarData
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Calendar
import java.util.Locale
import javax.imageio.ImageIO

/** The phone's reports: the day's web report, the use report and the block report, each with its tabs and details. */
@RunWith(RobolectricTestRunner::class)
class MobileReportTest : MobileScreenTest() {

    /** A time of the day [offset] days from today as the report lists show it. */
    private fun at(offset: Int, time: String) = day(offset, "MM.dd") + " " + time

    /** The contrast ratio of two colours (WCAG: 4.5 and more reads well). */
    private fun contrast(a: Int, b: Int): Double {
        fun luminance(c: Int) = listOf(16, 8, 0).map { ((c shr it) and 255) / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
            .let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }
        val (l1, l2) = listOf(luminance(a), luminance(b)).sortedDescending()
        return (l1 + 0.05) / (l2 + 0.05)
    }

    @Test
    fun todaysReportIsTheServersPageOfTheChosenDay() {
        openMain()
        val view = openReportToday()
        val web = shadowOf(view)
        val page = server.baseUrl() + "/manager/WebView/Report/index?ID=parent01&Product=501&Serial=M0501&Date="
        assertEquals(page + day(0), web.lastLoadedUrl)
        assertEquals(xkMan.GetSessionToken(), web.lastAdditionalHttpHeaders["Session"])
        val title = main.findViewById<TextView>(R.id.tv_Report_Today_Title)!!
        assertEquals(day(0, "yyyy.MM.dd"), title.text.toString())

        main.findViewById<View>(R.id.layout_Report_Today_Title)!!.performClick()
        val calendar = shownDialog()!!
        calendar.findViewById<View>(R.id.btn_Calendar_Prev)!!.performClick()
        val grid = calendar.findViewById<GridView>(R.id.gv_Calendar)!!
        val fifteenth = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as CalendarData).run { IsAvailableSelect() && GetDay_Int() == 15 } }
        grid.performItemClick(null, fifteenth, 0)
        // the chosen day's number can be read on its box
        val cell = grid.adapter.getView(fifteenth, null, grid)
        assertEquals(R.drawable.calendar_box_gray, shadowOf(cell.findViewById<View>(R.id.layout_background)!!.background).createdFromResId)
        val box = ImageIO.read(File("src/main/res/drawable/calendar_box_gray.png")).getRGB(24, 24)
        assertTrue(contrast(cell.findViewById<TextView>(R.id.tv_Day)!!.currentTextColor, box) >= 4.5)
        answer(left = false)
        val month = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        val chosen = String.format(Locale.US, "%04d-%02d-15", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1)
        assertEquals(page + chosen, web.lastLoadedUrl)
        finishLoad(view)
        pass()
        assertEquals(chosen.replace('-', '.'), title.text.toString())
    }

    @Test
    fun useReportShowsTheWeekByTabWithDetails() {
        openMain()
        menu(R.id.ll_Report_Monitor)
        assertTrue(content().containsAll(listOf("0:25", day(-6, "yyyy.MM.dd") + " ~ 오늘")))
        assertEquals(listOf(listOf(day(0), "2", "0:55"), listOf(day(-1), "2", "1:20"), listOf(day(-2), "1", "0:45")), reportRows())
        tap(R.id.rl_btn_UsedApp)
        assertTrue(content().contains("앱 3개 / 사용 4회"))
        assertEquals(listOf(listOf("YouTube", "1", "0:25", "0:25"), listOf("카카오톡", "2", "0:50", "0:25"), listOf("로블록스", "1", "0:45", "0:45")), reportRows())
        assertEquals(listOf("앱 사용 상세", "총 2건", "앱 이름", "시작 시간", "종료 시간", day(0), "카카오톡", at(0, "06:30"), at(0, "07:00"),
            day(-1), "카카오톡", at(-1, "19:40"), at(-1, "20:00"), "확인"), detail(1))
        tap(R.id.rl_btn_VisitedSite)
        assertEquals(listOf(listOf("youtube.com", "2", at(0, "07:20")), listOf("ko.wikipedia.org", "1", at(-3, "16:00"))), reportRows())
        tap(R.id.rl_btn_PlayedVideo)
        assertEquals(listOf(listOf("공룡 다큐.mp4", "1", at(-1, "19:30"))), reportRows())
    }

    @Test
    fun blockReportShowsTheWeekByTabWithDetails() {
        openMain()
        menu(R.id.ll_Report_Block)
        assertTrue(content().contains("앱 1개 / 사용 2회"))
        assertEquals(listOf(listOf("로블록스", "2", at(0, "08:05"))), reportRows())
        assertEquals(listOf("앱 차단 상세", "총 2건", "앱 이름", "차단 시간", day(0), "로블록스", at(0, "08:05"), day(-1), "로블록스", at(-1, "19:40"), "확인"), detail(0))
        tap(R.id.rl_btn_BlockSite)
        assertEquals(listOf(listOf("casino.example", "1", at(-1, "21:00"))), reportRows())
        tap(R.id.rl_btn_BlockVideo)
        assertEquals(listOf(listOf("무서운 영상.mp4", "1", at(-1, "22:10"))), reportRows())
        assertEquals(listOf("동영상 차단 상세", "총 1건", "파일 이름", "차단 시간", day(-1), "무서운 영상.mp4", at(-1, "22:10"), "확인"), detail(0))
        tap(R.id.rl_btn_BlockPayment)
        assertEquals(listOf(listOf("로블록스", "1", at(-4, "16:45"))), reportRows())
    }
}
