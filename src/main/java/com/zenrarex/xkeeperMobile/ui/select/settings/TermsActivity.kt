/*
 * Shows a terms page in a WebView added at runtime to the bound layout. The intent's EXTRA_TYPE
 * string, such as one of the TYPE_ constants, is appended to the page path as its last segment.
 * Without that extra, the general terms page loads. onDestroy takes the WebView out of the layout,
 * hands it to remove, and drops the reference.
 */
package com.zenrarex.xkeeperMobile.ui.select.settings

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.WebViewAct
import com.zenrarex.xkeeperMobile.databinding.ActivityTermsBinding

class TermsActivity : WebViewAct(){
    lateinit var binding:ActivityTermsBinding
    var type:String?=null
    private var webView: WebView?=null

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        binding=DataBindingUtil.setContentView(this,R.layout.activity_terms)
        binding.act=this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // With TYPE_PRIVACY passed, the path gains the final segment privacy; any other string is
        // appended as it stands, unchecked.
        type=intent?.getStringExtra(EXTRA_TYPE)
        val uri=if(type==null){
            "https://api.service.example/v4/webview/terms"
        }else{
            "https://api.service.example/v4/webview/terms/$type"
        }

        val webView=WebView(this)
        initWebView(webView,uri)
        // The WebView fills the container both ways.
        binding.layout_2.addView(webView,ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
        this.webView=webView
    }

    override fun onDestroy(){
        super.onDestroy()
        binding.layout_2.removeAllViews()
        webView?.apply{ remove(this)}
        webView=null
    }

    companion object{
        const val EXTRA_TYPE="EXTRA_TYPE"
        const val TYPE_SERVICE="service"
        const val TYPE_PRIVACY="privacy"
        const val TYPE_LOCATION="location"
    }
}
