/*
 * Shows the login screen. On the first run, a four-page ViewPager guide covers the login form
 * until its start button is tapped. The ID and password are checked on the UI thread, while login
 * and subscribe run on a worker thread. Every result comes back to handleMessage as a Message code
 * on xkHandler: code 10 opens Activity_Select with the product list and any PushData taken from
 * onCreate or onNewIntent, and xkException types become dialogs. Keyboard and focus chores (1011,
 * 1012, 1014, 1015) go through the same handler, so they run on the UI thread in posting order.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui;

import android.app.Activity;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.noti.PushData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.ProductData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_FindAccount;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_Regist;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.OnWebEventListener;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.xkWebView;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.widget.KeyboardEventLayout;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 로그인 Activity
 *
 */
public class Activity_Login extends LegacyActivity implements View.OnClickListener, OnHandlerMessage, KeyboardEventLayout.OnKeyboardStateListener {
	/**
	 * 자동로그인 활성/비활성 CheckBox
	 */
	private CheckBox autoLoginCheckBox = null;

	/**
	 * ID 입력 EditText
	 */
	private EditText idEditText = null;

	/**
	 * PW 입력 EditText
	 */
	private EditText pwEditText = null;

	/**
	 * 초기 실행 가이드 레이아웃
	 * 초기 실행시에만 사용된다.
	 */
	private LinearLayout guideLayout = null;

	/**
	 * 로그인 관련 UI 레이아웃
	 */
	private LinearLayout loginLayout = null;

	/**
	 * 가이드 레이아웃 지시자
	 */
	private ImageButton guideIndex1Button, guideIndex2Button, guideIndex3Button, guideIndex4Button = null;

	/**
	 * 가이드 레이아웃 시작 버튼
	 */
	private Button guideStartButton = null;

	/**
	 * 메시지 핸들러
	 */
	private xkHandler handler = new xkHandler(this);

	/**
	 * 가이드 레이아웃 Pager
	 */
	private ViewPager guidePager = null;

	/**
	 * 가이드 Pager 페이지 아이템 객체
	 */
	private PageItem_Guide guideAdapter = null;

	/**
	 * 푸시를 통해 실행되었을 경우 받아오는 푸시 정보
	 */
	private PushData pushData = null;

	private WebView webView = null;
	private Boolean loginPendingFlag = false;
	private String pendingText = "";
	/**
	 * Root layout that reports soft keyboard changes to onKeyboardState; its measured height also
	 * sets loginLayout's height.
	 */
	KeyboardEventLayout keyboardEventLayout;
	/**
	 * Scrolled to y=500 by handler message 1011 when the keyboard appears.
	 */
	ScrollView scrollView;

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legacy_activity_login);
		// Registers this activity in xkMan's stack under its class name; onDestroy removes the
		// same key, and onBackPressed clears the whole stack.
		xkMan.AddActivityStack(this.getClass().getName(), new WeakReference<Activity>(this));
		initViews();

		// resolveExtras comes from LegacyActivity; when it returns a bundle, any PushData in it is
		// kept so a later successful login can forward it.
		Bundle bundle = resolveExtras(savedInstanceState);
		if (bundle != null) {
			loadPushData(bundle);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Sets this activity as xkLoading's context again on every resume, in addition to the call
		// in initViews.
		xkLoading.SetLoadingContext(this);
	}
	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		xkMan.RemoveActivityStatck( this.getClass().getName() );

	}


	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		this.finish();
		// Back does not return to an earlier screen: it finishes this one and then clears every
		// activity registered in xkMan's stack.
		xkMan.RemoveAllActivityStack();
	}
	/**
	 * 스테이터스 바의 높이를 가져온다.
	 *
	 * @return 스테이터스 바의 높이 (px)
	 */
	public int getStatusBarHeight() {
		int result = 0;
		// Looks up the platform dimension by name; getIdentifier returns 0 when it is absent, and
		// the method then returns 0.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) { result = getResources().getDimensionPixelSize(resourceId); }

		return result;
	}
	/**
	 * UI 초기화
	 *
	 */
	private void initViews() {
		keyboardEventLayout = (KeyboardEventLayout) findViewById(R.id.KeyboardEventLayout);
		scrollView = (ScrollView) findViewById(R.id.ScrollView);
		scrollView.requestFocus();
		keyboardEventLayout.setOnKeyboardStateListener(this);
    	xkLoading.SetLoadingContext(this);
		// Common Login Form Button
		findViewById(R.id.btn_Login).setOnClickListener(this);
		findViewById(R.id.layout_login_findaccount).setVisibility(View.GONE);
		findViewById(R.id.layout_login_regist).setVisibility(View.GONE);
		guideLayout = (LinearLayout) findViewById(R.id.layout_guide);
		loginLayout = (LinearLayout) findViewById(R.id.layout_login);
		// After the first layout pass measures the root, sets loginLayout to the root's measured
		// height and then unregisters itself, so this runs once; the removal method differs before
		// Jelly Bean.
		keyboardEventLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				DisplayMetrics displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
					ViewGroup.LayoutParams params = loginLayout.getLayoutParams();
					params.height = keyboardEventLayout.getMeasuredHeight();
					loginLayout.setLayoutParams(params);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { loginLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this); }
				else { loginLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this); }
			}
		});

		// AutoLogin Check
		autoLoginCheckBox = (CheckBox) findViewById(R.id.cb_AutoLogin);
		// Shows the stored auto-login flag; each tap writes the new state back in onClick.
		autoLoginCheckBox.setChecked(xkInfo.IsAutoLogin());
		autoLoginCheckBox.setOnClickListener(this);

		// ID, PW
		idEditText = (EditText) findViewById(R.id.et_ID);
		pwEditText = (EditText) findViewById(R.id.et_PW);
		// GetID must not return null here, because length() is called on it to put the cursor
		// after the prefilled ID.
		String strID = xkInfo.GetID();
		idEditText.setText(strID);
		idEditText.setSelection(strID.length());

		// Guide
		guideIndex1Button = (ImageButton) findViewById(R.id.ibtn_Guide_Index1);
		guideIndex2Button = (ImageButton) findViewById(R.id.ibtn_Guide_Index2);
		guideIndex3Button = (ImageButton) findViewById(R.id.ibtn_Guide_Index3);
		guideIndex4Button = (ImageButton) findViewById(R.id.ibtn_Guide_Index4);
		guideIndex1Button.setOnClickListener(this);
		guideIndex2Button.setOnClickListener(this);
		guideIndex3Button.setOnClickListener(this);
		guideIndex4Button.setOnClickListener(this);
		guideStartButton = (Button) findViewById(R.id.btn_Guide_Start);
		// Page 0 is selected whether or not the guide is shown, which also hides the start button.
		updateGuideIndicator(0);
		// The pager is built only on the first run; otherwise guidePager and guideAdapter stay
		// null and the login layout keeps its inflated visibility.
		if (xkInfo.IsInitGuide()) {
			guideLayout.setVisibility(View.VISIBLE);
			loginLayout.setVisibility(View.GONE);
			guidePager = (ViewPager) findViewById(R.id.vp_Guide);
			guideAdapter = new PageItem_Guide(getSupportFragmentManager());
			guidePager.setAdapter(guideAdapter);
			guideStartButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					guideLayout.setVisibility(View.GONE);
					loginLayout.setVisibility(View.VISIBLE);
					// Clearing the flag means IsInitGuide is false on the next creation, so the
					// guide is skipped.
					xkInfo.SetInitGuide(false);
				}
			});
			// Only onPageSelected acts: it moves the lit dot to the new page.
			guidePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					updateGuideIndicator(position);
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {

				}

				@Override
				public void onPageScrollStateChanged(int arg0) {

				}
			});
		}
	}


	/**
	 * 가이드 화면에 따라 하단의 Indicator 를 변경한다.
	 *
	 * @param intPage 변경할 Indicator 번호
	 */
	private void updateGuideIndicator(int intPage) {
		// Turns all four dots off and hides the start button, then lights the dot for intPage.
		// Only page 3 shows the start button, and values outside 0-3 leave every dot off.
		guideIndex1Button.setImageResource(R.drawable.btn_index_off);
		guideIndex2Button.setImageResource(R.drawable.btn_index_off);
		guideIndex3Button.setImageResource(R.drawable.btn_index_off);
		guideIndex4Button.setImageResource(R.drawable.btn_index_off);
		guideStartButton.setVisibility(View.GONE);

		if (intPage == 0) {
			guideIndex1Button.setImageResource(R.drawable.btn_index_on);
		} else if (intPage == 1) {
			guideIndex2Button.setImageResource(R.drawable.btn_index_on);
		} else if (intPage == 2) {
			guideIndex3Button.setImageResource(R.drawable.btn_index_on);
		} else if (intPage == 3) {
			guideIndex4Button.setImageResource(R.drawable.btn_index_on);
			guideStartButton.setVisibility(View.VISIBLE);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_Login:
				// Message 1014 hides the keyboard; it is queued before validation, so the keyboard
				// closes even when an empty-field dialog follows.
				handler.sendMessage(handler.obtainMessage(1014));
				final String strID = idEditText.getText().toString();
				// The empty check uses the raw text, so an ID of "   " passes here and becomes ""
				// after the trim below.
				if ("".equalsIgnoreCase(strID)) {
					new xkDialog.Builder(Activity_Login.this).SetMessage(R.string.Login_Error_Empty_ID).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
					return;
				}

				final String _finalStrId = strID.trim();

				// The password is used as typed, with no trimming.
				final String _finalStrPw = pwEditText.getText().toString();
				if ("".equalsIgnoreCase(_finalStrPw)) {
					new xkDialog.Builder(Activity_Login.this).SetMessage(R.string.Login_Error_Empty_PW).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
					return;
				}

				// If Play services are missing but the error is user-recoverable, the platform
				// error dialog (request code 1000) is shown and login stops. An unrecoverable code
				// falls through, and login goes ahead.
				final int googlePlayServiceCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(Activity_Login.this);
				if (ConnectionResult.SUCCESS != googlePlayServiceCode) {
					if (GooglePlayServicesUtil.isUserRecoverableError(googlePlayServiceCode)) {
						GooglePlayServicesUtil.showErrorDialogFragment(googlePlayServiceCode, Activity_Login.this, 1000);
						return;
					}
				}

				// Only the handleMessage branches for 10, 8000, 8001, 8003 and 8004 hide this
				// loading view again.
				xkLoading.ShowLoadingView(true);

				// The network calls run off the UI thread, and their results reach the views only
				// through handler messages.
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						xkMan application = (xkMan) getApplicationContext();
						try {
							// Read before login, so it holds the ID saved before this attempt.
							String strBeforeID = xkInfo.GetID();

							// One-element arrays let the anonymous callback store values that this
							// thread reads after login returns. If the callback never fires, false
							// and null are sent on.
							boolean _showAgreeInfo[] = { false };
							String _agreeInfoUrl[] = {null};
							xkMan.OnAhnLoginSuccessCallback listener = new xkMan.OnAhnLoginSuccessCallback() {
								@Override
								public void onAhnLoginSuccessed(String url, boolean show) {
									_agreeInfoUrl[0] = url;
									_showAgreeInfo[0] = show;
								}
							};


							// login returns the product list or throws xkException; subscribe runs
							// only after a successful login.
							ArrayList<ProductData> arProductList = application.login(_finalStrId, _finalStrPw,listener);

							application.subscribe(_finalStrId, arProductList.iterator(), strBeforeID);

							// Message 10 carries the products and the agree-info values in its
							// data Bundle, under the keys that handleMessage reads back.
							Message msg = handler.obtainMessage();
							msg.what = 10;

							Bundle _bundle = new Bundle();
							_bundle.putParcelableArrayList("ProductList", arProductList);
							_bundle.putString("Activity_Select.EXTRA_AGREEINFO_URL", _agreeInfoUrl[0]);
							_bundle.putBoolean("Activity_Select.EXTRA_SHOW_AGREEINFO",_showAgreeInfo[0]);
							msg.setData(_bundle);

							handler.sendMessage(msg);
						} catch (xkException e) {
							// Only xkException is caught. It becomes a message whose what is the
							// error type and whose obj is the text, which handleMessage reads with
							// obj.toString().
							Message msg = handler.obtainMessage();
							msg.what = e.GetErrorType();
							msg.obj = e.GetErrorMessage();

							handler.sendMessage(msg);
						}
					}
				});
				thread.start();
				break;
			case R.id.layout_login_findaccount:
			// The page loads in an off-screen xkWebView. Only when loading finishes is the view
			// handed to Activity_FindAccount through its static field and that activity started.
			// MutableContextWrapper allows the view's base context to be replaced later.
			final xkWebView accountWebView = new xkWebView(new MutableContextWrapper(this));
			accountWebView.SetEventListener(new OnWebEventListener() {
				@Override
				public void OnPageStarted(WebView arg0, String arg1, Bitmap arg2) {

				}
				@Override
				public void OnPageFinished(WebView arg0, String arg1) {
					xkLoading.ShowLoadingView(false);
					Activity_FindAccount.m_WebView = accountWebView;
					Intent actvityIntent = new Intent(Activity_Login.this, Activity_FindAccount.class);
					startActivity(actvityIntent);
				}
				@Override
				public void OnError(WebView arg0, String arg1, String arg2, String arg3) {

				}

				@Override
				public void OnAlert(WebView arg0, String arg1, String arg2, JsResult arg3) {
				}

				@Override
				public void OnConfirm(WebView arg0, String arg1, String arg2, JsResult arg3) {

				}
			});
			xkLoading.ShowLoadingView(true);
			accountWebView.loadUrl("https://checkout.vendor.example/manager/WebView/FindAccount/index");
			break;
			case R.id.layout_login_regist:
				// Same pattern as find-account, handing the loaded view to Activity_Regist.
				final xkWebView registWebView = new xkWebView(new MutableContextWrapper(this));
				registWebView.SetEventListener(new OnWebEventListener() {
					@Override
					public void OnPageStarted(WebView arg0, String arg1, Bitmap arg2) {
					}
					@Override
					public void OnPageFinished(WebView arg0, String arg1) {
						xkLoading.ShowLoadingView(false);
						Activity_Regist.m_WebView = registWebView;
						Intent actvityIntent = new Intent(Activity_Login.this, Activity_Regist.class);
						startActivity(actvityIntent);
					}
					@Override
					public void OnError(WebView arg0, String arg1, String arg2, String arg3) {

					}

					@Override
					public void OnAlert(WebView arg0, String arg1, String arg2, JsResult arg3) {
					}

					@Override
					public void OnConfirm(WebView arg0, String arg1, String arg2, JsResult arg3) {

					}
				});
				xkLoading.ShowLoadingView(true);
				registWebView.loadUrl("https://checkout.vendor.example/manager/WebView/Register/index");
				break;

			case R.id.cb_AutoLogin:
				// Saves the checkbox state right after each tap.
				xkInfo.SetAutoLogin(autoLoginCheckBox.isChecked());
				break;
		}
	}
	@Override
	public void handleMessage(Message msg) {
		try {
			final int type = msg.what;

			// A data Bundle with IsMessage set to true takes precedence over msg.what: it shows
			// strMessage and calls SetHide.
			if (msg.getData().getBoolean("IsMessage") == true) {
				new xkDialog.Builder(Activity_Login.this).SetMessage(msg.getData().getString("strMessage")).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
				this.SetHide();
			} else if (type == 10) {
				xkLoading.ShowLoadingView(false);

				Bundle _data = msg.getData();
				ArrayList<ProductData> arProductList = _data.getParcelableArrayList("ProductList");

				// The show flag defaults to false, and the URL is null when the login callback did
				// not run.
				boolean _showAgreeInfo = _data.getBoolean("Activity_Select.EXTRA_SHOW_AGREEINFO", false);
				String _agreeInfoUrl = _data.getString("Activity_Select.EXTRA_AGREEINFO_URL");

				Intent intent = new Intent(Activity_Login.this, Activity_Select.class);
				intent.putParcelableArrayListExtra("ProductList", arProductList);
				intent.putExtra("Activity_Select.EXTRA_AGREEINFO_URL", _agreeInfoUrl);
				intent.putExtra("Activity_Select.EXTRA_SHOW_AGREEINFO", _showAgreeInfo);
				// PushData is forwarded only if onCreate or onNewIntent received one.
				if (pushData != null) {
					intent.putExtra("PushData", pushData);
				}

				startActivity(intent);

				// Finishing takes the login screen off the back stack, and onDestroy removes it
				// from xkMan's stack.
				finish();
			} else if (type == 8004) {
				xkLoading.ShowLoadingView(false);

				String strMessage = msg.obj.toString();

				// For type 8004, OK finishes this activity and clears every activity in xkMan's
				// stack.
				new xkDialog.Builder(Activity_Login.this).SetMessage(strMessage).SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Activity_Login.this.finish();
						xkMan.RemoveAllActivityStack();
					}
				}).Show();
			} else if ((type == 8001) || (type == 8003) || (type == 8000)) {
				xkLoading.ShowLoadingView(false);

				String strMessage = msg.obj.toString();

				// For 8000, 8001 and 8003, OK closes the dialog and posts 1012. That refocuses the
				// ID field, and 1012 then posts 1015 to force the keyboard open.
				new xkDialog.Builder(Activity_Login.this).SetMessage(strMessage).SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (dialog != null) { dialog.dismiss(); }
						handler.sendMessage(handler.obtainMessage(1012));
					}
				}).Show();
			} else if (type == 3) {
				// Type 3 only shows a toast; the loading view is left as it is.
				xkUtil.ShowToast(msg.obj.toString());
			} else if (type == 1011) {
				 
				if (scrollView != null) {
					// A fixed offset of 500 pixels, not computed from where the fields are.
					scrollView.scrollTo(0, 500);
				}
			} else if (type == 1012) {
				// Clearing first makes requestFocus take effect even when the ID field already has
				// focus.
				idEditText.clearFocus();
				idEditText.requestFocus();
				handler.sendMessage(handler.obtainMessage(1015));

			} else if (type == 1014) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
				// Any view's token in this window works for hiding; the password field's token is
				// used here.
				imm.hideSoftInputFromWindow(pwEditText.getWindowToken(), 0);
			} else if (type == 1015) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
		} catch (Exception e) {
		}

	}

	public void SetHide() {
		// Shows the loading view, loads the partner login form into webView, and lets the screen
		// orientation follow the sensor again.
		xkLoading.ShowLoadingView(true);
 
		webView.loadUrl("http://partner.example/site/partner/service/loginForm.do");

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}

	/**
	 * 가이드 페이지를 보여주기 위한 Pager 페이지 아이템
	 */
	public static class FragmentGuide extends Fragment {
		/**
		 * Argument key for the page index 0-3, set by PageItem_Guide.getItem.
		 */
		public static final String EXTRA_POSITION = "FragmentGuide.EXTRA_POSITION";

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View root = inflater.inflate(R.layout.layout_start_guide, container, false);
			TextView tvInfo1 = (TextView) root.findViewById(R.id.tv_GuideInfo1);
			TextView tvInfo2 = (TextView) root.findViewById(R.id.tv_GuideInfo2);
			ImageView ivGuide = (ImageView) root.findViewById(R.id.iv_Guide);
			int intPosition = 0;
			Bundle bundle = getArguments();
			// Missing arguments fall back to page 0; an index above 3 leaves the inflated layout
			// unchanged.
			if (bundle != null) { intPosition = bundle.getInt(EXTRA_POSITION, 0); }

			if (intPosition == 0) {
				String str01 = getString(R.string.Guide_Page1_Txt_01);
				String str02 = getString(R.string.Guide_Page1_Txt_02);
				String str03 = getString(R.string.Guide_Page1_Txt_03);
				String str04 = getString(R.string.Guide_Page1_Txt_04);
				String str05 = getString(R.string.Guide_Page1_Txt_05);
				String str06 = getString(R.string.Guide_Page1_Txt_06);
				// Six strings are joined, and every span below is placed by summed lengths, so
				// their order must match this concatenation. With lengths 3,4,5,6,7,8 the colors
				// are white 0-18, orange 18-25 and white 25-33.
				String strTotal = str01 + str02 + str03 + str04 + str05 + str06;

				SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(strTotal);
				spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.White)), 0,
						(str01.length() + str02.length()+ str03.length()+ str04.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.xkOrange)), (str01.length() + str02.length()+ str03.length()+ str04.length()),
						(str01.length() + str02.length() + str03.length() + str04.length() + str05.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.White)), (str01.length() + str02.length()+ str03.length()+ str04.length()+ str05.length()),
						strTotal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				// Weight alternates by piece: pieces 1, 3 and 5 are bold, and 2, 4 and 6 are
				// normal.
				int intStart = 0;
				int intEnd = intStart + str01.length();
				spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), intStart, intEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				intStart = intEnd;
				intEnd = intStart + str02.length();
				spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), intStart, intEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				intStart = intEnd;
				intEnd = intStart + str03.length();
				spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), intStart, intEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				intStart = intEnd;
				intEnd = intStart + str04.length();
				spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), intStart, intEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				intStart = intEnd;
				intEnd = intStart + str05.length();
				spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), intStart, intEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				intStart = intEnd;
				intEnd = strTotal.length();
				spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), intStart, intEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				// Size follows the color split: only the fifth piece gets the Strong dimension.
				int size01 = getResources().getDimensionPixelSize(R.dimen.Guide_Info_Txt_1page);
				int size02 = getResources().getDimensionPixelSize(R.dimen.Guide_Info_Txt_1page_Strong);
				intStart = 0;
				intEnd = str01.length() + str02.length() + str03.length()+ str04.length();
				spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size01), intStart, intEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				intStart = intEnd;
				intEnd = str05.length() + intStart;
				spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size02), intStart, intEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				intStart = intEnd;
				intEnd = strTotal.length();
				spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size01), intStart, intEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				tvInfo1.setText(spannableStringBuilder);
				// Page 0 puts all its text in one TextView, so the second one is hidden; pages 1-3
				// make it visible again.
				tvInfo2.setVisibility(View.GONE);
				ivGuide.setImageResource(R.drawable.info_img_01);
			} else if (intPosition == 1) {
				// Pages 1-3 use plain resource text: a one-line title and at most two lines below
				// it.
				tvInfo1.setText(R.string.Guide_Page2_Txt_01);
				tvInfo1.setSingleLine();
				tvInfo2.setText(R.string.Guide_Page2_Txt_02);
				tvInfo2.setMaxLines(2);
				tvInfo2.setVisibility(View.VISIBLE);
				ivGuide.setImageResource(R.drawable.info_img_02);
			} else if (intPosition == 2) {
				tvInfo1.setText(R.string.Guide_Page3_Txt_01);
				tvInfo1.setSingleLine();
				tvInfo2.setText(R.string.Guide_Page3_Txt_02);

				tvInfo2.setMaxLines(2);
				tvInfo2.setVisibility(View.VISIBLE);
				ivGuide.setImageResource(R.drawable.info_img_03);
			} else if (intPosition == 3) {
				tvInfo1.setText(R.string.Guide_Page4_Txt_01);
				tvInfo1.setSingleLine();
				tvInfo2.setText(R.string.Guide_Page4_Txt_02);

				tvInfo2.setMaxLines(2);
				tvInfo2.setVisibility(View.VISIBLE);
				ivGuide.setImageResource(R.drawable.info_img_04);
			}

			return root;
		}
	}

	/**
	 * 가이드 페이지를 보여주기 위한 Pager 어댑터
	 */
	private class PageItem_Guide extends FragmentPagerAdapter {
		/**
		 * Four, to match the four indicator dots and the four branches in FragmentGuide.
		 */
		private final int pageCount = 4;

		public PageItem_Guide(FragmentManager fm) { super(fm); }

		@Override
		public Fragment getItem(int position) {
			// Creates a new FragmentGuide with its index in the arguments; FragmentPagerAdapter
			// calls this only when it has no fragment yet for that position.
			Fragment fragment = new FragmentGuide();
			Bundle bundle = new Bundle();
			bundle.putInt(FragmentGuide.EXTRA_POSITION, position);
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public int getCount() { return pageCount; }
	}

	@Override
	public void onKeyboardState(boolean show) {
		// Only keyboard-shown events act, by posting 1011 to scroll; hide events are ignored.
		if (show) { handler.sendMessage(handler.obtainMessage(1011)); }
	}

	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // When the activity gets a new intent with extras, its PushData replaces any earlier one.
        if (intent != null && intent.getExtras() != null) {
            loadPushData(intent.getExtras());
        }
    }

	@Override
    protected void loadPushData(Bundle bundle) {
		// Sets pushData to null when the bundle has no PushData entry.
		pushData = (PushData) bundle.getParcelable("PushData");
	}
}
