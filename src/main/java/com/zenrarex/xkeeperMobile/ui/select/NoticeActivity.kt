/*
 * Shows the notices web page in a WebView that is created in code and added to binding.layout_2 at
 * full width and height. The WebView is kept in a nullable field so that onDestroy can detach it,
 * pass it to remove and then drop the reference.
 */
package com.zenrarex.xkeeperMobile.ui.select

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.WebViewAct
import com.zenrarex.xkeeperMobile.databinding.ActivityNoticeBinding

class NoticeActivity : WebViewAct() {
    lateinit var binding: ActivityNoticeBinding
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice)
        binding.act = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // initWebView returns the WebView, which lets the chain add that view to the layout and
        // then store it in the field.
        WebView(this)
            .initWebView("https://api.service.example/v4/webview/notices")
            .also { webView ->
                binding.layout_2.addView(
                    webView,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
            .apply {
                webView = this
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The layout is cleared first, so the WebView is no longer attached when it is passed to
        // remove.
        binding.layout_2.removeAllViews()
        webView?.apply {
            remove(this)
        }
        webView = null
    }
}
