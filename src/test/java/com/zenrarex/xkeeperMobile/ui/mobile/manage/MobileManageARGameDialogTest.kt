package com.zenrarex.xkeeperMobile.ui.mobile.manage

import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.mobile.dashboard
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** No screen opens this dialog (the side menu's item is not bound), so it is opened directly. */
@RunWith(RobolectricTestRunner::class)
class MobileManageARGameDialogTest : StubServerTest() {
    @Test
    fun arGameBlockTurnedOnIsSaved() {
        openPhone()
        val act = dashboard()
        val dialog = MobileManageARGameDialog.newInstance(act.mainVM.isMonitorARGame.value!!)
        dialog.onChangeARGameSettingListener = act
        act.supportFragmentManager.beginTransaction().add(dialog, "manageARGameDialog").commitNow()
        dialog.onClickChange()
        waitUntil { act.mainVM.isMonitorARGame.value == true }
        assertTrue(dashboard().mainVM.isMonitorARGame.value!!)
    }
}
