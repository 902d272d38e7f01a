/*
 * Shows one day's report for a single product in a web view hosted inside this fragment, with a
 * date header that opens a calendar to pick another day. The web view and the parent Handler are
 * injected through setWebView and setHDParent, and both must be set before the view is created,
 * because initView, the click path and the error path use them. Product and serial come from the
 * favorite passed in the arguments, or else from the globally selected product. When neither
 * exists, the layout stays empty and no listeners are attached. Confirming a date builds a query
 * URL and loads it; when the page finishes, the header shows the chosen date.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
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

public class Fragment_Report_Today extends LegacyFragment implements View.OnClickListener, OnWebEventListener
{
	public static final String TAG = "Report_Today";

	/**
	 * Base address only; onClick appends the ID, product, serial and date as query parameters.
	 */
	public static final String REPORT_URL = "https://report.example/manager/WebView/Report/index";

	public static Fragment_Report_Today newInstance()
	{
		return newInstance(null);
	}

	/**
	 * data may be null, and is stored under the same key that onCreate reads back.
	 */
	public static Fragment_Report_Today newInstance(FavoriteData data)
	{
		Fragment_Report_Today fragment = new Fragment_Report_Today();

		Bundle args = new Bundle();
		args.putParcelable("LegacyFragment.EXTRA_FAVORITE", data);
		fragment.setArguments(args);

		return fragment;
	}

	private xkWebView webView;
	private Handler handler;

	private FavoriteData favorite;

	/**
	 * Each is -1 until the user confirms a date in the calendar dialog; the calendar receives them
	 * as they are, and the OK handler overwrites all three together.
	 */
	private int selectedYear  = -1;
	private int selectedMonth = -1;
	private int selectedDay   = -1;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// favorite stays null when no bundle comes back, which leaves the global product selection
		// as the only source.
		Bundle args = resolveArguments(savedInstanceState);

		if (args != null)
		{
			favorite = args.getParcelable("LegacyFragment.EXTRA_FAVORITE");
		}
	}

	/**
	 * Receives error messages from this fragment: an error type with its text when offline, or
	 * what = 7 with the failing URL from OnError.
	 */
	public void setHDParent(Handler handler)
	{
		this.handler = handler;
	}


	/**
	 * The same instance is attached to this fragment's layout in initView, so it must be set
	 * before onCreateView runs.
	 */
	public void setWebView(xkWebView webview)
	{
		this.webView = webview ;
	}



	//---[ Android communication ]-----------------------------------------------------------------------------------------------------------------------------------------

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.layout_report_today, container, false);

		// With no favorite and no selected product, the bare layout is returned; onActivityCreated
		// checks the same condition, so the delayed reveal is skipped too.
		if (xkInfo.GetSelectProductData() == null && favorite == null)
		{
			return rootView;
		}

		initView(rootView);

		// The date header belongs to the activity, not this layout; its clicks go to onClick,
		// which matches this id.
		View header = getActivity().findViewById(R.id.layout_Report_Today_Title);
		header.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();

		// Reverses initView on the activity's title bar: the plain title comes back and the date
		// header is hidden.
		View layoutTitle = getActivity().findViewById(R.id.tv_Title);
		layoutTitle.setVisibility(View.VISIBLE);

		layoutTitle = getActivity().findViewById(R.id.layout_Report_Today_Title);
		layoutTitle.setVisibility(View.GONE);
	}

	private void initView(View view)
	{
		view.setOnClickListener(this);

		View layoutTitle = getActivity().findViewById(R.id.tv_Title);
		layoutTitle.setVisibility(View.GONE);

		layoutTitle = getActivity().findViewById(R.id.layout_Report_Today_Title);
		layoutTitle.setVisibility(View.VISIBLE);

		// Year first, then month and day, both zero-padded, separated by dots; the initial text
		// comes from server time, not the device clock.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
		TextView textView = getActivity().findViewById(R.id.tv_Report_Today_Title);
		textView.setText(sdf.format(ServerTimeManager.getInstance().getTime()));

		webView.SetContext(getActivity());
		webView.SetEventListener(this);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
		webView.setLayoutParams(layoutParams);
		// Kept invisible until the delayed post set up in onActivityCreated reveals it.
		webView.setVisibility(View.INVISIBLE);

		RelativeLayout layoutRoot = view.findViewById(R.id.layout_root);
		// ViewGroup.addView rejects a child that already has a parent, so the web view must be
		// detached before it is reused here.
		layoutRoot.addView(webView);
	}





	//---[ Fragment lifecycle ]--------------------------------------------------------------------------------------------------------------------------------------------


	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);


		if (xkInfo.GetSelectProductData() == null && favorite == null)
		{
			return;
		}

		ViewTreeObserver viewTreeObserver = getView().getViewTreeObserver();

		// One-shot listener: the first layout pass schedules a reveal 500 ms later and then
		// removes itself, so later layout passes do not post again.
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				handler.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						webView.setVisibility(View.VISIBLE);
					}
				}, 500);

				getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});
	}





	//---[ Implementation of OnClickListener ]-----------------------------------------------------------------------------------------------------------------------------


	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		switch (id)
		{
			case R.id.layout_Report_Today_Title:
			{
				// Opens on the last confirmed date, or on -1 values before any pick.
				final xkCalendarView calendar = new xkCalendarView(getActivity(), selectedYear, selectedMonth, selectedDay);
				new xkDialog.Builder(getActivity()).SetTitle(R.string.Report_Today_Mobile_Dialog_Title).AddView(calendar).SetOnClickLeftBtnListener(R.string.Message_Cancel, null).SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// When offline, error 8004 goes to the parent handler, and the handler
						// returns before it stores the date or dismisses the dialog.
						if (!xkhttpSend.IsNetworkAvailable(getActivity()))
						{
							xkException e = new xkException(8004, getString(R.string.ErrorMessage_NetworkConnect));
							Message msg = handler.obtainMessage();
							msg.what = e.GetErrorType();
							msg.obj = e.GetErrorMessage();
							handler.sendMessage(msg);
							return;
						}

						xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Mobile_Calendar);

						selectedYear = calendar.GetSelectedYear();
						selectedMonth = calendar.GetSelectedMonth();
						selectedDay = calendar.GetSelectedDay();

						String product;
						String serial;

						// A favorite takes priority over the global selection and also replaces
						// the activity title with its label.
						if (favorite != null)
						{
							TextView titleView = getActivity().findViewById(R.id.tv_Title);
							titleView.setText(favorite.GetLabel());

							product = favorite.GetProduct();
							serial = favorite.GetSerial();
						}
						else
						{
							product = xkInfo.GetSelectProductData().GetProduct();
							serial = xkInfo.GetSelectProductData().GetSerial();
						}

						// Locale.US keeps the digits ASCII for the query; month 3 and day 7 become
						// "03" and "07".
						String date = String.format(Locale.US, "%04d-%02d-%02d", selectedYear, selectedMonth, selectedDay);

						// The values are inserted as they are, without URL encoding.
						String url = REPORT_URL + String.format("?ID=%s&Product=%s&Serial=%s&Date=%s", xkInfo.GetID(), product, serial, date);
						webView.loadUrl(url, xkMan.GetSessionParam());
						dialog.dismiss();
					}
				}).Show();
				break;
			}
		}
	}




	//---[ Implementation of OnWebEventListener ]--------------------------------------------------------------------------------------------------------------------------


	@Override
	public void OnPageStarted(WebView webView, String url, Bitmap bitmap)
	{

	}

	@Override
	public void OnPageFinished(WebView webView, String url)
	{
		// The loading view is cleared even when the fragment is already detached; getActivity()
		// returns null in that case, so the title update is skipped.
		xkLoading.ShowLoadingView(false);
		if (getActivity() == null)
			return;

		// Uses dot separators and the default locale, unlike the dash format sent in the URL.
		String date = String.format(Locale.getDefault(), "%04d.%02d.%02d", selectedYear, selectedMonth, selectedDay);

		TextView textView = getActivity().findViewById(R.id.tv_Report_Today_Title);
		textView.setText(date);
	}

	@Override
	public void OnError(WebView webView, String url, String description, String errorMessage)
	{
		// The load is stopped, and the failing URL goes to the parent handler as message 7.
		this.webView.stopLoading();

		Message msg = handler.obtainMessage();
		msg.what = 7;
		msg.obj = url;
		handler.sendMessage(msg);
	}

	@Override
	public void OnAlert(WebView webView, String url, String message, JsResult jsResult)
	{

	}

	@Override
	public void OnConfirm(WebView webView, String url, String message, JsResult jsResult)
	{

	}
}
