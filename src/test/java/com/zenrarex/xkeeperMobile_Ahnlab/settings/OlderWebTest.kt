package com.zenrarex.xkeeperMobile_Ahnlab.settings

import android.app.Activity
import android.view.View
import android.webkit.JsResult
import android.webkit.WebView
import com.zenrarex.xkeeperMobile_Ahnlab.OlderPartTest
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder

/**
 * Base of the settings / web-page tests. Robolectric's WebView loads nothing, so [finishLoad]
 * plays the web engine: it fetches the page the view was last told to load from the server
 * stand-in (with the headers it was given) and reports the load as finished; [tap] and [submit]
 * deliver the alert that a page's button or form would raise.
 */
abstract class OlderWebTest : OlderPartTest() {

    /** The view [id] of [act]. */
    fun <T : View> view(act: Activity, id: Int): T = act.findViewById<T>(id) ?: throw AssertionError("no view $id")

    fun click(act: Activity, id: Int) = view<View>(act, id).performClick()

    /** The WebView that [action] tells to load a page (waiting for it). */
    fun pageOf(action: () -> Unit): WebView {
        val before = ShadowPageWebView.loading.size
        action()
        waitUntil { ShadowPageWebView.loading.size > before }
        return ShadowPageWebView.loading[before]
    }

    /** Fetches the page [web] last loaded (GET, or POST of [body]), tells its client the load finished; the HTML. */
    fun finishLoad(web: WebView, url: String = shadowOf(web).lastLoadedUrl, body: String? = null): String {
        val html = fetch(url, shadowOf(web).lastAdditionalHttpHeaders ?: emptyMap(), body)
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        shadowOf(web).webViewClient.onPageFinished(web, url)
        return html
    }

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

    private fun fetch(url: String, headers: Map<String, String>, body: String?): String {
        val u = URL(url)
        val c = URI(u.protocol, u.authority, u.path, u.query, null).toURL().openConnection() as HttpURLConnection
        headers.forEach { (k, v) -> c.setRequestProperty(k, v) }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        assertEquals(url, 200, c.responseCode)
        return c.inputStream.use { String(it.readBytes()) }
    }

    private fun unescape(s: String) = s.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
}
