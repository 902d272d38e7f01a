/*
 * Shows the video entries of a PC monitoring report as a paged list, and lets the user delete them
 * all, open a detail dialog for one entry, or play its video. newInstance stores the report data,
 * product and serial as arguments, onCreate reads them back, and onCreateView binds the views.
 * Each server call runs on a new thread and posts a numbered Message to the handler; handleMessage
 * hides the loading view and updates the UI. The adapter shows the list held in reportMonitorData,
 * onScroll feeds lastVisibleIndex to onItemClick for placing the popup, and the static
 * Activity_Main_PC.m_PopupView holds the one open popup.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.monitor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkhttpSend;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkFileMan;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonlib.xkVerCheck;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ServerTimeManager;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportDetailData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_Monitor;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Layout_PC_Report_Detail;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Layout_PC_Report_PopupInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.PC_ReportData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.PC_ReportMonitorData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class Fragment_PC_Report_Monitor_Video extends LegacyFragment implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnHandlerMessage
{
	public final static String TAG = "PC_Report_Monitor_Video";
	
	/**
	 * Sent as the report type with every delete, detail and page request, and passed to the popup,
	 * so all requests here stay in the video category.
	 */
	public final static String TYPE = "Movie";
	
	/**
	 * Holds the list the adapter displays; case 210 appends pages to it and clearReports empties
	 * it, each time followed by notifyDataSetChanged.
	 */
	private PC_ReportMonitorData reportMonitorData;
	
	private ListView listView = null;
	private ListItem_PC_Report_Monitor_Video adapter = null;
	
	/**
	 * Worker threads post their results and error codes here, and handleMessage then applies them
	 * to the views.
	 */
	private xkHandler handler = new xkHandler(this);
	
	private TextView infoView = null;
	/**
	 * One-based page counter; page 1 is the data passed in through newInstance, so the first
	 * scroll to the end asks for page 2.
	 */
	private int pageIndex = 1;
	/**
	 * Used only to work out whether more rows exist on the server; it is never sent with a
	 * request.
	 */
	private final int pageSize = 20;
	
	private String product = null;
	private String serial = null;
	/**
	 * One past the position of the last visible row, set by onScroll; it stays -1 until the first
	 * scroll callback.
	 */
	private int lastVisibleIndex = -1;
	
	/**
	 * Packs the three values under the same keys that onCreate reads back.
	 */
	public static Fragment_PC_Report_Monitor_Video newInstance(PC_ReportMonitorData reportMonitorData, String product, String serial)
	{
		Fragment_PC_Report_Monitor_Video f = new Fragment_PC_Report_Monitor_Video();
		
		Bundle args = new Bundle();
		
		args.putParcelable("Fragment_PC_Report_Monitor_Video.EXTRA_REPORT_MONITOR_DATA", reportMonitorData);
		
		args.putString("LegacyFragment.EXTRA_PRODUCT", product);
		args.putString("LegacyFragment.EXTRA_SERIAL", serial);
		
		f.setArguments(args);
		
		return f;
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		Bundle args = this.resolveArguments(savedInstanceState);
		
		// With no arguments, the three fields stay null.
		if (args != null)
		{
			reportMonitorData = args.getParcelable("Fragment_PC_Report_Monitor_Video.EXTRA_REPORT_MONITOR_DATA");
			
			product = args.getString("LegacyFragment.EXTRA_PRODUCT");
			serial = args.getString("LegacyFragment.EXTRA_SERIAL");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View contentView = inflater.inflate(R.layout.layout_report_pc_monitor_content, container, false);
		
		// With no selected product and neither product nor serial, the bare layout is returned: no
		// list, adapter, listeners or analytics, and infoView and adapter stay null.
		if (xkInfo.GetSelectProductData() == null && (this.product == null && this.serial == null))
			return contentView;
		
		this.bindViews(contentView);
		
		xkAnalytics.SendPage(R.string.Analytics_PC_Report_Monitor_Video);
		
		return contentView;
	}
	
	private void bindViews(View contentView)
	{
		// 레포트 기본 정보 표시
		this.infoView = (TextView) contentView.findViewById(R.id.tv_Report_Info);
		((TextView) contentView.findViewById(R.id.tv_Report_Info_Type)).setText(R.string.Report_Info_Play);
		
		// Two counts fill the info line; clearReports rebuilds it with the same format after
		// setting both to 0.
		String info = String.format(this.getActivity().getString(R.string.Report_Info_Format_Video), this.reportMonitorData.GetCount("TotalCount_Video"), this.reportMonitorData.GetCount("TotalMonitorCount_Video"));
		this.infoView.setText(info);
		
		// 6 days before the server time
		String startDate = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(ServerTimeManager.getInstance().getTime() - 518400000L);
		((TextView) contentView.findViewById(R.id.tv_Report_Date)).setText(String.format(this.getActivity().getString(R.string.Report_Info_Format), startDate));
		
		// The delete button is the only view that onClick handles.
		contentView.findViewById(R.id.ll_btn_Report_Delete).setOnClickListener(this);
		
		this.setupListView(contentView);
	}
	
	private void setupListView(View contentView)
	{
		// The adapter wraps the list from GetMonitorVideoList; later changes go through
		// reportMonitorData and notifyDataSetChanged, not a new adapter.
		this.adapter = new ListItem_PC_Report_Monitor_Video(this.getActivity(), this.reportMonitorData.GetMonitorVideoList());
		
		this.listView = (ListView) contentView.findViewById(R.id.lv_Report_Content);
		this.listView.setOnScrollListener(this);
		this.listView.setOnItemClickListener(this);
		// Shown in place of the rows whenever the adapter is empty, for example after
		// clearReports.
		this.listView.setEmptyView(contentView.findViewById(R.id.layout_empty));
		
		// The header goes into a separate container rather than addHeaderView, so it adds no row
		// to the ListView and onItemClick positions map straight to adapter items.
		View headerView = this.getActivity().getLayoutInflater().inflate(R.layout.listheader_report_pc_monitor_video, this.listView, false);
		((LinearLayout) contentView.findViewById(R.id.ll_list_header)).addView(headerView);
		
		this.listView.setAdapter(adapter);
	}
	
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.ll_btn_Report_Delete:
				// Only the OK button runs the check and the delete; Cancel just closes the dialog.
				new xkDialog.Builder(this.getActivity()).SetMessage(R.string.Report_Delete_Info).SetOnClickLeftBtnListener(R.string.Message_Cancel, null).SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// A null or empty list only shows a toast, and no delete request is sent.
						if (reportMonitorData.GetMonitorVideoList() == null || reportMonitorData.GetMonitorVideoList().size() == 0)
						{
							xkUtil.ShowToast(Fragment_PC_Report_Monitor_Video.this.getString(R.string.Report_Delete_Empty));
						}
						else
						{
							xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_ReportDelete_Video);
							deleteReports();
						}
						dialog.dismiss();
					}
				}).Show();
				break;
		}
	}
	
	/**
	 * Sends the delete for the product, serial, TYPE and the report's date range. Success posts
	 * 204, which clears the list. An xkException posts its error type as the message code and its
	 * text as obj, for the 8000 to 8004 cases.
	 */
	private void deleteReports()
	{
		xkLoading.ShowLoadingView(true);
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					Fragment_PC_Report_Monitor.RequestDeleteReportData(product, serial, TYPE, reportMonitorData.GetStartDate(), reportMonitorData.GetEndDate());
					handler.sendEmptyMessage(204);
				}
				catch (xkException e)
				{
					Message msg = handler.obtainMessage();
					msg.what = e.GetErrorType();
					msg.obj = e.GetErrorMessage();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Taps are ignored while a request is running, so no popup opens over the loading view.
		if (xkLoading.IsShowLoadingView())
			return;
		
		// Any popup already open is closed first, so at most one popup is held at a time.
		if (Activity_Main_PC.m_PopupView != null)
		{
			Activity_Main_PC.m_PopupView.dismiss();
			Activity_Main_PC.m_PopupView = null;
		}
		final PC_ReportData reportData = this.adapter.getItem(position);
		
		// The tapped row is the last visible one when its position is lastVisibleIndex - 1.
		// Example: first visible 3 and 5 visible give 8, so position 7 matches. Before any scroll
		// callback, -1 gives -2, so no row matches.
		boolean isLastVisible = (this.lastVisibleIndex - 1 == position) ? true : false;
		
		Layout_PC_Report_PopupInfo popupView = new Layout_PC_Report_PopupInfo(this.getActivity(), TYPE, reportData, isLastVisible, new Layout_PC_Report_PopupInfo.OnPopupEventListener()
		{
			@Override
			public void OnEventDetail(String filterValue)
			{
				// The popup is closed and the loading view shown before the detail request. The
				// result is posted as 209, with the row's count in the "TotalCount" bundle entry.
				xkLoading.ShowLoadingView(true);
				
				if (Activity_Main_PC.m_PopupView != null)
				{
					Activity_Main_PC.m_PopupView.dismiss();
					Activity_Main_PC.m_PopupView = null;
				}
				
				new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						try
						{
							// Fetches the detail for this row's unique id, passing 0 and null.
							ArrayList<ArrayList<ReportDetailData>> monitorVideoReport = Fragment_PC_Report_Monitor.GetMonitorReportDetailData(product, serial, TYPE, reportData.GetUnique(), 0, null);
							
							Message msg = handler.obtainMessage();
							msg.what = 209;
							msg.obj = monitorVideoReport;
							Bundle bundle = new Bundle();
							bundle.putInt("TotalCount", reportData.GetCount());
							msg.setData(bundle);
							
							handler.sendMessage(msg);
						}
						catch (xkException e)
						{
							Message msg = handler.obtainMessage();
							msg.what = e.GetErrorType();
							msg.obj = e.GetErrorMessage();
							handler.sendMessage(msg);
						}
					}
				}).start();
			}
			
			@Override
			public void OnEventConnect(final PC_ReportData reportData)
			{
				// On Jelly Bean and later, the URL is handed straight to a viewer. Older versions
				// download the file to a local path first, and play it from there.
				if (xkVerCheck.IsOS_EqualHigh(Build.VERSION_CODES.JELLY_BEAN))
				{
					try
					{
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.setDataAndType(Uri.parse(reportData.GetURL()), "video/*");
						Fragment_PC_Report_Monitor_Video.this.startActivity(i);
					}
					catch (Exception e)
					{
						xkUtil.ShowToast("동영상을 실행할 수 없습니다");
						try
						{
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							i.setData(Uri.parse(reportData.GetURL()));
							Fragment_PC_Report_Monitor_Video.this.startActivity(i);
						}
						catch (Exception ex)
						{
							xkUtil.ShowToast("사이트에 연결할 수 없습니다");
						}
					}
				}
				else
				{
					// The file path is derived from the row's unique id. When the file is already
					// there, 1116 is posted at once and nothing is downloaded.
					final String filePath = xkFileMan.GetVideoSamplePath(Fragment_PC_Report_Monitor_Video.this.getActivity(), reportData.GetUnique());
					File file = new File(filePath);
					
					if (file.isFile())
					{
						Message msg = handler.obtainMessage();
						msg.what = 1116;
						msg.obj = filePath;
						handler.sendMessage(msg);
					}
					else
					{
						xkLoading.ShowLoadingView(true);
						new Thread(new Runnable()
						{
							@Override
							public void run()
							{
								// A successful download posts 1116 with the path; a failed one
								// posts 1117.
								if (xkhttpSend.DownloadFileForAndroidHttpClient(Fragment_PC_Report_Monitor_Video.this.getActivity(), filePath, reportData.GetURL()))
								{
									Message msg = handler.obtainMessage();
									msg.what = 1116;
									msg.obj = filePath;
									handler.sendMessage(msg);
								}
								else
								{
									handler.sendEmptyMessage(1117);
								}
							}
						}).start();
					}
				}
				
				// The popup is closed in every branch; a download already started keeps running on
				// its thread.
				if (Activity_Main_PC.m_PopupView != null)
				{
					Activity_Main_PC.m_PopupView.dismiss();
					Activity_Main_PC.m_PopupView = null;
				}
			}
			
			@Override
			public void OnEventClose()
			{
				if (Activity_Main_PC.m_PopupView != null)
				{
					Activity_Main_PC.m_PopupView.dismiss();
					Activity_Main_PC.m_PopupView = null;
				}
			}
		});
		
		
		// Both sizes are in pixels and set the offsets below.
		int popupWidth = this.getResources().getDimensionPixelSize(R.dimen.PC_Report_Popup_Width);
		int popupHeight = this.getResources().getDimensionPixelSize(R.dimen.PC_Report_Popup_Height);
		
		// Kept in the static field so the popup events and the next tap can dismiss it.
		Activity_Main_PC.m_PopupView = new PopupWindow(popupView, popupWidth, popupHeight);
		
		// The popup's right edge aligns with the row's. It is lifted by its full height for the
		// last visible row, otherwise by two thirds. With a height of 300 px, that is -300
		// or -200.
		if (isLastVisible)
			Activity_Main_PC.m_PopupView.showAsDropDown(view, view.getWidth() - popupWidth, popupHeight * -1);
		else
			Activity_Main_PC.m_PopupView.showAsDropDown(view, view.getWidth() - popupWidth, (int) (popupHeight / 1.5f * -1.0f));
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		return;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Updated before the loading check, so popup placement stays correct even while a page is
		// loading.
		this.lastVisibleIndex = firstVisibleItem + visibleItemCount;
		
		if (xkLoading.IsShowLoadingView())
			return;
		
		// 새로운 내용을 더 로딩하기 위해 서버로 페이지 번호를 전달한다.
		boolean loadMore = (totalItemCount > 0 && this.lastVisibleIndex == totalItemCount);
		// True only when the list has rows and its last row is visible.
		if (loadMore)
		{
			// More pages load only while the monitored total exceeds the rows already paged.
			// Example: a total of 45 loads page 2 (45 > 20) and page 3 (45 > 40), then stops
			// because 45 > 60 is false.
			if (this.reportMonitorData.GetCount("TotalMonitorCount_Video") > this.pageIndex * this.pageSize)
			{
				this.pageIndex++;
				this.loadPage(this.pageIndex);
			}
		}
	}
	
	/**
	 * The server page index is pageIndex - 1, so page 2 requests index 1.
	 */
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
					PC_ReportMonitorData additionalData = Fragment_PC_Report_Monitor.GetMonitorReportData(product, serial, TYPE, pageIndex - 1);
					
					// New rows are appended to the shared list when 210 arrives on the handler
					// thread, where the adapter is notified.
					Message msg = handler.obtainMessage();
					msg.what = 210;
					msg.obj = additionalData;
					handler.sendMessage(msg);
				}
				catch (xkException e)
				{
					// On failure the counter goes back one, so the next scroll to the end asks for
					// the same page again.
					Fragment_PC_Report_Monitor_Video.this.pageIndex--;
					Message msg = handler.obtainMessage();
					msg.what = e.GetErrorType();
					msg.obj = e.getMessage();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/**
	 * Empties the shared list and sets both counts to 0, then rewrites the info line and notifies
	 * the adapter so the empty view appears. Runs on message 204 after a successful delete.
	 */
	private void clearReports()
	{
		this.reportMonitorData.GetMonitorVideoList().clear();
		this.reportMonitorData.SetCount("TotalCount_Video", 0);
		this.reportMonitorData.SetCount("TotalMonitorCount_Video", 0);
		String info = String.format(this.getActivity().getString(R.string.Report_Info_Format_Video), this.reportMonitorData.GetCount("TotalCount_Video"), this.reportMonitorData.GetCount("TotalMonitorCount_Video"));
		this.infoView.setText(info);
		this.adapter.notifyDataSetChanged();
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		// The loading view is hidden for every message, including codes no case matches. Any
		// exception in the switch is caught and ignored, so a failure there ends silently with the
		// loading view already gone.
		try
		{
			xkLoading.ShowLoadingView(false);
			switch (msg.what)
			{
				// detail data loaded
				case 209:
				{
					xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_List, R.string.Analytics_Event_Label_PC_ReportDetail_Monitor_Video);
					
					// Only OnEventDetail posts 209, and always with this list type in obj.
					ArrayList<ArrayList<ReportDetailData>> detailList = (ArrayList<ArrayList<ReportDetailData>>) msg.obj;
					
					ArrayList<String> dateList = new ArrayList<String>();
					// Builds one date per group, taken from the group's first entry; the first
					// group's first entry also supplies the unique id. An empty list or group
					// throws, and the outer catch drops the dialog.
					for (int i = 0; i < detailList.size(); i++)
						dateList.add(detailList.get(i).get(0).GetDateEntry());
					
					int totalCount = msg.getData().getInt("TotalCount");
					Layout_PC_Report_Detail detailLayout = new Layout_PC_Report_Detail(this.getActivity(), detailList, dateList, totalCount, "Monitor_Video", this.product, this.serial, detailList.get(0).get(0).GetUnique());
					new xkDialog.Builder(this.getActivity()).SetTitle(R.string.Report_Detail_Monitor_Video).AddView(detailLayout).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
				}
				break;
				
				// reports deleted
				case 204:
				{
					this.clearReports();
				}
				break;
				
				// request errors
				case 8000:
				case 8001:
				case 8003:
				case 8004:
				{
					xkLoading.ShowLoadingView(false);
					new xkDialog.Builder(this.getActivity()).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
				}
				break;
				
				// session failure
				case 8002:
				{
					// Both OK and cancel run the session-failure handling and then finish the host
					// activity.
					new xkDialog.Builder(this.getActivity()).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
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
				break;
				
				// next page loaded
				case 210:
				{
					xkLoading.ShowLoadingView(false);
					// Appends the fetched page's rows to the shared list before notifying the
					// adapter.
					this.reportMonitorData.AddMonitorVideoList(((PC_ReportMonitorData) msg.obj).GetMonitorVideoList());
					this.adapter.notifyDataSetChanged();
				}
				break;
				
				// video file ready
				case 1116:
				{
					xkLoading.ShowLoadingView(false);
					String filePath = msg.obj.toString();
					
					final String TYPE_VIDEO = "video/*";
					
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// Opens the downloaded local file in a video player, using the path from 1116.
					intent.setDataAndType(Uri.parse("file:///" + filePath), TYPE_VIDEO);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
				break;
				
				// video download failed
				case 1117:
				{
					xkLoading.ShowLoadingView(false);
					// Sent only when the video download fails; shows the network error message.
					new xkDialog.Builder(this.getActivity()).SetMessage(R.string.ErrorMessage_NetworkConnect).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
				}
				break;
			}
		}
		catch (Exception e)
		{
			// Do Nothing
		}
	}
}
