package com.zenrarex.xkeeperMobile_Ahnlab

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/**
 * Robolectric's WebView shadow that also keeps each WebView told to load a page (the older screens
 * load pages in WebViews made off screen and hand them on only once the page finished) and the
 * URL of a POST load.
 */
@Implements(WebView::class)
class ShadowPageWebView : ShadowWebView() {
    @RealObject
    private lateinit var real: WebView

    var postedUrl: String? = null
        private set

    companion object {
        /** The WebViews told to load a page, oldest first. */
        val loading = mutableListOf<WebView>()
    }

    @Implementation
    override fun loadUrl(url: String, headers: Map<String, String>?) {
        loading.add(real)
        super.loadUrl(url, headers)
    }

    @Implementation
    fun postUrl(url: String, data: ByteArray?) {
        loading.add(real)
        postedUrl = url
    }
}
