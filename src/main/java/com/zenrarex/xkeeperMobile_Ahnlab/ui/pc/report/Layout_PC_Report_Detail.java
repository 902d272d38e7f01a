/*
 * Displays one PC report category (monitored or blocked programs, sites, videos, UCC or keywords)
 * as an expandable list grouped by date, and loads further pages as the user scrolls. The
 * constructor receives the first page's rows, the matching date headers and the total row count.
 * initView builds the count banner, picks a list header and icon by reportType, and expands every
 * group. When the last row is visible, onScroll calls loadPage, which fetches on a worker thread
 * and posts the outcome to handler. handleMessage then swaps the new rows into the shared lists,
 * or rolls page back and shows an error dialog.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ListItem_Report_Detail;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportDetailData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

/**
 * Acts as its own scroll listener, which drives paging, and as the OnHandlerMessage target of
 * handler, which delivers fetch results and errors to handleMessage.
 */
public class Layout_PC_Report_Detail extends LinearLayout implements AbsListView.OnScrollListener, OnHandlerMessage {

	private Context context = null;
	/**
	 * Rows per page: onScroll asks for another page only while totalCount exceeds page * pageSize.
	 */
	private final int pageSize = 20;
	/**
	 * loadPage relies on each type value containing "Monitor" or "Block" and turns the rest into
	 * the request type, so "Monitor_Video" becomes "Movie" and "Block_Site" becomes "Site".
	 */
	public static final String TYPE_BLOCK_PROGRAM = "Block_Program";
	public static final String TYPE_BLOCK_SITE = "Block_Site";
	public static final String TYPE_BLOCK_UCC = "Block_UCC";
	public static final String TYPE_BLOCK_VIDEO = "Block_Video";
	public static final String TYPE_BLOCK_KEYWORD = "Block_Keyword";
	public static final String TYPE_MONITOR_PROGRAM = "Monitor_Program";
	public static final String TYPE_MONITOR_SITE = "Monitor_Site";
	public static final String TYPE_MONITOR_UCC = "Monitor_UCC";
	public static final String TYPE_MONITOR_VIDEO = "Monitor_Video";
	public static final String TYPE_MONITOR_KEYWORD = "Monitor_Keyword";
	private String reportType = "";
	private ExpandableListView listView = null;
	private ListItem_Report_Detail adapter = null;
	/**
	 * Passed unchanged to every page request.
	 */
	private String product = "", serial = "", filterValue = "";
	/**
	 * page counts from 1 and is sent to the fetch as page - 1; totalCount comes from the
	 * constructor and is not changed here, so it alone bounds paging.
	 */
	private int page = 1, totalCount = 0;
	/**
	 * Built with this as receiver, so messages posted from the worker thread in loadPage arrive at
	 * handleMessage.
	 */
	private xkHandler handler = new xkHandler(this);
	private ArrayList<String> groupDates = null;
	private ArrayList<ArrayList<ReportDetailData>> reportData = null;

	/**
	 * groupDates is passed to the adapter as the same list object, and a finished fetch clears and
	 * refills it in place rather than replacing it.
	 */
	public Layout_PC_Report_Detail(Context context, ArrayList<ArrayList<ReportDetailData>> reportData, ArrayList<String> groupDates, int totalCount, String reportType, String product, String serial, String filterValue) {
		super(context);
		this.groupDates = groupDates;
		this.context = context;
		this.reportData = reportData;
		this.reportType = reportType;
		this.product = product;
		this.serial = serial;
		this.filterValue = filterValue;
		this.totalCount = totalCount;

		// The root is given only so the inflated layout gets LinearLayout parameters; addView then
		// attaches it.
		View view = LayoutInflater.from(context).inflate(R.layout.legacy_layout_report_detail, this, false);
		addView(view);

		initView(view, totalCount);
	}

	private void initView(View view, int count) {

		// 담고있는 텍스트(count) 파라메터 넘겨서 텍스트 동적할당
		TextView tv_Count = (TextView) view.findViewById(R.id.tv_Report_Detail_Count);
		// The spans expect a text of at least three characters. Index 0 and the last character use
		// the small size, and indices 1 to length - 2 use the large size. A shorter text leaves the
		// middle range empty or makes it end before it starts.
		String countText = String.format(context.getString(R.string.Report_Detail_Format_Count), count);
		SpannableStringBuilder spannable = new SpannableStringBuilder(countText);
		int size_Sub = context.getResources().getDimensionPixelSize(R.dimen.Font_Default2);
		int size_Main = context.getResources().getDimensionPixelSize(R.dimen.Font_Default4);
		spannable.setSpan(new AbsoluteSizeSpan(size_Sub), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new AbsoluteSizeSpan(size_Main), 1, countText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new AbsoluteSizeSpan(size_Sub), countText.length() - 1, countText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ImageView iv_Report_Detail_Icon = (ImageView) view.findViewById(R.id.iv_Report_Detail_Icon);

		tv_Count.setText(spannable);

		listView = (ExpandableListView) view.findViewById(R.id.lv_Report_Detail);
		// The adapter holds the same groupDates and reportData objects as this class, so the
		// in-place changes in handleMessage reach it once notifyDataSetChanged is called.
		adapter = new ListItem_Report_Detail(context, groupDates, reportData, reportType);
		View headerView;

		// 리스트 헤더뷰 지정

		if (Layout_PC_Report_Detail.TYPE_MONITOR_PROGRAM.equals(reportType)) {
			headerView = LayoutInflater.from(context).inflate(R.layout.listheader_report_detail_program, this, false);
			iv_Report_Detail_Icon.setImageResource(R.drawable.p_popup_icon_01);
		} else {
			headerView = LayoutInflater.from(context).inflate(R.layout.listheader_report_detail, this, false);
			TextView headerLabel = (TextView) headerView.findViewById(R.id.tv_Report_Detail_Header_Label);
			TextView headerDateEntry = (TextView) headerView.findViewById(R.id.tv_Report_Detail_Header_DateEntry);

			if (Layout_PC_Report_Detail.TYPE_MONITOR_SITE.equalsIgnoreCase(reportType)) {
				headerLabel.setText(R.string.Report_List_Header_Normal_URL);
				headerDateEntry.setText(R.string.Report_List_Header_ConnectTime);
				iv_Report_Detail_Icon.setImageResource(R.drawable.p_popup_icon_02);
				// Only the monitored-site list reacts to child taps, opening the tapped row's
				// label as an address.
				listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

					@Override
					public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
						String url = reportData.get(groupPosition).get(childPosition).GetLabel();
						try {
							if (!url.contains("http://") && !url.contains("https://"))
								url = "http://" + url;
							Intent intent = new Intent(Intent.ACTION_VIEW);
							// Starting an activity from a Context that is not an Activity requires
							// a new task, and context is not known to be an Activity.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setData(Uri.parse(url));
							context.startActivity(intent);
						} catch (Exception e) {
							xkUtil.ShowToast("사이트에 연결할 수 없습니다");
						}
						// Returning false marks the child click as not consumed.
						return false;
					}

				});
			} else if (Layout_PC_Report_Detail.TYPE_MONITOR_VIDEO.equalsIgnoreCase(reportType)) {
				headerLabel.setText(R.string.Report_List_Header_Normal_FileName);
				headerDateEntry.setText(R.string.Report_List_Header_Normal_PlayTime);
				iv_Report_Detail_Icon.setImageResource(R.drawable.p_popup_icon_03);
			} else if (Layout_PC_Report_Detail.TYPE_MONITOR_UCC.equalsIgnoreCase(reportType)) {
				headerLabel.setText(R.string.Report_List_Header_Normal_FileName);
				headerDateEntry.setText(R.string.Report_List_Header_Normal_PlayTime);
				iv_Report_Detail_Icon.setImageResource(R.drawable.p_popup_icon_04);
			} else if (Layout_PC_Report_Detail.TYPE_MONITOR_KEYWORD.equalsIgnoreCase(reportType)) {
				headerLabel.setText(R.string.Report_List_Header_Normal_Keyword);
				headerDateEntry.setText(R.string.Report_List_Header_Date);
				iv_Report_Detail_Icon.setImageResource(R.drawable.p_popup_icon_05);
			} else if (Layout_PC_Report_Detail.TYPE_BLOCK_PROGRAM.equalsIgnoreCase(reportType)) {
				headerLabel.setText(R.string.Report_List_Header_Normal_Program);
				headerDateEntry.setText(R.string.Report_List_Header_Normal_BlockTime);
				iv_Report_Detail_Icon.setImageResource(R.drawable.p_popup_icon_06);
			} else if (Layout_PC_Report_Detail.TYPE_BLOCK_SITE.equalsIgnoreCase(reportType)) {
				headerLabel.setText(R.string.Report_List_Header_Normal_URL);
				headerDateEntry.setText(R.string.Report_List_Header_Normal_BlockTime);
				iv_Report_Detail_Icon.setImageResource(R.drawable.p_popup_icon_07);
			} else if (Layout_PC_Report_Detail.TYPE_BLOCK_VIDEO.equalsIgnoreCase(reportType)) {
				headerLabel.setText(R.string.Report_List_Header_Normal_FileName);
				headerDateEntry.setText(R.string.Report_List_Header_Normal_BlockTime);
				iv_Report_Detail_Icon.setImageResource(R.drawable.p_popup_icon_08);
			} else if (Layout_PC_Report_Detail.TYPE_BLOCK_UCC.equalsIgnoreCase(reportType)) {
				headerLabel.setText(R.string.Report_List_Header_Normal_FileName);
				headerDateEntry.setText(R.string.Report_List_Header_Normal_BlockTime);
				iv_Report_Detail_Icon.setImageResource(R.drawable.p_popup_icon_09);
			} else if (Layout_PC_Report_Detail.TYPE_BLOCK_KEYWORD.equalsIgnoreCase(reportType)) {
				headerLabel.setText(R.string.Report_List_Header_Normal_Keyword);
				headerDateEntry.setText(R.string.Report_List_Header_Normal_BlockTime);
				iv_Report_Detail_Icon.setImageResource(R.drawable.p_popup_icon_10);
			}
		}
		
		((LinearLayout)view.findViewById(R.id.ll_Report_Header)).addView(headerView);
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);

		// Expands each group at start so all rows are visible; the group click listener below
		// consumes taps, so they stay expanded.
		for (int i = 0; i < groupDates.size(); i++) {
			listView.expandGroup(i);
		}

		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// 클릭시 접히는거 방지
				return true;
			}
		});
	}

	// 스크롤시 처리
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Example with totalCount 45: reaching the bottom on page 1 sees 45 > 20 and loads page 2,
	 * then 45 > 40 loads page 3, then 45 > 60 fails and no more requests follow. totalItemCount
	 * counts group header rows as well as children.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// loadPage shows the loading view before starting, so this check stops a second request
		// while one is in flight until handleMessage hides it.
		if (xkLoading.IsShowLoadingView())
			return;

		if (totalItemCount > 0 && (firstVisibleItem + visibleItemCount) == totalItemCount) {
			if (totalCount > (page * pageSize)) {
				page++;
				loadPage(page);
			}
		}
	}

	private void loadPage(int requestedPage) {
		xkLoading.ShowLoadingView(true);
		// Copied on the calling thread before the worker starts, so the worker gets new outer and
		// inner lists rather than the ones the adapter is showing.
		final ArrayList<ArrayList<ReportDetailData>> previousData = copyReportData();
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					String thisDetailType = "";
					ArrayList<ArrayList<ReportDetailData>> result = null;
					// The prefix picks the fetcher: "Monitor" types go to
					// Fragment_PC_Report_Monitor, "Block" types to Fragment_PC_Report_Blocked.
					if (reportType.contains("Monitor")) {
						thisDetailType = reportType.replaceAll("Monitor_", "").replaceAll("Video", "Movie");
						// A copy of the previous reportData is passed in, and the returned list
						// replaces its contents on the UI thread. groupDates is then rebuilt from the
						// first entry of each group, so every group must hold at least one entry.
						result = Fragment_PC_Report_Monitor.GetMonitorReportDetailData(product, serial, thisDetailType, filterValue, page - 1, previousData);
					} else if (reportType.contains("Block")) {
						// Same mapping for blocked types, e.g. "Block_Video" gives "Video" and
						// then "Movie".
						thisDetailType = reportType.replaceAll("Block_", "").replaceAll("Video", "Movie");
						// page here is the field already incremented by onScroll; the fetch
						// receives it zero-based.
						result = Fragment_PC_Report_Blocked.GetPCBlockReportDetailData(product, serial, thisDetailType, filterValue, page - 1, previousData);
					}

					// If reportType matched neither prefix, no fetch ran and thisDetailType still
					// holds its initial value, so an 8000 error is posted instead of a result.
					if (!"".equalsIgnoreCase(thisDetailType)) {
						Message msg = handler.obtainMessage();
						// 210 is the success code that handleMessage recognises.
						msg.what = 210;
						msg.obj = result;
						handler.sendMessage(msg);
					} else {
						xkException xke = new xkException(8000, "Unkwon Error");
						Message msg = handler.obtainMessage();
						msg.what = xke.GetErrorType();
						msg.obj = xke.GetErrorMessage();
						handler.sendMessage(msg);
					}

				} catch (xkException xke) {
					// The exception's error type becomes msg.what, so it reaches a dialog branch
					// in handleMessage only when it is one of the codes listed there.
					Message msg = handler.obtainMessage();
					msg.what = xke.GetErrorType();
					msg.obj = xke.GetErrorMessage();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * Shallow copy: new outer and inner lists holding the same ReportDetailData objects.
	 */
	private ArrayList<ArrayList<ReportDetailData>> copyReportData() {
		ArrayList<ArrayList<ReportDetailData>> copy = new ArrayList<ArrayList<ReportDetailData>>();
		for (ArrayList<ReportDetailData> group : reportData) {
			copy.add(new ArrayList<ReportDetailData>(group));
		}
		return copy;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 8001:
			case 8004:
			case 8003:
			case 8000:
				// Undoes the increment made in onScroll, so the next scroll to the bottom asks for
				// the same page again.
				page--;
				xkLoading.ShowLoadingView(false);
				new xkDialog.Builder(context).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
				break;
			case 8002:
				page--;
				// Error 8002 gets a dialog whose OK button and cancel both call
				// xkMan.ProcessSessionFail before dismissing.
				new xkDialog.Builder(context).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						xkMan.ProcessSessionFail();
						dialog.dismiss();
					}
				}).SetOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						xkMan.ProcessSessionFail();
						dialog.dismiss();
					}
				}).Show();
				xkLoading.ShowLoadingView(false);
				break;
			case 210:
				xkLoading.ShowLoadingView(false);
				@SuppressWarnings("unchecked")
				ArrayList<ArrayList<ReportDetailData>> result = (ArrayList<ArrayList<ReportDetailData>>) msg.obj;
				// Contents are replaced, not appended, so afterwards the list shows exactly the
				// groups in result.
				reportData.clear();
				reportData.addAll(result);
				groupDates.clear();
				for (int i = 0; i < reportData.size(); i++) {
					groupDates.add(reportData.get(i).get(0).GetDateEntry());
				}
				// The loop after this call expands every group again, including any groups this
				// page added.
				adapter.notifyDataSetChanged();
				for (int i = 0; i < groupDates.size(); i++) {
					listView.expandGroup(i);
				}
				break;
			}
		} catch (Exception e) {
		}
	}

}
