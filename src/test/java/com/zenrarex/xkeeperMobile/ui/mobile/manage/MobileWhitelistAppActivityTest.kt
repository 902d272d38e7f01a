package com.zenrarex.xkeeperMobile.ui.mobile.manage

import com.zenrarex.xk.rest.param.MobileApp
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.dialog.SelectAppDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileWhitelistAppActivityTest : StubServerTest() {
    private fun whitelist(): MobileWhitelistAppActivity {
        val act = start(MobileWhitelistAppActivity::class.java).get()
        waitUntil { act.originItems.value != null }
        return act
    }

    private fun shown(act: MobileWhitelistAppActivity) = act.items.value!!.map { it.labelName }

    private fun selectDialog(act: MobileWhitelistAppActivity): SelectAppDialog =
        opened(act.supportFragmentManager) { act.onClickRegistApp() }

    @Test
    fun unlimitedAppsChosenFromTheAppListAreSavedAndReadBack() {
        openPhone()
        var act = whitelist()
        assertEquals(listOf("영어 사전", "설정"), shown(act))

        val dialog = selectDialog(act)
        dialog.appItems.value!!.first { it.item.labelName == "카카오톡" }.obsIsSelected.set(true)
        dialog.onClickApply()
        act.onClickDelete(act.items.value!!.first { it.labelName == "설정" })
        assertEquals(listOf("카카오톡", "영어 사전"), shown(act))
        act.onClickSave()
        assertEquals("설정이 저장되었습니다.", snack(act))

        act = whitelist()
        assertEquals(listOf("카카오톡", "영어 사전"), shown(act))
        assertEquals(MobileApp.Action.Time, act.allItems.first { it.labelName == "설정" }.appAction)
        assertEquals(MobileApp.Action.Adult, act.allItems.first { it.labelName == "로블록스" }.appAction)
    }

    @Test
    fun blockedAppsCannotBeMadeUnlimitedAndAnUnchangedSaveJustSucceeds() {
        openPhone()
        val act = whitelist()
        val dialog = selectDialog(act)
        val items = dialog.appItems.value!!.associateBy { it.item.labelName }
        assertTrue(items["로블록스"]!!.isDisabled && items["카지노 게임"]!!.isDisabled)
        items["로블록스"]!!.obsIsSelected.set(true)
        dialog.onClickApply()
        assertTrue("로블록스" !in shown(act))

        act.onClickSave()
        assertEquals("설정이 저장되었습니다.", snack(act))
    }
}
