package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileKeywordBlockSettingsTabTest : StubServerTest() {
    private lateinit var act: MobileBlockManageActivity

    private fun keywordTab(): MobileKeywordBlockSettingsTab {
        act = start(MobileBlockManageActivity::class.java).get()
        waitUntil { act.hasResponse }
        return tab(act, 3)
    }

    @Test
    fun keywordBlockingIsSavedAndReadBack() {
        openPhone()
        var tab = keywordTab()
        assertFalse(tab.vm!!.on.value!!)
        tab.vm!!.set(true)
        tab.binding.btnConfirm.performClick()
        assertEquals("설정이 저장되었습니다.", snack(act))

        tab = keywordTab()
        assertTrue(tab.vm!!.on.value!!)
    }
}
