/*
 * Shows a visited-site report as a list, taking its first page, counts and date range from a
 * ReportMonitorData passed in the arguments. Delete, row-detail and next-page requests each run on
 * a new thread. That thread calls a static method of Fragment_Report_Monitor and posts either the
 * result or the xkException's error type to xkHandler, where handleMessage picks the action by
 * message code. The loading view doubles as a busy flag: it is shown before every request and
 * hidden at the top of handleMessage, and while it is shown, scrolling and row clicks start
 * nothing. onCreate must fill reportData before onCreateView builds the views from it.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.monitor;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Layout_Report_Detail;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Layout_Report_ListHeader_Normal;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportDetailData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportMonitorData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 사용 사이트
 */
public class Fragment_Report_Monitor_Site extends LegacyFragment implements
		View.OnClickListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnHandlerMessage {

	static public final String TAG = "Report_Monitor_Site";

	/**
	 * Sent as the report type on every server call, so each request targets the site report.
	 */
	private final String reportType = "Site";

	private ListView listView = null;
	private ListItem_Report_Visited_Site visitedSiteAdapter = null;

	private ReportMonitorData reportData;

	private TextView infoText = null;

	/**
	 * 1-based count of pages loaded so far; onScroll raises it before loading, and loadPage lowers
	 * it again if the load fails.
	 */
	private int page = 1;
	/**
	 * Rows per server page, used only to decide whether TotalCount_Site has more rows than page
	 * times pageSize.
	 */
	private final int pageSize = 20;
	private String product = null;
	private String serial = null;

	/**
	 * Receives the worker threads' results and errors, which are dispatched to handleMessage by
	 * message code.
	 */
	private xkHandler handler = new xkHandler(this);

	/**
	 * Fragment_Report_Monitor_Site 생성
	 */
	static public Fragment_Report_Monitor_Site newInstance(ReportMonitorData reportData, String product, String serial) {
		// Packs the report data, product and serial into the arguments, where onCreate reads them
		// back under the same keys.
		Fragment_Report_Monitor_Site ret = new Fragment_Report_Monitor_Site();
		Bundle bundle = new Bundle();
		bundle.putParcelable("Fragment_Report_Monitor_Site.EXTRA_REPORT_MONITOR_DATA", reportData);
		bundle.putString("LegacyFragment.EXTRA_PRODUCT", product);
		bundle.putString("LegacyFragment.EXTRA_SERIAL", serial);
		ret.setArguments(bundle);
		return ret;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If resolveArguments returns null, reportData, product and serial keep their defaults.
		Bundle bundle = resolveArguments(savedInstanceState);
		if (bundle != null){
			reportData = bundle.getParcelable("Fragment_Report_Monitor_Site.EXTRA_REPORT_MONITOR_DATA");
			product = bundle.getString("LegacyFragment.EXTRA_PRODUCT");
			serial = bundle.getString("LegacyFragment.EXTRA_SERIAL");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_report_use_site, container, false);
		// With no selected product and neither product nor serial, the bare layout is returned and
		// no list, header or listeners are set up.
		if (xkInfo.GetSelectProductData() == null && product == null && serial == null){
			return view;
		}

		initViews(view);

		xkAnalytics.SendPage(R.string.Analytics_Mobile_Report_Monitor_Site);

		return view;
	}

	/**
	 * UI 초기화
	 */
	private void initViews(View view) {
		infoText = (TextView) view.findViewById(R.id.tv_Report_Info);
		// Fills the header from the site total and used counts; resetReport repeats this
		// formatting after zeroing both.
		String text = String.format(getActivity().getString(R.string.Report_Info_Format_Site),
				reportData.GetCount("TotalCount_Site"), reportData.GetCount("TotalUsedCount_Site"));
		infoText.setText(text);

		SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
		// Six days in milliseconds (6 × 24 × 60 × 60 × 1000 = 518,400,000) is taken off server
		// time, so the label starts a seven-day span ending on the current server day.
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
		// The adapter is built on reportData's site list; handleMessage appends pages to that list
		// and resetReport clears it, each followed by notifyDataSetChanged.
		visitedSiteAdapter = new ListItem_Report_Visited_Site(getActivity(), reportData.GetSiteReportData());

		listView = (ListView) view.findViewById(R.id.lv_Report_VisitedSite);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		// The empty view shows whenever the adapter has no rows, including after a delete.
		listView.setEmptyView(view.findViewById(R.id.layout_empty));

		Layout_Report_ListHeader_Normal header = new Layout_Report_ListHeader_Normal(getActivity(), "Monitor_Site");
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_list_header);
		layout.addView(header);

		listView.setAdapter(visitedSiteAdapter);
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
								// Runs after the user confirms; with no rows it only shows a toast
								// and sends nothing to the server. The dialog is dismissed in both
								// cases.
								if (reportData.GetSiteReportData() == null || reportData.GetSiteReportData().size() == 0) {
									xkUtil.ShowToast(getString(R.string.Report_Delete_Empty));
								}
								else{
									xkAnalytics.SendEvent(
											R.string.Analytics_Event_Category_Mobile,
											R.string.Analytics_Event_Action_Button,
											R.string.Analytics_Event_Label_Mobile_ReportDelete_Site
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
		// Shown before the thread starts; handleMessage hides it when the result or error arrives.
		xkLoading.ShowLoadingView(true);

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// Deletes the span between reportData's start and end dates on the server;
					// success is posted as 204, which resets the local data without refetching.
					Fragment_Report_Monitor.RequestDeleteReportData(product, serial, reportType, reportData.GetStartDate(), reportData.GetEndDate());
					handler.sendEmptyMessage(204);
				} catch (xkException e) {
					// The error type becomes the message code, so handleMessage's error cases pick
					// the dialog to show.
					Message msg = handler.obtainMessage();
					msg.what = e.GetErrorType();
					msg.obj = e.GetErrorMessage();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * 데이터 초기화
	 */
	private void resetReport() {
		// Clears the rows and zeroes both counts locally, so onScroll's check 0 > page × pageSize
		// fails and no more pages are requested.
		reportData.GetSiteReportData().clear();
		reportData.SetCount("TotalCount_Site", 0);
		reportData.SetCount("TotalUsedCount_Site", 0);

		String text = String.format(getActivity().getString(R.string.Report_Info_Format_Site),
				reportData.GetCount("TotalCount_Site"), reportData.GetCount("TotalUsedCount_Site"));
		infoText.setText(text);

		visitedSiteAdapter.notifyDataSetChanged();
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			// Hidden for every code, including codes no case handles.
			xkLoading.ShowLoadingView(false);
			switch (msg.what) {
				case 204: {
					resetReport();
					break;
				}
				case 209: {
					xkAnalytics.SendEvent(
							R.string.Analytics_Event_Category_Mobile,
							R.string.Analytics_Event_Action_List,
							R.string.Analytics_Event_Label_Mobile_ReportDetail_Monitor_Site
					);
					// Each inner list is one group of entries, and the first entry's date labels
					// the group. An empty result or empty group makes get(0) throw, which the
					// outer catch ends with no dialog shown.
					ArrayList< ArrayList<ReportDetailData> > reportDetailDataList = (ArrayList< ArrayList<ReportDetailData> >)msg.obj;
					ArrayList<String> dateList = new ArrayList<String>();
					for (int n=0; n<reportDetailDataList.size(); n++){
						ArrayList<ReportDetailData> reportDetailData = reportDetailDataList.get(n);
						dateList.add(reportDetailData.get(0).GetDateEntry());
					}
					// TotalCount is the clicked row's count, put into the message data by
					// onItemClick.
					int count = msg.getData().getInt("TotalCount");
					Layout_Report_Detail detail_Layout = new Layout_Report_Detail(getActivity(),
							reportDetailDataList, dateList, count, "Monitor_Site", product, serial,
							reportDetailDataList.get(0).get(0).GetUnique());
					new xkDialog.Builder(getActivity()).SetTitle(R.string.Report_Detail_Monitor_Site).AddView(detail_Layout).
							SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
					break;
				}
				case 210:	{
					xkLoading.ShowLoadingView(false);
					// Appends the page that loadPage fetched to the list the adapter shows.
					reportData.GetSiteReportData().addAll(((ReportMonitorData) msg.obj).GetSiteReportData());
					visitedSiteAdapter.notifyDataSetChanged();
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
					// Shows the error text from the worker thread in a plain dialog.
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


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Ignored while any request is running, so one tap cannot start two detail loads.
		if (xkLoading.IsShowLoadingView())
			return;

		final ReportData reportData = visitedSiteAdapter.getItem(position);

		xkLoading.ShowLoadingView(true);

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					ArrayList< ArrayList<ReportDetailData> > reportDetailDataList =
							Fragment_Report_Monitor.GetMonitorReportDetailData(product, serial, reportType, reportData.GetUnique(), 0, null);

					Message msg = handler.obtainMessage();
					msg.what = 209;
					msg.obj = reportDetailDataList;
					Bundle data = new Bundle();
					data.putInt("TotalCount", reportData.GetCount());
					msg.setData(data);
					handler.sendMessage(msg);
				} catch (xkException e) {
					Message msg = handler.obtainMessage();
					msg.what = e.GetErrorType();
					msg.obj = e.GetErrorMessage();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// onScroll fires many times while the end stays visible; the loading check keeps that to
		// one page request at a time.
		if (xkLoading.IsShowLoadingView())
			return;

		// 스크롤 위치가 끝이고 + totalItemCount가 0가 아니면 (초기 실행하자 마자 들어오는 구나..)
		if (totalItemCount > 0 && (firstVisibleItem + visibleItemCount) == totalItemCount) {
			// Loads another page only while the total exceeds the rows already requested. With a
			// total of 45, page 1 checks 45 > 20 and loads page 2, page 2 checks 45 > 40 and loads
			// page 3, and page 3 stops since 45 > 60 is false.
			if (reportData.GetCount("TotalCount_Site") > (page * pageSize)) {
				page++;
				loadPage(page);
			}
		}
	}

	/**
	 * 페이지 로드
	 *
	 * @param pageIdx 페이지 인덱스
	 */
	private void loadPage(final int pageIdx) {
		// Set on the calling thread before the worker starts, so onScroll is blocked from the
		// first moment.
		xkLoading.ShowLoadingView(true);

		new Thread (new Runnable() {
			@Override
			public void run() {
				try {
					// The server page index starts at 0 while page starts at 1, so page 2 is
					// requested as index 1. The fetched page is passed with message 210, and the
					// handler appends its rows and tells the adapter.
					ReportMonitorData data = Fragment_Report_Monitor.GetMonitorReportData(product, serial, reportType, pageIdx - 1);

					Message okMsg = handler.obtainMessage();
					okMsg.what = 210;
					okMsg.obj = data;
					handler.sendMessage(okMsg);
				} catch (xkException e) {
					// Steps page back so that the next scroll to the end asks for the same page
					// again.
					page = pageIdx - 1;
					Message msg = handler.obtainMessage();
					msg.what = e.GetErrorType();
					msg.obj = e.getMessage();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
}
