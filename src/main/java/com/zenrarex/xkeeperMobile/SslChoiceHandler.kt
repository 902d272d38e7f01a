package com.zenrarex.xkeeperMobile

import android.webkit.SslErrorHandler

// Applies the user's answer to an SSL error prompt
internal class SslChoiceHandler(private val handler: SslErrorHandler?, private val client: WebViewAct.WebClient): (Boolean)->Unit {
    /**
     * The handler may be null. userAccept is set whichever answer was given.
     */
    override fun invoke(ok: Boolean) {
        if (ok) {
            handler?.proceed()
        }
        else {
            handler?.cancel()
        }
        client.userAccept = true
    }
}
