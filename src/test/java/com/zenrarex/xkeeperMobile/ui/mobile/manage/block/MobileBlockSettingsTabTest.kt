package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileBlockSettingsTabTest : StubServerTest() {
    private lateinit var act: MobileBlockManageActivity

    private fun configTab(): MobileBlockSettingsTab {
        act = start(MobileBlockManageActivity::class.java).get()
        waitUntil { act.hasResponse }
        return tab(act, 4)
    }

    private fun save(tab: MobileBlockSettingsTab): String {
        tab.binding.btnConfirm.performClick()
        return snack(act)
    }

    @Test
    fun customBlockPageIsSavedWithSchemeAndReadBack() {
        openPhone()
        var tab = configTab()
        assertFalse(tab.vm.on.value!!)
        tab.vm.set(true)
        tab.binding.editRedirectUrl.setText("safe.example/blocked.html")
        assertEquals("설정이 저장되었습니다.", save(tab))

        tab = configTab()
        assertTrue(tab.vm.on.value!!)
        assertEquals("http://safe.example/blocked.html", tab.binding.editRedirectUrl.text.toString())
    }

    @Test
    fun emptyAddressIsRefusedWhileOnAndTurningOffRestoresTheDefault() {
        openPhone()
        var tab = configTab()
        tab.vm.set(true)
        tab.binding.editRedirectUrl.setText("")
        assertEquals("이동할 주소를 입력하세요.", save(tab))

        tab.vm.set(false)
        tab.binding.editRedirectUrl.setText("ignored.example")
        assertEquals("설정이 저장되었습니다.", save(tab))
        act.reloadTabLayout()
        tab = tab(act, 4)
        assertFalse(tab.vm.on.value!!)
        assertEquals("https://blockpage.example/mobile/site.html", tab.binding.editRedirectUrl.text.toString())
        tab = configTab()
        assertFalse(tab.vm.on.value!!)
        assertEquals("https://blockpage.example/mobile/site.html", tab.binding.editRedirectUrl.text.toString())
    }

}
