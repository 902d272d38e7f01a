package com.zenrarex.xkeeperMobile.ui.mobile.report.use

import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileUseReportActivityTest : StubServerTest() {

    @Test
    fun eachTabShowsTheWeeksReportAndClearingItDeletesItOnTheServer() {
        openPhone()
        var act = start(MobileUseReportActivity::class.java).get()
        assertEquals("민수 폰", act.binding.title)

        val daily = tab<MobileUseReportDailyTab>(act, 0)
        waitUntil { daily.obsItems.size == 7 }
        assertEquals("00시간 12분(12분)", daily.binding.strUsedTime)

        val apps = tab<MobileUseReportAppTab>(act, 1)
        waitUntil { apps.vm.reportItems.value?.size == 7 }
        assertEquals("앱 7개 / 사용 10회", apps.binding.strCount)
        assertEquals("카카오톡", apps.vm.reportItems.value!!.first().name)
        clear(apps::onClickDelete) { apps.vm.reportItems.value!!.isEmpty() && apps.binding.strCount == "앱 0개 / 사용 0회" }

        val sites = tab<MobileUseReportSiteTab>(act, 2)
        waitUntil { sites.obsItems.size == 3 }
        assertEquals("사이트 3개 / 방문 5회", sites.binding.strCount)
        assertEquals(listOf("youtube.com", "naver.com", "wikipedia.org"), sites.obsItems.map { it.url })
        clear(sites::onClickDelete) { sites.obsItems.isEmpty() && sites.binding.strCount == "사이트 0개 / 방문 0회" }

        val videos = tab<MobileUseReportVideoTab>(act, 3)
        waitUntil { videos.obsItems.size == 2 }
        assertEquals("동영상 2개 / 재생 3회", videos.binding.strCount)
        assertEquals(listOf("공룡 다큐.mp4", "체육대회.mp4"), videos.obsItems.map { it.fileName })
        clear(videos::onClickDelete) { videos.obsItems.isEmpty() && videos.binding.strCount == "동영상 0개 / 재생 0회" }

        val keywords = tab<MobileUseReportKeywordTab>(act, 4)
        waitUntil { keywords.vm.reports.value?.size == 3 }
        assertEquals("검색어 3개 / 검색 4회", keywords.binding.strCount)
        assertEquals(listOf("공룡 종류", "수학 문제", "게임 공략"), keywords.vm.reports.value!!.map { it.keyword })
        clear(keywords::onClickDeleteAll) { keywords.vm.reports.value!!.isEmpty() }

        // A new screen reads the cleared report back from the server; a clear there finds nothing.
        act.finish()
        act = start(MobileUseReportActivity::class.java).get()
        val empty = app.getString(R.string.Report_Delete_Empty)
        val apps2 = tab<MobileUseReportAppTab>(act, 1)
        waitUntil { apps2.vm.reportItems.value?.isEmpty() == true && apps2.vm.isRunning.value == false }
        apps2.onClickDelete()
        confirm()
        assertEquals(empty, snack(act))
        val sites2 = tab<MobileUseReportSiteTab>(act, 2)
        waitUntil { !sites2.binding.swipeRefreshLayout.isRefreshing && sites2.binding.strCount == "사이트 0개 / 방문 0회" }
        val videos2 = tab<MobileUseReportVideoTab>(act, 3)
        waitUntil { !videos2.binding.swipeRefreshLayout.isRefreshing && videos2.binding.strCount == "동영상 0개 / 재생 0회" }
        val keywords2 = tab<MobileUseReportKeywordTab>(act, 4)
        waitUntil { keywords2.vm.reports.value?.isEmpty() == true }
        keywords2.onClickDeleteAll()
        assertEquals(empty, snack(act))
    }
}
