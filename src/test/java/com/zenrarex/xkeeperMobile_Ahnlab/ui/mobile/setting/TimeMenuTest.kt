package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.Activity_Favorite
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.Fragment_Time_Menu
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading
import kr.co.hs.uiswitch.HsSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The side menu's 사용 시간 설정: the limit switch, the daily limit, the temporary allowance, the block times. */
@RunWith(RobolectricTestRunner::class)
class TimeMenuTest : SettingScreenTest() {

    /** Opens 사용 시간 설정 from the side menu; its first tab is the daily limit. */
    private fun total(): Fragment = menu(R.id.ll_Setting_Time, "Setting_Time_Total")

    private fun timeMenu(): Fragment_Time_Menu = total().let { fragment("Setting_Time")!! }

    private fun blockTimes(): Fragment = tab(timeMenu(), R.id.ll_Tab_BlockTimeScedule, "Setting_Time_BlockTimeSchedule")

    private fun text(screen: Fragment, id: Int) = view<TextView>(screen, id).text.toString()

    @Test
    fun theLimitSwitchIsSavedAndShowsAgain() {
        openMain()
        var menu = timeMenu()
        assertTrue(view<HsSwitch>(menu, R.id.HsSwitchTimeOnOff).isChecked)
        click(menu, R.id.ButtonTimeOnOffDummy)
        waitUntil { options().get("Limit_Phone").asString == "OFF" && view<View>(menu, R.id.layout_Option_Off).visibility == View.VISIBLE }
        menu = timeMenu()
        assertFalse(view<HsSwitch>(menu, R.id.HsSwitchTimeOnOff).isChecked)
        click(menu, R.id.ButtonTimeOnOffDummy)
        waitUntil { options().get("Limit_Phone").asString == "ON" && view<View>(menu, R.id.layout_Option_Off).visibility == View.GONE }
    }

    @Test
    fun theDailyLimitIsSavedAndShowsAgain() {
        openMain()
        var total = total()
        assertEquals(listOf("03", "00"), listOf(text(total, R.id.et_Time_Total_Hour), text(total, R.id.et_Time_Total_Min)))
        assertEquals("최근 7일 평균 0시간 25분 (25분)", text(total, R.id.tv_Time_Avg) + " " + text(total, R.id.tv_Time_Avg_Min))
        view<EditText>(total, R.id.et_Time_Total_Hour).setText("2")
        view<EditText>(total, R.id.et_Time_Total_Min).setText("30")
        click(total, R.id.rb_Time_Alarm_Block_None)
        click(total, R.id.cb_Time_Alarm_Parent)
        assertEquals("저장되었습니다.", save(total))
        assertEquals(listOf("150", "Alarm", "ON"), listOf("Limit_Phone_UseableTime", "Limit_Phone_Method", "Parent_Alarm").map { options().get(it).asString })
        total = total()
        assertEquals(listOf("02", "30"), listOf(text(total, R.id.et_Time_Total_Hour), text(total, R.id.et_Time_Total_Min)))
        assertEquals(listOf(false, true, true), listOf(R.id.rb_Time_Alarm_Block, R.id.rb_Time_Alarm_Block_None, R.id.cb_Time_Alarm_Parent).map { view<CompoundButton>(total, it).isChecked })
    }

    @Test
    fun theDailyLimitOpenedFromAFavouriteOnTheProductListIsSaved() {
        openMain()
        total()
        pass()
        tapMenu(main, R.id.ll_Favorite_Add)
        val select = start(Activity_Select::class.java, logInOlder()!!).get()
        select.findViewById<View>(R.id.layout_select_favorite)!!.performClick()
        val favorites = start(Activity_Favorite::class.java, waitForStarted(select)).get()
        val list = favorites.findViewById<ListView>(R.id.lv_Favorite)!!
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        waitUntil { favorites.supportFragmentManager.findFragmentByTag("Setting_Time_Total")?.view != null && !xkLoading.IsShowLoadingView() }
        val total = favorites.supportFragmentManager.findFragmentByTag("Setting_Time_Total")!!
        view<EditText>(total, R.id.et_Time_Total_Hour).setText("2")
        assertEquals("저장되었습니다.", save(total))
        assertEquals(120, options().get("Limit_Phone_UseableTime").asInt)
    }

    @Test
    fun theDailyLimitRefusesTimesOutOfRangeAndAnUnchangedOne() {
        openMain()
        val total = total()
        val refused = { hour: String, minute: String ->
            view<EditText>(total, R.id.et_Time_Total_Hour).setText(hour)
            view<EditText>(total, R.id.et_Time_Total_Min).setText(minute)
            click(total, R.id.btn_Save)
            dialogMessage().also { answer() }
        }
        assertEquals("시간을 0~24 사이로 입력하세요.", refused("25", "00"))
        assertEquals("입력한 값이 올바르지 않습니다.", refused("24", "01"))
        assertEquals("바뀐 설정이 없습니다.", refused("3", "0"))
        assertEquals(180, options().get("Limit_Phone_UseableTime").asInt)
    }

    @Test
    fun aTemporaryAllowanceIsSaved() {
        openMain()
        val temp = tab<Fragment>(timeMenu(), R.id.ll_Tab_TempAllowTime, "Setting_Time_TempAllow")
        val until = text(temp, R.id.et_Time_TempAllow_Hour).toInt() * 60 + text(temp, R.id.et_Time_TempAllow_Min).toInt()
        assertEquals("저장되었습니다.", save(temp))
        assertEquals(until, options().get("Temp_Allow_Time").asInt)
    }

    @Test
    fun anAddedBlockTimeIsSavedAndShowsAgain() {
        openMain()
        var times = blockTimes()
        click(times, R.id.ibtn_BlockTime_Add)
        val dialog = shownDialog()!!
        dialog.findViewById<EditText>(R.id.et_BlockTime_Label)!!.setText("주말 게임")
        for (id in listOf(R.id.ll_BlockTime_Sat, R.id.ll_BlockTime_Sun)) dialog.findViewById<View>(id)!!.performClick()
        repeat(10) { dialog.findViewById<View>(R.id.ibtn_StartTime_Hour_Up)!!.performClick() }
        repeat(12) { dialog.findViewById<View>(R.id.ibtn_EndTime_Hour_Up)!!.performClick() }
        answer(left = false)
        waitUntil { labels(times, R.id.lv_BlockTime_Schdule).size == 3 }
        times = blockTimes()
        assertEquals(listOf("학교 수업", "잠자는 시간", "주말 게임"), labels(times, R.id.lv_BlockTime_Schdule))
        click(times, R.id.ll_AllView)
        val grid = shownDialog()!!.findViewById<GridView>(R.id.gd_blocktime_timetable)!!
        // a cell per hour and day, Monday first: Saturday 11:00 is blocked, 12:00 not
        val cell = { hour: Int, day: Int -> grid.adapter.getView(hour * 7 + day, null, grid).findViewById<LinearLayout>(R.id.layout_root)!!.childCount }
        assertEquals(listOf(6, 0), listOf(cell(11, 5), cell(12, 5)))
    }

    @Test
    fun anEditedBlockTimeIsSavedAndARemovedOneIsGone() {
        openMain()
        var times = blockTimes()
        val list = view<ListView>(times, R.id.lv_BlockTime_Schdule)
        assertEquals(listOf("학교 수업", "잠자는 시간"), labels(times, R.id.lv_BlockTime_Schdule))
        list.performItemClick(rowOf(list, "학교 수업"), 0, 0)
        val dialog = shownDialog()!!
        dialog.findViewById<EditText>(R.id.et_BlockTime_Label)!!.setText("방과 후")
        dialog.findViewById<View>(R.id.ibtn_EndTime_Hour_Up)!!.performClick()
        answer(left = false)
        waitUntil { "방과 후" in labels(times, R.id.lv_BlockTime_Schdule) }
        click(times, R.id.ibtn_BlockTime_Remove)
        main.onBackPressed()
        assertEquals(View.GONE, rowOf(list, "잠자는 시간").findViewById<View>(R.id.ibtn_BlockTime_Delete)!!.visibility)
        click(times, R.id.ibtn_BlockTime_Remove)
        rowOf(list, "잠자는 시간").findViewById<View>(R.id.ibtn_BlockTime_Delete)!!.performClick()
        answer(left = false)
        waitUntil { labels(times, R.id.lv_BlockTime_Schdule).size == 1 }
        times = blockTimes()
        assertEquals(listOf("방과 후"), labels(times, R.id.lv_BlockTime_Schdule))
    }

    @Test
    fun aDayTabListsThatDaysBlockTimesAndItsAddDialogRefusesWrongOnes() {
        openMain()
        val times = blockTimes()
        click(times, R.id.layout_BlockTime_Title_Sat)
        assertEquals(listOf("잠자는 시간"), labels(times, R.id.lv_BlockTime_Schdule))
        click(times, R.id.ibtn_BlockTime_Add)
        val dialog = shownDialog()!!
        assertTrue(dialog.findViewById<View>(R.id.ll_BlockTime_Sat)!!.isSelected)
        val refused = { answer(left = false); ShadowToast.getTextOfLatestToast() }
        assertEquals("잠금시간대 이름을 입력해주세요", refused())
        dialog.findViewById<EditText>(R.id.et_BlockTime_Label)!!.setText("주말 게임")
        assertEquals("시간 설정이 올바르지 않습니다. 다시 설정해주세요", refused())
        dialog.findViewById<View>(R.id.ibtn_EndTime_Hour_Up)!!.performClick()
        dialog.findViewById<View>(R.id.ll_BlockTime_Sat)!!.performClick()
        assertEquals("잠금시간대를 적용할 요일을 선택해주세요.", refused())
        assertTrue(dialog.isShowing)
        assertEquals(2, stored("501").getAsJsonArray("BlockSchedules").size())
    }
}
