package com.zenrarex.xkeeperMobile.ui.pc.report.block

import android.content.Intent
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.TabAct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PCBlockReportActivityTest : StubServerTest() {
    private fun open(intent: Intent = Intent(app, PCBlockReportActivity::class.java)): PCBlockReportActivity {
        val act = start(PCBlockReportActivity::class.java, intent).get()
        waitUntil { act.hasResponse && (act.getFragment(0) as? PCBlockReportProgramTab)?.view != null }
        return act
    }

    @Test
    fun everyTabShowsTheBlocksOfTheWeekAndClearsThem() {
        openPC()
        val act = open()

        val program = tab<PCBlockReportProgramTab>(act, 0)
        assertEquals(listOf("Steam" to 2), program.obsItems.map { it.name to it.cnt })
        assertEquals("프로그램 1개 / 차단 2회", program.binding.strCount)
        clear(program::onClickDelete) { program.obsItems.isEmpty() }

        val site = tab<PCBlockReportSiteTab>(act, 1)
        assertEquals(listOf("casino.example" to 1), site.obsItems.map { it.url to it.cnt })
        clear(site::onClickDelete) { site.obsItems.isEmpty() }

        val video = tab<PCBlockReportVideoTab>(act, 2)
        // the file name is the last part of the Windows path
        assertEquals(listOf("clip.avi"), video.obsItems.map { it.name })
        clear(video::onClickDelete) { video.obsItems.isEmpty() }

        val ucc = tab<PCBlockReportUCCTab>(act, 3)
        assertEquals(listOf("성인 방송"), ucc.obsItems.map { it.name })
        clear(ucc::onClickDelete) { ucc.obsItems.isEmpty() }

        val keyword = tab<PCBlockReportKeywordTab>(act, 4)
        assertEquals(listOf("도박 사이트"), keyword.obsItems.map { it.keyword })
        clear(keyword::onClickDelete) { keyword.obsItems.isEmpty() }

        // a fresh screen gets empty sections from the server
        val again = open()
        assertEquals("프로그램 0개 / 차단 0회", tab<PCBlockReportProgramTab>(again, 0).binding.strCount)
        assertEquals(0, tab<PCBlockReportSiteTab>(again, 1).obsItems.size)
        assertEquals(0, tab<PCBlockReportVideoTab>(again, 2).obsItems.size)
        assertEquals(0, tab<PCBlockReportUCCTab>(again, 3).obsItems.size)
        assertEquals(0, tab<PCBlockReportKeywordTab>(again, 4).obsItems.size)
    }

    @Test
    fun theMainScreenAndAFavouriteOpenItOnTheirTab() {
        openPC()
        // the PC main screen's count buttons name the tab, a favourite gives its index
        val fromMain = start(PCBlockReportActivity::class.java, Intent(app, PCBlockReportActivity::class.java)
            .putExtra(PCBlockReportActivity.EXTRA_TAB, PCBlockReportActivity.Tab.Site)).get()
        waitUntil { fromMain.hasResponse && fromMain.binding.viewPager.currentItem == 1 && fromMain.getFragment(1)?.view != null }
        val fromFavourite = start(PCBlockReportActivity::class.java, Intent(app, PCBlockReportActivity::class.java)
            .putExtra(TabAct.EXTRA_TAB_INDEX, 3)).get()
        waitUntil { fromFavourite.hasResponse && fromFavourite.getFragment(3)?.view != null }
        repeat(3) { waitUntil { true } }
        assertEquals(3, fromFavourite.binding.viewPager.currentItem)
        assertEquals(PCBlockReportActivity.Tab.UCC, fromFavourite.currentTab)
    }

    @Test
    fun aBlockPushOpensTheTabOfItsKind() {
        logIn()
        // the intent of the push's notification (MessagingServiceTest)
        val push = Intent("com.zenrarex.xkeeperMobile.android.PCBlockReportActivity")
            .putExtra("Type", "Block Keyword").putExtra("Product", "601").putExtra("Platform", "pc")
        val act = start(PCBlockReportActivity::class.java, push.setClass(app, PCBlockReportActivity::class.java)).get()
        // (the other test of this class may have cleared the report already)
        waitUntil { act.hasResponse && act.binding.viewPager.currentItem == 4 && act.getFragment(4)?.view != null }
        assertEquals(601, app.selectedProductId)
        assertEquals(ProductPlatform.PC, app.selectedProductPlatform)
    }
}
