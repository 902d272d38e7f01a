/*
 * Shows the used-time report as an average time and a list built from a ReportMonitorData in the
 * arguments, with no paging and no action on row clicks. Deleting runs on a new thread. That
 * thread deletes on the server, clears and refreshes the fragment tagged Report_Monitor if one is
 * found, refetches the first page, and stores the new list and average in reportData. It then
 * posts 204 to xkHandler, and handleMessage rebuilds the list. Errors arrive as the xkException's
 * error type and open a dialog. onCreate must fill reportData before onCreateView uses it.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.monitor;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ServerTimeManager;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Fragment_Report_Monitor;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportMonitorData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 사용 시간
 */
public class Fragment_Report_Monitor_Time  extends LegacyFragment implements View.OnClickListener,
AdapterView.OnItemClickListener, OnHandlerMessage {

	static public final String TAG = "Report_Monitor_Time";

	/**
	 * Report type sent with every server call from this screen.
	 */
	private final String reportType = "Time";

	private ListView listView = null;
	private ListItem_Report_Used_Time usedTimeAdapter = null;

	private ReportMonitorData reportData;

	private TextView avgTimeText = null;

	/**
	 * Start empty, but onCreate sets them from the bundle, where a missing key gives null.
	 */
	private String product = "";
	private String serial = "";

	/**
	 * Receives the delete thread's result or error, which is dispatched to handleMessage.
	 */
	private xkHandler handler = new xkHandler(this);

	/**
	 * Fragment_Report_Monitor_Time 생성
	 */
	static public Fragment_Report_Monitor_Time newInstance(ReportMonitorData reportData, String product, String serial) {
		Fragment_Report_Monitor_Time ret = new Fragment_Report_Monitor_Time();
		Bundle bundle = new Bundle();
		bundle.putParcelable("Fragment_Report_Monitor_Time.EXTRA_REPORT_MONITOR_DATA", reportData);
		bundle.putString("LegacyFragment.EXTRA_PRODUCT", product);
		bundle.putString("LegacyFragment.EXTRA_SERIAL", serial);
		ret.setArguments(bundle);
		return ret;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = resolveArguments(savedInstanceState);
		if (bundle != null){
			reportData = bundle.getParcelable("Fragment_Report_Monitor_Time.EXTRA_REPORT_MONITOR_DATA");
			product = bundle.getString("LegacyFragment.EXTRA_PRODUCT");
			serial = bundle.getString("LegacyFragment.EXTRA_SERIAL");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_report_use_time, container, false);
		// With no selected product and neither product nor serial, the bare layout is returned
		// without views, listeners or the analytics page event.
		if (xkInfo.GetSelectProductData() == null && product == null && serial == null){
			return view;
		}

		initViews(view);

		xkAnalytics.SendPage(R.string.Analytics_Mobile_Report_Monitor_UsedTime);

		return view;
	}

	/**
	 * UI 초기화
	 */
	private void initViews(View view) {
		avgTimeText = (TextView) view.findViewById(R.id.tv_UsedTime);
		// Shows the average time text as carried in reportData; refreshList sets it again after a
		// delete.
		avgTimeText.setText(reportData.GetTotalAvgTime());

		SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
		// Start of a seven-day span: server time minus six days in milliseconds, with only the
		// start date shown.
		long diff = -(1000L * 60 * 60 * 24 * 6);
		long startTime = ServerTimeManager.getInstance().getTime() + diff;
		String startDate = df.format(startTime);
		((TextView)view.findViewById(R.id.tv_Report_Date)).setText(String.format(getActivity().getString(R.string.Report_Info_Format), startDate));

		view.findViewById(R.id.ll_btn_Report_Delete).setOnClickListener(this);
		initList(view);
	}

	/**
	 * 리스트 초기화
	 */
	private void initList(View view) {
		// Built on reportData's current time list; refreshList replaces this adapter after a
		// delete.
		usedTimeAdapter = new ListItem_Report_Used_Time(getActivity(), reportData.GetTimeReportData());

		listView = (ListView) view.findViewById(R.id.lv_Report_UsedTime);
		listView.setOnItemClickListener(this);
		listView.setEmptyView(view.findViewById(R.id.layout_empty));

		listView.setAdapter(usedTimeAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_btn_Report_Delete:
				new xkDialog.Builder(getActivity()).
						SetMessage(R.string.Report_Delete_Info).
						SetOnClickLeftBtnListener(R.string.Message_Cancel, null).
						SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							// Runs after confirmation; with no rows only a toast shows. The dialog
							// is dismissed either way.
							if (reportData.GetTimeReportData() == null || reportData.GetTimeReportData().size() == 0) {
									xkUtil.ShowToast(getString(R.string.Report_Delete_Empty));
								}
								else{
									xkAnalytics.SendEvent(
											R.string.Analytics_Event_Category_Mobile,
											R.string.Analytics_Event_Action_Button,
											R.string.Analytics_Event_Label_Mobile_ReportDelete_Time
									);
									requestDelete();
								}
								dialog.dismiss();
							}
						}).Show();
				break;
		}
	}

	private void requestDelete() {
		// Shown before the thread starts and hidden at the top of handleMessage for every code.
		xkLoading.ShowLoadingView(true);

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Fragment_Report_Monitor.RequestDeleteReportData(product, serial, reportType, reportData.GetStartDate(), reportData.GetEndDate());
					// The parent report fragment is looked up by tag; if there is no fragment
					// manager or no such fragment, only this screen is updated.
					Fragment_Report_Monitor report = getFragmentManager() == null ? null : (Fragment_Report_Monitor)getFragmentManager().findFragmentByTag("Report_Monitor");
					if (report != null)
						report.clearUsedTimeReport();

					// Refetches the first page (index 0) after deleting, so the list and average
					// reflect what the server now holds.
					ReportMonitorData reportMonitorData = Fragment_Report_Monitor.GetMonitorReportData(product, serial, reportType, 0);
					reportData.SetTimeReportData(reportMonitorData.GetTimeReportData());
					reportData.SetTotalAvgTime(reportMonitorData.GetTotalAvgTime());
					if (report != null)
						report.setTimeReportData(reportMonitorData);

					// Posted only after every step succeeds; an xkException at any step skips the
					// rest and posts its error type instead.
					handler.sendEmptyMessage(204);
				} catch (xkException e) {
					Message msg = handler.obtainMessage();
					msg.what = e.GetErrorType();
					msg.obj = e.GetErrorMessage();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * 리스트 갱신
	 */
	private void refreshList() {
		// A new adapter is built on the list that requestDelete stored with SetTimeReportData,
		// then set on the list view.
		avgTimeText.setText(reportData.GetTotalAvgTime());
		usedTimeAdapter = new ListItem_Report_Used_Time(getActivity(), reportData.GetTimeReportData());
		listView.setAdapter(usedTimeAdapter);
		usedTimeAdapter.notifyDataSetChanged();
	}

	/**
	 * Rows have no click action on this screen.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			// Hidden for every code, so the loading view closes after a success or an error.
			xkLoading.ShowLoadingView(false);
			switch (msg.what) {
				case 204: {
					refreshList();
					break;
				}
				//////////////////////////////////////////////////////////////////
				// 에러 메시지 처리
				//////////////////////////////////////////////////////////////////
				case 8000:
				case 8001:
				case 8003:
				case 8004:{
					xkLoading.ShowLoadingView(false);
					new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString()).
							SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
					break;
				}
				case 8002:{
					// On OK or cancel, xkMan.ProcessSessionFail runs and the hosting activity is
					// finished.
					new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString()).
							SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									xkMan.ProcessSessionFail();
									getActivity().finish();
									dialog.dismiss();
								}
							}).SetOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							xkMan.ProcessSessionFail();
							getActivity().finish();
							dialog.dismiss();
						}
					}).Show();
					xkLoading.ShowLoadingView(false);
					break;
				}
			}
		} catch (Exception e) {
		}
	}
}
