package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;
import java.util.regex.Matcher;

/**
 * The WebView of the older web pages: made on one screen (with a MutableContextWrapper) and handed
 * to the next, which moves it over with SetContext. Page events and the page's alerts and
 * confirms go to the OnWebEventListener; the page's script goes on as if OK was pressed.
 */
public class xkWebView extends WebView
{
	private OnWebEventListener eventListener = null;

	public xkWebView( Context context )
	{
		this( context, null );
	}

	/**
	 * As declared in a layout (the help screen's event banner).
	 */
	public xkWebView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		getSettings().setJavaScriptEnabled( true );
		getSettings().setDomStorageEnabled( true );

		setWebViewClient( new WebViewClient() {
			@Override
			public void onPageStarted( WebView view, String url, Bitmap favicon ) {
				if ( eventListener != null ) eventListener.OnPageStarted( view, url, favicon );
			}

			@Override
			public void onPageFinished( WebView view, String url ) {
				if ( eventListener != null ) eventListener.OnPageFinished( view, url );
			}

			@Override
			public void onReceivedError( WebView view, int errorCode, String description, String failingUrl ) {
				if ( eventListener != null ) eventListener.OnError( view, failingUrl, String.valueOf( errorCode ), description );
			}
		} );

		setWebChromeClient( new WebChromeClient() {
			@Override
			public boolean onJsAlert( WebView view, String url, String message, JsResult result ) {
				if ( eventListener != null ) eventListener.OnAlert( view, url, message, result );
				result.confirm();
				return true;
			}

			@Override
			public boolean onJsConfirm( WebView view, String url, String message, JsResult result ) {
				if ( eventListener != null ) eventListener.OnConfirm( view, url, message, result );
				result.confirm();
				return true;
			}
		} );
	}

	/**
	 * The view now belongs to this screen.
	 */
	public void SetContext( Context context )
	{
		( (MutableContextWrapper) getContext() ).setBaseContext( context );
	}

	public void SetEventListener( OnWebEventListener listener )
	{
		this.eventListener = listener;
	}

	@Override
	public void loadUrl( String url )
	{
		super.loadUrl( ToHost( url ) );
	}

	@Override
	public void loadUrl( String url, Map< String, String > additionalHttpHeaders )
	{
		super.loadUrl( ToHost( url ), additionalHttpHeaders );
	}

	@Override
	public void postUrl( String url, byte[] postData )
	{
		super.postUrl( ToHost( url ), postData );
	}

	/**
	 * With the JVM property xk.host set, the page comes from that host.
	 */
	private static String ToHost( String url )
	{
		String host = System.getProperty( "xk.host" );
		if ( host == null || url == null ) return url;
		return url.replaceFirst( "^https?://[^/?#]+", Matcher.quoteReplacement( host ) );
	}
}
