package com.zenrarex.xkeeperMobile.ui.mobile.report

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.webkit.WebView
import androidx.core.view.children
import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MobileDailyReportActivityTest : StubServerTest() {

    /** The report page of the day [offset] days from today, as the stand-in serves it. */
    private fun page(offset: Int): String {
        val day = Calendar.getInstance().apply { add(Calendar.DATE, offset) }.time
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day)
        val zone = SimpleDateFormat("Z", Locale.getDefault()).format(day)
        fun q(time: String) = URLEncoder.encode("${date}T$time$zone", "utf-8")
        return "${server.baseUrl()}/v4/users/1001/mobile/501/webview/report?start=${q("00:00:00")}&end=${q("23:59:59")}"
    }

    @Test
    fun loadsTodaysPageAndThenTheDayPickedFromTheTitle() {
        openPhone()
        val act = start(MobileDailyReportActivity::class.java).get()
        val web = shadowOf(act.binding.contentsLayout.children.filterIsInstance<WebView>().single())
        assertEquals(page(0), web.lastLoadedUrl)
        assertEquals("Bearer ${app.accessToken}", web.lastAdditionalHttpHeaders["Authorization"])
        assertEquals(SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Calendar.getInstance().time), act.binding.title)

        act.onClickTitle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -3) }
        picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { web.lastLoadedUrl == page(-3) }
        assertEquals(SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(day.time), act.binding.title)
    }
}
