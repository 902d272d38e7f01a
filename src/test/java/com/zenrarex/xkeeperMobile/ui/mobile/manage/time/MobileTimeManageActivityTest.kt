package com.zenrarex.xkeeperMobile.ui.mobile.manage.time

import android.graphics.Paint
import android.view.View
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity
import com.zenrarex.xkeeperMobile.ui.mobile.openPhone
import com.zenrarex.xkeeperMobile.ui.mobile.snackText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileTimeManageActivityTest : StubServerTest() {
    @Test
    fun limitTurnedOffIsKept() {
        openPhone()
        val act = start(MobileTimeManageActivity::class.java).get()
        assertTrue(act.binding.switchOnOff.isChecked)
        assertEquals(View.GONE, act.binding.layoutOff.visibility)

        act.binding.btnOnOff.performClick()
        waitUntil { snackText(act) != null }
        assertEquals("설정이 저장되었습니다.", snackText(act))
        assertFalse(act.binding.switchOnOff.isChecked)
        assertEquals(View.VISIBLE, act.binding.layoutOff.visibility)

        // a new screen from the cached product, and the dashboard from the stand-in's modules
        assertFalse(start(MobileTimeManageActivity::class.java).get().binding.switchOnOff.isChecked)
        val main = start(MobileMainActivity::class.java).get()
        waitUntil { main.mainVM.isRunning.value == false && main.mainVM.productModule.value != null }
        assertFalse(main.mainVM.isLimitPhone.value!!)
        assertTrue(main.binding.tvUsedTime.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
    }
}
