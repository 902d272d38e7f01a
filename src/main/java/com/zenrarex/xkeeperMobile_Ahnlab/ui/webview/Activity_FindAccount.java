/*
 * Shows the account recovery page in a shared web view from the static m_WebView and reacts to the
 * page's JSON alerts. The view is adopted hidden in setupWebView, revealed 500 ms after the first
 * focus, and detached in onDestroy. OnAlert treats the "AlertID" and "AlertPassword" types alike.
 * It records an analytics event with the matching label, then shows the page's message in a dialog
 * whose closing ends this screen.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;

public class Activity_FindAccount extends Activity implements View.OnClickListener, OnWebEventListener {

	/**
	 * Must be set before this screen starts; when it is null, setupWebView finishes the activity
	 * at once.
	 */
	public static xkWebView m_WebView = null;

	public static final String URL = "https://checkout.example/manager/WebView/FindAccount/index";

	private boolean firstFocus = true;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_webview );

		xkMan.AddActivityStack( this.getClass().getName(), new WeakReference< Activity >( this ) );

		xkLoading.SetLoadingContext( this );
		setupWebView();

		// 애널리틱스 보고
		xkAnalytics.SendPage( R.string.Analytics_Find_Account, "" );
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
		m_WebView.setVisibility( View.INVISIBLE );
		// Binding this activity as listener routes the page's alerts to OnAlert.
		m_WebView.SetEventListener( this );
		m_WebView.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT ) );

		( (LinearLayout) findViewById( R.id.layout_web ) ).addView( m_WebView );

		( (TextView) findViewById( R.id.tv_Title ) ).setText( R.string.FindAccount_Title );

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

			// Cleared on the first focus gain, so dialogs closing later do not trigger the reveal
			// again.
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

	@Override
	public void OnPageStarted( WebView view, String url, Bitmap favicon ) {

	}

	@Override
	public void OnPageFinished( WebView view, String url ) {

	}

	@Override
	public void OnError( WebView view, String url, String errorCode, String description ) {

	}

	@Override
	public void OnConfirm( WebView view, String url, String message, JsResult jsResult ) {

	}

	@Override
	public void OnAlert( WebView view, String url, String message, JsResult jsResult ) {

		try {

			xkJSONParser parser = new xkJSONParser( message );
			// Other types are ignored. Any exception thrown while parsing or showing the dialog is
			// caught and discarded, so a bad alert leaves the screen as it is.
			String type = parser.GetNodeValue( "Type" );

			if ( "AlertID".equalsIgnoreCase( type ) ) {

				// The label tells the two recovery cases apart in analytics.
				xkAnalytics.SendEvent( R.string.Analytics_Event_Category_Find_Account, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Find_ID, "" );

				// The dialog text comes from the parsed message rather than from the raw alert
				// string.
				String alertMessage = parser.GetMessage();
				new xkDialog.Builder( this ).SetMessage( alertMessage ).SetOnClickLeftBtnListener( R.string.Message_OK, new DialogInterface.OnClickListener() {

					@Override
					public void onClick( DialogInterface dialog, int which ) {

						// cancel rather than dismiss makes Android call the cancel listener below,
						// so pressing OK and backing out both finish the screen.
						dialog.cancel();
					}
				} ).SetOnCancelListener( new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel( DialogInterface dialog ) {

						// Closing the result dialog ends the recovery screen as well.
						finish();
						dialog.dismiss();
					}
				} ).Show();

			} else if ( "AlertPassword".equalsIgnoreCase( type ) ) {

				// Same flow as the ID branch, differing only in the analytics label.
				xkAnalytics.SendEvent( R.string.Analytics_Event_Category_Find_Account, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Find_PW, "" );

				String alertMessage = parser.GetMessage();
				new xkDialog.Builder( this ).SetMessage( alertMessage ).SetOnClickLeftBtnListener( R.string.Message_OK, new DialogInterface.OnClickListener() {

					@Override
					public void onClick( DialogInterface dialog, int which ) {

						dialog.cancel();
					}
				} ).SetOnCancelListener( new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel( DialogInterface dialog ) {

						finish();
						dialog.dismiss();
					}
				} ).Show();
			}

		} catch ( Exception e ) {

		}
	}

	@Override
	public void onClick( View v ) {

	}
}
