package com.zenrarex.xkeeperMobile.ui.mobile.report.use

import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileUseReportAppTabTest : StubServerTest() {

    private fun appTab(): MobileUseReportAppTab {
        openPhone()
        val apps = tab<MobileUseReportAppTab>(start(MobileUseReportActivity::class.java).get(), 1)
        waitUntil { apps.vm.reportItems.value?.size == 7 }
        return apps
    }

    @Test
    fun eachPackageTotalsAndAveragesItsRunsAndTheLongestComesFirst() {
        val items = appTab().vm.reportItems.value!!.toList()
        assertEquals(listOf("카카오톡", "YouTube", "로블록스", "웹툰", "Chrome", "영어 사전", "퍼즐 게임"), items.map { it.name })
        // KakaoTalk: 30 + 20 minutes in two runs
        with(items[0]) {
            assertEquals("com.kakao.talk", pkgName)
            assertEquals(2, cnt)
            assertEquals("0:50:00", time)
            assertEquals("0:25:00", avg)
        }
        with(items[6]) {
            assertEquals(2, cnt)
            assertEquals("0:02:00", time)
            assertEquals("0:01:00", avg)
        }
    }

    @Test
    fun aRowOpensItsRunsDayByDayNewestFirst() {
        val apps = appTab()
        val detail = opened<DetailDialog>(apps.requireActivity().supportFragmentManager) { row(apps.binding.recyclerView, 0).performClick() }
        assertEquals(
            listOf(day(0), "카카오톡 07:00:00-07:30:00", day(-1), "카카오톡 20:00:00-20:20:00"),
            detail.obsItems.map { if (it is DetailDialog.UseAppItem) "${it.name} ${it.startTime}-${it.endTime}" else it.name })
    }

    @Test
    fun clearingAsksFirstAndCancelKeepsTheReport() {
        val apps = appTab()
        apps.onClickDelete()
        assertEquals(apps.getString(R.string.Report_Delete_Info), lastDialogText())
        confirm(ok = false)

        apps.vm.requestReport()
        waitUntil { apps.vm.isRunning.value == false }
        assertEquals(7, apps.vm.reportItems.value!!.size)
        assertEquals("앱 7개 / 사용 10회", apps.binding.strCount)
    }
}
