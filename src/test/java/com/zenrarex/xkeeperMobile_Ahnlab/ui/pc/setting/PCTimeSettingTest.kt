package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC
import kr.co.hs.uiswitch.HsSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The PC's computer time ("ll_Setting_Time_PC") and internet time ("ll_Setting_Time_Internet"). */
@RunWith(RobolectricTestRunner::class)
class PCTimeSettingTest : PCSettingTest() {

    /** Opens tab [tab] of the time screen [host] shown in [act] (its total tab is shown first) and returns the view of its screen [tag]. */
    private fun timeTab(act: Activity_Main_PC, host: String, tab: Int, tag: String): View {
        val time = shown<Fragment>(act, host)
        if (!tag.endsWith("_Total")) tapAndWait(time.requireView(), tab)
        return shown<Fragment>(act, tag).requireView()
    }

    private fun schedules(screen: View) = listRows(screen.at(R.id.lv_BlockTime_Schdule))

    /** Adds the schedule [label] on Tuesday, 00:00 to 02:00, through the add dialog of [screen]. */
    private fun addSchedule(screen: View, label: String) {
        screen.at<View>(R.id.ibtn_BlockTime_Add).performClick()
        val dialog = shownDialog()!!
        dialog.findViewById<EditText>(R.id.et_BlockTime_Label)!!.setText(label)
        dialog.findViewById<View>(R.id.ll_BlockTime_Tue)!!.performClick()
        repeat(2) { dialog.findViewById<View>(R.id.ibtn_EndTime_Hour_Up)!!.performClick() }
        answer(left = false)
        loaded()
    }

    /** The server's block-time schedules of the PC. */
    private fun storedSchedules() = stored("601").getAsJsonArray("BlockSchedules").map { it.asJsonObject }

    @Test
    fun computerTimeLimitSwitchedOffIsStoredAndShowsOffOnReopening() {
        val act = menu(R.id.ll_Setting_Time_PC)
        var host = shown<Fragment>(act, "PC_Setting_PCTime").requireView()
        assertTrue(host.at<HsSwitch>(R.id.HsSwitchTimeOnOff).isChecked)
        assertEquals(View.GONE, host.at<View>(R.id.layout_Option_Off).visibility)
        tapAndWait(host, R.id.ButtonTimeOnOffDummy)
        assertEquals("OFF", options()["Limit_Computer"].asString)
        assertFalse(host.at<HsSwitch>(R.id.HsSwitchTimeOnOff).isChecked)
        assertEquals(View.VISIBLE, host.at<View>(R.id.layout_Option_Off).visibility)
        assertFalse(host.at<View>(R.id.ll_Tab_PC_TotalTime).isSelected)

        tapMenu(act, R.id.ll_Setting_Time_PC)
        host = shown<Fragment>(act, "PC_Setting_PCTime").requireView()
        assertFalse(host.at<HsSwitch>(R.id.HsSwitchTimeOnOff).isChecked)
    }

    @Test
    fun computerTotalTimeSavedShowsOnReopening() {
        val act = menu(R.id.ll_Setting_Time_PC)
        var screen = timeTab(act, "PC_Setting_PCTime", 0, "PC_Setting_PCTime_Total")
        assertEquals(listOf("02", "00"), listOf(screen.at<EditText>(R.id.et_Time_Total_Hour).text.toString(), screen.at<EditText>(R.id.et_Time_Total_Min).text.toString()))
        assertEquals("최근 7일 평균 0시간 28분", screen.at<TextView>(R.id.tv_Time_Avg).text.toString())
        assertTrue(screen.at<RadioButton>(R.id.rb_Time_Alarm_Block).isChecked)
        assertFalse(screen.at<CheckBox>(R.id.cb_Time_Alarm_Parent).isEnabled)
        screen.at<EditText>(R.id.et_Time_Total_Hour).setText("3")
        screen.at<EditText>(R.id.et_Time_Total_Min).setText("30")
        screen.at<View>(R.id.rb_Time_Alarm_Block_None).performClick()
        screen.at<CheckBox>(R.id.cb_Time_Alarm_Parent).isChecked = true
        tapAndWait(screen, R.id.btn_Save)
        assertEquals(listOf(210, "Alarm", "ON"), listOf(options()["Computer_UseableTime"].asInt, options()["Computer_Method"].asString, options()["Computer_Parent_Alarm"].asString))

        tapMenu(act, R.id.ll_Setting_Time_PC)
        screen = timeTab(act, "PC_Setting_PCTime", 0, "PC_Setting_PCTime_Total")
        assertEquals(listOf("03", "30"), listOf(screen.at<EditText>(R.id.et_Time_Total_Hour).text.toString(), screen.at<EditText>(R.id.et_Time_Total_Min).text.toString()))
        assertTrue(screen.at<RadioButton>(R.id.rb_Time_Alarm_Block_None).isChecked)
        assertTrue(screen.at<CheckBox>(R.id.cb_Time_Alarm_Parent).isChecked)
    }

    @Test
    fun aTotalTimeOutOfRangeOrUnchangedIsNotSaved() {
        val act = menu(R.id.ll_Setting_Time_PC)
        val screen = timeTab(act, "PC_Setting_PCTime", 0, "PC_Setting_PCTime_Total")
        for ((hour, min, error) in listOf(Triple("02", "00", "바뀐 설정이 없습니다."), Triple("25", "00", "시간을 0~24 사이로 입력하세요."),
                Triple("24", "30", "입력한 값이 올바르지 않습니다."))) {
            screen.at<EditText>(R.id.et_Time_Total_Hour).setText(hour)
            screen.at<EditText>(R.id.et_Time_Total_Min).setText(min)
            screen.at<View>(R.id.btn_Save).performClick()
            assertEquals(error, dialogMessage())
            answer()
        }
        assertEquals(120, options()["Computer_UseableTime"].asInt)
    }

    @Test
    fun computerTempAllowIsStored() {
        val act = menu(R.id.ll_Setting_Time_PC)
        val screen = timeTab(act, "PC_Setting_PCTime", R.id.ll_Tab_PC_TempAllowTime, "PC_Setting_PCTime_TempAllow")
        val until = screen.at<EditText>(R.id.et_Time_TempAllow_Hour).text.toString().toInt() * 60 + screen.at<EditText>(R.id.et_Time_TempAllow_Min).text.toString().toInt()
        tapAndWait(screen, R.id.btn_Save)
        assertEquals("저장되었습니다.", toast())
        assertEquals(until, options()["Computer_Temp_Allow_Time"].asInt)
    }

    @Test
    fun aComputerBlockTimeAddedShowsOnReopening() {
        val act = menu(R.id.ll_Setting_Time_PC)
        var screen = timeTab(act, "PC_Setting_PCTime", R.id.ll_Tab_PC_BlockTimeScedule, "PC_Setting_PCTime_BlockTimeSchedule")
        assertEquals(listOf(listOf("늦은 밤", "월화수목금토일", "22:00 ~ 23:59")), schedules(screen))
        addSchedule(screen, "게임 금지")
        val stored = storedSchedules().last()
        assertEquals(listOf("게임 금지", "0100000", "0", "120", "Computer"), listOf("Label", "DayOfWeek", "Start_Time", "End_Time", "Type").map { stored[it].asString })
        screen.at<View>(R.id.ll_AllView).performClick()
        val week = shownDialog()!!.findViewById<GridView>(R.id.gd_blocktime_timetable)!!
        // cells run by hour, then day (Monday first); a blocked hour holds its six 10-minute marks
        assertEquals(listOf(0, 6, 6, 0), listOf(0, 1, 8, 15).map { week.adapter.getView(it, null, week).at<ViewGroup>(R.id.layout_root).childCount })
        answer()

        tapMenu(act, R.id.ll_Setting_Time_PC)
        screen = timeTab(act, "PC_Setting_PCTime", R.id.ll_Tab_PC_BlockTimeScedule, "PC_Setting_PCTime_BlockTimeSchedule")
        assertEquals(listOf("늦은 밤", "게임 금지"), schedules(screen).map { it[0] })
    }

    @Test
    fun anEditedScheduleKeepsItsIdAndKindBackLeavesDeleteModeAndARemovedOneIsGone() {
        val act = menu(R.id.ll_Setting_Time_PC)
        val screen = timeTab(act, "PC_Setting_PCTime", R.id.ll_Tab_PC_BlockTimeScedule, "PC_Setting_PCTime_BlockTimeSchedule")
        val list = screen.at<ListView>(R.id.lv_BlockTime_Schdule)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        shownDialog()!!.findViewById<View>(R.id.ibtn_EndTime_Hour_Down)!!.performClick()
        answer(left = false)
        loaded()
        assertEquals(listOf("늦은 밤", "월화수목금토일", "22:00 ~ 22:59"), schedules(screen)[0])
        val edited = storedSchedules().first { it["Schedule"].asInt == 1 }
        assertEquals(listOf("1379", "Computer"), listOf(edited["End_Time"].asString, edited["Type"].asString))

        screen.at<View>(R.id.ibtn_BlockTime_Remove).performClick()
        act.onBackPressed()
        assertFalse(screen.at<View>(R.id.ibtn_BlockTime_Remove).isSelected)
        assertEquals(View.GONE, list.adapter.getView(0, null, list).at<View>(R.id.ibtn_BlockTime_Delete).visibility)
        screen.at<View>(R.id.ibtn_BlockTime_Remove).performClick()
        list.adapter.getView(0, null, list).at<View>(R.id.ibtn_BlockTime_Delete).performClick()
        answer(left = false)
        loaded()
        assertEquals(emptyList<List<String>>(), schedules(screen))
        assertEquals(listOf("숙제 시간"), storedSchedules().map { it["Label"].asString })
    }

    @Test
    fun aScheduleGoneFromTheServerIsNotSavedAndTheServersMessageShows() {
        val act = menu(R.id.ll_Setting_Time_Internet)
        val screen = timeTab(act, "PC_Setting_InternetTime", R.id.ll_Tab_Internet_BlockTimeScedule, "PC_Setting_InternetTime_BlockTimeSchedule")
        stored("601").getAsJsonArray("BlockSchedules").remove(1)
        val list = screen.at<ListView>(R.id.lv_BlockTime_Schdule)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        shownDialog()!!.findViewById<View>(R.id.ibtn_StartTime_Hour_Up)!!.performClick()
        answer(left = false)
        waitUntil { dialogMessage() != null }
        assertEquals("요청한 정보가 없습니다.", dialogMessage())
        assertEquals(listOf("늦은 밤"), storedSchedules().map { it["Label"].asString })
    }

    @Test
    fun aTimeZoneChosenShowsOnReopening() {
        val act = menu(R.id.ll_Setting_Time_PC)
        var screen = timeTab(act, "PC_Setting_PCTime", R.id.ll_Tab_PC_Config_Time, "PC_Setting_PCTime_Config")
        var zones = screen.at<Spinner>(R.id.sp_timezone)
        assertEquals("(UTC+09:00) 서울", texts(zones.selectedView).first())
        zones.setSelection(4)
        tapAndWait(screen, R.id.btn_Save)
        assertEquals("Tokyo Standard Time", options()["Timezone"].asString)

        tapMenu(act, R.id.ll_Setting_Time_PC)
        screen = timeTab(act, "PC_Setting_PCTime", R.id.ll_Tab_PC_Config_Time, "PC_Setting_PCTime_Config")
        zones = screen.at(R.id.sp_timezone)
        assertEquals("(UTC+09:00) 오사카, 삿포로, 도쿄", texts(zones.selectedView).first())
    }

    /** Turning the phone rebuilds the dashboard: each time screen shows the tab and the limit that were shown. */
    @Test
    fun aTimeScreenRebuiltKeepsItsTabAndTheLimitLastSaved() {
        val dashboard = Robolectric.buildActivity(Activity_Main_PC::class.java, openProduct("거실 PC")).setup()
        for ((item, host, tab) in listOf(Triple(R.id.ll_Setting_Time_PC, "PC_Setting_PCTime", R.id.ll_Tab_PC_BlockTimeScedule),
                Triple(R.id.ll_Setting_Time_Internet, "PC_Setting_InternetTime", R.id.ll_Tab_Internet_BlockTimeScedule))) {
            tapMenu(dashboard.get(), item)
            val rows = schedules(timeTab(dashboard.get(), host, tab, "${host}_BlockTimeSchedule"))
            tapAndWait(shown<Fragment>(dashboard.get(), host).requireView(), R.id.ButtonTimeOnOffDummy)
            val limit = shown<Fragment>(dashboard.get(), host).requireView().at<HsSwitch>(R.id.HsSwitchTimeOnOff).isChecked
            dashboard.recreate()
            assertEquals(rows, schedules(shown<Fragment>(dashboard.get(), "${host}_BlockTimeSchedule").requireView()))
            assertEquals(limit, shown<Fragment>(dashboard.get(), host).requireView().at<HsSwitch>(R.id.HsSwitchTimeOnOff).isChecked)
        }
    }

    @Test
    fun internetTimeLimitSwitchedOnIsStoredAndShowsOnOnReopening() {
        val act = menu(R.id.ll_Setting_Time_Internet)
        var host = shown<Fragment>(act, "PC_Setting_InternetTime").requireView()
        assertFalse(host.at<HsSwitch>(R.id.HsSwitchTimeOnOff).isChecked)
        assertEquals(View.VISIBLE, host.at<View>(R.id.layout_Option_Off).visibility)
        tapAndWait(host, R.id.ButtonTimeOnOffDummy)
        assertEquals("ON", options()["Limit_Internet"].asString)
        assertEquals(View.GONE, host.at<View>(R.id.layout_Option_Off).visibility)
        assertTrue(host.at<View>(R.id.ll_Tab_Internet_TotalTime).isSelected)

        tapMenu(act, R.id.ll_Setting_Time_Internet)
        host = shown<Fragment>(act, "PC_Setting_InternetTime").requireView()
        assertTrue(host.at<HsSwitch>(R.id.HsSwitchTimeOnOff).isChecked)
    }

    @Test
    fun internetTotalTimeSavedShowsOnReopening() {
        val act = menu(R.id.ll_Setting_Time_Internet)
        var screen = timeTab(act, "PC_Setting_InternetTime", 0, "PC_Setting_InternetTime_Total")
        assertEquals(listOf("01", "30"), listOf(screen.at<EditText>(R.id.et_Time_Total_Hour).text.toString(), screen.at<EditText>(R.id.et_Time_Total_Min).text.toString()))
        assertTrue(screen.at<RadioButton>(R.id.rb_Time_Alarm_Block_None).isChecked)
        assertTrue(screen.at<CheckBox>(R.id.cb_Time_Alarm_Parent).isChecked)
        screen.at<EditText>(R.id.et_Time_Total_Hour).setText("0")
        screen.at<EditText>(R.id.et_Time_Total_Min).setText("45")
        screen.at<View>(R.id.rb_Time_Alarm_Block).performClick()
        tapAndWait(screen, R.id.btn_Save)
        assertEquals(listOf(45, "Block"), listOf(options()["Internet_UseableTime"].asInt, options()["Internet_Method"].asString))

        tapMenu(act, R.id.ll_Setting_Time_Internet)
        screen = timeTab(act, "PC_Setting_InternetTime", 0, "PC_Setting_InternetTime_Total")
        assertEquals(listOf("00", "45"), listOf(screen.at<EditText>(R.id.et_Time_Total_Hour).text.toString(), screen.at<EditText>(R.id.et_Time_Total_Min).text.toString()))
        assertTrue(screen.at<RadioButton>(R.id.rb_Time_Alarm_Block).isChecked)
    }

    @Test
    fun internetTempAllowIsStored() {
        val act = menu(R.id.ll_Setting_Time_Internet)
        val screen = timeTab(act, "PC_Setting_InternetTime", R.id.ll_Tab_Internet_TempAllowTime, "PC_Setting_InternetTime_TempAllow")
        val until = screen.at<EditText>(R.id.et_Time_TempAllow_Hour).text.toString().toInt() * 60 + screen.at<EditText>(R.id.et_Time_TempAllow_Min).text.toString().toInt()
        tapAndWait(screen, R.id.btn_Save)
        assertEquals(until, options()["Internet_Temp_Allow_Time"].asInt)
    }

    @Test
    fun anInternetBlockTimeAddedShowsOnReopening() {
        val act = menu(R.id.ll_Setting_Time_Internet)
        var screen = timeTab(act, "PC_Setting_InternetTime", R.id.ll_Tab_Internet_BlockTimeScedule, "PC_Setting_InternetTime_BlockTimeSchedule")
        assertEquals(listOf(listOf("숙제 시간", "월화수목금토일", "16:00 ~ 18:00")), schedules(screen))
        addSchedule(screen, "밤 인터넷")
        assertEquals("Internet", storedSchedules().last()["Type"].asString)

        tapMenu(act, R.id.ll_Setting_Time_Internet)
        screen = timeTab(act, "PC_Setting_InternetTime", R.id.ll_Tab_Internet_BlockTimeScedule, "PC_Setting_InternetTime_BlockTimeSchedule")
        assertEquals(listOf("숙제 시간", "밤 인터넷"), schedules(screen).map { it[0] })
    }
}
