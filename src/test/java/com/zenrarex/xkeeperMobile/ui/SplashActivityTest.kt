package com.zenrarex.xkeeperMobile.ui

import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.guide.GuideActivity
import com.zenrarex.xkeeperMobile.ui.select.SelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        assertEquals(SelectActivity::class.java.name, next(start(SplashActivity::class.java).get()))

        app.setAutoLogin(false)
        assertEquals(LoginActivity::class.java.name, next(start(SplashActivity::class.java).get()))
    }
}
