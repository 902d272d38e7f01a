package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.zenrarex.xkeeperMobile_Ahnlab.OlderPartTest
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.noti.Activity_NotiLocation
import com.zenrarex.xkeeperMobile_Ahnlab.noti.Activity_NotiMessage
import com.zenrarex.xkeeperMobile_Ahnlab.noti.PushData
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.alarm.Fragment_Location_Alram
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.immediatly.Fragment_Location_Current
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.request.Fragment_Location_Request
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.statistics.Fragment_Location_Statistics
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Activity_Main
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The phone's location screens, reached from the older dashboard's side menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class LocationTest : OlderPartTest() {

    private val stamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /** Opens the phone's dashboard and its location screen from the side menu, once today's list is there. */
    private fun openLocation(label: String = "민수 폰", id: String = "parent01", password: String = "secret01"): Activity_Main {
        val main = dashboard<Activity_Main>(label, id, password)
        tapMenu(main, R.id.ll_Location)
        waitUntil(passMs = 100) { main.findViewById<ListView>(R.id.lv_Location_History)?.adapter != null }
        return main
    }

    /** Taps the location tab [tab] and returns the child screen [T] it shows. */
    private inline fun <reified T : Fragment> showTab(main: Activity_Main, tab: Int): T {
        main.findViewById<View>(tab)!!.performClick()
        waitUntil(passMs = 100) { (main.supportFragmentManager.findFragmentById(R.id.layout_child_contents) as? T)?.view != null }
        return main.supportFragmentManager.findFragmentById(R.id.layout_child_contents) as T
    }

    /** The map of the map fragment mv_Map under [fragment]. */
    private fun mapIn(fragment: Fragment): GoogleMap {
        var map: GoogleMap? = null
        (fragment.childFragmentManager.findFragmentById(R.id.mv_Map) as SupportMapFragment).getMapAsync { map = it }
        waitUntil { map != null }
        return map!!
    }

    /** Rows of the history list once every address is looked up. */
    private fun history(main: Activity_Main): List<List<String>> {
        val list = main.findViewById<ListView>(R.id.lv_Location_History)!!
        waitUntil(passMs = 100) { list.childCount > 0 && rows(list).flatten().none { it == main.getString(R.string.Location_Address_Init) } }
        return rows(list)
    }

    private fun today(time: String) = day(0, "MM/dd") + " " + time

    @Test
    fun locationEntryShowsTodaysLocationsNewestFirstWithKakaoAddresses() {
        val main = openLocation()
        assertEquals(listOf(
            listOf("3", today("15:10"), "서울특별시 성동구 뚝섬로 273"),
            listOf("2", today("08:15"), "서울특별시 종로구 사직로 161"),
            listOf("1", today("07:30"), "서울특별시 중구 세종대로 110"),
        ), history(main))
        val camera = mapIn(main.supportFragmentManager.findFragmentByTag("Location")!!).cameraPosition
        assertEquals(37.5443878, camera.target.latitude, 1e-6)
        assertEquals(16f, camera.zoom)
    }

    @Test
    fun statisticsShowsTheWeeksLocationsByHour() {
        val main = openLocation()
        val stats = showTab<Fragment_Location_Statistics>(main, R.id.ll_Tab_Location_statistics)
        val all = stats.view!!.findViewById<View>(R.id.btn_All)!!
        waitUntil(passMs = 100) { all.isSelected }
        val pager = stats.view!!.findViewById<ViewPager>(R.id.vp_Horizontal)!!
        val hours = (0 until pager.childCount).map { texts(pager.getChildAt(it)) }
        assertEquals((0..23).map { listOf((if (it > 12) it - 12 else it).toString(), if (it < 12) "AM" else "PM") }.toSet(), hours.toSet())
        val map = mapIn(stats)
        // the week's places: 경복궁, 서울숲, 서울시청 (span 0.06 degrees)
        assertEquals(127.0072417, map.cameraPosition.target.longitude, 1e-6)
        assertEquals(11f, map.cameraPosition.zoom)
        // without 3 PM (서울숲 twice) the rest lie within 0.014 degrees
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { texts(it) == listOf("3", "PM") }.performClick()
        waitUntil { map.cameraPosition.zoom == 14f }
        assertEquals(37.5729561, map.cameraPosition.target.latitude, 1e-6)
        assertTrue(!all.isSelected)
    }

    @Test
    fun checkSchedulesAddedAndRemovedAreSoOnTheServer() {
        val main = openLocation()
        val alarm = showTab<Fragment_Location_Alram>(main, R.id.ll_Tab_Location_Alarm)
        val list = alarm.view!!.findViewById<ListView>(R.id.lv_Location_Alarm)!!
        val before = labels()
        val weekday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
        addSchedule(alarm, "등교 확인") { repeat(8) { click(R.id.ibtn_Time_Hour_Up) }; repeat(3) { click(R.id.ibtn_Time_Min_Up) } }
        waitUntil { list.adapter.count == before.size + 1 }
        addSchedule(alarm, "학원 확인") { repeat(2) { click(R.id.ibtn_Time_Hour_Down) }; click(R.id.ll_LocationAlarm_Sat); click(R.id.ll_LocationAlarm_Sun) }
        waitUntil { list.adapter.count == before.size + 2 }
        val added = schedules().filter { it.get("Label").asString in listOf("등교 확인", "학원 확인") }
        assertEquals(listOf("등교 확인" to 510, "학원 확인" to 1320), added.map { it.get("Label").asString to it.get("Time").asInt })
        assertEquals(days(weekday), added[0].get("DayOfWeek").asString)
        assertEquals(days(weekday, 5, 6), added[1].get("DayOfWeek").asString)

        alarm.view!!.findViewById<View>(R.id.ibtn_Location_Alarm_Remove)!!.performClick()
        waitUntil { true }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "등교 확인" in texts(it) }
        row.findViewById<View>(R.id.ibtn_BlockTime_Delete)!!.performClick()
        assertEquals("삭제하시겠습니까?", dialogMessage())
        answer(left = false)
        waitUntil { list.adapter.count == before.size + 1 }
        assertEquals(before + "학원 확인", labels())
        assertEquals("학원 확인", texts(list.getChildAt(list.childCount - 1))[0])
    }

    @Test
    fun aLocationRequestReachesTheServer() {
        val main = openLocation()
        val request = showTab<Fragment_Location_Request>(main, R.id.ll_Tab_Location_Request).view!!
        request.findViewById<EditText>(R.id.et_Location_Request)!!.setText("어디니?")
        request.findViewById<View>(R.id.btn_Location_Request_Send)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "전송되었습니다." }
        assertEquals("어디니?", requests().last())
        // an empty message sends the default one
        request.findViewById<EditText>(R.id.et_Location_Request)!!.setText("")
        request.findViewById<View>(R.id.btn_Location_Request_Send)!!.performClick()
        waitUntil { requests().last() == main.getString(R.string.Location_Request_DefaultMessage) }
    }

    @Test
    fun locationNoticeOpensOnALocationOfTheDataFile() {
        // yesterday 19:30 at 서울시청
        val location = stored("501").getAsJsonArray("Locations").map { it.asJsonObject }.first { it.get("Date_Entry").asString.endsWith("19:30:00") }
        val seconds = stamp.parse(location.get("Date_Entry").asString)!!.time / 1000
        val push = PushData("501", "Location", "민수 폰", "민수 폰의 위치가 확인되었습니다.",
            location.get("Latitude").asDouble, location.get("Longitude").asDouble, location.get("Accuracy").asFloat, seconds)
        val notice = start(Activity_NotiMessage::class.java, Intent(app, Activity_NotiMessage::class.java).putExtra("PushData", push)).get()
        assertEquals("민수 폰의 위치가 확인되었습니다.", dialogMessage())
        answer(left = false)
        val screen = start(Activity_NotiLocation::class.java, nextStarted(notice)!!).get()
        val place = screen.findViewById<TextView>(R.id.tv_Location_Find_Location)!!
        waitUntil { place.text.isNotEmpty() }
        assertEquals("서울특별시 중구 세종대로 110", place.text.toString())
        assertEquals("민수 폰", screen.findViewById<TextView>(R.id.tv_Title)!!.text.toString())
        val found = Regex("(.*) \\((\\d+)분전\\)").matchEntire(screen.findViewById<TextView>(R.id.tv_Location_Find_Time)!!.text)!!
        assertEquals(day(-1, "yyyy-MM-dd") + ", 19:30:00", found.groupValues[1])
        assertTrue(found.groupValues[2].toLong() <= (System.currentTimeMillis() / 1000 - seconds) / 60)
    }

    @Test
    fun scheduleDialogRefusesNoLabelNoDayAndNoChangeAndAnEditReplacesTheSchedule() {
        val alarm = showTab<Fragment_Location_Alram>(openLocation(), R.id.ll_Tab_Location_Alarm)
        val count = schedules().size
        alarm.view!!.findViewById<View>(R.id.ibtn_Location_Alarm_Add)!!.performClick()
        val dialog = shownDialog()!!
        dialog.findViewById<View>(R.id.btn_Dialog_Right)!!.performClick()
        assertEquals("위치 알림 이름을 입력해주세요", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.et_LocationAlarm_Label)!!.setText("저녁 확인")
        // today is chosen at first: tapping it leaves no day
        val today = listOf(R.id.ll_LocationAlarm_Mon, R.id.ll_LocationAlarm_Tue, R.id.ll_LocationAlarm_Wed, R.id.ll_LocationAlarm_Thu,
            R.id.ll_LocationAlarm_Fri, R.id.ll_LocationAlarm_Sat, R.id.ll_LocationAlarm_Sun)[(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7]
        dialog.findViewById<View>(today)!!.performClick()
        dialog.findViewById<View>(R.id.btn_Dialog_Right)!!.performClick()
        assertEquals("위치 알림을 적용할 요일을 선택해주세요.", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_Dialog_Left)!!.performClick()
        waitUntil { true }
        assertEquals(count, schedules().size)

        val list = alarm.view!!.findViewById<ListView>(R.id.lv_Location_Alarm)!!
        val position = (0 until list.childCount).first { "하교 확인" in texts(list.getChildAt(it)) }
        list.performItemClick(list.getChildAt(position), position, 0)
        val edit = shownDialog()!!
        assertEquals(alarm.getString(R.string.Location_Alarm_Popup_Title), edit.findViewById<TextView>(R.id.tv_Dialog_Title)!!.text.toString())
        edit.findViewById<View>(R.id.btn_Dialog_Right)!!.performClick()
        assertEquals(alarm.getString(R.string.Setting_Error_Not_Changed), ShadowToast.getTextOfLatestToast())
        edit.findViewById<EditText>(R.id.et_LocationAlarm_Label)!!.setText("하교 후 확인")
        edit.findViewById<View>(R.id.btn_Dialog_Right)!!.performClick()
        waitUntil { schedules().any { it.get("Label").asString == "하교 후 확인" } }
        val edited = schedules().first { it.get("Label").asString == "하교 후 확인" }
        assertEquals(listOf(1, 930, "1111100"), listOf(edited.get("Schedule").asInt, edited.get("Time").asInt, edited.get("DayOfWeek").asString))
        assertEquals(count, schedules().size)
    }

    @Test
    fun currentTabSortsTapsAndFetchesAgainFromAnotherTab() {
        val main = openLocation()
        history(main)
        val sort = main.findViewById<TextView>(R.id.btn_Location_Sort)!!
        assertEquals(main.getString(R.string.Location_Sort), sort.text.toString())
        sort.performClick()
        assertEquals(main.getString(R.string.Location_Sort_Reverse), sort.text.toString())
        assertEquals(listOf("1", "2", "3"), history(main).map { it[0] })
        // a tapped row centres the map on it: 07:30 at 서울시청
        val list = main.findViewById<ListView>(R.id.lv_Location_History)!!
        list.performItemClick(list.getChildAt(0), 0, 0)
        val map = mapIn(main.supportFragmentManager.findFragmentByTag("Location")!!)
        assertEquals(126.9779451, map.cameraPosition.target.longitude, 1e-6)

        showTab<Fragment_Location_Request>(main, R.id.ll_Tab_Location_Request)
        val current = showTab<Fragment_Location_Current>(main, R.id.ll_Tab_Location_Current)
        assertEquals(listOf("3", "2", "1"), history(main).map { it[0] })
        assertTrue(main.findViewById<View>(R.id.ll_Tab_Location_Current)!!.isSelected && current.isVisible)
    }

    @Test
    fun backLeavesDeleteModeBeforeTheLocationScreen() {
        val main = openLocation()
        val alarm = showTab<Fragment_Location_Alram>(main, R.id.ll_Tab_Location_Alarm)
        alarm.view!!.findViewById<View>(R.id.ibtn_Location_Alarm_Remove)!!.performClick()
        assertTrue(alarm.IsDeleteMode())
        main.onBackPressed()
        assertTrue(!alarm.IsDeleteMode())
        assertEquals("Location", main.supportFragmentManager.findFragmentById(R.id.layout_contents)!!.tag)
        main.onBackPressed()
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.layout_contents)?.tag == "Main" }
    }

    @Test
    fun aPhoneWithoutLocationsShowsEmptyHistoryAndStatistics() {
        val main = openLocation("지우 폰", "parent02", "secret02")
        waitUntil { main.findViewById<View>(R.id.layout_empty)!!.isShown }
        val stats = showTab<Fragment_Location_Statistics>(main, R.id.ll_Tab_Location_statistics).view!!
        waitUntil { stats.findViewById<View>(R.id.ll_Location_Empty)!!.isShown }
        assertEquals(listOf(View.GONE, View.GONE), listOf(stats.findViewById<View>(R.id.btn_All)!!.visibility, stats.findViewById<View>(R.id.ll_Bottom)!!.visibility))
    }

    private fun schedules() = stored("501").getAsJsonArray("LocationSchedules").map { it.asJsonObject }

    private fun labels() = schedules().map { it.get("Label").asString }

    private fun requests() = stored("501").getAsJsonArray("LocationRequests").map { it.asJsonObject.get("Message").asString }

    /** "1010100" style, Monday first, with the days [on] set. */
    private fun days(vararg on: Int) = (0..6).joinToString("") { d -> if (on.count { it == d } % 2 == 1) "1" else "0" }

    /** Fills the add dialog of [alarm] with [label] and [set] (on the dialog) and saves it. */
    private fun addSchedule(alarm: Fragment_Location_Alram, label: String, set: ViewGroup.() -> Unit) {
        alarm.view!!.findViewById<View>(R.id.ibtn_Location_Alarm_Add)!!.performClick()
        val dialog = shownDialog()!!
        val body = dialog.findViewById<View>(R.id.et_LocationAlarm_Label)!!.rootView as ViewGroup
        dialog.findViewById<EditText>(R.id.et_LocationAlarm_Label)!!.setText(label)
        body.set()
        dialog.findViewById<View>(R.id.btn_Dialog_Right)!!.performClick()
    }

    private fun ViewGroup.click(id: Int) = findViewById<View>(id)!!.performClick()
}
