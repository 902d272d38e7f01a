package com.zenrarex.xkeeperMobile.ui.pc.manage.block

import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.pc.blockScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PCBlockSettingsTabTest : StubServerTest() {
    private fun settings() = tab<PCBlockSettingsTab>(blockScreen(), 4)

    /** Custom block page on, its URL, self-protection on. */
    private fun state(tab: PCBlockSettingsTab) =
        listOf(tab.obsUseBlockScreen.get(), tab.binding.editRedirectUrl.text.toString(), tab.obsUseIncapacitate.get())

    @Test
    fun blockPageAndSelfProtectionAreSavedAndReadBack() {
        openPC()
        val tab = settings()
        assertEquals(listOf(false, PCBlockSettingsTab.DEFAULT_BLOCK_URL, true), state(tab))

        tab.onClickUseCustomBlockScreen(true)
        tab.binding.editRedirectUrl.setText("block.example/stop")
        tab.onClickIncapacitate(false)
        tab.onClickSave()
        assertEquals("설정이 저장되었습니다.", snack(tab.activity!!))
        val again = settings()
        assertEquals(listOf(true, "http://block.example/stop", false), state(again))

        again.onClickUseCustomBlockScreen(false)
        again.onClickIncapacitate(true)
        again.onClickSave()
        snack(again.activity!!)
        assertEquals(listOf(false, PCBlockSettingsTab.DEFAULT_BLOCK_URL, true), state(settings()))
    }

    @Test
    fun anEmptyBlockPageUrlIsRefused() {
        openPC()
        val tab = settings()
        val before = state(tab)
        tab.onClickUseCustomBlockScreen(true)
        tab.binding.editRedirectUrl.setText("")
        tab.onClickSave()
        assertEquals("이동할 주소를 입력하세요.", snack(tab.activity!!))
        assertEquals("http://", tab.binding.editRedirectUrl.text.toString())
        assertEquals(before, state(settings()))
    }

    @Test
    fun leavingBeforeTheSettingsSaveAnswersEndsQuietly() {
        openPC()
        val screen = start(PCBlockManageActivity::class.java)
        waitUntil { screen.get().hasResponse }
        tab<PCBlockSettingsTab>(screen.get(), 4).onClickSave()
        leaveBeforeTheAnswer(screen)
    }
}
