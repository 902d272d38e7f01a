/*
 * Shows a coupon web page by adopting a web view prepared elsewhere and left in the static
 * m_WebView, and lets that page start a purchase. setupWebView attaches the shared view hidden and
 * binds it to this activity, onWindowFocusChanged reveals it shortly after the first focus, and
 * onDestroy detaches it again. A JSON alert whose Type is "MovePurchase" calls buyCartLoad with
 * this activity's handler, and its messages come back through handleMessage. There, code 1100
 * preloads the purchase page in a second web view and opens Activity_Buy once that page has
 * loaded.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;

public class Activity_Coupon extends LegacyActivity implements View.OnClickListener, OnHandlerMessage, OnWebEventListener {

	/**
	 * Must be set before this screen starts; when it is null, setupWebView finishes the activity
	 * at once. Because the field is static, the view outlives each instance, so every instance
	 * rebinds its context and listener to itself.
	 */
	public static xkWebView m_WebView = null;

	public static final String URL = "https://checkout.example/manager/WebView/CouponBox/index";

	/**
	 * Built on this activity, so messages sent to it arrive in handleMessage; it also runs the
	 * delayed reveal of the web view.
	 */
	private xkHandler handler = new xkHandler( this );
	/**
	 * Cleared on the first focus gain, so later focus changes, such as when a dialog closes, leave
	 * the view's visibility alone.
	 */
	private boolean firstFocus = true;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_webview );

		xkMan.AddActivityStack( this.getClass().getName(), new WeakReference<>( this ) );

		// Repeated in onResume so the loading view follows whichever screen is in front.
		xkLoading.SetLoadingContext( this );
		setupWebView();

		// 애널리틱스 보고
		xkAnalytics.SendPage( R.string.Analytics_Coupon );
	}
	
	@Override
	protected void onResume() {

		super.onResume();

		xkLoading.SetLoadingContext( this );
	}
	
	@Override
	protected void onDestroy() {

		// The view is detached before super.onDestroy while the layout is still reachable. The
		// listener is cleared and the context moved to the application so the static view holds no
		// reference to this destroyed screen.
		if ( m_WebView != null ) {

			( (LinearLayout) findViewById( R.id.layout_web ) ).removeView( m_WebView );
			m_WebView.SetEventListener( null );
			m_WebView.SetContext( getApplicationContext() );
		}

		super.onDestroy();

		xkMan.RemoveActivityStatck( this.getClass().getName() );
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
		m_WebView.SetEventListener( this );
		// Kept hidden until onWindowFocusChanged makes it visible 500 ms after the first focus.
		m_WebView.setVisibility( View.INVISIBLE );
		m_WebView.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT ) );

		( (LinearLayout) findViewById( R.id.layout_web ) ).addView( m_WebView );

		( (TextView) findViewById( R.id.tv_Title ) ).setText( R.string.Config_Coupon );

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

			firstFocus = false;

			// 500ms 후 웹뷰 표시
			handler.postDelayed( new Runnable() {

				@Override
				public void run() {

					m_WebView.setVisibility( View.VISIBLE );
				}
			}, 500 );
		}
	}

	@Override
	public void OnPageStarted( WebView view, String url, Bitmap bitmap ) {

	}

	@Override
	public void OnConfirm( WebView view, String url, String message, JsResult jsResult ) {

	}

	@Override
	public void OnAlert( WebView view, String url, String message, JsResult jsResult ) {

		// The page passes its request as a JSON string in the alert text; only the Type node is
		// read, and any other type is ignored.
		xkJSONParser parser = new xkJSONParser( message );

		if ( "MovePurchase".equalsIgnoreCase( parser.GetNodeValue( "Type" ) ) ) {

			// 결제 페이지 이동
			buyCartLoad( handler );
		}
	}

	@Override
	public void OnError( WebView view, String url, String errorCode, String description ) {

	}

	@Override
	public void OnPageFinished( WebView view, String url ) {

	}

	@Override
	public void handleMessage( final Message msg ) {

		try {

			// Codes 8000, 8001, 8003 and 8004 fall through to one branch that hides the loading
			// view and shows msg.obj in a plain dialog.
			switch ( msg.what ) {

				case 8001 :

				case 8004 :

				case 8003 :

				case 8000 :
					// 로딩 다이얼로그 종료
					xkLoading.ShowLoadingView( false );

					// 다이얼로그 생성
					new xkDialog.Builder( this ).SetMessage( msg.obj.toString() ).SetOnClickLeftBtnListener( R.string.Message_OK, null ).Show();
					break;

				case 1100 :

					// The cart and both counts are captured as finals so the page listener below
					// can pass them on once the purchase page has loaded.
					final xkCart cart = (xkCart) msg.obj;
					final int pcCount = msg.getData().getInt( "PCCount" );
					final int mobileCount = msg.getData().getInt( "MobileCount" );
					// MutableContextWrapper lets this view's base context be swapped later, when
					// another activity takes the view over through SetContext.
					final xkWebView webView = new xkWebView( new MutableContextWrapper( this ) );
					webView.getSettings().setLoadWithOverviewMode(true);
					webView.getSettings().setUseWideViewPort(true);
					webView.SetEventListener( new OnWebEventListener() {

						@Override
						public void OnError( WebView view, String url, String errorCode, String description ) {

						}

						@Override
						public void OnPageFinished( WebView view, String url ) {

							xkLoading.ShowLoadingView( false );

							// Activity_Buy receives the loaded view and the cart through its
							// static fields rather than the intent, so both must be set before
							// startActivity.
							Activity_Buy.m_WebView = webView;
							Activity_Buy.m_CartData = cart;

							Intent intent = new Intent( Activity_Coupon.this, Activity_Buy.class );
							intent.putExtra( "Type", "PC" );
							intent.putExtra( "PCCount", pcCount );
							intent.putExtra( "MobileCount", mobileCount );
							startActivity( intent );
						}

						@Override
						public void OnPageStarted( WebView view, String url, Bitmap bitmap ) {

						}

						@Override
						public void OnConfirm( WebView view, String url, String message, JsResult jsResult ) {

						}

						@Override
						public void OnAlert( WebView view, String url, String message, JsResult jsResult ) {


						}
					} );

					// The loading view stays up until this view's OnPageFinished hides it.
					xkLoading.ShowLoadingView( true );
					webView.loadUrl( "https://checkout.example/manager/WebView/Purchase/Choose_Period?ID=" + xkInfo.GetID(), xkMan.GetSessionParam() );
					break;

				case 30 :

					// 로딩 다이얼로그 종료
					xkLoading.ShowLoadingView( false );

					break;

				// Both closing paths, the OK button and cancel, call ProcessSessionFail and finish
				// this screen.
				case 8002 :

					new xkDialog.Builder( this ).SetMessage( msg.obj.toString() ).SetOnClickLeftBtnListener( R.string.Message_OK, new DialogInterface.OnClickListener() {

						@Override
						public void onClick( DialogInterface dialog, int which ) {

							xkMan.ProcessSessionFail();

							finish();
							dialog.dismiss();
						}
					} ).SetOnCancelListener( new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel( DialogInterface dialog ) {

							xkMan.ProcessSessionFail();

							finish();
							dialog.dismiss();
						}
					} ).Show();

					xkLoading.ShowLoadingView( false );
					break;
			}

		} catch ( Exception e ) {

		}
	}

	@Override
	public void onClick( View v ) {

	}

	@Override
	protected void loadPushData( Bundle bundle ) {

	}
}
