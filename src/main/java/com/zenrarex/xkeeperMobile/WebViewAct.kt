package com.zenrarex.xkeeperMobile

import android.annotation.SuppressLint
import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.response.LoginResponse
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import retrofit2.Call

/**
 * Base activity for the screens that show a server page in a WebView. Pages load with the access
 * token in the Authorization header; JS alerts go to onAlert (declared in WebViewCallbacks).
 */
abstract class WebViewAct : Act(), WebViewCallbacks {

    /**
     * Title tap handler bound in activity_daily_report. Does nothing here.
     */
    open fun onClickTitle() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebViewSettings(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebClient()
        webView.webChromeClient = ChromeClient()
    }

    fun initWebView(webView: WebView, url: String) {
        initWebViewSettings(webView)
        load(webView, url)
    }

    /** initWebView for this WebView; returns it. */
    fun WebView.initWebView(url: String): WebView = also { initWebView(it, url) }

    /**
     * Stops and releases a WebView the screen no longer shows.
     */
    fun remove(webView: WebView) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.stopLoading()
        webView.webChromeClient = null
        webView.destroy()
    }

    @JvmName("removeThis") // remove(webView) has this JVM signature
    fun WebView.remove() = remove(this)

    inner class WebClient : WebViewClient() {
        /**
         * Set once the user has answered the SSL error prompt (either way).
         */
        var userAccept = false

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            if (userAccept) {
                super.onReceivedSslError(view, handler, error)
                return
            }
            showConfirm(getString(com.zenrarex.xkeeperMobile_Ahnlab.R.string.ErrorMessage_WebViewSsl), SslChoiceHandler(handler, this))
        }
    }

    inner class ChromeClient : WebChromeClient() {
        override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
            if (onAlert(view, url, message, result)) {
                result.confirm()
                return true
            }
            return super.onJsAlert(view, url, message, result)
        }
    }

    /**
     * Loads a page that needs a valid access token. An expired token is refreshed first; the
     * caller then gets onRefreshAccessToken with the data given here and loads the page again.
     */
    abstract class TokenChecker<T>(private val data: T? = null) : WebViewCallbacks.OnRefreshAccessToken<T> {
        fun initWebView(webView: WebView, url: String) {
            val context = webView.context
            val app = context.applicationContext as App
            if (ApiInstance.checkValidToken(context, app.accessToken ?: "")) {
                (context as? WebViewAct)?.initWebViewSettings(webView)
                load(webView, url)
                return
            }
            // A refused refresh (412) gets the app's session alert and restart (XKManagerApiCallback).
            ApiInstance.refreshToken(app.apiRequestAdapter).enqueue(object : XKManagerApiCallback<LoginResponse>(context) {
                override fun onSuccessful(call: Call<LoginResponse>, body: LoginResponse) {
                    val newToken = body.accessToken
                    if (newToken != null) {
                        app.apiRequestAdapter.onChangedToken(newToken)
                        onRefreshAccessToken(newToken, data)
                    } else {
                        (context as? Act)?.showAlert(R.string.Message_Error_Data_Empty)
                    }
                }

                override fun onFailure(call: Call<LoginResponse>, t: ApiException) {
                    (context as? Act)?.showAlert(t.errorMessage)
                }
            })
        }
    }

    companion object {
        /**
         * Loads url with the access token in the Authorization header; with the xk.host property
         * set, on that host instead of the url's scheme://host.
         */
        fun load(webView: WebView, url: String) {
            val host = System.getProperty("xk.host")
            val token = (webView.context.applicationContext as App).accessToken
            webView.loadUrl(host?.let { url.replaceFirst(Regex("^\\w+://[^/]+"), it) } ?: url,
                if (token != null) mapOf("Authorization" to "Bearer $token") else emptyMap())
        }
    }
}
