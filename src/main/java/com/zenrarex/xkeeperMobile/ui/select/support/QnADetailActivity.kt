/*
 * Shows one FAQ entry passed in through the launching intent. onCreate reads the item once, sets
 * the category label and title into the two observable fields, then builds a WebView in code,
 * loads the item's HTML content into it and adds it to binding.layout_2. The WebView is kept in a
 * field so onDestroy can detach it from that same container and pass it to remove before dropping
 * the reference.
 */
package com.zenrarex.xkeeperMobile.ui.select.support

import android.os.Bundle
import android.util.Base64
import android.util.TypedValue
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.zenrarex.xk.rest.param.FAQItem
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.WebViewAct
import com.zenrarex.xkeeperMobile.databinding.ActivityQnaDetailBinding

class QnADetailActivity : WebViewAct() {
    lateinit var binding: ActivityQnaDetailBinding
    var item: FAQItem? = null
    private var webView: WebView? = null

    val obsCategoryName = ObservableField<String>()
    val obsTitle = ObservableField<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qna_detail)
        binding.act = this

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra leaves item null, so the title becomes null, the category shows the ETC
        // label and the page loads empty.
        item = intent?.getParcelableExtra(EXTRA_FAQ_ITEM)

        // Any category not listed here, including a null item, maps to SupportCategoryETC.
        obsCategoryName.set(when(item?.category) {
            FAQItem.Category.Purchase -> getString(R.string.SupportCategoryPurchase)
            FAQItem.Category.Install -> getString(R.string.SupportCategoryInstall)
            FAQItem.Category.PC -> getString(R.string.SupportCategoryPC)
            FAQItem.Category.Mobile -> getString(R.string.SupportCategoryMobile)
            FAQItem.Category.Info -> getString(R.string.SupportCategoryInfo)
            else -> getString(R.string.SupportCategoryETC)
        })

        obsTitle.set(item?.title)

        webView = binding.layout_2.let {parent ->
            WebView(this).let { webView ->
                initWebViewSettings(webView)
                val content: String? = item?.content
                // Null content becomes an empty page. Base64 with NO_WRAP gives one unbroken
                // string, so characters such as # or % in the HTML reach the page unchanged.
                val encoded = Base64.encodeToString((content ?: "").toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                webView.loadData(encoded, "text/html; charset=utf-8", "base64")

                // Margins are given in dp and converted to pixels
                val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT).apply {
                    // On a density-2.0 screen, 13dp gives 26px side margins and 10dp gives a 20px
                    // top margin; toInt drops any fraction.
                    val horizontalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, webView.resources.displayMetrics).toInt()
                    val t = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, webView.resources.displayMetrics).toInt()
                    setMargins(horizontalMargin, t, horizontalMargin, 0)
                }

                parent.addView(webView, params)

                webView
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        webView?.let {
            binding.layout_2.removeView(it)
            remove(it)
        }
        // Clearing the field means a later pass finds nothing to detach or remove again.
        webView = null
    }

    companion object {
        const val EXTRA_FAQ_ITEM = "EXTRA_FAQ_ITEM"
    }
}
