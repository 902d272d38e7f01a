package com.zenrarex.xkeeperMobile.ui.mobile.manage.time

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xkeeperMobile.StubServerTest
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileTimeTempTabTest : StubServerTest() {
    private lateinit var act: MobileTimeManageActivity

    private fun tempTab(): MobileTimeTempTab {
        act = start(MobileTimeManageActivity::class.java).get()
        return tab(act, 2)
    }

    @Test
    fun temporaryAllowanceIsSentAsTodayAtTheChosenTime() {
        openPhone()
        val tab = tempTab()
        tab.binding.editHour.setText("21")
        tab.binding.editMin.setText("30")
        assertEquals("허용시간 오후 9:30까지", tab.binding.tvTempTime.text.toString())
        tab.onClickSave()
        assertEquals("설정이 저장되었습니다.", snack(act))

        val until = ApiInstance.mobileTimeTemporary(app, 501).execute().body()!!.until!!
        val expected = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 21); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        assertEquals(expected.time, until)
    }

    @Test
    fun allowUntilDefaultsToAnHourLaterAndIsClampedTo24WithoutMinutes() {
        openPhone()
        val before = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val tab = tempTab()
        val after = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        assertTrue(tab.binding.editHour.text.toString().toInt() in listOf(minOf(before + 1, 24), minOf(after + 1, 24)))

        tab.binding.editHour.setText("10")
        tab.binding.editMin.setText("75")
        assertEquals("59", tab.binding.editMin.text.toString())
        assertEquals("허용시간 오전 10:59까지", tab.binding.tvTempTime.text.toString())
        tab.binding.editHour.setText("25")
        assertEquals("24", tab.binding.editHour.text.toString())
        assertEquals("0", tab.binding.editMin.text.toString())
        tab.binding.editMin.setText("30")
        assertEquals("0", tab.binding.editMin.text.toString())
        assertEquals("허용시간 오후 12:00까지", tab.binding.tvTempTime.text.toString())
    }
}
