package com.zenrarex.xkeeperMobile.ui.mobile.manage.time

import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileTimeTotalTabTest : StubServerTest() {
    private fun totalTab(): Pair<MobileTimeManageActivity, MobileTimeTotalTab> {
        val act = start(MobileTimeManageActivity::class.java).get()
        val tab = tab<MobileTimeTotalTab>(act, 0)
        waitUntil { tab.hasAllResponse() }
        return act to tab
    }

    @Test
    fun dailyLimitSavedIsReadBack() {
        openPhone()
        val (act, tab) = totalTab()
        assertEquals("03", tab.binding.editHour.text.toString())
        assertTrue(tab.binding.radioBlock.isChecked)
        // reports/time total 5400 s over 7 days
        assertEquals("최근 7일 평균 0시간 12분", tab.binding.tvTimeAvg.text.toString())

        tab.binding.editHour.setText("2")
        tab.binding.editMin.setText("30")
        tab.binding.radioAlarm.performClick()
        tab.binding.checkboxAlarm.performClick()
        tab.binding.btnSave.performClick()
        assertEquals("설정이 저장되었습니다.", snack(act))

        val again = totalTab().second
        assertEquals("02", again.binding.editHour.text.toString())
        assertEquals("30", again.binding.editMin.text.toString())
        assertTrue(again.binding.radioAlarm.isChecked)
        assertFalse(again.binding.radioBlock.isChecked)
        assertTrue(again.binding.checkboxAlarm.isChecked)
    }

    @Test
    fun hoursAreClampedTo24MinutesTo59AndNonNumbersBecome0() {
        openPhone()
        val (_, tab) = totalTab()
        tab.binding.editHour.setText("30")
        assertEquals("24", tab.binding.editHour.text.toString())
        assertEquals(24, tab.usableHour)
        tab.binding.editMin.setText("75")
        assertEquals("59", tab.binding.editMin.text.toString())
        assertEquals(59, tab.usableMin)
        tab.binding.editMin.setText("")
        assertEquals("0", tab.binding.editMin.text.toString())
        tab.binding.editHour.setText("x")
        assertEquals("0", tab.binding.editHour.text.toString())
        assertEquals(0, tab.usableHour)
    }
}
