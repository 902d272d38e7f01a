package com.zenrarex.xkeeperMobile.ui.select.settings

import android.webkit.WebView
import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsActivityTest : StubServerTest() {
    @Test
    fun loadsTheTermsPageOfTheStandInWithTheToken() {
        logIn()
        val settings = start(SettingsActivity::class.java).get()
        settings.onClickPrivacyPolicy()
        val act = start(TermsActivity::class.java, nextStarted(settings)!!).get()
        val web = shadowOf(act.binding.layout_2.getChildAt(0) as WebView)
        assertEquals("${server.baseUrl()}/v4/webview/terms/privacy", web.lastLoadedUrl)
        assertEquals("Bearer ${app.accessToken}", web.lastAdditionalHttpHeaders["Authorization"])
    }

    @Test
    fun withoutATypeTheGeneralTermsPageLoads() {
        val act = start(TermsActivity::class.java).get()
        assertEquals("${server.baseUrl()}/v4/webview/terms", shadowOf(act.binding.layout_2.getChildAt(0) as WebView).lastLoadedUrl)
    }
}
