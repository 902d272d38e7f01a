package com.zenrarex.xkeeperMobile.ui.pc.manage.block

import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.pc.blockScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PCBlockVideoTabTest : StubServerTest() {
    private fun state(tab: PCBlockVideoTab) = listOf(tab.obsVideoBlock.get(), tab.obsVideoBlockMethod.get(), tab.obsUCCBlock.get())

    @Test
    fun videoAndUccBlockingAreSavedAndReadBack() {
        openPC()
        val tab = tab<PCBlockVideoTab>(blockScreen(), 2)
        assertEquals(listOf(false, "none", false), state(tab))
        tab.onClickVideoBlockWithDelete()
        tab.onClickUCCBlock(true)
        tab.onClickSave()
        assertEquals("설정이 저장되었습니다.", snack(tab.activity!!))
        assertEquals(listOf(true, "delete", true), state(tab<PCBlockVideoTab>(blockScreen(), 2)))
    }

    @Test
    fun leavingBeforeTheVideoSaveAnswersEndsQuietly() {
        openPC()
        val screen = start(PCBlockManageActivity::class.java)
        waitUntil { screen.get().hasResponse }
        tab<PCBlockVideoTab>(screen.get(), 2).onClickSave()
        leaveBeforeTheAnswer(screen)
    }
}
