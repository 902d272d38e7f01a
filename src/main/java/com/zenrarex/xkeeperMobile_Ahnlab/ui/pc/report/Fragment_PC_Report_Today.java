/*
 * Shows a daily PC report in a web view supplied by the host and lets the user pick the report
 * date from a calendar dialog. The host must hand over the web view and a handler through
 * setWebView and setHDParent before the view is built, because setupView, the calendar OK action
 * and the error callback use both without checks. setupView swaps the activity's plain title for a
 * date title and attaches the web view hidden, and onActivityCreated reveals it shortly after the
 * first layout. Confirming a date loads the report URL for the favorite's device, or else for the
 * globally selected product, and OnPageFinished then writes the chosen date into the title.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.http.xkhttpSend;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonui.calendar.xkCalendarView;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ServerTimeManager;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.OnWebEventListener;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.xkWebView;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Fragment_PC_Report_Today extends LegacyFragment implements View.OnClickListener, OnWebEventListener {
	public static final String							TAG = "PC_Report_Today";

	/**
	 * Base address only; onClick appends ID, Product, Serial, Date and Type=PC as query
	 * parameters.
	 */
	public static final String							REPORT_URL = "https://report.example/manager/WebView/Report/index";

	/**
	 * Read from the arguments in onCreate; when present it takes precedence over the globally
	 * selected product for product name and serial.
	 */
	private FavoriteData								favoriteData = null;
	/**
	 * Parent's handler set through setHDParent; it receives error messages and runs the delayed
	 * reveal of the web view.
	 */
	private Handler										handler = null;

	/**
	 * All three stay -1 until a date is confirmed in the calendar; they then seed the next
	 * calendar and the title written after each page load.
	 */
	private int											selectedYear = -1;		// 선택된 날짜
	private int											selectedMonth = -1;
	private int											selectedDay = -1;

	private xkWebView										webView = null;


	public static Fragment_PC_Report_Today newInstance() {
		return newInstance(null);
	}


	/**
	 * The favorite may be null; it is still stored under the same key so onCreate reads the
	 * arguments the same way in both cases.
	 */
	public static Fragment_PC_Report_Today newInstance(FavoriteData favoriteData) {
		Fragment_PC_Report_Today fragment = new Fragment_PC_Report_Today();

		Bundle args = new Bundle();
		args.putParcelable("LegacyFragment.EXTRA_FAVORITE", favoriteData);
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = resolveArguments(savedInstanceState);

		if (args != null) {
			favoriteData = args.getParcelable("LegacyFragment.EXTRA_FAVORITE");
		}
	}


	public void setHDParent(Handler hd) {
		handler = hd;
	}


	public void setWebView(xkWebView webView) {
		this.webView = webView;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.layout_report_today, container, false);

		// With neither a selected product nor a favorite there is no device to report on, so the
		// bare layout is returned without the web view or the title click listener.
		if ((xkInfo.GetSelectProductData() == null) && (favoriteData == null)) {
			return v;
		}

		setupView(v);
		getActivity().findViewById(R.id.layout_Report_Today_Title).setOnClickListener(this);
		return v;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Undoes the title swap made in setupView so the next screen shows the plain title again.
		getActivity().findViewById(R.id.tv_Title).setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.layout_Report_Today_Title).setVisibility(View.GONE);
	}


	private void setupView(View v) {
		v.setOnClickListener(this);

		// Report 제목설정
		getActivity().findViewById(R.id.tv_Title).setVisibility(View.GONE);
		getActivity().findViewById(R.id.layout_Report_Today_Title).setVisibility(View.VISIBLE);

		// The title starts as the server's current day in yyyy.MM.dd form and is replaced only
		// when a report page finishes loading.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
		((TextView)getActivity().findViewById(R.id.tv_Report_Today_Title)).setText(sdf.format(ServerTimeManager.getInstance().getTime()));

		webView.SetContext(getActivity());
		webView.SetEventListener(this);
		// Weight 1.0 with MATCH_PARENT lets the web view fill the root; it is kept INVISIBLE until
		// onActivityCreated reveals it.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		webView.setLayoutParams(lp);
		webView.setVisibility(View.INVISIBLE);
		((RelativeLayout) v.findViewById(R.id.layout_root)).addView(webView);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// 북마크로부터 시작한경우 단말정보가 없는경우에는 아무것도 안한다.
		if ((xkInfo.GetSelectProductData() == null) && (favoriteData == null)) {
			return;
		}

		ViewTreeObserver vto = getView().getViewTreeObserver() ;
		// The listener fires on the first global layout, posts a 500 ms delayed reveal to the
		// parent handler, and removes itself so the reveal is scheduled once.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// 첫 레이아웃 후 잠시 뒤에 웹뷰를 보여준다.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						webView.setVisibility(View.VISIBLE);
					}
				}, 500);
				getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_Report_Today_Title:					// 날자선택영역
				// 달력표시
				xkCalendarView calendarView = new xkCalendarView(getActivity(), selectedYear, selectedMonth, selectedDay);
				// setup subtitle text size
				String titleText = getString(R.string.Report_Today_PC_Dialog_Title);
				SpannableStringBuilder sb = new SpannableStringBuilder(titleText);
				// Text from the first line break to the end is drawn at 80% size, so the title
				// resource's second line appears as a smaller subtitle.
				sb.setSpan(new RelativeSizeSpan(0.8f), titleText.indexOf("\n"), titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				xkDialog.Builder builder = new xkDialog.Builder(getActivity())
						.SetTitle(sb)
						.AddView(calendarView)
						.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
						.SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Without a network the dialog is left open and the exception's
								// error type and message go to the parent handler instead of a
								// page load.
								if (xkhttpSend.IsNetworkAvailable(getActivity()) == false) {
									xkException ex = new xkException(8004, getString(R.string.ErrorMessage_NetworkConnect));
									Message msg = handler.obtainMessage();
									msg.what = ex.GetErrorType();
									msg.obj = ex.GetErrorMessage();
									handler.sendMessage(msg);
									return;
								}

								xkAnalytics.SendEvent(
										R.string.Analytics_Event_Category_PC,
										R.string.Analytics_Event_Action_Button,
										R.string.Analytics_Event_Label_PC_Calendar
								);

								// Stored before loading so OnPageFinished and the next calendar
								// both use the newly chosen date.
								selectedYear = calendarView.GetSelectedYear();
								selectedMonth = calendarView.GetSelectedMonth();
								selectedDay = calendarView.GetSelectedDay();

								String productName;
								String serialNumber;

								if (favoriteData != null) {
									productName = favoriteData.GetProduct();
									serialNumber = favoriteData.GetSerial();
								} else {
									productName = xkInfo.GetSelectProductData().GetProduct();
									serialNumber = xkInfo.GetSelectProductData().GetSerial();
								}

								// Zero-padded with Locale.US so the digits stay ASCII; for example
								// year 7, month 3, day 9 gives 0007-03-09.
								String date = String.format(Locale.US, "%04d-%02d-%02d", selectedYear, selectedMonth, selectedDay);

								String strUrl = REPORT_URL;
								strUrl += String.format("?ID=%s&Product=%s&Serial=%s&Date=%s&Type=PC", xkInfo.GetID(), productName, serialNumber, date);

								// Passes xkMan's session parameters along with the request; the
								// dialog is dismissed only after the load has been started.
								webView.loadUrl(strUrl, xkMan.GetSessionParam());
								dialog.dismiss();
							}
						});
				builder.Show();
				break;
		}
	}


	@Override
	public void OnPageStarted(WebView view, String url, Bitmap favicon) {

	}


	@Override
	public void OnPageFinished(WebView view, String url) {
		// The loading overlay is hidden first; the null check stops the title update once the
		// fragment is no longer attached to an activity.
		xkLoading.ShowLoadingView(false);
		if (getActivity() == null)
			return;

		// 웹 페이지 로딩이 끝나고 상단에 년.월.일 적용한다.
		String date = String.format(Locale.getDefault(), "%04d.%02d.%02d", selectedYear, selectedMonth, selectedDay);
		((TextView)getActivity().findViewById(R.id.tv_Report_Today_Title)).setText(date);
	}


	@Override
	public void OnError(WebView view, String error, String description, String uri) {
		// Stops the failing load and forwards the error text to the parent handler with what set
		// to 7.
		webView.stopLoading();
		// 로딩 에러가 발생한 경우에는 에러 메시지를 출력한다.

		Message msg = handler.obtainMessage();
		msg.what = 7;
		msg.obj = error;
		handler.sendMessage(msg);
	}


	@Override
	public void OnAlert(WebView view, String url, String message, JsResult result) {

	}


	@Override
	public void OnConfirm(WebView view, String url, String message, JsResult result) {

	}

}
