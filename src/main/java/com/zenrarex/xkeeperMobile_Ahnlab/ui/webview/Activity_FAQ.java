/*
 * Shows the FAQ page in a web view prepared elsewhere and left in the static m_WebView.
 * setupWebView adopts the view into this screen's layout, hidden, and onWindowFocusChanged reveals
 * it 500 ms after the first focus; onDestroy detaches it. No page events are handled here, so no
 * event listener is set.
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

public class Activity_FAQ extends Activity {

	/**
	 * Must be set before this screen starts; when it is null, the screen finishes at once.
	 */
	public static xkWebView m_WebView = null;

	public static final String URL = "https://checkout.example/manager/WebView/FAQ/index";

	private boolean firstFocus = true;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_webview );

		xkMan.AddActivityStack( this.getClass().getName(), new WeakReference< Activity >( this ) );

		xkLoading.SetLoadingContext( this );
		setupWebView();

		xkAnalytics.SendPage( R.string.Analytics_FAQ );
	}
	
	@Override
	protected void onResume() {

		super.onResume();
		xkLoading.SetLoadingContext( this );
	}
	
	@Override
	protected void onDestroy() {

		super.onDestroy();
		xkMan.RemoveActivityStatck( this.getClass().getName() );
		// The shared web view leaves this layout, so that the screen rebuilt on rotation can take it.
		( (LinearLayout) findViewById( R.id.layout_web ) ).removeView( m_WebView );
	}

	/**
	 * 웹뷰 설정
	 */
	void setupWebView() {

		// Without a prepared web view there is nothing to show, so the screen closes instead of
		// adding a null view.
		if ( m_WebView == null ) {

			finish();
			return;
		}

		m_WebView.SetContext( this );
		// Kept hidden until the first focus gain, so it does not appear before the window is
		// ready.
		m_WebView.setVisibility( View.INVISIBLE );
		m_WebView.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT ) );

		( (LinearLayout) findViewById( R.id.layout_web ) ).addView( m_WebView );

		( (TextView) findViewById( R.id.tv_Title ) ).setText( R.string.Help_FAQ );

		findViewById( R.id.ibtn_Back ).setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick( View v ) {

				finish();
			}// end onClick( View )
		} );
	}

	@Override
	public void onWindowFocusChanged( boolean hasFocus ) {

		super.onWindowFocusChanged( hasFocus );

		// 처음 포커스를 얻었을 때 한 번만 웹뷰 표시
		if ( hasFocus && firstFocus ) {

			// Cleared on the first focus gain, so later focus changes leave the view's visibility
			// alone.
			firstFocus = false;

			// 500ms 후 웹뷰 표시
			new Handler().postDelayed( new Runnable() {

				@Override
				public void run() {

					m_WebView.setVisibility( View.VISIBLE );
				}
			}, 500 );
		}
	}
}
