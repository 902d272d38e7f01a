package com.zenrarex.xkeeperMobile.ui.mobile.manage

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity
import com.zenrarex.xkeeperMobile.ui.mobile.openPhone
import com.zenrarex.xkeeperMobile.ui.mobile.snackText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileManageWalkingDialogTest : StubServerTest() {
    private fun dashboard(): MobileMainActivity {
        val act = start(MobileMainActivity::class.java).get()
        waitUntil { act.mainVM.isRunning.value == false && act.mainVM.productModule.value != null }
        return act
    }

    @Test
    fun walkingBlockTurnedOnFromTheDashboardIsSaved() {
        openPhone()
        val act = dashboard()
        act.onClickManageWalking()
        waitUntil { act.supportFragmentManager.findFragmentByTag("manageWalkingDialog") != null }
        val dialog = act.supportFragmentManager.findFragmentByTag("manageWalkingDialog") as MobileManageWalkingDialog
        assertEquals(false, dialog.binding.isOn)
        dialog.onClickChange()
        waitUntil { act.mainVM.isMonitorWalking.value == true }
        assertEquals("설정이 저장되었습니다.", snackText(act))
        // the cached product follows, and the stand-in keeps it
        assertTrue(app.products!!.first { it.id == 501 }.let { (it as MobileProduct).modules!!.block!!.walking!! })
        assertTrue(dashboard().mainVM.isMonitorWalking.value!!)
    }
}
