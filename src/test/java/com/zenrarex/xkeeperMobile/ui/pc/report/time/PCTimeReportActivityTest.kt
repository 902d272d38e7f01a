package com.zenrarex.xkeeperMobile.ui.pc.report.time

import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.newsfeed.serverDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PCTimeReportActivityTest : StubServerTest() {
    private val zero = "00시간 00분(00분)"

    private fun open(): PCTimeReportActivity {
        val act = start(PCTimeReportActivity::class.java).get()
        waitUntil { act.hasResponse && computer(act)?.obsItems?.size == 7 }
        return act
    }

    private fun computer(act: PCTimeReportActivity) = act.getFragment(0) as? PCTimeReportComputerTab

    private fun internet(act: PCTimeReportActivity): PCTimeReportInternetTab {
        act.binding.viewPager.currentItem = 1
        waitUntil { (act.getFragment(1) as? PCTimeReportInternetTab)?.obsItems?.size == 7 }
        return act.getFragment(1) as PCTimeReportInternetTab
    }

    @Test
    fun restoredScreenWithoutProductListFetchesItFirst() {
        openPC()
        app.products = null
        val act = open()
        // the week's rows came (the other test of this class may have cleared them)
        assertEquals("거실 PC", act.binding.title)
        assertTrue(app.products!!.any { it.id == 601 })
    }

    @Test
    fun showsTheWeekOfComputerAndInternetUseWithAveragesAndClearsBoth() {
        openPC()
        val act = open()
        val pc = computer(act)!!
        // newest day first; two hours on the day before yesterday, averaged over seven days
        assertEquals((0 downTo -6).map { day(it) }, pc.obsItems.map { it.date })
        assertEquals(listOf(zero, zero, "02시간 00분(120분)", zero, zero, zero, zero), pc.obsItems.map { it.usedTime })
        assertEquals("00시간 17분(17분)", pc.binding.strUsedTime)

        clear(pc::onClickDelete) { pc.obsItems.all { it.usedTime == zero } }
        assertEquals(zero, pc.binding.strUsedTime)
        // the clear was for the week: the server keeps the day before it
        assertEquals(setOf(day(-8)), serverDocument("/v4/users/1001/pc/601/reports/time")!!.getAsJsonObject("computer").getAsJsonObject("dates").keySet())

        val net = internet(act)
        assertEquals("01시간 00분(60분)", net.obsItems[2].usedTime)
        assertEquals("00시간 08분(08분)", net.binding.strUsedTime)
        net.onClickDelete()
        confirm()
        waitUntil { net.obsItems.all { it.usedTime == zero } }

        // a fresh screen reads both cleared logs back from the server
        val again = open()
        assertTrue(computer(again)!!.obsItems.all { it.usedTime == zero })
        assertTrue(internet(again).obsItems.all { it.usedTime == zero })
    }
}
