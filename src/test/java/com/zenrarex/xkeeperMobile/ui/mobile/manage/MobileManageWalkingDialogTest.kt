package com.zenrarex.xkeeperMobile.ui.mobile.manage

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.mobile.dashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileManageWalkingDialogTest : StubServerTest() {
    @Test
    fun walkingBlockTurnedOnFromTheDashboardIsSaved() {
        openPhone()
        val act = dashboard()
        val dialog = opened<MobileManageWalkingDialog>(act.supportFragmentManager) { act.onClickManageWalking() }
        assertEquals(false, dialog.binding.isOn)
        dialog.onClickChange()
        waitUntil { act.mainVM.isMonitorWalking.value == true }
        assertEquals("설정이 저장되었습니다.", snack(act))
        // the cached product follows, and the stand-in keeps it
        assertTrue(app.products!!.first { it.id == 501 }.let { (it as MobileProduct).modules!!.block!!.walking!! })
        assertTrue(dashboard().mainVM.isMonitorWalking.value!!)
    }
}
