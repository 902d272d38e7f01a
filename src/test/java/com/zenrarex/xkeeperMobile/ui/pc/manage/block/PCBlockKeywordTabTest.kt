package com.zenrarex.xkeeperMobile.ui.pc.manage.block

import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.pc.blockScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PCBlockKeywordTabTest : StubServerTest() {
    @Test
    fun keywordBlockingIsSavedAndReadBack() {
        openPC()
        val tab = tab<PCBlockKeywordTab>(blockScreen(), 3)
        assertFalse(tab.obsBlock.get()!!)
        tab.onClickBlock(true)
        tab.onClickSave()
        assertEquals("설정이 저장되었습니다.", snack(tab.activity!!))
        assertTrue(tab<PCBlockKeywordTab>(blockScreen(), 3).obsBlock.get()!!)
        // the other sections are left as they were
        assertEquals(false, tab<PCBlockVideoTab>(blockScreen(), 2).obsVideoBlock.get())
    }
}
