/*
 * Shows the terms page in one web view shared through the static m_WebView, which must be set
 * before this activity starts; if it is null, the activity closes at once. The view is attached to
 * this layout on create and kept invisible until half a second after the window first gains focus.
 * On destroy it is detached again so that another screen can attach it.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;

public class Activity_AccessTerms extends Activity
{
	public static final String URL = "https://checkout.vendor.example/manager/WebView/Terms/index";

	public static xkWebView m_WebView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		xkMan.AddActivityStack(getClass().getName(), new WeakReference<Activity>(this));
		xkLoading.SetLoadingContext(this);

		initWebView();

		xkAnalytics.SendPage(R.string.Analytics_AccessTerms);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		xkLoading.SetLoadingContext(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		xkMan.RemoveActivityStatck(getClass().getName());
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_web);
		// The parent check removes the view only while this layout still holds it, so a view
		// already moved elsewhere is left alone.
		if (m_WebView != null && layout != null && m_WebView.getParent() == layout)
			layout.removeView(m_WebView);
	}

	private void initWebView()
	{
		if (m_WebView == null)
		{
			this.finish();
			return;
		}
		m_WebView.SetContext(this);
		m_WebView.setVisibility(View.INVISIBLE);
		m_WebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		((LinearLayout) findViewById(R.id.layout_web)).addView(m_WebView);

		((TextView) findViewById(R.id.tv_Title)).setText(R.string.Config_Terms_Title);

		findViewById(R.id.ibtn_Back).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}

	/**
	 * Makes the delayed reveal run once per instance rather than on every focus regain.
	 */
	private boolean firstFocus = true;

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && firstFocus)
		{
			firstFocus = false;
			Handler handler = new Handler();
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					m_WebView.setVisibility(View.VISIBLE);
				}
			}, 500);
		}
	}
}
