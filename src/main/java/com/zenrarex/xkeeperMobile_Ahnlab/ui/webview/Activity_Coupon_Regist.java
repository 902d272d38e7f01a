/*
 * Shows a coupon registration page in a shared web view taken from the static m_WebView, and turns
 * the page's confirmation into navigation. The product list arrives in the start bundle through
 * loadPushData, which runs before setupWebView so that a missing list can be reported with code
 * 8002. When the page alerts "ConfirmToRegisterCoupon", OnAlert counts the held products by type.
 * It then either opens Activity_Introduce for the chosen platform, or fetches the product list on
 * a background thread and restarts at Activity_Select. Failures from that fetch reach
 * handleMessage through the handler as error codes.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.Activity_Introduce;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.ProductData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Activity_Coupon_Regist extends LegacyActivity implements View.OnClickListener, OnHandlerMessage, OnWebEventListener {

	/**
	 * Must be set before this screen starts; when it is null, setupWebView finishes the activity
	 * at once.
	 */
	public static xkWebView m_WebView = null;

	public static final String URL = "https://checkout.example/manager/WebView/Register/Validation_Coupon";

	private xkHandler handler = new xkHandler( this );
	/**
	 * Stays null unless the start bundle carries a "ProductList"; setupWebView then sends code
	 * 8002.
	 */
	private ArrayList< ProductData > productList = null;
	private boolean firstFocus = true;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_webview );

		xkMan.AddActivityStack( this.getClass().getName(), new WeakReference<>( this ) );

		xkLoading.SetLoadingContext( this );

	// 푸시 데이터 받기
		Bundle bundle = resolveExtras( savedInstanceState );

		if ( bundle != null ) {

			loadPushData( bundle );
		}

		setupWebView();

		// 애널리틱스 보고
		xkAnalytics.SendPage( R.string.Analytics_Regist_Coupon );
	}
	
	@Override
	protected void onResume() {

		super.onResume();

		xkLoading.SetLoadingContext( this );
	}
	
	@Override
	protected void onDestroy() {

		super.onDestroy();

		// The view is detached and rebound to the application context only while its parent is
		// still this screen's layout. If a newer instance has already adopted the view, that
		// instance keeps its own listener and context.
		if ( m_WebView != null ) {

			LinearLayout layout = (LinearLayout) findViewById( R.id.layout_web );

			if ( m_WebView.getParent() == layout ) {

				layout.removeView( m_WebView );
				m_WebView.SetEventListener( null );
				m_WebView.SetContext( getApplicationContext() );
			}
		}

		xkMan.RemoveActivityStatck( this.getClass().getName() );
	}

	/**
	 * 웹뷰 설정
	 */
	private void setupWebView() {

		if ( m_WebView == null ) {

			finish();
			return;
		}

		m_WebView.SetContext( this );
		// Kept hidden until onWindowFocusChanged makes it visible 500 ms after the first focus.
		m_WebView.setVisibility( View.INVISIBLE );
		m_WebView.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT ) );

		( (LinearLayout) findViewById( R.id.layout_web ) ).addView( m_WebView );

		( (TextView) findViewById( R.id.tv_Title ) ).setText( R.string.Config_Regist );

		// The listener is bound after the view joins the layout, so this screen receives the
		// page's alerts through OnAlert.
		m_WebView.SetEventListener( this );

		findViewById( R.id.ibtn_Back ).setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick( View v ) {

				finish();
			}// end onClick( View )
		} );

		if ( productList == null ) {

			// Sent with no obj, which is why the 8002 branch of handleMessage falls back to an
			// empty message.
			handler.sendEmptyMessage( 8002 );
		}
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
	public void OnPageFinished( WebView view, String url ) {

	}

	@Override
	public void OnConfirm( WebView view, String url, String message, JsResult jsResult ) {

	}

	@Override
	public void OnError( WebView view, String url, String errorCode, String description ) {

	}

	@Override
	public void OnAlert( WebView view, String url, String message, JsResult jsResult ) {

		xkJSONParser parser = new xkJSONParser( message );

		// The page passes its request as JSON in the alert text; only this Type is acted on, and
		// Platform selects the branch below.
		if ( "ConfirmToRegisterCoupon".equalsIgnoreCase( parser.GetNodeValue( "Type" ) ) ) {

			String platform = parser.GetNodeValue( "Platform" );

			int pcCount = 0;
			int mobileCount = 0;

			// Types are counted case-insensitively, and entries that are neither PC nor Mobile
			// count toward neither. For PC, PC, Mobile the counts are 2 and 1, so Platform
			// "Mobile" skips the introduce branches and goes on to the product fetch.
			for ( int i = 0 ; i < productList.size() ; i++ ) {

				String type = productList.get( i ).GetType();

				if ( "PC".equalsIgnoreCase( type ) ) {

					pcCount++;

				} else if ( "Mobile".equalsIgnoreCase( type ) ) {

					mobileCount++;
				}
			}

			// The introduce screen opens only when the account holds no product for the chosen
			// platform. "Mixed" needs both counts to be zero, and any unmatched platform falls
			// through to the fetch.
			if ( "PC".equalsIgnoreCase( platform ) && pcCount == 0 ) {

				Intent intent = new Intent( Activity_Coupon_Regist.this, Activity_Introduce.class );
				intent.putExtra( "Type", "PC" );
				intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
				startActivity( intent );

			} else if ( "Mobile".equalsIgnoreCase( platform ) && mobileCount == 0 ) {

				Intent intent = new Intent( Activity_Coupon_Regist.this, Activity_Introduce.class );
				intent.putExtra( "Type", "Mobile" );
				intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
				startActivity( intent );

			} else if ( "Mixed".equalsIgnoreCase( platform ) && pcCount == 0 && mobileCount == 0 ) {

				Intent intent = new Intent( Activity_Coupon_Regist.this, Activity_Introduce.class );
				intent.putExtra( "Type", "Mixed" );
				intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
				startActivity( intent );

			} else {

				xkLoading.ShowLoadingView( true );

				// GetProductList runs off the main thread, and the result comes back through
				// handler.post so views and activities are touched only on the main thread.
				new Thread( new Runnable() {

					@Override
					public void run() {

						try {

							final ArrayList< ProductData > products = Activity_Select.GetProductList( xkInfo.GetID() );

							handler.post( new Runnable() {

								@Override
								public void run() {

									xkLoading.ShowLoadingView( false );
									// Clears the tracked screens before opening Activity_Select
									// with the fresh list, and then this screen finishes too.
									xkMan.RemoveAllActivityStack();

									Intent intent = new Intent( Activity_Coupon_Regist.this, Activity_Select.class );
									intent.putParcelableArrayListExtra( "ProductList", products );
									intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
									startActivity( intent );

									finish();
								}// end run()
							} );

						} catch ( xkException e ) {

							// The exception's error type becomes the message code, so
							// handleMessage shows a dialog only when that type matches one of its
							// cases.
							Message msg = handler.obtainMessage();
							msg.what = e.GetErrorType();
							msg.obj = e.GetErrorMessage();
							handler.sendMessage( msg );
						}
					}
				} ).start();
			}
		}
	}

	@Override
	public void handleMessage( final Message msg ) {

		try {

			switch ( msg.what ) {

				case 8001 :

				case 8004 :

				case 8003 :

				// Codes 8000, 8001, 8003 and 8004 share this branch, which hides the loading view
				// and shows msg.obj in a plain dialog.
				case 8000 :
					// 로딩 다이얼로그 종료
					xkLoading.ShowLoadingView( false );

					// 다이얼로그 생성
					new xkDialog.Builder( this ).SetMessage( msg.obj.toString() ).SetOnClickLeftBtnListener( R.string.Message_OK, null ).Show();
					break;

				case 8002 :

					// msg.obj may be null here, as when setupWebView sends 8002 without a payload.
					// Both closing paths call ProcessSessionFail and finish.
					new xkDialog.Builder( this ).SetMessage( msg.obj != null ? msg.obj.toString() : "" ).SetOnClickLeftBtnListener( R.string.Message_OK, new DialogInterface.OnClickListener() {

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

			// If handling a message throws, the loading view is still hidden so it does not stay
			// on screen.
			e.printStackTrace();
			xkLoading.ShowLoadingView( false );
		}
	}

	@Override
	public void onClick( View v ) {

	}

	@Override
	protected void loadPushData( Bundle bundle ) {

		// A bundle without the list leaves productList as it was.
		ArrayList< ProductData > products = bundle.getParcelableArrayList( "ProductList" );

		if ( products != null ) {

			productList = products;
		}
	}
}
