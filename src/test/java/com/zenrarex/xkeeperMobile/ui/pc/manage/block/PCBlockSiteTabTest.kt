package com.zenrarex.xkeeperMobile.ui.pc.manage.block

import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.dialog.EditSiteDialog
import com.zenrarex.xkeeperMobile.ui.pc.blockScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PCBlockSiteTabTest : StubServerTest() {
    /** A new screen's site tab, once [loaded] holds of it (the list comes after the tab; the stand-in has a site in each list). */
    private fun sites(loaded: (PCBlockSiteTab) -> Boolean = { black(it).isNotEmpty() }): PCBlockSiteTab {
        val tab = tab<PCBlockSiteTab>(blockScreen(), 1)
        waitUntil { tab.binding.recyclerView.adapter != null && loaded(tab) }
        return tab
    }

    /** Adds a site through the dialog of the "+" button; true when the dialog closed (site taken). */
    private fun add(tab: PCBlockSiteTab, label: String, url: String): Boolean {
        val dlg = opened<EditSiteDialog>(tab.childFragmentManager) { tab.onClickRegistApp() }
        dlg.binding.editLabel.setText(label)
        dlg.binding.editUrl.setText(url)
        dlg.onClickRegist()
        waitUntil { true }
        return !dlg.isAdded
    }

    private fun black(tab: PCBlockSiteTab) = tab.obsBlackSiteItems.map { "${it.description} ${it.url}" }
    private fun white(tab: PCBlockSiteTab) = tab.obsWhiteSiteItems.map { "${it.description} ${it.url}" }

    @Test
    fun blackAndWhiteListsAreSavedAsDiffsAndReadBack() {
        openPC()
        val tab = sites()
        val act = tab.activity!!
        assertEquals(PCBlockSiteTab.MODE_BLACK, tab.obsMode.get())
        assertEquals(listOf("유해 사이트 badsite.example"), black(tab))
        assertEquals(listOf("학습 사이트 edu.example"), white(tab))
        assertEquals(listOf(true, true, false), listOf(tab.obsIsBlockAdult.get(), tab.obsIsBlockRegist.get(), tab.obsIsBlockGame.get()))

        assertTrue(add(tab, "도박", "https://www.casino.example/games"))
        assertTrue(add(tab, "", "bet.example"))
        tab.onClickBlockGame()
        tab.onClickSave()
        assertEquals("설정이 저장되었습니다.", snack(act))

        val again = sites()
        assertEquals(listOf("유해 사이트 badsite.example", "도박 casino.example", "사용자 추가 bet.example"), black(again))
        assertTrue(again.obsIsBlockGame.get()!!)
        val ids = again.obsBlackSiteItems.take(2).map { it.id }

        // removing one sends only that one, marked deleted
        again.onClickDelete(again.obsBlackSiteItems[2])
        assertEquals("삭제하시겠습니까?", lastDialogText())
        confirm()
        assertEquals(2, again.binding.recyclerView.adapter!!.itemCount)
        again.onClickSave()
        snack(again.activity!!)
        val third = sites()
        assertEquals(listOf("유해 사이트 badsite.example", "도박 casino.example"), black(third))
        assertEquals(ids, third.obsBlackSiteItems.map { it.id })

        // the allow list, in white mode
        third.onClickWhitelistBlock()
        assertTrue(add(third, "학교", "school.example"))
        third.onClickSave()
        snack(third.activity!!)
        val fourth = sites()
        assertEquals(PCBlockSiteTab.MODE_WHITE, fourth.obsMode.get())
        assertEquals(listOf("학습 사이트 edu.example", "학교 school.example"), white(fourth))
        assertEquals(listOf("유해 사이트 badsite.example", "도박 casino.example"), black(fourth))
    }

    @Test
    fun aSecondSaveOnTheSameTabDoesNotAddTheSavedSiteAgain() {
        openPC()
        val tab = sites()
        tab.onClickBlacklistBlock()
        assertTrue(add(tab, "장난감", "toy.example"))
        tab.onClickSave()
        snack(tab.activity!!)
        waitUntil { tab.obsBlackSiteItems.none { it.id == null } }
        tab.onClickSave()
        snack(tab.activity!!)
        assertEquals(listOf("장난감 toy.example"), black(sites()).filter { it.endsWith("toy.example") })
    }

    @Test
    fun aUrlIsRefusedOnlyWhenItsModeListHasItAlready() {
        openPC()
        val tab = sites()
        tab.onClickBlacklistBlock()
        assertTrue(add(tab, "게임", "game.example"))
        assertFalse(add(tab, "게임", "http://GAME.example/"))
        assertEquals("이미 등록된 사이트입니다.", lastDialogText())
        assertEquals(1, black(tab).count { it.endsWith("game.example") })

        tab.onClickWhitelistBlock()
        assertTrue(add(tab, "게임", "game.example"))
        assertEquals(listOf("게임 game.example"), white(tab).filter { it.endsWith("game.example") })
    }

    @Test
    fun leavingBeforeTheNoBlockSaveAnswersEndsQuietly() {
        openPC()
        val screen = start(PCBlockManageActivity::class.java)
        waitUntil { screen.get().hasResponse }
        val tab = tab<PCBlockSiteTab>(screen.get(), 1)
        tab.onClickNoBlock()
        tab.onClickSave()
        leaveBeforeTheAnswer(screen)
        // block mode back on for the other cases
        sites().apply { onClickBlacklistBlock(); onClickSave(); snack(activity!!) }
    }
}
