package com.zenrarex.xkeeperMobile.ui.pc.manage.internet

import android.view.View
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.dialog.EditScheduleDialog
import com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity
import com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeManageActivity
import com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTableTab
import com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTotalTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PCInternetManageActivityTest : StubServerTest() {
    private fun total(): Pair<PCInternetManageActivity, PCInternetTotalTab> {
        val act = start(PCInternetManageActivity::class.java).get()
        val tab = tab<PCInternetTotalTab>(act, 0)
        waitUntil { tab.hasAllResponse() }
        return act to tab
    }

    private fun table(): Pair<PCInternetManageActivity, PCInternetTableTab> {
        val act = start(PCInternetManageActivity::class.java).get()
        val tab = tab<PCInternetTableTab>(act, 1)
        waitUntil { tab.binding.vm?.timeScheduleFilteredItems?.value != null }
        return act to tab
    }

    private fun labels(tab: PCInternetTableTab) = tab.binding.vm!!.timeScheduleFilteredItems.value!!.map {
        it.timeScheduleSettings.run { "$label ${week?.joinToString(",")} $start-$end $type" }
    }

    @Test
    fun dailyInternetLimitIsSavedAndReadBackLeavingTheComputerLimit() {
        openPC()
        val (act, tab) = total()
        assertEquals("01" to "30", tab.binding.editHour.text.toString() to tab.binding.editMin.text.toString())
        assertTrue(tab.binding.radioAlarm.isChecked)
        assertTrue(tab.binding.checkboxAlarm.isChecked)
        assertEquals("최근 7일 평균 0시간 8분", tab.binding.tvTimeAvg.text.toString())

        tab.binding.editHour.setText("2")
        tab.binding.editMin.setText("45")
        tab.onClickBlock()
        tab.onClickSubmit()
        assertEquals("설정이 저장되었습니다.", snack(act))

        val (_, again) = total()
        assertEquals("02" to "45", again.binding.editHour.text.toString() to again.binding.editMin.text.toString())
        assertTrue(again.binding.radioBlock.isChecked)
        assertFalse(again.binding.checkboxAlarm.isEnabled)
        // only the internet part was sent
        val computer = start(PCTimeManageActivity::class.java).get()
        val computerTotal = tab<PCTimeTotalTab>(computer, 0)
        waitUntil { computerTotal.hasAllResponse() }
        assertEquals("02" to "00", computerTotal.binding.editHour.text.toString() to computerTotal.binding.editMin.text.toString())
    }

    @Test
    fun internetLimitSwitchedOnIsSavedAndShownOnTheDashboard() {
        openPC()
        val (act, _) = total()
        assertFalse(act.binding.switchOnOff.isChecked)
        assertEquals(View.VISIBLE, act.binding.layoutOff.visibility)
        act.binding.btnOnOff.performClick()
        assertEquals("설정이 저장되었습니다.", snack(act))
        assertEquals(View.GONE, act.binding.layoutOff.visibility)

        openPC() // products fetched again from the stand-in
        assertTrue(total().first.binding.switchOnOff.isChecked)
        app.isShowPCMainGuide = false
        val main = start(PCMainActivity::class.java).get()
        waitUntil { main.mainVM.isRunning.value == false && main.mainVM.isCurrentInternetBlockTime.value != null }
        assertTrue(main.mainVM.isLimitInternet.value!!)
        assertEquals("인터넷 사용 가능", main.binding.tvInternetBlockStatus.text.toString())
    }

    @Test
    fun internetSchedulesAreAddedEditedAndDeletedApartFromTheComputerOnes() {
        openPC()
        val (act, tab) = table()
        val add = opened<EditScheduleDialog>(tab.childFragmentManager) { tab.onClickAdd() }
        add.binding.editLabel.setText("게임 금지")
        add.onClickSat()
        add.onClickSun()
        repeat(2) { add.onClickUpCountEndHour() }
        add.onClickConfirm()
        snack(act)
        assertEquals(listOf("게임 금지 sat,sun 0-120 internet"), labels(tab))

        val edit = opened<EditScheduleDialog>(tab.childFragmentManager) { row(tab.binding.recyclerView, 0).performClick() }
        edit.onClickUpCountStartHour()
        edit.onClickConfirm()
        waitUntil { labels(tab).firstOrNull()?.contains("60-120") == true }

        val (_, again) = table()
        assertEquals(listOf("게임 금지 sat,sun 60-120 internet"), labels(again))
        val computer = start(PCTimeManageActivity::class.java).get()
        val computerTable = tab<PCTimeTableTab>(computer, 1)
        waitUntil { computerTable.binding.vm?.timeScheduleFilteredItems?.value != null }
        assertEquals(0, computerTable.binding.vm!!.timeScheduleItems.size)

        again.onClickDelete(again.binding.vm!!.timeScheduleFilteredItems.value!![0])
        confirm()
        waitUntil { labels(again).isEmpty() }
        assertEquals(listOf<String>(), labels(table().second))
    }

    @Test
    fun temporaryInternetAllowanceIsSavedAndReadBack() {
        openPC()
        val act = start(PCInternetManageActivity::class.java).get()
        val tab = tab<PCInternetTempTab>(act, 2)
        tab.binding.editHour.setText("20")
        tab.binding.editMin.setText("5")
        tab.onClickSave()
        assertEquals("설정이 저장되었습니다.", snack(act))

        val until = Calendar.getInstance().apply { time = ApiInstance.pcInternetTimeTemporary(app, 601).execute().body()!!.until!! }
        assertEquals(listOf(Calendar.getInstance().get(Calendar.DATE), 20, 5), listOf(until.get(Calendar.DATE), until.get(Calendar.HOUR_OF_DAY), until.get(Calendar.MINUTE)))
        // the computer allowance is its own
        val computer = Calendar.getInstance().apply { time = ApiInstance.pcTimeTemporary(app, 601).execute().body()!!.until!! }
        assertEquals(7 to 0, computer.get(Calendar.HOUR_OF_DAY) to computer.get(Calendar.MINUTE))
    }
}
