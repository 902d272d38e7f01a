package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.livescreen.Fragment_PC_Livescreen
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.livescreen.Fragment_PC_Report_LiveScreen
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.livescreen.LiveScreenData
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The PC's screen captures: the live-screen report with its images, and the capture setting. */
@RunWith(RobolectricTestRunner::class)
class PCLiveScreenTest : PCTest() {

    private fun grid(act: Activity_Main_PC) = content(act)!!.view!!.findViewById<GridView>(R.id.gv_LiveScreen)!!

    /** The image names the report shows, in order. */
    private fun shown(act: Activity_Main_PC) = grid(act).let { g -> (0 until g.adapter.count).map { (g.adapter.getItem(it) as LiveScreenData).GetImageName() } }

    /** The width of the image each cell shown holds, null while its placeholder shows. */
    private fun thumbs(grid: GridView) = (0 until grid.childCount).map { (grid.getChildAt(it).findViewById<ImageView>(R.id.iv_LiveScreen_Thumb)!!.drawable as? BitmapDrawable)?.bitmap?.width }

    private fun onServer() = stored("601").getAsJsonObject("Reports").getAsJsonArray("LiveScreen").map { it.asJsonObject.get("Path").asString }

    @Test
    fun capturesShowTheirImagesAndDeletedOnesAreGone() {
        val act = openPC()
        screen<Fragment_PC_Report_LiveScreen>(act, R.id.ll_Report_LiveScreen)
        val grid = grid(act)
        assertEquals(listOf("601_a1.png", "601_a2.png", "601_a3.png"), shown(act).take(3))
        // each cell's placeholder gives way to the PC's image
        waitUntil { thumbs(grid).take(3) == listOf(8, 8, 8) }
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        assertEquals(day(0) + " 07:15:00", content(act)!!.view!!.findViewById<TextView>(R.id.tv_LiveScreen_Detail_Date)!!.text.toString())
        act.onBackPressed()

        // one deleted in delete mode (a long press)
        grid.onItemLongClickListener.onItemLongClick(grid, grid.getChildAt(1), 1, 0)
        waitUntil { grid.getChildAt(1).findViewById<View>(R.id.ibtn_BlockTime_Delete)!!.isShown }
        grid.getChildAt(1).findViewById<View>(R.id.ibtn_BlockTime_Delete)!!.performClick()
        waitUntil { dialogMessage() == act.getString(R.string.Report_Delete_One_Info) }
        val before = onServer().size
        answer(left = false)
        loaded()
        assertFalse("601_a2.png" in shown(act))
        assertEquals(before - 1, onServer().size)
        assertFalse("601_a2.png" in onServer())

        // all deleted: none left here, on the server, or when opened again
        content(act)!!.view!!.findViewById<View>(R.id.ll_btn_Report_Delete)!!.performClick()
        answer(left = false)
        loaded()
        assertEquals(emptyList<String>(), shown(act))
        assertTrue(content(act)!!.view!!.findViewById<TextView>(R.id.tv_Report_Info)!!.text.endsWith("· 0장"))
        assertEquals(emptyList<String>(), onServer())
        screen<Fragment_PC_Report_LiveScreen>(act, R.id.ll_Report_LiveScreen)
        assertEquals(emptyList<String>(), shown(act))
    }

    @Test
    fun aLongReportLoadsItsNextPageOnceWhenScrolledToTheEnd() {
        val shots = stored("601").getAsJsonObject("Reports").getAsJsonArray("LiveScreen")
        for (minute in 10..31) shots.add(JsonObject().apply {
            addProperty("Path", "601_b$minute.png")
            addProperty("URL", "/manager/Image/601_a1.png")
            addProperty("Date_Entry", day(-5) + " 06:$minute:00")
        })
        val act = openPC()
        screen<Fragment_PC_Report_LiveScreen>(act, R.id.ll_Report_LiveScreen)
        assertEquals(20, shown(act).size)
        grid(act).setSelection(19)
        waitUntil { !xkLoading.IsShowLoadingView() && shown(act).size > 20 }
        waitUntil(passMs = 100) { true }
        assertEquals(onServer().sorted(), shown(act).sorted())
        // the test ends once each cell shown has its image, so no load reaches the next test
        waitUntil { thumbs(grid(act)).all { it == 8 } }
    }

    @Test
    fun theCaptureSettingIsSavedAndShowsAgainWhenOpenedAgain() {
        val act = openPC()
        fun terms() = content(act)!!.view!!.findViewById<RadioGroup>(R.id.rg_LiveScreen_Term)!!
        fun choose(term: Int) {
            terms().let { g -> (0 until g.childCount).map { g.getChildAt(it) as RadioButton }.first { it.tag == term }.performClick() }
            content(act)!!.view!!.findViewById<View>(R.id.btn_Save)!!.performClick()
            loaded()
        }
        fun info() = content(act)!!.view!!.findViewById<TextView>(R.id.tv_LiveScreen_Info)!!.text.toString()
        screen<Fragment_PC_Livescreen>(act, R.id.ll_LiveScreen)
        assertEquals("현재 5분마다 PC 화면을 캡처합니다.", info())
        choose(10)
        assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast())
        assertEquals("현재 10분마다 PC 화면을 캡처합니다.", info())
        assertEquals(listOf("ON", "10"), listOf("Monitor_LiveScreen", "Monitor_LiveScreen_Term").map { stored("601").getAsJsonObject("Options").get(it).asString })

        screen<Fragment_PC_Livescreen>(act, R.id.ll_LiveScreen)
        assertEquals("현재 10분마다 PC 화면을 캡처합니다.", info())
        assertEquals(10, terms().findViewById<View>(terms().checkedRadioButtonId)!!.tag)

        // the same again is no change; "off" switches capturing off
        choose(10)
        assertEquals(act.getString(R.string.Setting_Error_Not_Changed), dialogMessage())
        answer()
        choose(0)
        assertEquals(act.getString(R.string.PC_LiveScreen_Option_Off), info())
        assertEquals("OFF", stored("601").getAsJsonObject("Options").get("Monitor_LiveScreen").asString)
    }
}
