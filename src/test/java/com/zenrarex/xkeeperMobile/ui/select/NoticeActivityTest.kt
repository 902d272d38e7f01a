package com.zenrarex.xkeeperMobile.ui.select

import android.content.Intent
import android.webkit.WebView
import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoticeActivityTest : StubServerTest() {
    private fun page(act: NoticeActivity) = shadowOf(act.binding.layout_2.getChildAt(0) as WebView)

    @Test
    fun loadsTheNoticesPageOfTheStandIn() {
        logIn()
        val select = start(SelectActivity::class.java).get()
        select.onClickNotice()
        val act = start(NoticeActivity::class.java, nextStarted(select)!!).get()
        assertEquals("${server.baseUrl()}/v4/webview/notices", page(act).lastLoadedUrl)
        assertEquals("Bearer ${app.accessToken}", page(act).lastAdditionalHttpHeaders["Authorization"])
        // a notice push (MessagingService) opens this screen by its action
        val push = app.packageManager.resolveActivity(Intent("com.zenrarex.xkeeperMobile.android.NoticeActivity"), 0)
        assertEquals(NoticeActivity::class.java.name, push!!.activityInfo.name)
    }

    @Test
    fun withoutTheStandInTheServiceHostStays() {
        System.clearProperty("xk.host")
        try {
            val act = start(NoticeActivity::class.java, Intent(app, NoticeActivity::class.java)).get()
            assertEquals("https://api.service.example/v4/webview/notices", page(act).lastLoadedUrl)
        } finally {
            System.setProperty("xk.host", server.baseUrl())
        }
    }
}
