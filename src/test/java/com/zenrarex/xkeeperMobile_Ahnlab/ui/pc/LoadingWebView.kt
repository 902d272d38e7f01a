package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/**
 * Robolectric's WebView, which remembers the last one given a page to load: a screen may load a
 * page in a WebView it shows only when the page is done (the test then tells the page is done).
 */
@Implements(WebView::class)
class LoadingWebView : ShadowWebView() {
    @RealObject
    private lateinit var web: WebView

    @Implementation
    override fun loadUrl(url: String?, additionalHttpHeaders: MutableMap<String, String>?) {
        last = web
        super.loadUrl(url, additionalHttpHeaders)
    }

    companion object {
        var last: WebView? = null
    }
}
