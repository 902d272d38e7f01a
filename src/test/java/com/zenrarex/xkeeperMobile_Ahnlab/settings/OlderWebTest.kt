package com.zenrarex.xkeeperMobile_Ahnlab.settings

import android.app.Activity
import android.view.View
import android.webkit.JsResult
import android.webkit.WebView
import com.zenrarex.xkeeperMobile_Ahnlab.OlderPartTest
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/**
 * Base of the settings / web-page tests: [tap] and [submit] deliver the alert that a page's
 * button or form would raise (the page loaded through OlderPartTest.finishLoad).
 */
abstract class OlderWebTest : OlderPartTest() {

    /** The view [id] of [act]. */
    fun <T : View> view(act: Activity, id: Int): T = act.findViewById<T>(id) ?: throw AssertionError("no view $id")

    fun click(act: Activity, id: Int) = view<View>(act, id).performClick()

    /** Taps the element [id] of [html]: delivers the alert its onclick raises. */
    fun tap(web: WebView, html: String, id: String) {
        val tag = Regex("<[^>]*id=\"$id\"[^>]*>").find(html)?.value ?: throw AssertionError("no $id in $html")
        alert(web, unescape(Regex("alert\\('(.*?)'\\)").find(tag)!!.groupValues[1]))
    }

    /** Sends form [id] of [html] with [fields] as the web view would; the answer page's script (an alert, a window close) runs; the answer. */
    fun submit(web: WebView, html: String, id: String, vararg fields: Pair<String, String>): String {
        val form = Regex("<form[^>]*id=\"$id\"[^>]*>").find(html)?.value ?: throw AssertionError("no form $id in $html")
        val action = unescape(Regex("action=\"([^\"]*)\"").find(form)!!.groupValues[1])
        val url = if (action.startsWith("/")) server.baseUrl() + action else action
        val answer = finishLoad(web, url, fields.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") })
        Regex("<script>alert\\('(.*?)'\\)</script>").find(answer)?.let { alert(web, unescape(it.groupValues[1])) }
        if (answer.contains("<script>window.close()</script>")) shadowOf(web).webChromeClient.onCloseWindow(web)
        return answer
    }

    /** A JS alert as the page's WebChromeClient receives it. */
    private fun alert(web: WebView, message: String) {
        val result = JsResult(object : JsResult.ResultReceiver { override fun onJsResultComplete(result: JsResult) {} })
        shadowOf(web).webChromeClient.onJsAlert(web, web.url, message, result)
    }

    private fun unescape(s: String) = s.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
}
