package com.zenrarex.xkeeperMobile.ui.pc.manage.block

import com.zenrarex.xk.rest.param.PCProgram
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.pc.blockScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PCBlockProgramTabTest : StubServerTest() {
    private fun programs(): PCBlockProgramTab {
        val tab = tab<PCBlockProgramTab>(blockScreen(), 0)
        waitUntil { tab.allItems.isNotEmpty() }
        return tab
    }

    private fun shown(tab: PCBlockProgramTab) = tab.obsAppItems.map { it.name }

    @Test
    fun blockedProgramsAreChosenFromTheProgramListSavedAndReadBack() {
        openPC()
        val tab = programs()
        val act = tab.activity!!
        assertEquals(listOf("Steam"), shown(tab))
        assertTrue(tab.obsUseBlock.get()!!)

        val dlg = opened<SelectProgramDialog>(tab.childFragmentManager) { tab.binding.btnRegist.performClick() }
        dlg.binding.editLabel.setText("league")
        assertEquals(listOf("League of Legends"), dlg.obsFilteredItems.map { it.item.name })
        row(dlg.binding.recyclerView, 0).performClick()
        dlg.onClickApply()
        assertEquals(listOf("Steam", "League of Legends"), shown(tab))

        (tab.binding.recyclerView.also { row(it, 0) }.findViewHolderForAdapterPosition(0) as PCBlockProgramTab.Holder).binding.btnDelete.performClick()
        tab.onClickBlock(false)
        tab.onClickSave()
        assertEquals("설정이 저장되었습니다.", snack(act))

        val again = programs()
        assertEquals(listOf("League of Legends"), shown(again))
        assertFalse(again.obsUseBlock.get()!!)
        assertEquals(
            mapOf("Steam" to PCProgram.Action.Allow, "KakaoTalk" to PCProgram.Action.Allow, "League of Legends" to PCProgram.Action.Block, "한글" to PCProgram.Action.Allow),
            again.allItems.associate { it.name to it.programAction })
    }

    @Test
    fun aBlockedProgramDeselectedInTheProgramListIsNoLongerBlocked() {
        openPC()
        val tab = programs()
        val before = shown(tab)
        val dlg = opened<SelectProgramDialog>(tab.childFragmentManager) { tab.binding.btnRegist.performClick() }
        dlg.binding.editLabel.setText(before[0])
        row(dlg.binding.recyclerView, 0).performClick()
        dlg.onClickApply()
        assertEquals(before.drop(1), shown(tab))
    }

    @Test
    fun clearingTheListAsksFirstAndChangesNothingUntilSaved() {
        openPC()
        val tab = programs()
        val before = shown(tab)
        assertTrue(before.isNotEmpty())

        tab.binding.btnDeleteAll.performClick()
        assertEquals("전체 삭제하시겠습니까?", lastDialogText())
        confirm(ok = false)
        assertEquals(before, shown(tab))

        tab.binding.btnDeleteAll.performClick()
        confirm()
        assertEquals(listOf<String>(), shown(tab))
        assertEquals(before, shown(programs()))
    }
}
