/*
 * Hosts a shared, externally supplied web view for a free-trial page and reacts to the alerts it
 * raises. onCreate registers the activity and attaches the static view through initWebView, which
 * finishes the activity at once when no view has been assigned. The view stays invisible until 500
 * ms after the window first gains focus. A JSON alert whose Type is ConfirmToFreeTrial moves on to
 * the introduction screen, and onDestroy detaches the view again.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.Activity_Introduce;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;

public class Activity_FreeTrial extends Activity implements OnWebEventListener {

	public static final String URL = "https://checkout.xkeeper.com/manager/WebView/Register/Complete_Free_Request";
	/**
	 * Static, so it outlives this activity; it must be assigned before the activity starts or
	 * initWebView closes the screen.
	 */
	public static xkWebView m_WebView;

	/**
	 * Keeps the delayed reveal to the first gain of focus; later refocusing does not hide or
	 * re-show the view.
	 */
	private boolean firstFocus = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_webview);

		xkLoading.SetLoadingContext(Activity_FreeTrial.this);

		xkMan.AddActivityStack(getClass().getName(),
				new WeakReference<Activity>(Activity_FreeTrial.this));

		initWebView();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repeated on every resume so the loading helper points at this activity again after
		// another screen has set its own context.
		xkLoading.SetLoadingContext(Activity_FreeTrial.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// A view can have only one parent, so detaching here lets the shared view be added to
		// another activity's layout later.
		if (m_WebView != null) {
			LinearLayout layout = (LinearLayout) findViewById(R.id.layout_web);
			layout.removeView(m_WebView);
		}

		xkMan.RemoveActivityStatck(getClass().getName());
	}

	private void initWebView() {
		if (m_WebView == null) {
			finish();
			return;
		}

		m_WebView.SetContext(Activity_FreeTrial.this);
		// Routes the view's alert and page callbacks to the On* methods below.
		m_WebView.SetEventListener(this);

		m_WebView.setVisibility(View.INVISIBLE);
		
		m_WebView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_web);
		layout.addView(m_WebView);

		View titlebar = findViewById(R.id.layout_title);
		// GONE removes the title bar from layout entirely, so the web view fills the whole screen.
		titlebar.setVisibility(View.GONE);
	}

	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && firstFocus) {
			firstFocus = false;

			final Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					m_WebView.setVisibility(View.VISIBLE);
				}
			}, 500L);
		}
	}
	
	
	@Override
	public void OnAlert(WebView view, String url, String message, JsResult result) {
		
		
		// The alert message is parsed as JSON and only its Type node is read; alerts with any
		// other Type are ignored.
		xkJSONParser json = new xkJSONParser(message);
		final String Type = json.GetNodeValue("Type");
		
		if("ConfirmToFreeTrial".equals(Type)){
			
			Intent i = new Intent(Activity_FreeTrial.this, Activity_Introduce.class);
			i.putExtra("Type", "Mixed");
			startActivity(i);
			// Finishing after the start keeps this screen out of the back stack, so back from the
			// introduction does not return here.
			finish();			
		}
		
	}
	
	@Override
	public void OnPageStarted(WebView view, String url, Bitmap favicon) {}

	@Override
	public void OnPageFinished(WebView view, String url) {}

	@Override
	public void OnConfirm(WebView view, String url, String message,
			JsResult result) {}

	@Override
	public void OnError(WebView view, String failingUrl, String description, String testType) {}
}
