/*
 * Shows a coupon registration page in a WebView and turns the page's JavaScript alerts into native
 * alerts. onCreate builds the WebView and adds it to the bound frame, then requestWebView loads
 * it. requestWebView builds the address from the App's API host and loads it through a
 * TokenChecker. When that checker reports a refreshed access token, requestWebView runs again, so
 * the page reloads.
 */
package com.zenrarex.xkeeperMobile.ui.select.settings

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonParser
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.WebViewAct
import com.zenrarex.xkeeperMobile.databinding.ActivityWebviewVoucherBinding

class VoucherActivity: WebViewAct() {
    lateinit var binding: ActivityWebviewVoucherBinding
    private var webView: WebView?=null

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        binding=DataBindingUtil.setContentView(this,R.layout.activity_webview_voucher)
        binding.act=this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val webView=WebView(this)
        binding.frameLayout.addView(webView,ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
        this.webView=webView
        requestWebView()
    }

    fun requestWebView(){
        val url=StringBuilder().apply{
            // The path is appended to whatever host the App instance's request adapter holds at
            // the time of the call.
            append((this@VoucherActivity.applicationContext as App).apiRequestAdapter.host)
            append("/v4/webview/coupons/register")
        }
        // Reloads the page after the access token has been refreshed
        val tokenChecker=object: TokenChecker<Void>(){
            override fun onRefreshAccessToken(token:String, withData:Void?){
                requestWebView()
            }
        }
        // Once onDestroy has cleared the WebView, nothing loads, including on a later token
        // refresh.
        webView?.apply{ tokenChecker.initWebView(this,url.toString()) }
    }


    override fun onAlert(view:WebView,url:String?,message:String?,result:JsResult):Boolean{
        try{
            // The message is parsed as a JSON object. For a Type of Failure, Toast or SessionFail,
            // its Message field is shown. Any other type, or a message that is not valid JSON or
            // lacks these fields, is silently dropped.
            val alert=JsonParser().parse(message).asJsonObject
            when(alert["Type"].asString){
                "Failure"->showAlert(alert["Message"].asString)
                "Toast"->showAlert(alert["Message"].asString)
                "SessionFail"->showAlert(alert["Message"].asString)
            }
        }catch(e:Exception){
        }
        // Returns true for every message, whether or not an alert was shown.
        return true
    }

    override fun onDestroy(){
        super.onDestroy()
        binding.frameLayout.removeAllViews()
        webView?.apply{ remove(this)}
        webView=null
    }
}
