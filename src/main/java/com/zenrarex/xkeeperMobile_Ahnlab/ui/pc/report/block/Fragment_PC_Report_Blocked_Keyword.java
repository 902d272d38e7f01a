/*
 * Shows the blocked-keyword part of a PC report as a paged list and opens a detail dialog for a
 * tapped row. onCreate reads the report data, product and serial from the arguments that
 * newInstance stores; onCreateView then fills the summary text, the date line and the list. A tap
 * on a row, or scrolling to the end of the list, starts a background thread that calls the shared
 * report fetchers and posts a coded message through the handler into handleMessage. Code 209 opens
 * the detail dialog, 210 appends a page, and the error codes show a dialog. The loading view
 * doubles as a busy flag that blocks new requests until handleMessage hides it.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.block;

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
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ServerTimeManager;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportDetailData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_Blocked;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Layout_PC_Report_Detail;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.PC_ReportBlockedData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.PC_ReportData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Fragment_PC_Report_Blocked_Keyword extends LegacyFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
		OnHandlerMessage
{
	public static final String TAG = "PC_Report_Blocked_Keyword";
	public static final String TYPE = "Keyword";

	private ListView listView = null;
	private ListItem_PC_Report_Blocked_Default adapter = null;

	private xkHandler handler = new xkHandler(this);

	private PC_ReportBlockedData blockedData;

	private TextView reportInfoView = null;

	/**
	 * Counts UI pages from 1, and pageSize * pageIndex is the number of rows onScroll assumes are
	 * already loaded.
	 */
	private int pageIndex = 1;
	private final int pageSize = 20;

	private String product = null;
	private String serial = null;


	/**
	 * The bundle keys must match the ones onCreate reads back; the report data travels as a
	 * Parcelable.
	 */
	public static Fragment_PC_Report_Blocked_Keyword newInstance(PC_ReportBlockedData blockedData, String product, String serial)
	{
		Fragment_PC_Report_Blocked_Keyword fragment = new Fragment_PC_Report_Blocked_Keyword();

		Bundle args = new Bundle();
		args.putParcelable("Fragment_PC_Report_Blocked_Keyword.EXTRA_REPORT_BLOCKED_DATA", blockedData);
		args.putString("LegacyFragment.EXTRA_PRODUCT", product);
		args.putString("LegacyFragment.EXTRA_SERIAL", serial);
		fragment.setArguments(args);

		return fragment;
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Bundle args = this.resolveArguments(savedInstanceState);
		// When no bundle is resolved, blockedData, product and serial stay null.
		if (args != null)
		{
			this.blockedData = (PC_ReportBlockedData) args.getParcelable("Fragment_PC_Report_Blocked_Keyword.EXTRA_REPORT_BLOCKED_DATA");
			product = args.getString("LegacyFragment.EXTRA_PRODUCT");
			serial = args.getString("LegacyFragment.EXTRA_SERIAL");
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View contentView = inflater.inflate(R.layout.layout_report_pc_block_content, container, false);

		// The summary and list are bound when a product is selected globally or either id arrived
		// in the arguments. Otherwise the bare layout is returned and no page view is sent.
		if (xkInfo.GetSelectProductData() != null || product != null || serial != null)
		{
			this.bindReportInfo(contentView);
			xkAnalytics.SendPage(R.string.Analytics_PC_Report_Block_Keyword);
		}

		return contentView;
	}


	private void bindReportInfo(View rootView)
	{
		this.reportInfoView = (TextView) rootView.findViewById(R.id.tv_Report_Info);

		String formatStr = getActivity().getString(R.string.PC_Report_Info_Format_Keyword);
		// Fills the format with the total count first and the blocked count second, both under
		// keys built from TYPE, for example TotalCount_Keyword.
		String info = String.format(formatStr, this.blockedData.GetCount("TotalCount_" + Fragment_PC_Report_Blocked_Keyword.TYPE),
				this.blockedData.GetCount("TotalBlockedCount_" + Fragment_PC_Report_Blocked_Keyword.TYPE));
		this.reportInfoView.setText(info);

		// The report covers the last seven days, so the start date is six days back
		final long utcNow = ServerTimeManager.getInstance().getTime();
		final long startTime = utcNow - TimeUnit.DAYS.toMillis(6);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
		String startDate = dateFormat.format(startTime);
		TextView reportDateView = (TextView) rootView.findViewById(R.id.tv_Report_Date);
		reportDateView.setText(String.format(getActivity().getString(R.string.Report_Info_Format), startDate));

		this.setupListView(rootView);
	}


	private void setupListView(View rootView)
	{
		// 목록 생성
		adapter = new ListItem_PC_Report_Blocked_Default(getActivity(), blockedData.GetBlockedKeywordList(), TAG);
		listView = (ListView) rootView.findViewById(R.id.lv_Report_Content);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		listView.setEmptyView(rootView.findViewById(R.id.layout_empty));
		LayoutInflater li = getActivity().getLayoutInflater();
		// The header is inflated against the list only for its layout params, then added to a
		// separate container above the list. It therefore does not scroll with the rows and does
		// not shift the positions that onItemClick receives.
		View header = li.inflate(R.layout.listheader_report_pc_block, listView, false);
		TextView headerNameTxt = (TextView) header.findViewById(R.id.tv_Report_ListHeader_Label);
		headerNameTxt.setText(R.string.PC_Report_Blocked_ListHeader_Keyword_Label);
		((LinearLayout) rootView.findViewById(R.id.ll_list_header)).addView(header);

		this.listView.setAdapter(adapter);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// A visible loading view means a request is already running, so taps are ignored until
		// handleMessage hides it.
		if (xkLoading.IsShowLoadingView())
		{
			return;
		}

		final PC_ReportData selected = this.adapter.getItem(position);

		// Shown before the thread starts so that a second tap or a scroll cannot start another
		// request meanwhile.
		xkLoading.ShowLoadingView(true);

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// Requests the detail of the tapped keyword by its unique id. The row's own
					// count goes in the message bundle so that the dialog can show it.
					ArrayList<ArrayList<ReportDetailData>> detailData = Fragment_PC_Report_Blocked.GetPCBlockReportDetailData(product, serial,
							TYPE, selected.GetUnique(), 0, null);

					Message msg = handler.obtainMessage();
					msg.what = 209;
					msg.obj = detailData;

					Bundle bundle = new Bundle();
					bundle.putInt("TotalCount", selected.GetCount());
					msg.setData(bundle);

					handler.sendMessage(msg);
				}
				catch (xkException e)
				{
					Message msg = handler.obtainMessage();
					// The error type becomes the message code, which handleMessage compares
					// against 8000 to 8004, and its text becomes the dialog message.
					msg.what = e.GetErrorType();
					msg.obj = e.GetErrorMessage();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if (xkLoading.IsShowLoadingView())
		{
			return;
		}

		// Continues only when the last row is visible. For example, with 8 rows visible from row
		// 12 of 20, 12 + 8 = 20 equals totalItemCount.
		final int lastVisibleItemIndex = firstVisibleItem + visibleItemCount;
		if (totalItemCount <= 0 || lastVisibleItemIndex != totalItemCount)
		{
			return;
		}

		// With a total of 45: at page 1, 45 > 20 loads page 2; next, 45 > 40 loads page 3; then 45
		// > 60 fails, so paging stops.
		int totalCount = this.blockedData.GetCount("TotalCount_" + TYPE);
		int nowLoadedCount = this.pageSize * this.pageIndex;
		if (totalCount > nowLoadedCount)
		{
			this.pageIndex++;
			this.loadPage(pageIndex);
		}
	}


	private void loadPage(final int pageIndex)
	{
		xkLoading.ShowLoadingView(true);

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// The server counts pages from 0, so UI page 2 asks for page 1. Message 210
					// carries the rows, appends them to the list the adapter shows and refreshes it
					// on the UI thread.
					PC_ReportBlockedData pageData = Fragment_PC_Report_Blocked.GetBlockReportData(product, serial, TYPE, pageIndex - 1);

					Message msg = handler.obtainMessage();
					msg.what = 210;
					msg.obj = pageData;
					handler.sendMessage(msg);
				}
				catch (xkException e)
				{
					// Rolls the counter back to its value before onScroll incremented it, so the
					// next scroll to the end retries the same page.
					Fragment_PC_Report_Blocked_Keyword.this.pageIndex = pageIndex - 1;
					Message msg = handler.obtainMessage();
					msg.what = e.GetErrorType();
					msg.obj = e.getMessage();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}


	@Override
	public void handleMessage(Message msg)
	{
		try
		{
			// Hidden first for every message, which releases the busy flag that onItemClick and
			// onScroll check.
			xkLoading.ShowLoadingView(false);

			int msgType = msg.what;
			if (msgType == 209)
			{
				xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_List,
						R.string.Analytics_Event_Label_PC_ReportDetail_Block_Keyword);
				// Each inner list is one group of detail rows. The date entry of its first row
				// becomes that group's key, giving one key per group in the same order.
				ArrayList<ArrayList<ReportDetailData>> tempList = (ArrayList<ArrayList<ReportDetailData>>) msg.obj;
				int detailDataCount = tempList.size();
				ArrayList<String> detailKeyList = new ArrayList<String>();
				for (int i = 0; i < detailDataCount; i++)
				{
					detailKeyList.add(tempList.get(i).get(0).GetDateEntry());
				}
				int totalCount = msg.getData().getInt("TotalCount");

				// The unique id passed to the detail layout is taken from the first row of the
				// first group.
				Layout_PC_Report_Detail detailLayout = new Layout_PC_Report_Detail(getActivity(), tempList, detailKeyList, totalCount, "Block_"
						+ TYPE, this.product, this.serial, tempList.get(0).get(0).GetUnique());
				new xkDialog.Builder(getActivity()).SetTitle(R.string.Report_Detail_Block_Keyword).AddView(detailLayout)
						.SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
			}
			else if (msgType == 8001 || msgType == 8004 || msgType == 8003 || msgType == 8000)
			{
				xkLoading.ShowLoadingView(false);
				new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, null)
						.Show();
			}
			else if (msgType == 8002)
			{
				// For code 8002, both confirming and cancelling the dialog run the session-failure
				// handling and finish the hosting activity.
				new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString())
						.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								xkMan.ProcessSessionFail();
								getActivity().finish();
								dialog.dismiss();
							}
						}).SetOnCancelListener(new DialogInterface.OnCancelListener()
						{
							@Override
							public void onCancel(DialogInterface dialog)
							{
								xkMan.ProcessSessionFail();
								getActivity().finish();
								dialog.dismiss();
							}
						}).Show();
				xkLoading.ShowLoadingView(false);
			}
			else if (msgType == 210)
			{
				xkLoading.ShowLoadingView(false);

				// Appends the fetched page's keyword rows to the report's own keyword list and
				// refreshes the adapter; pageIndex already counts this page.
				this.blockedData.AddBlockedKeywordList(((PC_ReportBlockedData) msg.obj).GetBlockedKeywordList());
				this.adapter.notifyDataSetChanged();
			}
		}
		catch (Exception e)
		{
		}
	}


}
