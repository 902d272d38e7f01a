package com.zenrarex.xkeeperMobile.ui.pc.report.use

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PCUseReportActivityTest : StubServerTest() {
    private fun open(): PCUseReportActivity {
        val act = start(PCUseReportActivity::class.java).get()
        waitUntil { act.getFragment(0) != null }
        return act
    }

    /** Shows tab [position] and waits until it has loaded (its spinner stopped). */
    private fun <T : Fragment> tab(act: PCUseReportActivity, position: Int): T = super.tab<T>(act, position).also {
        waitUntil { !it.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.isRefreshing && count(it) != null }
    }

    private fun count(f: Fragment): String? = when (f) {
        is PCUseReportProgramTab -> f.binding.strCount
        is PCUseReportSiteTab -> f.binding.strCount
        is PCUseReportVideoTab -> f.binding.strCount
        is PCUseReportUCCTab -> f.binding.strCount
        is PCUseReportKeywordTab -> f.binding.strCount
        else -> null
    }

    @Test
    fun everyTabShowsTheServersReportAndClearsIt() {
        openPC()
        val act = open()
        assertEquals("거실 PC", act.binding.title)

        val program = tab<PCUseReportProgramTab>(act, 0)
        assertEquals(listOf("Minecraft", "Google Chrome", "한글"), program.obsItems.map { it.name })
        assertEquals(listOf("1:30:00", "1:20:00", "0:10:00"), program.obsItems.map { it.runningTime })
        assertEquals("프로그램 3개 / 사용 4회", program.binding.strCount)
        // a row opens its runs by day, newest first
        val detail = opened<DetailDialog>(program.childFragmentManager) { program.onItemClick(program.obsItems.indexOfFirst { it.name == "Google Chrome" }) }
        assertEquals(
            listOf(day(0), "07:00:00-07:20:00", day(-1), "19:00:00-20:00:00"),
            detail.obsItems.map { if (it is DetailDialog.UseProgramItem) it.startTime + "-" + it.endTime else it.name })
        assertTrue(detail.obsItems.filterIsInstance<DetailDialog.UseProgramItem>().all { it.name == "Google Chrome" })
        assertEquals(program.getString(R.string.Report_Detail_Monitor_Program), detail.binding.title)
        detail.dismiss()
        clear(program::onClickDelete) { program.obsItems.isEmpty() }

        val site = tab<PCUseReportSiteTab>(act, 1)
        assertEquals(listOf("youtube.com" to 2, "naver.com" to 1), site.obsItems.map { it.url to it.count })
        assertEquals("사이트 2개 / 방문 3회", site.binding.strCount)
        clear(site::onClickDelete) { site.obsItems.isEmpty() }

        val video = tab<PCUseReportVideoTab>(act, 2)
        assertEquals(listOf("movie01.mp4"), video.obsItems.map { it.fileName })
        assertEquals("동영상 1개 / 재생 1회", video.binding.strCount)
        clear(video::onClickDelete) { video.obsItems.isEmpty() }

        val ucc = tab<PCUseReportUCCTab>(act, 3)
        assertEquals(listOf("게임 방송 다시보기" to 2), ucc.obsItems.map { it.title to it.count })
        clear(ucc::onClickDelete) { ucc.obsItems.isEmpty() }

        val keyword = tab<PCUseReportKeywordTab>(act, 4)
        assertEquals(listOf("수학 숙제", "마인크래프트 모드"), keyword.obsItems.map { it.keyword })
        assertEquals("검색어 2개 / 검색 3회", keyword.binding.strCount)
        clear(keyword::onClickDelete) { keyword.obsItems.isEmpty() }

        // a fresh screen finds every report cleared on the server
        val again = open()
        assertEquals("프로그램 0개 / 사용 0회", tab<PCUseReportProgramTab>(again, 0).binding.strCount)
        assertEquals("사이트 0개 / 방문 0회", tab<PCUseReportSiteTab>(again, 1).binding.strCount)
        assertEquals("동영상 0개 / 재생 0회", tab<PCUseReportVideoTab>(again, 2).binding.strCount)
        assertEquals("UCC 0개 / 시청 0회", tab<PCUseReportUCCTab>(again, 3).binding.strCount)
        assertEquals("검색어 0개 / 검색 0회", tab<PCUseReportKeywordTab>(again, 4).binding.strCount)
    }
}
