package com.zenrarex.xkeeperMobile.ui.select.settings

import android.webkit.WebView
import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CouponActivityTest : StubServerTest() {
    @Test
    fun loadsTheCouponsPageOfTheStandInWithTheToken() {
        logIn()
        val settings = start(SettingsActivity::class.java).get()
        settings.onClickCoupon()
        val act = start(CouponActivity::class.java, nextStarted(settings)!!).get()
        val web = act.binding.frameLayout.getChildAt(0) as WebView
        assertEquals("${server.baseUrl()}/v4/webview/coupons", shadowOf(web).lastLoadedUrl)
        assertEquals("Bearer ${app.accessToken}", shadowOf(web).lastAdditionalHttpHeaders["Authorization"])

        assertTrue(jsAlert(web, """{"Type":"Toast","Message":"쿠폰이 적용되었습니다."}"""))
        assertEquals("쿠폰이 적용되었습니다.", alertText(act))
    }
}
