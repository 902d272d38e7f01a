package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.dialog.EditSiteDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileBlockSiteTabTest : StubServerTest() {
    private lateinit var act: MobileBlockManageActivity

    private fun siteTab(): MobileBlockSiteTab {
        act = start(MobileBlockManageActivity::class.java).get()
        waitUntil { act.hasResponse }
        val tab = tab<MobileBlockSiteTab>(act, 1)
        waitUntil { tab.originItems != null }
        return tab
    }

    /** Opens the add dialog, types [label] and [url] and presses add. */
    private fun register(tab: MobileBlockSiteTab, label: String, url: String): EditSiteDialog {
        val dialog = opened<EditSiteDialog>(tab.childFragmentManager) { tab.onClickRegistApp() }
        dialog.binding.editLabel.setText(label)
        dialog.binding.editUrl.setText(url)
        dialog.onClickRegist()
        waitUntil { true }
        return dialog
    }

    private fun sites(tab: MobileBlockSiteTab) = tab.obsSiteItems.map { "${it.description} - ${it.url}" }

    private fun saveAndReload(tab: MobileBlockSiteTab): MobileBlockSiteTab {
        tab.onClickSave()
        assertEquals("설정이 저장되었습니다.", snack(act))
        return siteTab()
    }

    @Test
    fun sitesAddedAndDeletedAreSavedAndReadBack() {
        openPhone()
        var tab = siteTab()
        register(tab, "게임", "https://www.game.example/play?id=1")
        register(tab, "", "m.video.example.")
        assertEquals(listOf("게임 - game.example", "사용자 추가 - video.example"), sites(tab))
        tab.onClickBlockAdult()
        tab = saveAndReload(tab)
        assertEquals(listOf("게임 - game.example", "사용자 추가 - video.example"), sites(tab))
        assertTrue(tab.obsSiteItems.all { it.id != null })
        assertFalse(tab.obsIsBlockAdult.get()!!)

        tab.onClickDelete(tab.obsSiteItems.first { it.url == "game.example" })
        confirm()
        tab = saveAndReload(tab)
        assertEquals(listOf("사용자 추가 - video.example"), sites(tab))
    }

    @Test
    fun siteDialogRefusesEmptyMalformedAndDuplicateAddresses() {
        openPhone()
        val tab = siteTab()
        val dialog = register(tab, "빈 주소", "http://")
        assertEquals("사이트 주소를 입력하세요.", alertText(act))
        dialog.binding.editUrl.setText("bad site!")
        dialog.onClickRegist()
        assertEquals("사이트 주소 형식이 올바르지 않습니다.", alertText(act))
        assertTrue(dialog.isAdded)
        dialog.binding.editUrl.setText("www.dup.example/a")
        dialog.onClickRegist()
        waitUntil { !dialog.isAdded }

        val second = register(tab, "중복", "https://m.DUP.example/x")
        assertEquals("이미 등록된 사이트입니다.", alertText(act))
        assertTrue(second.isAdded)
        assertEquals(listOf("빈 주소 - dup.example"), sites(tab).filter { it.endsWith("dup.example") })
    }
}
