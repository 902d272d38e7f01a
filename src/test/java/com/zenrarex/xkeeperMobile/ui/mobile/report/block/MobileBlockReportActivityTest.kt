package com.zenrarex.xkeeperMobile.ui.mobile.report.block

import android.content.Intent
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileBlockReportActivityTest : StubServerTest() {

    private fun report(intent: Intent = Intent(app, MobileBlockReportActivity::class.java)): MobileBlockReportActivity {
        val act = start(MobileBlockReportActivity::class.java, intent).get()
        waitUntil { act.hasResponse }
        return act
    }

    @Test
    fun eachTabShowsTheWeeksBlocksAndClearingItDeletesItOnTheServer() {
        openPhone()
        var act = report()
        assertEquals("민수 폰", act.binding.title)

        val apps = tab<MobileBlockReportAppTab>(act, 0)
        waitUntil { apps.vm.reportItems.value?.size == 2 }
        assertEquals("앱 2개 / 사용 3회", apps.binding.strCount)
        // most blocked first
        assertEquals(listOf("로블록스" to 2, "카카오톡" to 1), apps.vm.reportItems.value!!.map { it.name to it.cnt })
        clear(apps::onClickDelete) { apps.vm.reportItems.value!!.isEmpty() && apps.binding.strCount == "앱 0개 / 사용 0회" }

        val sites = tab<MobileBlockReportSiteTab>(act, 1)
        waitUntil { sites.obsItems.size == 2 }
        assertEquals("사이트 2개 / 차단 2회", sites.binding.strCount)
        assertEquals(listOf("casino.example", "game.example"), sites.obsItems.map { it.url })
        clear(sites::onClickDelete) { sites.obsItems.isEmpty() && sites.binding.strCount == "사이트 0개 / 차단 0회" }

        val videos = tab<MobileBlockReportVideoTab>(act, 2)
        waitUntil { videos.obsItems.size == 1 }
        assertEquals("clip01.mp4", videos.obsItems[0].name)
        clear(videos::onClickDelete) { videos.obsItems.isEmpty() && videos.binding.strCount == "동영상 0개 / 재생 0회" }

        val iap = tab<MobileBlockReportIAPTab>(act, 3)
        waitUntil { iap.vm.reportItems.value?.size == 1 }
        assertEquals("결제 1건 / 차단 1회", iap.binding.strCount)
        clear(iap::onClickDelete) { iap.vm.reportItems.value!!.isEmpty() && iap.binding.strCount == "결제 0건 / 차단 0회" }

        val keywords = tab<MobileBlockReportKeywordTab>(act, 4)
        waitUntil { keywords.binding.recyclerView.adapter?.itemCount == 1 }
        assertEquals("검색어 1개 / 차단 1회", keywords.binding.strCount)
        clear({ keywords.binding.btnDeleteAll.performClick() }) { keywords.binding.strCount == "검색어 0개 / 차단 0회" }

        // A new screen reads the cleared report back from the server; a clear there finds nothing.
        act.finish()
        act = report()
        val empty = app.getString(R.string.Report_Delete_Empty)
        val apps2 = tab<MobileBlockReportAppTab>(act, 0)
        waitUntil { apps2.vm.reportItems.value?.isEmpty() == true && apps2.binding.strCount == "앱 0개 / 사용 0회" }
        val sites2 = tab<MobileBlockReportSiteTab>(act, 1)
        waitUntil { sites2.binding.strCount == "사이트 0개 / 차단 0회" }
        sites2.onClickDelete()
        assertEquals(empty, snack(act))
        assertEquals("동영상 0개 / 재생 0회", tab<MobileBlockReportVideoTab>(act, 2).binding.strCount)
        val iap2 = tab<MobileBlockReportIAPTab>(act, 3)
        waitUntil { iap2.binding.strCount == "결제 0건 / 차단 0회" }
        val keywords2 = tab<MobileBlockReportKeywordTab>(act, 4)
        assertEquals("검색어 0개 / 차단 0회", keywords2.binding.strCount)
        keywords2.binding.btnDeleteAll.performClick()
        assertEquals(empty, snack(act))
    }

    @Test
    fun opensOnTheTabOfTheBlockPushOrOfTheCaller() {
        openPhone()
        val push = Intent("com.zenrarex.xkeeperMobile.android.MobileBlockReportActivity")
            .putExtra("Type", "Mobile Block IAP").putExtra("Product", "501")
        assertEquals(3, report(push).binding.viewPager.currentItem)

        val caller = Intent(app, MobileBlockReportActivity::class.java)
            .putExtra(MobileBlockReportActivity.EXTRA_TAB, MobileBlockReportActivity.Tab.Video)
        assertEquals(2, report(caller).binding.viewPager.currentItem)
    }
}
