package com.zenrarex.xkeeperMobile.ui.pc.manage.time

import android.view.View
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.dialog.EditScheduleDialog
import com.zenrarex.xkeeperMobile.ui.dialog.ScheduleGraphDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PCTimeManageActivityTest : StubServerTest() {
    private fun total(): Pair<PCTimeManageActivity, PCTimeTotalTab> {
        val act = start(PCTimeManageActivity::class.java).get()
        val tab = tab<PCTimeTotalTab>(act, 0)
        waitUntil { tab.hasAllResponse() }
        return act to tab
    }

    private fun table(): Pair<PCTimeManageActivity, PCTimeTableTab> {
        val act = start(PCTimeManageActivity::class.java).get()
        val tab = tab<PCTimeTableTab>(act, 1)
        waitUntil { tab.binding.vm?.timeScheduleFilteredItems?.value != null }
        return act to tab
    }

    /** The rows shown, of the schedules whose label starts with [prefix] (tests share one stand-in). */
    private fun rows(tab: PCTimeTableTab, prefix: String) = tab.binding.vm!!.timeScheduleFilteredItems.value!!.map {
        it.timeScheduleSettings.run { "$label ${week?.joinToString(",")} $start-$end $type" }
    }.filter { it.startsWith(prefix) }

    @Test
    fun dailyComputerLimitIsSavedAndReadBack() {
        openPC()
        val (act, tab) = total()
        assertEquals("02" to "00", tab.binding.editHour.text.toString() to tab.binding.editMin.text.toString())
        assertTrue(tab.binding.radioBlock.isChecked)
        assertEquals("최근 7일 평균 0시간 17분", tab.binding.tvTimeAvg.text.toString())

        tab.binding.editHour.setText("3")
        tab.binding.editMin.setText("15")
        tab.onClickAlarm()
        tab.onClickWarn(true)
        tab.onClickSubmit()
        assertEquals("설정이 저장되었습니다.", snack(act))

        val (_, again) = total()
        assertEquals("03" to "15", again.binding.editHour.text.toString() to again.binding.editMin.text.toString())
        assertTrue(again.binding.radioAlarm.isChecked)
        assertTrue(again.binding.checkboxAlarm.isChecked)
    }

    @Test
    fun limitFieldsAreClampedAndEmptyCountsAsZero() {
        openPC()
        val (_, tab) = total()
        tab.binding.editHour.setText("30")
        tab.binding.editMin.setText("75")
        assertEquals("24" to "59", tab.binding.editHour.text.toString() to tab.binding.editMin.text.toString())
        assertEquals(24 to 59, tab.usableHour to tab.usableMin)
        tab.binding.editHour.setText("")
        assertEquals("0", tab.binding.editHour.text.toString())
        assertEquals(0, tab.usableHour)
    }

    @Test
    fun computerLimitSwitchedOffIsSavedAndReadBack() {
        openPC()
        val (act, _) = total()
        assertTrue(act.binding.switchOnOff.isChecked)
        assertEquals(View.GONE, act.binding.layoutOff.visibility)
        act.binding.btnOnOff.performClick()
        assertEquals("설정이 저장되었습니다.", snack(act))
        assertEquals(View.VISIBLE, act.binding.layoutOff.visibility)

        openPC() // products fetched again from the stand-in
        val (again, _) = total()
        assertFalse(again.binding.switchOnOff.isChecked)
        assertEquals(View.VISIBLE, again.binding.layoutOff.visibility)
    }

    @Test
    fun schedulesAreAddedEditedAndDeleted() {
        openPC()
        val (act, tab) = table()
        val add = opened<EditScheduleDialog>(tab.childFragmentManager) { tab.onClickAdd() }
        add.binding.editLabel.setText("주말 숙제")
        add.onClickMon()
        add.onClickWed()
        repeat(3) { add.onClickUpCountEndHour() }
        add.onClickConfirm()
        snack(act)
        assertEquals(listOf("주말 숙제 mon,wed 0-180 computer"), rows(tab, "주말"))
        // the week graph marks 10-minute slots, end excluded
        val graph = opened<ScheduleGraphDialog>(tab.childFragmentManager) { tab.onClickTableView() }
        assertEquals(listOf(true, true, false, false), listOf(graph.mon[0], graph.mon[17], graph.mon[18], graph.tue[0]))
        graph.onClickDismiss()

        // edit from the list row
        val index = tab.binding.vm!!.timeScheduleFilteredItems.value!!.indexOfFirst { it.timeScheduleSettings.label == "주말 숙제" }
        val edit = opened<EditScheduleDialog>(tab.childFragmentManager) { row(tab.binding.recyclerView, index).performClick() }
        assertEquals("주말 숙제", edit.binding.editLabel.text.toString())
        edit.binding.editLabel.setText("주말 저녁")
        edit.onClickFri()
        edit.onClickConfirm()
        waitUntil { rows(tab, "주말 저녁").isNotEmpty() }
        val (_, again) = table()
        assertEquals(listOf("주말 저녁 mon,wed,fri 0-180 computer"), rows(again, "주말"))

        again.onClickDelete(again.binding.vm!!.timeScheduleFilteredItems.value!!.first { it.timeScheduleSettings.label == "주말 저녁" })
        assertEquals("삭제하시겠습니까?", lastDialogText())
        confirm()
        waitUntil { rows(again, "주말").isEmpty() }
        assertEquals(listOf<String>(), rows(table().second, "주말"))
    }

    @Test
    fun dayFilterShowsOnlyThatDaysSchedulesAlsoAfterAnAdd() {
        openPC()
        val (act, tab) = table()
        tab.onResult(null, "F 월수", arrayOf("mon", "wed"), 600, 660)
        snack(act)
        val vm = tab.binding.vm!!
        vm.filterTuesday()
        assertEquals(listOf<String>(), rows(tab, "F "))
        tab.onResult(null, "F 화", arrayOf("tue"), 700, 760)
        waitUntil { rows(tab, "F ").isNotEmpty() }
        assertEquals(listOf("F 화 tue 700-760 computer"), rows(tab, "F "))
        vm.filterClear()
        assertEquals(listOf("F 월수 mon,wed 600-660 computer", "F 화 tue 700-760 computer"), rows(tab, "F "))
    }

    @Test
    fun temporaryAllowanceIsSavedAndReadBack() {
        openPC()
        val act = start(PCTimeManageActivity::class.java).get()
        val tab = tab<PCTimeTempTab>(act, 2)
        tab.binding.editHour.setText("21")
        tab.binding.editMin.setText("40")
        assertEquals("허용시간 오후 9:40까지", tab.binding.tvTempTime.text.toString())
        tab.onClickSave()
        assertEquals("설정이 저장되었습니다.", snack(act))

        val until = Calendar.getInstance().apply { time = ApiInstance.pcTimeTemporary(app, 601).execute().body()!!.until!! }
        val today = Calendar.getInstance()
        assertEquals(listOf(today.get(Calendar.DATE), 21, 40), listOf(until.get(Calendar.DATE), until.get(Calendar.HOUR_OF_DAY), until.get(Calendar.MINUTE)))
    }

    @Test
    fun allowanceTimeIsClampedTo24OClock() {
        openPC()
        val act = start(PCTimeManageActivity::class.java).get()
        val tab = tab<PCTimeTempTab>(act, 2)
        tab.binding.editHour.setText("10")
        tab.binding.editMin.setText("75")
        assertEquals("59", tab.binding.editMin.text.toString())
        tab.binding.editHour.setText("30")
        assertEquals("24" to "0", tab.binding.editHour.text.toString() to tab.binding.editMin.text.toString())
        tab.binding.editMin.setText("30")
        assertEquals("0", tab.binding.editMin.text.toString())
        assertEquals("허용시간 오후 12:00까지", tab.binding.tvTempTime.text.toString())
        tab.binding.editHour.setText("")
        assertEquals("0", tab.binding.editHour.text.toString())
    }

    /** The time-zone tab of a new screen, once the time settings and the zone list have come. */
    private fun zoneTab(): Pair<PCTimeManageActivity, PCTimeSettingsTab> {
        val act = total().first
        val tab = tab<PCTimeSettingsTab>(act, 3)
        waitUntil { tab.adapter != null }
        return act to tab
    }

    @Test
    fun timeZoneListComesFromTheServerAndTheChosenZoneIsSaved() {
        openPC()
        val (act, tab) = zoneTab()
        val zones = (0 until tab.adapter!!.count).map { tab.adapter!!.getItem(it)!!.displayName }
        assertEquals(5, zones.size) // the doubled Seoul entry is shown once
        assertEquals("(UTC+09:00) 서울", zones[tab.binding.spinner.selectedItemPosition])

        tab.binding.spinner.setSelection(zones.indexOf("(UTC) 협정 세계시"))
        waitUntil { tab.currentTimezone == "UTC" }
        tab.onClickSave()
        assertEquals("설정이 저장되었습니다.", snack(act))

        val settings = zoneTab().second
        assertEquals("(UTC) 협정 세계시", settings.adapter!!.getItem(settings.binding.spinner.selectedItemPosition)!!.displayName)
    }

    @Test
    fun leavingBeforeTheZoneSaveAnswersEndsQuietly() {
        openPC()
        val screen = start(PCTimeManageActivity::class.java)
        waitUntil { screen.get().strTimeZone != null }
        val tab = tab<PCTimeSettingsTab>(screen.get(), 3)
        waitUntil { tab.adapter != null }
        tab.onClickSave()
        leaveBeforeTheAnswer(screen)
    }
}
