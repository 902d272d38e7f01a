/*
 * Shows a notice page in the shared static web view under a native title bar whose back button
 * closes the screen. initWebView finishes the activity when no view was assigned; otherwise it
 * detaches the view from any earlier parent and adds it to this layout. No event listener is
 * registered here. The view is revealed 500 ms after the first window focus, and each creation
 * reports one page view to analytics.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;

public class Activity_Notice extends Activity implements View.OnClickListener {
	
	public static final String URL = "https://checkout.xkeeper.com/manager/WebView/Notice/index";
	/**
	 * Static, so it outlives this activity; it must be assigned before the activity starts or
	 * initWebView closes the screen.
	 */
	public static xkWebView m_WebView;
	
	private boolean firstFocus = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_webview);
		
		xkMan.AddActivityStack(getClass().getName(), new WeakReference<Activity>(
				Activity_Notice.this));

		xkLoading.SetLoadingContext(Activity_Notice.this);
		
		initWebView();

		xkAnalytics.SendPage(R.string.Analytics_Notice);
	}
		
	@Override
	protected void onResume() {
		super.onResume();
		// Resetting on each resume makes the loading helper target this activity again after
		// another screen has set its own context.
		xkLoading.SetLoadingContext(Activity_Notice.this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		xkMan.RemoveActivityStatck(getClass().getName());
	}
	
	void initWebView() {
		if (m_WebView == null) {
			finish();
			return;
		}
		
		m_WebView.SetContext(Activity_Notice.this);
		m_WebView.setVisibility(View.INVISIBLE);
		m_WebView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_web);
		// onDestroy leaves the view attached, so an earlier host's layout may still hold it; a
		// view that has a parent cannot be added elsewhere.
		if (m_WebView.getParent() != null) {
			((ViewGroup) m_WebView.getParent()).removeView(m_WebView);
		}
		layout.addView(m_WebView);

		TextView tv_Title = (TextView) findViewById(R.id.tv_Title);
		tv_Title.setText(R.string.Help_Notice);
		
		View ibtn_Back = findViewById(R.id.ibtn_Back);
		ibtn_Back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back simply closes the screen; there is no in-page navigation step as in the
				// inquiry screen.
				finish();
			}
		});
	}

	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// firstFocus makes the 500 ms delayed reveal run only once per activity instance.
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
	public void onClick(View v) {
		
	}
}
