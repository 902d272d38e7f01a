package com.zenrarex.xkeeperMobile.ui.mobile.report.use

import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileUseReportDailyTabTest : StubServerTest() {

    @Test
    fun tableHasTheSevenDaysUpToTodayNewestFirstAndTheAverageCountsEmptyDays() {
        openPhone()
        val daily = tab<MobileUseReportDailyTab>(start(MobileUseReportActivity::class.java).get(), 0)
        waitUntil { daily.obsItems.size == 7 && daily.binding.strUsedTime != null }

        assertEquals((0 downTo -6).map { day(it) }, daily.obsItems.map { it.date })
        // today 30 minutes in one use, yesterday one hour in one use, no use on the other days
        assertEquals(listOf("00시간 30분(30분)", "01시간 00분(60분)") + List(5) { "00시간 00분(00분)" }, daily.obsItems.map { it.time })
        assertEquals(listOf("1", "1", "0", "0", "0", "0", "0"), daily.obsItems.map { it.cnt })
        // 5400 seconds over seven days: 771 seconds a day
        assertEquals("00시간 12분(12분)", daily.binding.strUsedTime)
        assertEquals("${day(-6, "yyyy.MM.dd")} ~ 오늘", daily.binding.strFromDate)
    }
}
