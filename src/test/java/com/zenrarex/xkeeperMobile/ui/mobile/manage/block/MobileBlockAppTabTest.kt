package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import com.zenrarex.xk.rest.param.MobileApp
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.dialog.SelectAppDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileBlockAppTabTest : StubServerTest() {
    private lateinit var act: MobileBlockManageActivity

    private fun appTab(): MobileBlockAppTab {
        act = start(MobileBlockManageActivity::class.java).get()
        waitUntil { act.hasResponse }
        val tab = tab<MobileBlockAppTab>(act, 0)
        waitUntil { tab.originItems != null }
        return tab
    }

    private fun blocked(tab: MobileBlockAppTab) = tab.appItems.value!!.map { it.labelName }

    private fun selectDialog(tab: MobileBlockAppTab): SelectAppDialog = opened(tab.childFragmentManager) { tab.onClickRegistApp() }

    @Test
    fun appsBlockedFromTheAppListAreSavedAndReadBack() {
        openPhone()
        var tab = appTab()
        assertEquals(listOf("로블록스"), blocked(tab))
        assertTrue(tab.obsUseBlock.get()!! && tab.obsIsBlockAdult.get()!! && tab.obsIsBlockRegist.get()!!)

        val dialog = selectDialog(tab)
        dialog.binding.editLabel.setText("퍼즐")
        assertEquals(listOf("퍼즐 게임"), dialog.filteredAppItems.value!!.map { it.item.labelName })
        waitUntil { dialog.binding.recyclerView.adapter!!.itemCount == 1 }
        row(dialog.binding.recyclerView, 0).performClick()
        dialog.onClickApply()
        assertEquals(listOf("로블록스", "퍼즐 게임"), blocked(tab))

        tab.onClickDelete(tab.appItems.value!!.first { it.labelName == "로블록스" })
        confirm()
        assertEquals(listOf("퍼즐 게임"), blocked(tab))
        tab.onClickBlockRegist()
        tab.onClickSave()
        assertEquals("설정이 저장되었습니다.", snack(act))

        tab = appTab()
        assertEquals(listOf("퍼즐 게임"), blocked(tab))
        assertFalse(tab.obsIsBlockRegist.get()!!)
        assertTrue(tab.obsIsBlockAdult.get()!!)
        // only the two changed apps changed
        val actions = tab.allItems.associate { it.labelName to it.appAction }
        assertEquals(MobileApp.Action.Time, actions["로블록스"])
        assertEquals(MobileApp.Action.ZenrarexAdult, actions["카지노 게임"])
        assertEquals(MobileApp.Action.None, actions["영어 사전"])
        assertEquals(8, tab.allItems.size)
    }

    @Test
    fun harmfulListTakesNeitherUnlimitedNorVendorBlockedAppsAndUnblocksOnesDeselected() {
        openPhone()
        val tab = appTab()
        // an app on the list (whatever the other test of this class saved)
        val listed = blocked(tab).first()
        val dialog = selectDialog(tab)
        val items = dialog.appItems.value!!.associateBy { it.item.labelName }
        assertTrue(items["영어 사전"]!!.isDisabled && !items["영어 사전"]!!.isSelected)
        assertTrue(items["카지노 게임"]!!.isDisabled && items["카지노 게임"]!!.isSelected)
        assertTrue(items[listed]!!.isSelected && !items[listed]!!.isDisabled)
        items["영어 사전"]!!.obsIsSelected.set(true)
        items[listed]!!.obsIsSelected.set(false)
        dialog.onClickApply()
        val actions = tab.allItems.associate { it.labelName to it.appAction }
        assertEquals(MobileApp.Action.None, actions["영어 사전"])
        assertEquals(MobileApp.Action.Time, actions[listed])
    }

    @Test
    fun leavingBeforeTheAppSaveAnswersEndsQuietly() {
        openPhone()
        val screen = start(MobileBlockManageActivity::class.java)
        waitUntil { screen.get().hasResponse }
        tab<MobileBlockAppTab>(screen.get(), 0).onClickSave()
        leaveBeforeTheAnswer(screen)
    }
}
