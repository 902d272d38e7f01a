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
class MobileManagePurchaseDialogTest : StubServerTest() {
    private fun dashboard(): MobileMainActivity {
        val act = start(MobileMainActivity::class.java).get()
        waitUntil { act.mainVM.isRunning.value == false && act.mainVM.productModule.value != null }
        return act
    }

    @Test
    fun inAppPurchaseBlockTurnedOnFromTheDashboardIsSaved() {
        openPhone()
        val act = dashboard()
        act.onClickBlockIAP()
        waitUntil { act.supportFragmentManager.findFragmentByTag("managePurchaseDialog") != null }
        val dialog = act.supportFragmentManager.findFragmentByTag("managePurchaseDialog") as MobileManagePurchaseDialog
        assertEquals(false, dialog.binding.isOn)
        dialog.onClickChange()
        waitUntil { act.mainVM.isBlockIAP.value == true }
        assertEquals("설정이 저장되었습니다.", snackText(act))
        // the cached product follows, and the stand-in keeps it
        assertTrue(app.products!!.first { it.id == 501 }.let { (it as MobileProduct).modules!!.block!!.iap!! })
        assertTrue(dashboard().mainVM.isBlockIAP.value!!)
    }
}
