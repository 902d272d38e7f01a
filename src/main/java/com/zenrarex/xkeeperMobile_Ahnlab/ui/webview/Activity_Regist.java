/*
 * Shows the sign-up web page inside a shared static xkWebView, which must be assigned to m_WebView
 * before this screen starts, and turns messages from that page into native actions. The page sends
 * JSON through JavaScript alerts, and OnAlert reads its Type field to start one of several
 * actions: login and subscription, product lookup, cart loading, a free-trial request or coupon
 * validation. Most of these run on a background thread while the loading overlay is shown. Results
 * come back through the handler as message codes, which handleMessage turns into the completion
 * page, error dialogs or further screens. For the free-trial, coupon and purchase screens, a
 * separate xkWebView is loaded here first and stored in the next activity's static field just
 * before that activity starts.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkDebug;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.ProductData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/***********************************************************
*회원가입용 웹뷰                                            
* - Handler Message [Index]                               *
*   10 : 회원가입 성공                                    *
*   1000 : 무료구독 신청 성공                             *
*   8000~8004 : error처리                                 *
*   1100 : 구매 장바구니 저장 성공                        *
***********************************************************/
public class Activity_Regist extends LegacyActivity implements OnHandlerMessage, OnWebEventListener{
	public	static	final	String		URL	= "https://checkout.xkeeper.com/manager/WebView/Register/index";
	/**
	 * Base of the completion page; handleMessage appends the current ID as a query parameter when
	 * message 10 arrives.
	 */
	private	final			String		completeRegisterUrl		=	"https://checkout.xkeeper.com/manager/WebView/Register/Complete_Register";
	/**
	 * Static, so the web view outlives this activity; initViews finishes at once when it is still
	 * null, and onDestroy only detaches it from this layout.
	 */
	public	static			xkWebView	m_WebView				= null;
	private			LinearLayout	titleLayout;
	/**
	 * Background threads report results through this handler, which forwards them to handleMessage
	 * on this activity.
	 */
	private			xkHandler		handler					= new xkHandler(this);
	/**
	 * Cleared on the first focus gain so the delayed reveal is scheduled only once per activity
	 * instance.
	 */
	private			boolean			showPending				= true;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		// Registered under the class name; onDestroy removes the same key.
		xkMan.AddActivityStack(getClass().getName(), new WeakReference<>(this));
		// Bound again in onResume so the overlay attaches to this screen after returning from
		// another one.
		xkLoading.SetLoadingContext(this);
		initViews();
		xkAnalytics.SendPage(R.string.Analytics_Regist, "");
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
		xkMan.RemoveActivityStatck( getClass().getName() );
		LinearLayout layoutWeb = (LinearLayout) findViewById(R.id.layout_web);
		// A view can have only one parent, so the shared web view is removed here, but only if it
		// still sits in this layout, so that another screen can add it later.
		if ( m_WebView != null && m_WebView.getParent() == layoutWeb )
		{
			layoutWeb.removeView(m_WebView);
		}
	}

	private void initViews()
	{
		if ( m_WebView == null )
		{
			// Without a web view there is nothing to show; returning also skips every findViewById
			// below.
			finish();
			return;
		}

		// Points the web view at this activity and routes its events to the OnAlert and OnPage
		// callbacks below.
		m_WebView.SetContext(this);
		m_WebView.SetEventListener(this);
		m_WebView.setVisibility(View.INVISIBLE); // 창이 포커스를 얻은 뒤 500ms 후에 표시한다.

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		m_WebView.setLayoutParams( params );

		LinearLayout layoutWeb = (LinearLayout) findViewById(R.id.layout_web);
		layoutWeb.addView(m_WebView);

		titleLayout = (LinearLayout) findViewById(R.id.layout_title);

		TextView textTitle = (TextView) findViewById(R.id.tv_Title);
		textTitle.setText(R.string.Regist_Account);

		// The title bar's back button behaves exactly like the system back key.
		View.OnClickListener listener = new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				onBackPressed();
			}
		};

		View btnBack = findViewById(R.id.ibtn_Back);
		btnBack.setOnClickListener( listener );
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && showPending)
		{
			showPending = false;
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

	@Override
	public void onBackPressed()
	{
		// Web history is walked back first, and the screen closes only when the page has no
		// earlier entry.
		if ( m_WebView.canGoBack() )
			m_WebView.goBack();
		else
			finish();
	}

	//---------------------------------------------------------------------------------
	// WebView Native 통신 함수 처리
	//---------------------------------------------------------------------------------
	@Override
	public void OnAlert(WebView view, String url, String message, JsResult result)
	{
		// The page's alert text is a JSON command; its Type field picks a branch, and an unmatched
		// Type does nothing.
		xkJSONParser parser = new xkJSONParser(message);
		String action = parser.GetNodeValue("Type");

		// 완료페이지 이동시
		if("MoveCompleteRegister".equals(action))
		{
			final String id = parser.GetNodeValue("ID");
			final String pwd = parser.GetNodeValue("PASSWORD");

			// 버튼 클릭 이벤트 전송 ( Analytics )
			xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Regist, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Regist, "");

			// Shown before the thread starts; on success the completion page load hides it through
			// OnPageFinished, and on failure the error cases of handleMessage hide it.
			xkLoading.ShowLoadingView(true);

			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// The ID stored before login is read first and passed to subscribe
						// together with the new ID and the product list that login returns.
						String prevID = xkInfo.GetID();
						xkMan app = (xkMan) getApplicationContext();
						ArrayList<ProductData> productList = app.login(id, pwd, null);
						app.subscribe(id, productList.iterator(), prevID);

						Message msg = Activity_Regist.this.handler.obtainMessage();
						msg.what = 10; // 회원가입 완료
						Bundle bundle = new Bundle();
						bundle.putParcelableArrayList("ProductList", productList);
						msg.setData(bundle);

						Activity_Regist.this.handler.sendMessage(msg);
					} catch (xkException e) {
						Message msg = Activity_Regist.this.handler.obtainMessage();
						msg.what = e.GetErrorType();
						msg.obj = e.GetErrorMessage();

						Activity_Regist.this.handler.sendMessage(msg);
					}
				}
			}).start();
		}
		else if("MoveStart".equals(action))
		{
			xkLoading.ShowLoadingView(true);

			new Thread(new Runnable(){
				@Override
				public void run() {
					try {
						// Fetched off the main thread; the handler's post then runs the analytics
						// event and navigation below on the handler's side.
						ArrayList<ProductData> productList = Activity_Select.GetProductList(xkInfo.GetID());
						Activity_Regist.this.handler.post(new Runnable() {
							@Override
							public void run() {
								xkLoading.ShowLoadingView(false);

								// 버튼 클릭 이벤트 전송 ( Analytics )
								xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Regist, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Regist_Start, xkInfo.GetID());

								// Activity_Select로 이동
								Intent intent = new Intent(Activity_Regist.this, Activity_Select.class);
								intent.putParcelableArrayListExtra("ProductList", productList);
								// CLEAR_TOP removes any activities above an existing
								// Activity_Select, and finish closes this screen as well.
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
							}
						});
					} catch (xkException e) {
						Message msg = Activity_Regist.this.handler.obtainMessage();
						msg.what = e.GetErrorType();
						msg.obj = e.GetErrorMessage();

						Activity_Regist.this.handler.sendMessage(msg);
					}
				}
			}).start();
		}
		else if("MovePurchaseToRegister".equals(action))	// 구매 액션
		{
			// Receives this activity's handler, so its outcome comes back through handleMessage.
			Activity_Regist.this.buyCartLoad(handler);
		}
		else if("MoveRegisterFreeTrial".equals(action))	// 무료 체험권 액션
		{
			xkLoading.ShowLoadingView(true);

			new Thread(new Runnable() {
				@Override
				public void run() {
					//  무료체험권 신청
					String requestResult = NetworkMan.SendFreeTrial(xkInfo.GetID());

					xkJSONParser responseParser = new xkJSONParser(requestResult);
					if (responseParser.IsSuccess()) {
						handler.sendEmptyMessage(1000);
					} else {
						// A failed response is turned into an xkException only to reuse the same
						// error-type and message path as the other branches.
						xkException exception = new xkException(responseParser.GetErrorResult(), responseParser.GetMessage());
						Message msg = Activity_Regist.this.handler.obtainMessage();
						msg.what = exception.GetErrorType();
						msg.obj = exception.GetErrorMessage();

						Activity_Regist.this.handler.sendMessage(msg);
					}

				}
			}).start();
		}
		else if("MoveRegisterCoupon".equals(action))
		{
			// 쿠폰 검증 페이지를 로드한 뒤 상품목록을 받아 쿠폰 등록 화면으로 이동
			final xkWebView couponWebView = new xkWebView(new MutableContextWrapper(Activity_Regist.this));
			couponWebView.SetEventListener( new OnWebEventListener() {
				@Override
				public void OnError(WebView view, String url, String message, String description) {
				}

				@Override
				public void OnAlert(WebView view, String url, String message, JsResult result) {
				}

				@Override
				public void OnConfirm(WebView view, String url, String message, JsResult result) {
				}

				@Override
				public void OnPageStarted(WebView view, String url, Bitmap favicon) {
				}

				@Override
				public void OnPageFinished(WebView view, String url) {
					// Runs only after the validation page has loaded, so the page is ready by the
					// time it is handed over.
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								final ArrayList<ProductData> productList = Activity_Select.GetProductList(xkInfo.GetID());
								Activity_Regist.this.handler.post(new Runnable() {
									@Override
									public void run() {
										// 버튼 클릭 이벤트 전송 ( Analytics )
										xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Regist, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Regist_Coupon, "");

										xkLoading.ShowLoadingView(false);
										// Assigned before startActivity so the coupon screen finds
										// its web view already loaded when it starts.
										Activity_Coupon_Regist.m_WebView = couponWebView;
										Intent intent = new Intent(Activity_Regist.this, Activity_Coupon_Regist.class);
										intent.putParcelableArrayListExtra("ProductList", productList);
										startActivity(intent);
									}
								});
							} catch (xkException e) {
								Message msg = Activity_Regist.this.handler.obtainMessage();
								msg.what = e.GetErrorType();
								msg.obj = e.GetErrorMessage();

								Activity_Regist.this.handler.sendMessage(msg);
							}
						}
					}).start();
				}
			} );

			xkLoading.ShowLoadingView(true);
			// The current ID goes into the query string, and the session parameters go with the
			// request.
			couponWebView.loadUrl("https://checkout.xkeeper.com/manager/WebView/Register/Validation_Coupon?ID=" + xkInfo.GetID(), xkMan.GetSessionParam());
			
		}
	}

	@Override
	public void OnConfirm(WebView view, String url, String message, JsResult result)
	{
	}

	@Override
	public void OnError(WebView view, String url, String message, String description)
	{
	}


	@Override
	public void OnPageStarted( WebView view, String url, Bitmap favicon )
	{
		// Page loads in the main web view show the overlay on start and hide it on finish.
		xkLoading.ShowLoadingView( true );
	}

	@Override
	public void OnPageFinished( WebView view, String url )
	{
		xkLoading.ShowLoadingView( false );
	}

	//---------------------------------------------------------------------------------
	//Handler 함수 처리
	//---------------------------------------------------------------------------------
	@Override
	public void handleMessage(Message msg)
	{
		// Any exception in a case hides the overlay and is logged, so nothing thrown here leaves
		// the handler.
		try {
			switch (msg.what) {
				case 10:    // 회원가입 완료
					String url = completeRegisterUrl + "?ID=" + xkInfo.GetID();

					// Reuses the main web view for the completion page; the loading callbacks
					// above show and hide the overlay for it.
					m_WebView.loadUrl(url, xkMan.GetSessionParam());

					xkAnalytics.SendPage(R.string.Analytics_Regist_Success);
					break;

				case 1000:  // 무료구독 신청 성공
					// The overlay is hidden for the finished request, then shown again below while
					// the free-trial page loads off-screen.
					xkLoading.ShowLoadingView(false);

					// 버튼 클릭 이벤트 전송 ( Analytics )
					xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Regist, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Regist_Free, xkInfo.GetID());

					// Activity_FreeTrial
					final xkWebView freeTrialWebView = new xkWebView(new MutableContextWrapper(this));
					freeTrialWebView.SetEventListener(new OnWebEventListener() {
						@Override
						public void OnError(WebView view, String url, String message, String description) {
						}

						@Override
						public void OnAlert(WebView view, String url, String message, JsResult result) {
						}

						@Override
						public void OnConfirm(WebView view, String url, String message, JsResult result) {
						}

						@Override
						public void OnPageStarted(WebView view, String url, Bitmap favicon) {
						}

						@Override
						public void OnPageFinished(WebView view, String url) {
							xkLoading.ShowLoadingView(false);

							// The loaded web view is handed over through the static field before
							// the activity that shows it is started.
							Activity_FreeTrial.m_WebView = freeTrialWebView;
							Intent intent = new Intent(Activity_Regist.this, Activity_FreeTrial.class);
							startActivity(intent);
						}
					});

					// xkWebView 로드
					xkLoading.ShowLoadingView(true);
					freeTrialWebView.loadUrl("https://checkout.xkeeper.com/manager/WebView/Register/Complete_Free_Request?ID=" + xkInfo.GetID(), xkMan.GetSessionParam());
					break;

				case 8000:
				case 8001:
				case 8003:
				case 8004:
					xkLoading.ShowLoadingView(false);
					// These error codes show the message text with an OK button that does nothing
					// beyond closing the dialog.
					new xkDialog.Builder(this).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
					break;

				case 8002:
					// Tapping OK or cancelling both run the session-failure handling and then
					// close this screen.
					new xkDialog.Builder(this)
							.SetMessage(msg.obj.toString())
							.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									xkMan.ProcessSessionFail();
									finish();
									dialog.dismiss();
								}
							})
							.SetOnCancelListener(new DialogInterface.OnCancelListener() {
								@Override
								public void onCancel(DialogInterface dialog) {
									xkMan.ProcessSessionFail();
									finish();
									dialog.dismiss();
								}
							})
							.Show();
					xkLoading.ShowLoadingView(false);
					break;

				case 1100:  // 장바구니 저장에 성공함
					// The cart arrives as the message object, and both counts arrive in its data
					// bundle.
					final xkCart cart = (xkCart) msg.obj;
					final int pcCount = msg.getData().getInt("PCCount");
					final int mobileCount = msg.getData().getInt("MobileCount");

					final xkWebView buyWebView = new xkWebView(new MutableContextWrapper(Activity_Regist.this));
					buyWebView.SetEventListener(new OnWebEventListener() {
						@Override
						public void OnError(WebView view, String url, String message, String description) {
						}

						@Override
						public void OnAlert(WebView view, String url, String message, JsResult result) {
						}

						@Override
						public void OnConfirm(WebView view, String url, String message, JsResult result) {
						}

						@Override
						public void OnPageStarted(WebView view, String url, Bitmap favicon) {
						}

						@Override
						public void OnPageFinished(WebView view, String url) {
							xkLoading.ShowLoadingView(false);

							// The web view and the cart are stored in Activity_Buy's static fields
							// before it starts; the intent carries only the type and the counts.
							Activity_Buy.m_WebView = buyWebView;
							Activity_Buy.m_CartData = cart;

							// 버튼 클릭 이벤트 전송 ( Analytics )
							xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Regist, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Regist_Buy, xkInfo.GetID());

							Intent intent = new Intent(Activity_Regist.this, Activity_Buy.class);
							intent.putExtra("Type", "PC");
							intent.putExtra("PCCount", pcCount);
							intent.putExtra("MobileCount", mobileCount);
							startActivity(intent);
						}
					});

					xkLoading.ShowLoadingView(true);
					// Loads the purchase page for the current ID with the session parameters; the
					// listener above opens the purchase screen once it has loaded.
					buyWebView.loadUrl("https://checkout.xkeeper.com/manager/WebView/Purchase/Choose_Period?ID=" + xkInfo.GetID(), xkMan.GetSessionParam());
					break;
			}
		} catch (Exception e) {
			xkLoading.ShowLoadingView(false);
			xkDebug.e("Activity_Regist", e.toString());
		}
	}

	/**
	 * Push data delivered to this screen is ignored.
	 */
	@Override
	protected void loadPushData(Bundle bundle)
	{
	}
}
