/*
 * Callbacks that an xkWebView delivers to its owner for page start and finish, load errors, and
 * JavaScript alert and confirm dialogs.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

import android.graphics.Bitmap;
import android.webkit.JsResult;
import android.webkit.WebView;

public interface OnWebEventListener
{
	void OnPageStarted( WebView view, String url, Bitmap favicon );
	void OnPageFinished( WebView view, String url );
	void OnError( WebView view, String url, String message, String description );
	/**
	 * The JsResult lets the implementer answer the page's dialog; Activity_Regist uses this
	 * callback to receive JSON commands from the page.
	 */
	void OnAlert( WebView view, String url, String message, JsResult result );
	void OnConfirm( WebView view, String url, String message, JsResult result );
}
