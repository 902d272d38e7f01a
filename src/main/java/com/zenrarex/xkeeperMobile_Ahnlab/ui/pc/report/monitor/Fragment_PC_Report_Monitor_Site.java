/*
 * Shows the site list of a PC monitoring report: a totals line, a date line, a delete button and a
 * list whose rows open a popup. The first page of rows comes in as a parcelable argument, and
 * scrolling to the last row fetches the next page. Delete, detail fetch and page fetch each run on
 * a new thread and report back through the handler by message code: 204 delete done, 209 detail
 * data, 210 next page, and the 800x codes are errors. The row popup lives in the static
 * Activity_Main_PC.m_PopupView, so every path dismisses and nulls it before showing another or
 * when the list scrolls.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.monitor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkUtil;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Fragment_PC_Report_Monitor_Site extends LegacyFragment implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnHandlerMessage
{
	/**
	 * Holds the first page from the arguments; 210 messages append later pages to its site list,
	 * and a delete clears that list and zeroes its counts in place.
	 */
	private PC_ReportMonitorData monitorData;
	
	public static final String TAG = "PC_Report_Monitor_Site";
	public static final String TYPE = "Site";
	
	private ListView listView = null;
	private ListItem_PC_Report_Monitor_Site adapter = null;
	/**
	 * Every worker thread posts its result or error through this handler, which calls
	 * handleMessage below.
	 */
	private xkHandler handler = new xkHandler(this);
	private TextView infoText = null;
	
	/**
	 * One-based page counter; the server is asked for page - 1. pageSize is only compared with the
	 * total count to decide whether more pages exist.
	 */
	private int pageIndex = 1;
    private final int pageSize = 20;

	private String product = null;
	private String serial = null;

	/**
	 * The argument keys must match the ones onCreate reads back, or the fields stay null.
	 */
	public static Fragment_PC_Report_Monitor_Site newInstance(PC_ReportMonitorData pcReportMonitorData, String product, String serial)
	{
		Fragment_PC_Report_Monitor_Site fragment = new Fragment_PC_Report_Monitor_Site();
		Bundle args = new Bundle();
		args.putParcelable("Fragment_PC_Report_Monitor_Site.EXTRA_REPORT_MONITOR_DATA", pcReportMonitorData);
		args.putString("LegacyFragment.EXTRA_PRODUCT", product);
		args.putString("LegacyFragment.EXTRA_SERIAL", serial);
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// When no bundle is resolved, monitorData, product and serial stay null.
		Bundle args = resolveArguments(savedInstanceState);

		if (args != null) {
			monitorData = args.getParcelable("Fragment_PC_Report_Monitor_Site.EXTRA_REPORT_MONITOR_DATA");
			product = args.getString("LegacyFragment.EXTRA_PRODUCT");
			serial = args.getString("LegacyFragment.EXTRA_SERIAL");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.layout_report_pc_monitor_content, container, false);
		// With no selected product and no product or serial passed in, the bare layout is returned
		// and setupViews is skipped, so listView, adapter and infoText stay null.
		if (xkInfo.GetSelectProductData() == null && product == null && serial == null)
		{
			// 등록된 제품이 없는 경우 처리
			return view;
		}
		
		setupViews(view);

		xkAnalytics.SendPage(R.string.Analytics_PC_Report_Monitor_Site);

		return view;
	}
	
	private void setupViews(View view)
	{
		infoText = (TextView) view.findViewById(R.id.tv_Report_Info);
		((TextView) view.findViewById(R.id.tv_Report_Info_Type)).setText(R.string.Report_Info_Connect);
		// The format takes two counts: the total site count and the total monitored count.
		String info = String.format(getActivity().getString(R.string.Report_Info_Format_Site), monitorData.GetCount("TotalCount_Site"), monitorData.GetCount("TotalMonitorCount_Site"));
		infoText.setText(info);

		// The offset is 24 * 60 * -60 * 1000 * 6 = -518,400,000 ms, which still fits in an int, so
		// the date shown is six days before the server time.
		Date date = new Date(ServerTimeManager.getInstance().getTime() + (24 * 60 * -60 * 1000 * 6));
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
		((TextView) view.findViewById(R.id.tv_Report_Date)).setText(String.format(getActivity().getString(R.string.Report_Info_Format), format.format(date)));

		view.findViewById(R.id.ll_btn_Report_Delete).setOnClickListener(this);
		
		setupList(view);
	}
	
	private void setupList(View view)
	{
		adapter = new ListItem_PC_Report_Monitor_Site(getActivity(), monitorData.GetMonitorSiteList());
		
		listView = (ListView) view.findViewById(R.id.lv_Report_Content);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		listView.setEmptyView(view.findViewById(R.id.layout_empty)); 

		// The header is inflated with the list as parent only for layout params; it is added to
		// ll_list_header outside the list, so it does not scroll with the rows.
		View header = getActivity().getLayoutInflater().inflate(R.layout.listheader_report_pc_monitor_site, listView, false);
		 
		((LinearLayout) view.findViewById(R.id.ll_list_header)).addView(header);
		
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.ll_btn_Report_Delete)
		{
			new xkDialog.Builder(getActivity())
			.SetMessage(R.string.Report_Delete_Info)
			.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
			.SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// The check runs only after OK is pressed: with no rows it shows a toast and
					// sends no request. The dialog is dismissed in both cases.
					if (monitorData.GetMonitorSiteList() == null || monitorData.GetMonitorSiteList().size() == 0)
					{
						// 데이터가 없는 경우
						xkUtil.ShowToast(getString(R.string.Report_Delete_Empty));
					}
					else
					{
						xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_ReportDelete_Site);

						requestDelete();
					}

					dialog.dismiss();
				}
			})
			.Show();
		}
	}
	
	/**
	 * Deletes this type's data for the report's start-to-end date range on a worker thread, then
	 * posts 204 on success or the exception's error type and message on failure.
	 */
	private void requestDelete()
	{
		xkLoading.ShowLoadingView(true);
		
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					Fragment_PC_Report_Monitor.RequestDeleteReportData(product, serial, TYPE, monitorData.GetStartDate(), monitorData.GetEndDate());

					// 성공 처리
					handler.sendEmptyMessage(204);
				}
				catch (xkException e)
				{
					// 실패 처리
					Message msgFail = handler.obtainMessage();
					msgFail.what = e.GetErrorType();
					msgFail.obj = e.GetErrorMessage();
					handler.sendMessage(msgFail);
				}
			}
		}).start();
	}
	
	/**
	 * Set by onScroll to the index of the last visible row; onItemClick compares the tapped
	 * position with it to choose where the popup goes.
	 */
	private int lastVisiblePosition = -1;
	
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
    {
        // Taps are ignored while a request's loading view is up.
        if (xkLoading.IsShowLoadingView())
            return;

    	if (Activity_Main_PC.m_PopupView != null)
        {
    		Activity_Main_PC.m_PopupView.dismiss();
    		Activity_Main_PC.m_PopupView = null;
        }
    	
    	final PC_ReportData item = adapter.getItem(position);

    	boolean isSelectedLastItem = (lastVisiblePosition == position) ? true : false; // 선택된 아이템이 리스트 마지막 아이템인가?
    	Layout_PC_Report_PopupInfo popupView = new Layout_PC_Report_PopupInfo(getActivity(), TYPE, item, isSelectedLastItem, new Layout_PC_Report_PopupInfo.OnPopupEventListener()
    	{
    		@Override
    		public void OnEventDetail(String eventLabel)
    		{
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
		   					// The row's count goes into the message bundle as "TotalCount" and
		   					// becomes maxCount for the detail layout.
		   					ArrayList<ArrayList<ReportDetailData>> data = Fragment_PC_Report_Monitor.GetMonitorReportDetailData(product, serial, TYPE, item.GetUnique(), 0, null);

		   					Message msg = handler.obtainMessage();
		   					msg.what = 209;
		   					msg.obj = data;
		   					Bundle bundle = new Bundle();
		   					bundle.putInt("TotalCount", item.GetCount());
		   					msg.setData(bundle);
		   					handler.sendMessage(msg);
		       			}
		       			catch (xkException e)
		   				{
		   					Message msgFail = handler.obtainMessage();
		   					msgFail.what = e.GetErrorType();
		   					msgFail.obj = e.GetErrorMessage();
		   					handler.sendMessage(msgFail);
		   				}
		   			}
		       	}).start();
    		}

			@Override
			public void OnEventConnect(PC_ReportData pcReportData)
			{
				try
				{
					String URL = "http://"+pcReportData.GetLabel();
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setData(Uri.parse(URL));
					startActivity(intent);
				}
				catch(Exception e) //해당 앱을 설치하지 않은 경우 예외 처리
				{
					xkUtil.ShowToast("사이트에 연결할 수 없습니다");
				}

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

    	int width = getResources().getDimensionPixelSize(R.dimen.PC_Report_Popup_Width);
    	int height = getResources().getDimensionPixelSize(R.dimen.PC_Report_Popup_Height);

    	// showAsDropDown places the popup below the row's bottom-left corner; an x offset of row
    	// width minus popup width lines up the right edges.
    	Activity_Main_PC.m_PopupView = new PopupWindow(popupView, width, height);
		// For the last visible row the popup rises by its full height so it sits above the row;
		// otherwise it rises by height / 1.5. For a 300 px popup, that is -300 or -200.
		if (isSelectedLastItem)
		{
			Activity_Main_PC.m_PopupView.showAsDropDown(view, view.getWidth() - width, -height);
		}
		else
		{
			Activity_Main_PC.m_PopupView.showAsDropDown(view, view.getWidth() - width, (int) (-height / 1.5f));
		}
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    	// Any scroll that is not idle dismisses the popup, because the row it is anchored to is
    	// moving.
    	if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
		{
    		if (Activity_Main_PC.m_PopupView != null)
            {
            	Activity_Main_PC.m_PopupView.dismiss();
            	Activity_Main_PC.m_PopupView = null;
            }
		}
    }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// 팝업 포지션을 잡기 위해 선택된 아이템의 위치 저장.
		int offset = firstVisibleItem + visibleItemCount;
		// For example, firstVisibleItem 5 with 8 visible rows gives offset 13 and
		// lastVisiblePosition 12.
		lastVisiblePosition = offset - 1;

		// The position above is recorded before this check, so popup placement stays current while
		// a page is loading.
		if (xkLoading.IsShowLoadingView())
            return;

		if (totalItemCount > 0)
        {
        	// The next page loads only when the last row is visible and the total is above the
        	// rows fetched so far. With a total of 45, the list loads page 2 (45 > 20) and page 3
        	// (45 > 40), then stops (45 > 60 is false).
        	if (offset == totalItemCount && monitorData.GetCount("TotalCount_Site") > (pageIndex * pageSize))
        	{
        		// The counter goes up before the fetch; the loading view shown by loadPage blocks
        		// further calls until the handler hides it.
        		pageIndex++;
	            loadPage(pageIndex);
        	}
        }
	}

	private void loadPage(final int page)
    {
		xkLoading.ShowLoadingView(true);
		
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// This local shadows the field; it holds only the fetched page, which the 210
					// case appends to the field's list.
					PC_ReportMonitorData monitorData = Fragment_PC_Report_Monitor.GetMonitorReportData(product, serial, TYPE, (page - 1));
	    			// 성공 처리
	    			Message msg = handler.obtainMessage();
	    			msg.what = 210;
	    			msg.obj = monitorData;
	    			handler.sendMessage(msg);
				}
				catch (xkException e)
				{
					// 실패 처리
					pageIndex = page - 1;
					// With pageIndex rolled back to the last loaded page, the next scroll to the
					// end asks for the same page again.
					Message msgFail = handler.obtainMessage();
					msgFail.what = e.GetErrorType();
					msgFail.obj = e.getMessage();
					handler.sendMessage(msgFail);
				}
			}
		}).start();
    }
	
	/**
	 * Empties the shared site list and zeroes both counts, then refreshes the totals text and the
	 * adapter so the screen shows the empty state.
	 */
	private void resetReportData()
	{
		monitorData.GetMonitorSiteList().clear();
		monitorData.SetCount("TotalCount_Site", 0);
		monitorData.SetCount("TotalMonitorCount_Site", 0);

		String info = String.format(getActivity().getString(R.string.Report_Info_Format_Site), monitorData.GetCount("TotalCount_Site"), monitorData.GetCount("TotalMonitorCount_Site"));
		infoText.setText(info);

		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		// Any exception thrown while handling a message, such as a failed cast or an empty detail
		// list, is caught and ignored, so nothing is shown for that message.
		try
		{
			// The loading view is hidden first, for every message code.
			xkLoading.ShowLoadingView(false);

			switch (msg.what)
			{
				case 204: // 삭제 완료
				{
					resetReportData();
				}
				break;
				
				case 209: // 상세 데이터 수신
				{
					xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_List, R.string.Analytics_Event_Label_PC_ReportDetail_Monitor_Site);

					ArrayList<ArrayList<ReportDetailData>> rpDetailList = (ArrayList<ArrayList<ReportDetailData>>) msg.obj;

					// One date per detail group, taken from the group's first entry, so each inner
					// list and the outer list need at least one entry.
					ArrayList<String> dateList = new ArrayList<String>();
					for (int i = 0; i < rpDetailList.size(); i++)
					{
						ArrayList<ReportDetailData> item = rpDetailList.get(i);
						dateList.add(item.get(0).GetDateEntry());
					}
					
					int maxCount = msg.getData().getInt("TotalCount");

					// The unique id passed in is the one on the first entry of the first group.
					Layout_PC_Report_Detail layout = new Layout_PC_Report_Detail(getActivity(), rpDetailList, dateList, maxCount, "Monitor_Site", product, serial,  rpDetailList.get(0).get(0).GetUnique());
					new xkDialog.Builder(getActivity()).SetTitle(R.string.Report_Detail_Monitor_Site)
					.AddView(layout).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
				}
				break;
				
				// 서버/네트워크 오류
				case 8000:
				case 8001:
				case 8003:
				case 8004:
				{
					xkLoading.ShowLoadingView(false);
					// For server or network errors, the text from the worker's exception is shown
					// in a plain OK dialog.
					new xkDialog.Builder(getActivity())
							.SetMessage(msg.obj.toString())
							.SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
				}
				break;
	
				case 8002: // 세션 실패
				{
					new xkDialog.Builder(getActivity())
							.SetMessage(msg.obj.toString())
							.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									// Pressing OK and cancelling the dialog both run the
									// session-failure handling and finish the hosting activity.
									xkMan.ProcessSessionFail();
									getActivity().finish();
									dialog.dismiss();
								}
							})
							.SetOnCancelListener(new DialogInterface.OnCancelListener()
							{
								@Override
								public void onCancel(DialogInterface dialog)
								{
									xkMan.ProcessSessionFail();
									getActivity().finish();
									dialog.dismiss();
								}
							})
							.Show();
					xkLoading.ShowLoadingView(false);
				}
				break;
				
				case 210: // 목록 추가 완료
				{
					xkLoading.ShowLoadingView(false);
					// Page rows are appended here on the handler's thread, and the adapter is
					// refreshed.
					monitorData.AddMonitorSiteList(((PC_ReportMonitorData) msg.obj).GetMonitorSiteList());
					adapter.notifyDataSetChanged();
				}
				break;
				
			}
		}
		catch (Exception e) { }
	}
}
