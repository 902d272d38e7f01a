package com.zenrarex.xkeeperMobile.ui

import android.widget.TextView
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.guide.GuideActivity
import com.zenrarex.xkeeperMobile.ui.select.SelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : StubServerTest() {
    private fun next(act: SplashActivity): String? = waitForStarted(act).component?.className

    @Test
    fun firstRunShowsTheGuideWhichLeadsToLogin() {
        assertEquals(GuideActivity::class.java.name, next(start(SplashActivity::class.java).get()))
        val guide = start(GuideActivity::class.java).get()
        // the first page's title keeps the spaces at the ends of its parts
        viewWithText<TextView>(guide.binding.root, "자녀의 스마트폰과 PC를 한 곳에서 관리하세요.")
        GuideActivity.GuideFragment().also {
            guide.supportFragmentManager.beginTransaction().add(it, "last").commitNow()
        }.onClickDismiss()
        assertFalse(app.isShowGuide)
        assertEquals(LoginActivity::class.java.name, nextStarted(guide)?.component?.className)
        assertEquals(LoginActivity::class.java.name, next(start(SplashActivity::class.java).get()))
    }

    @Test
    fun validTokenWithAutoLoginOpensTheDeviceList() {
        logIn()
        val splash = start(SplashActivity::class.java).get()
        assertEquals(SelectActivity::class.java.name, next(splash))
        // back on the device list leaves the app instead of showing the splash again
        assertTrue(splash.isFinishing)

        app.setAutoLogin(false)
        assertEquals(LoginActivity::class.java.name, next(start(SplashActivity::class.java).get()))
    }
}
