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
class MobileManagePurchaseDialogTest : StubServerTest() {
    @Test
    fun inAppPurchaseBlockTurnedOnFromTheDashboardIsSaved() {
        openPhone()
        val act = dashboard()
        val dialog = opened<MobileManagePurchaseDialog>(act.supportFragmentManager) { act.onClickBlockIAP() }
        assertEquals(false, dialog.binding.isOn)
        dialog.onClickChange()
        waitUntil { act.mainVM.isBlockIAP.value == true }
        assertEquals("설정이 저장되었습니다.", snack(act))
        // the cached product follows, and the stand-in keeps it
        assertTrue(app.products!!.first { it.id == 501 }.let { (it as MobileProduct).modules!!.block!!.iap!! })
        assertTrue(dashboard().mainVM.isBlockIAP.value!!)
    }
}
