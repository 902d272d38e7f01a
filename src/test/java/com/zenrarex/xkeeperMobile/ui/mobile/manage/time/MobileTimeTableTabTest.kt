package com.zenrarex.xkeeperMobile.ui.mobile.manage.time

import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.model.TimeTableModel
import com.zenrarex.xkeeperMobile.ui.dialog.EditScheduleDialog
import com.zenrarex.xkeeperMobile.ui.dialog.ScheduleGraphDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileTimeTableTabTest : StubServerTest() {
    private lateinit var act: MobileTimeManageActivity

    private fun tableTab(): MobileTimeTableTab {
        act = start(MobileTimeManageActivity::class.java).get()
        val tab = tab<MobileTimeTableTab>(act, 1)
        waitUntil { tab.binding.vm!!.timeScheduleFilteredItems.value != null }
        return tab
    }

    private fun editDialog(tab: MobileTimeTableTab, open: () -> Unit): EditScheduleDialog = opened(tab.childFragmentManager, open)

    /** The table's rows as "title time", once it shows the schedules (the tests of this class share one stand-in). */
    private fun rows(tab: MobileTimeTableTab): List<String> = shown(tab).indices.map { holder(tab, it).binding.run { "$title $time" } }

    /** The table row showing [label]. */
    private fun row(tab: MobileTimeTableTab, label: String) = holder(tab, shown(tab).indexOf(label))

    /** The labels of the table's rows, once its list adapter has the schedules (it diffs them off the main thread). */
    private fun shown(tab: MobileTimeTableTab): List<String?> {
        val labels = { items: List<TimeTableModel> -> items.map { it.timeScheduleSettings.label } }
        val adapter = tab.binding.recyclerView.adapter as MobileTimeTableTab.TimeTableAdapter
        waitUntil { labels(adapter.currentList) == labels(tab.binding.vm!!.timeScheduleFilteredItems.value!!) }
        return labels(adapter.currentList)
    }

    private fun holder(tab: MobileTimeTableTab, position: Int) =
        tab.binding.recyclerView.let { it.getChildViewHolder(row(it, position)) as MobileTimeTableTab.TimeTableViewHolder }

    private fun labels(tab: MobileTimeTableTab) = tab.binding.vm!!.timeScheduleItems.map { it.timeScheduleSettings.label }

    private fun item(tab: MobileTimeTableTab, label: String) = tab.binding.vm!!.timeScheduleItems.first { it.timeScheduleSettings.label == label }

    private fun saved(tab: MobileTimeTableTab, done: () -> Boolean) {
        waitUntil { done() && act.supportFragmentManager.findFragmentByTag("loading")?.isAdded != true }
    }

    @Test
    fun scheduleAddedEditedAndDeletedShowsInTheTableAndTheWeeklyGraph() {
        openPhone()
        var tab = tableTab()

        var dialog = editDialog(tab) { tab.onClickAdd() }
        dialog.binding.editLabel.setText("학원")
        dialog.onClickMon()
        dialog.onClickWed()
        repeat(15) { dialog.onClickUpCountStartHour() }
        repeat(30) { dialog.onClickUpCountStartMin() }
        repeat(18) { dialog.onClickUpCountEndHour() }
        dialog.onClickConfirm()
        saved(tab) { "학원" in labels(tab) }
        assertTrue("학원 15:30 ~ 18:00" in rows(tab))

        val graph = opened<ScheduleGraphDialog>(tab.childFragmentManager) { tab.onClickTableView() }
        // 10-minute slots, end exclusive
        assertEquals((93 until 108).toList(), graph.mon.indices.filter { graph.mon[it] })
        assertEquals(graph.mon, graph.wed)
        assertFalse(graph.tue.any { it })
        graph.onClickDismiss()

        dialog = editDialog(tab) { row(tab, "학원").itemView.performClick() }
        assertEquals("학원", dialog.binding.editLabel.text.toString())
        assertTrue(dialog.binding.frameWed.isSelected)
        assertEquals(15, dialog.binding.pickerStartHour.value)
        assertEquals(30, dialog.binding.pickerStartMin.value)
        dialog.binding.editLabel.setText("영어 학원")
        dialog.onClickFri()
        dialog.onClickConfirm()
        saved(tab) { "영어 학원" in labels(tab) }

        tab = tableTab()
        saved(tab) { "영어 학원" in labels(tab) }
        assertFalse("학원" in labels(tab))
        assertEquals(listOf("mon", "wed", "fri"), item(tab, "영어 학원").timeScheduleSettings.week!!.toList())
        assertTrue("영어 학원 15:30 ~ 18:00" in rows(tab))

        tab.onClickDelete()
        row(tab, "영어 학원").binding.btnDelete.performClick()
        confirm()
        saved(tab) { "영어 학원" !in labels(tab) }
        tab = tableTab()
        assertFalse("영어 학원" in labels(tab))
    }

    @Test
    fun scheduleDialogRequiresNameAndDayButNotStartBeforeEnd() {
        openPhone()
        val tab = tableTab()
        val dialog = editDialog(tab) { tab.onClickAdd() }
        dialog.onClickConfirm()
        assertEquals("이름을 입력하세요.", alertText(act))
        dialog.binding.editLabel.setText("밤")
        dialog.onClickConfirm()
        assertEquals("요일을 선택하세요.", alertText(act))
        assertNotNull(tab.childFragmentManager.findFragmentByTag("edit"))

        // 24 h allows no minutes
        repeat(10) { dialog.onClickUpCountStartMin() }
        repeat(24) { dialog.onClickUpCountStartHour() }
        assertEquals(0, dialog.binding.pickerStartMin.value)
        dialog.onClickUpCountStartMin()
        assertEquals(0, dialog.binding.pickerStartMin.value)
        repeat(2) { dialog.onClickDownCountStartHour() }
        repeat(7) { dialog.onClickUpCountEndHour() }
        dialog.onClickSat()
        dialog.onClickConfirm()
        saved(tab) { "밤" in labels(tab) }
        val again = tableTab()
        val stored = item(again, "밤").timeScheduleSettings
        assertEquals(22 * 60, stored.start)
        assertEquals(7 * 60, stored.end)
    }

    @Test
    fun weekdayFilterKeepsThatDaysSchedulesAlsoAfterAnAdd() {
        openPhone()
        val tab = tableTab()
        val vm = tab.binding.vm!!
        vm.filterSaturday()
        tab.onResult(null, "주말", arrayOf("sat", "sun"), 600, 720)
        saved(tab) { "주말" in labels(tab) }
        tab.onResult(null, "목요일", arrayOf("thu"), 900, 960)
        saved(tab) { "목요일" in labels(tab) }
        val shown = vm.timeScheduleFilteredItems.value!!.map { it.timeScheduleSettings.label }
        assertTrue("주말" in shown && "목요일" !in shown)
        assertTrue(vm.timeScheduleFilteredItems.value!!.all { "sat" in it.timeScheduleSettings.week!! })
        vm.filterClear()
        assertEquals(vm.timeScheduleItems.size, vm.timeScheduleFilteredItems.value!!.size)
    }
}
