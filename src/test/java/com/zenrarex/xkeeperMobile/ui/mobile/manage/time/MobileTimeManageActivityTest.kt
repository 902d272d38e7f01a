package com.zenrarex.xkeeperMobile.ui.mobile.manage.time

import android.graphics.Paint
import android.view.View
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.mobile.dashboard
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
        assertEquals("설정이 저장되었습니다.", snack(act))
        assertFalse(act.binding.switchOnOff.isChecked)
        assertEquals(View.VISIBLE, act.binding.layoutOff.visibility)

        // a new screen from the cached product, and the dashboard from the stand-in's modules
        assertFalse(start(MobileTimeManageActivity::class.java).get().binding.switchOnOff.isChecked)
        val main = dashboard()
        assertFalse(main.mainVM.isLimitPhone.value!!)
        assertTrue(main.binding.tvUsedTime.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
    }
}
