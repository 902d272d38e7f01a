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
    @Test
    fun loadsTheNoticesPageOfTheStandIn() {
        logIn()
        val select = start(SelectActivity::class.java).get()
        select.onClickNotice()
        val act = start(NoticeActivity::class.java, nextStarted(select)!!).get()
        val page = shadowOf(act.binding.layout_2.getChildAt(0) as WebView)
        assertEquals("${server.baseUrl()}/v4/webview/notices", page.lastLoadedUrl)
        assertEquals("Bearer ${app.accessToken}", page.lastAdditionalHttpHeaders["Authorization"])
        // a notice push (MessagingService) opens this screen by its action
        val push = app.packageManager.resolveActivity(Intent("com.zenrarex.xkeeperMobile.android.NoticeActivity"), 0)
        assertEquals(NoticeActivity::class.java.name, push!!.activityInfo.name)
    }
}
