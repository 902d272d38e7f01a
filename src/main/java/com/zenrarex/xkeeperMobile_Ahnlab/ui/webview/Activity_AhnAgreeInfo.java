/*
 * Opens the page whose address arrives in the EXTRA_URL intent extra. Each activity creates its
 * own web view, wrapped in a MutableContextWrapper, instead of using a shared one. A loading
 * indicator appears before the load starts and is hidden when the page finishes. The back button,
 * or the page's script closing its window, finishes the activity. Page start, error, alert and
 * confirm events are ignored.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;

public class Activity_AhnAgreeInfo extends Activity
{
    public static final String EXTRA_URL = "Activity_AhnAgreeInfo.EXTRA_URL";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        xkMan.AddActivityStack(getClass().getName(), new WeakReference<Activity>(this));
        xkLoading.SetLoadingContext(this);

        Intent intent = getIntent();
        // A missing extra yields null, which is passed on unchanged as the address to load.
        loadAgreeInfoPage(intent.getStringExtra(EXTRA_URL));
    }

    private void loadAgreeInfoPage(final String url)
    {
        xkWebView mWebView = new xkWebView(new MutableContextWrapper(Activity_AhnAgreeInfo.this));

        mWebView.SetEventListener(new OnWebEventListener()
        {
            @Override
            public void OnPageStarted(WebView webView, String realUrl, Bitmap favicon)
            {

            }

            @Override
            public void OnPageFinished(WebView webView, String realUrl)
            {
                // This is the only place that hides the indicator shown before loadUrl, so a page
                // that never finishes leaves it showing.
                xkLoading.ShowLoadingView(false);
            }

            @Override
            public void OnError(WebView webView, String url, String message, String type)
            {

            }

            @Override
            public void OnAlert(WebView view, String message, String type, JsResult result)
            {
            }

            @Override
            public void OnConfirm(WebView view, String message, String type, JsResult result)
            {
            }
        });

        xkLoading.ShowLoadingView(true);
        mWebView.SetContext(Activity_AhnAgreeInfo.this);
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((LinearLayout) findViewById(R.id.layout_web)).addView(mWebView);
        mWebView.loadUrl(url);
        // onCloseWindow fires when the page's script asks to close its window, and the activity is
        // then finished too.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                Activity_AhnAgreeInfo.this.finish();
            }
        });

        findViewById(R.id.ibtn_Back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }
}
