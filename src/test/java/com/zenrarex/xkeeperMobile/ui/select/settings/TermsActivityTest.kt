package com.zenrarex.xkeeperMobile.ui.select.settings

import android.content.Intent
import android.webkit.WebView
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.select.logIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsActivityTest : StubServerTest() {
    private fun pageOf(type: String?): String? {
        val intent = Intent(app, TermsActivity::class.java)
        type?.let { intent.putExtra(TermsActivity.EXTRA_TYPE, it) }
        val act = start(TermsActivity::class.java, intent).get()
        return shadowOf(act.binding.layout_2.getChildAt(0) as WebView).lastLoadedUrl
    }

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
    fun typeNamesThePageAndTheHostIsTheServiceOneWithoutTheStandIn() {
        assertEquals("${server.baseUrl()}/v4/webview/terms", pageOf(null))
        assertEquals("${server.baseUrl()}/v4/webview/terms/location", pageOf(TermsActivity.TYPE_LOCATION))
        System.clearProperty("xk.host")
        try {
            assertEquals("https://api.service.example/v4/webview/terms/service", pageOf(TermsActivity.TYPE_SERVICE))
        } finally {
            System.setProperty("xk.host", server.baseUrl())
        }
    }
}
