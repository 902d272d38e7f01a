package com.zenrarex.xkeeperMobile.ui.pc.report.block

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.service.MessagingService
import com.zenrarex.xkeeperMobile.ui.pc.report.PCScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PCBlockReportActivityTest : PCScreenTest() {
    private fun open(intent: Intent = Intent(app, PCBlockReportActivity::class.java)): PCBlockReportActivity {
        val act = start(PCBlockReportActivity::class.java, intent).get()
        waitUntil { act.hasResponse && (act.getFragment(0) as? PCBlockReportProgramTab)?.view != null }
        return act
    }

    private fun show(act: PCBlockReportActivity, position: Int): Any {
        act.binding.viewPager.currentItem = position
        waitUntil { act.getFragment(position)?.view != null }
        return act.getFragment(position)!!
    }

    private fun clear(act: PCBlockReportActivity, onClickDelete: () -> Unit, isEmpty: () -> Boolean) {
        onClickDelete()
        assertEquals(act.getString(R.string.Report_Delete_Info), confirmText())
        confirm()
        waitUntil { isEmpty() }
    }

    @Test
    fun everyTabShowsTheBlocksOfTheWeekAndClearsThem() {
        openPC()
        val act = open()

        val program = show(act, 0) as PCBlockReportProgramTab
        assertEquals(listOf("Steam" to 2), program.obsItems.map { it.name to it.cnt })
        assertEquals("프로그램 1개 / 차단 2회", program.binding.strCount)
        clear(act, program::onClickDelete) { program.obsItems.isEmpty() }

        val site = show(act, 1) as PCBlockReportSiteTab
        assertEquals(listOf("casino.example" to 1), site.obsItems.map { it.url to it.cnt })
        clear(act, site::onClickDelete) { site.obsItems.isEmpty() }

        val video = show(act, 2) as PCBlockReportVideoTab
        // the file name is the last part of the Windows path
        assertEquals(listOf("clip.avi"), video.obsItems.map { it.name })
        clear(act, video::onClickDelete) { video.obsItems.isEmpty() }

        val ucc = show(act, 3) as PCBlockReportUCCTab
        assertEquals(listOf("성인 방송"), ucc.obsItems.map { it.name })
        clear(act, ucc::onClickDelete) { ucc.obsItems.isEmpty() }

        val keyword = show(act, 4) as PCBlockReportKeywordTab
        assertEquals(listOf("도박 사이트"), keyword.obsItems.map { it.keyword })
        clear(act, keyword::onClickDelete) { keyword.obsItems.isEmpty() }

        // a fresh screen gets empty sections from the server
        val again = open()
        assertEquals("프로그램 0개 / 차단 0회", (show(again, 0) as PCBlockReportProgramTab).binding.strCount)
        for (position in 1..4) show(again, position)
        assertEquals(0, (again.getFragment(1) as PCBlockReportSiteTab).obsItems.size)
        assertEquals(0, (again.getFragment(2) as PCBlockReportVideoTab).obsItems.size)
        assertEquals(0, (again.getFragment(3) as PCBlockReportUCCTab).obsItems.size)
        assertEquals(0, (again.getFragment(4) as PCBlockReportKeywordTab).obsItems.size)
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
        login()
        val push = Bundle().apply {
            putString("Type", "Block Keyword")
            putString("Product", "601")
            putString("Platform", "pc")
            putString("Message", "검색어가 차단되었습니다.")
        }
        Robolectric.buildService(MessagingService::class.java,
            Intent("com.google.firebase.MESSAGING_EVENT").putExtras(push)).create().startCommand(0, 1)
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tapped = shadowOf(shadowOf(nm).allNotifications.single().contentIntent).savedIntent
        assertEquals(PCBlockReportActivity::class.java.name, app.packageManager.resolveActivity(tapped, 0)?.activityInfo?.name)

        val act = start(PCBlockReportActivity::class.java, Intent(tapped).setClass(app, PCBlockReportActivity::class.java)).get()
        // (the other test of this class may have cleared the report already)
        waitUntil { act.hasResponse && act.binding.viewPager.currentItem == 4 && act.getFragment(4)?.view != null }
        assertEquals(601, app.selectedProductId)
        assertEquals(ProductPlatform.PC, app.selectedProductPlatform)
    }
}
