package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileBlockVideoTabTest : StubServerTest() {
    private lateinit var act: MobileBlockManageActivity

    private fun videoTab(): MobileBlockVideoTab {
        act = start(MobileBlockManageActivity::class.java).get()
        waitUntil { act.hasResponse }
        return tab(act, 2)
    }

    @Test
    fun videoBlockingWithDeleteIsSavedAndReadBack() {
        openPhone()
        var tab = videoTab()
        assertFalse(tab.obsVideoBlock.get()!!)
        assertEquals("none", tab.obsVideoBlockMethod.get())
        tab.onClickBlockWithDelete()
        tab.onClickSave()
        assertEquals("설정이 저장되었습니다.", snack(act))

        tab = videoTab()
        assertTrue(tab.obsVideoBlock.get()!!)
        assertEquals("delete", tab.obsVideoBlockMethod.get())
    }

    @Test
    fun leavingBeforeTheVideoSaveAnswersEndsQuietly() {
        openPhone()
        val screen = start(MobileBlockManageActivity::class.java)
        waitUntil { screen.get().hasResponse }
        tab<MobileBlockVideoTab>(screen.get(), 2).onClickSave()
        leaveBeforeTheAnswer(screen)
    }
}
