package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.view.View
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileLocationAlarmTabTest : StubServerTest() {
    private fun open(): MobileLocationActivity {
        selectPhone()
        return openLocation()
    }

    private fun alarmTab(act: MobileLocationActivity): MobileLocationAlarmTab {
        act.binding.viewPager.currentItem = 1
        val tab = fragment<MobileLocationAlarmTab>(act)
        waitUntil { !tab.binding.swipeRefreshLayout.isRefreshing }
        return tab
    }

    private fun scheduleDialog(tab: MobileLocationAlarmTab, open: () -> Unit): MobileLocationScheduleDialog =
        opened(tab.childFragmentManager, open)

    /** The schedule rows: time, name, days. */
    private fun alarmRows(tab: MobileLocationAlarmTab) = rows(tab.binding.recyclerView)

    // A schedule is added, edited and deleted; each change is read back from the server
    @Test
    fun locationCheckSchedulesAreAddedEditedAndDeleted() {
        val act = open()
        var tab = alarmTab(act)
        // the new schedule comes last
        val at = tab.obsItems.size

        scheduleDialog(tab) { tab.onClickAdd() }.apply {
            binding.editLabel.setText("등교")
            onClickMon(); onClickWed(); onClickFri()
            repeat(8) { onClickUpCountHour() }
            repeat(30) { onClickUpCountMin() }
            onClickConfirm()
        }
        waitUntil { alarmRows(tab).size == at + 1 }
        assertEquals(app.getString(R.string.Message_Setting_Success), snackText(act))
        assertEquals(listOf("08:30", "등교", "월 화 수 목 금 토 일"), alarmRows(tab)[at])
        tab.obsItems[at].apply { assertEquals(listOf("mon", "wed", "fri"), week!!.toList()); assertEquals(510, time) }

        scheduleDialog(tab) { tab.binding.recyclerView.getChildAt(at).performClick() }.apply {
            assertEquals("등교", binding.editLabel.text.toString())
            assertEquals(8, binding.pickerHour.value)
            binding.editLabel.setText("하교")
            onClickMon(); onClickSat()
            repeat(7) { onClickUpCountHour() }
            onClickConfirm()
        }
        waitUntil { alarmRows(tab).getOrNull(at)?.getOrNull(1) == "하교" }
        assertEquals(listOf("15:30", "하교", "월 화 수 목 금 토 일"), alarmRows(tab)[at])
        assertEquals(at + 1, tab.obsItems.size)
        tab.obsItems[at].apply { assertEquals(listOf("wed", "fri", "sat"), week!!.toList()); assertEquals(930, time) }

        tab.onClickDelete()
        val delete = { (tab.binding.recyclerView.findViewHolderForAdapterPosition(at) as MobileLocationAlarmTab.Adapter.Holder).binding.btnDelete }
        waitUntil { delete().visibility == View.VISIBLE }
        delete().performClick()
        waitUntil { lastDialog() != null }
        confirm()
        waitUntil { tab.obsItems.size == at }

        // a fresh screen reads the server's list
        tab = alarmTab(openLocation())
        assertEquals(at, tab.obsItems.size)
        assertTrue(tab.obsItems.none { it.label == "하교" })
    }

    // The dialog asks for a name, then for a day, and sends nothing until both are given
    @Test
    fun scheduleWithoutNameOrDayIsRefused() {
        val act = open()
        val tab = alarmTab(act)
        val before = tab.obsItems.size
        val dialog = scheduleDialog(tab) { tab.onClickAdd() }
        dialog.onClickMon()
        dialog.onClickConfirm()
        assertEquals(app.getString(R.string.LocationAlarmErrorLabelEmpty), alertText(act))
        dialog.binding.editLabel.setText("학원")
        dialog.onClickMon()
        dialog.onClickConfirm()
        assertEquals(app.getString(R.string.LocationAlarmErrorDayEmpty), alertText(act))
        assertTrue(dialog.isAdded)

        assertEquals(before, alarmTab(openLocation()).obsItems.size)
    }

    // The hour goes up to 24, and at 24 the minute stays 0 (24:00 = 1440)
    @Test
    fun scheduleAt24HoursKeepsTheMinuteAtZero() {
        val act = open()
        val tab = alarmTab(act)
        scheduleDialog(tab) { tab.onClickAdd() }.apply {
            binding.editLabel.setText("취침")
            onClickSun()
            repeat(30) { onClickUpCountMin() }
            repeat(25) { onClickUpCountHour() }
            onClickUpCountMin()
            assertEquals(24, binding.pickerHour.value)
            assertEquals(0, binding.pickerMin.value)
            onClickConfirm()
        }
        waitUntil { tab.obsItems.any { it.label == "취침" } }
        assertEquals(1440, tab.obsItems.first { it.label == "취침" }.time)
    }

    @Test
    fun leavingBeforeTheScheduleSaveAnswersEndsQuietly() {
        selectPhone()
        val screen = start(MobileLocationActivity::class.java)
        waitUntil { screen.get().response.isNotEmpty() }
        alarmTab(screen.get()).onResult(null, "학원", arrayOf("mon"), 900)
        leaveBeforeTheAnswer(screen)
    }
}
