package com.zenrarex.xkeeperMobile.ui.pc.report

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.net.Uri
import android.webkit.WebView
import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PCDailyReportActivityTest : StubServerTest() {
    private fun webView(act: PCDailyReportActivity) = act.binding.contentsLayout.getChildAt(0) as WebView

    /** Checks that [act] asked the server stand-in for the report page of the day [offset] days from today. */
    private fun assertReportOf(act: PCDailyReportActivity, offset: Int) {
        val web = shadowOf(webView(act))
        val url = Uri.parse(web.lastLoadedUrl)
        assertEquals(System.getProperty("xk.host") + "/v4/users/1001/pc/601/webview/report", web.lastLoadedUrl.substringBefore('?'))
        assertEquals(day(offset) + "T00:00:00", url.getQueryParameter("start")!!.substring(0, 19))
        assertEquals(day(offset) + "T23:59:59", url.getQueryParameter("end")!!.substring(0, 19))
        assertEquals("Bearer " + app.accessToken, web.lastAdditionalHttpHeaders["Authorization"])
        assertEquals(day(offset, "yyyy.MM.dd"), act.binding.title)
    }

    @Test
    fun loadsTodaysPageAndThenTheDayPickedFromTheTitle() {
        openPC()
        val act = start(PCDailyReportActivity::class.java).get()
        assertReportOf(act, 0)

        act.onClickTitle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // no day after today can be picked
        assertEquals(day(0), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(picker.datePicker.maxDate))

        val threeDaysAgo = Calendar.getInstance().apply { add(Calendar.DATE, -3) }
        picker.updateDate(threeDaysAgo[Calendar.YEAR], threeDaysAgo[Calendar.MONTH], threeDaysAgo[Calendar.DAY_OF_MONTH])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { !picker.isShowing }
        assertReportOf(act, -3)
    }

    @Test
    fun withoutTheProductListTheScreenFetchesItFirst() {
        openPC()
        app.products = null
        val act = start(PCDailyReportActivity::class.java).get()
        waitUntil { app.products != null && shadowOf(webView(act)).lastLoadedUrl != null }
        assertReportOf(act, 0)
    }
}
