/*
 * Shows one report's UCC monitor entries in a paged list, with a summary header, a delete action
 * and a per-row popup. onCreate reads the report data, product and serial from the arguments,
 * onCreateView builds the header and list, and scrolling to the end fetches more pages. Paging,
 * delete and detail lookups run on background threads that post Messages to the shared handler,
 * and handleMessage then updates reportData, the adapter and the dialogs. While the loading view
 * is showing, item taps and further paging are ignored.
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
import java.util.Locale;

/**************************************************************
 * PC
 * 보고서 조회 - 감시기 UCC 조회
 **************************************************************/
public class Fragment_PC_Report_Monitor_UCC extends LegacyFragment implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnHandlerMessage
{
    /**
     * Tag string for this screen; TYPE is passed as the report type to every server call and to
     * the popup built here.
     */
    public static final String TAG = "PC_Report_Monitor_UCC";
    public static final String TYPE = "UCC";

    private ListView listView = null;
    private ListItem_PC_Report_Monitor_UCC adapter = null;
    /**
     * The fragment is the handler's OnHandlerMessage receiver, so every Message posted by the
     * worker threads ends up in handleMessage.
     */
    private xkHandler handler = new xkHandler(this);

    private TextView infoText = null;

    /**
     * State shared by all paths: onCreate sets it from the arguments, paging appends to its UCC
     * list, and a successful delete empties that list and zeroes its counters.
     */
    private PC_ReportMonitorData reportData; // 보고서 데이터

    /**
     * Count of pages loaded so far, starting at 1. Multiplied by pageSize, it is the number of
     * entries the paging check treats as already covered. It is rolled back if a page load fails.
     */
    private int page = 1;
    private final int pageSize = 20;
    /**
     * Last visible adapter position, updated in onScroll; onItemClick compares it with the tapped
     * position to choose where the popup goes.
     */
    private int lastVisible = -1;

    private String product = null;
    private String serial = null;

    /**
     * The bundle keys written here must match the ones onCreate reads back; the product and serial
     * keys carry the LegacyFragment prefix.
     */
    public static Fragment_PC_Report_Monitor_UCC newInstance(PC_ReportMonitorData reportData, String product, String serial) {
        Fragment_PC_Report_Monitor_UCC fragment = new Fragment_PC_Report_Monitor_UCC();
        Bundle args = new Bundle();
        args.putParcelable("Fragment_PC_Report_Monitor_UCC.EXTRA_REPORT_MONITOR_DATA", reportData);
        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads whatever bundle resolveArguments returns, using the same keys as newInstance; if
        // that bundle is null, reportData, product and serial all stay null.
        Bundle arguments = resolveArguments(savedInstanceState);
        if (arguments != null) {
            reportData = arguments.getParcelable("Fragment_PC_Report_Monitor_UCC.EXTRA_REPORT_MONITOR_DATA");
            product = arguments.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = arguments.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.layout_report_pc_monitor_content, container, false);

        // When no product is selected and neither product nor serial was supplied, the bare layout
        // is returned without initViews, so listView, adapter and infoText remain null.
        if (xkInfo.GetSelectProductData() == null && product == null && serial == null)
            return v;

        initViews(v);

        xkAnalytics.SendPage(R.string.Analytics_PC_Report_Monitor_UCC);

        return v;
    }

    private void initViews(View view) {
        infoText = (TextView) view.findViewById(R.id.tv_Report_Info);
        ((TextView)view.findViewById(R.id.tv_Report_Info_Type)).setText(R.string.Report_Info_Play);

        // The two UCC counters fill the format string in this order; clearData rebuilds the same
        // text after it zeroes both of them.
        String infoStr = String.format(getActivity().getString(R.string.Report_Info_Format_UCC),
                reportData.GetCount("TotalCount_UCC"),
                reportData.GetCount("TotalMonitorCount_UCC"));

        // The date line that follows is computed from ServerTimeManager's time, not the device
        // clock: it subtracts 518400000 ms, which is 6 × 86,400,000.
        infoText.setText(infoStr);

        // 6일 전 날짜
        String date = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(ServerTimeManager.getInstance().getTime() - 518400000L);
        ((TextView) view.findViewById(R.id.tv_Report_Date)).setText(String.format(getActivity().getString(R.string.Report_Info_Format), date));

        // Only the delete button gets this listener, and onClick's switch handles only its id.
        view.findViewById(R.id.ll_btn_Report_Delete).setOnClickListener(this);

        initList(view);
    }

    private void initList(View view) {
        // The adapter is built from reportData's UCC list. Whenever that list is appended to or
        // cleared, notifyDataSetChanged is called afterward.
        adapter = new ListItem_PC_Report_Monitor_UCC(getActivity(), reportData.GetMonitorUCCList());

        listView = (ListView) view.findViewById(R.id.lv_Report_Content);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        // The empty view appears whenever the adapter has no rows, for example after a successful
        // delete.
        listView.setEmptyView(view.findViewById(R.id.layout_empty));

        // The header is inflated against listView for its layout params but added to the separate
        // ll_list_header container, not through addHeaderView. Adapter positions therefore start
        // at 0 and onItemClick can use position directly with getItem.
        View header = getActivity().getLayoutInflater().inflate(R.layout.listheader_report_pc_monitor_ucc, listView, false);
        LinearLayout listHeader = (LinearLayout) view.findViewById(R.id.ll_list_header);
        listHeader.addView(header);

        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_Report_Delete:
                // Confirmation dialog: the cancel button has no listener, and only the OK button
                // goes on to check the list and delete.
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Report_Delete_Info)
                        .SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
                        .SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // When the list is null or empty, only a toast is shown and no
                                // request is sent. The dialog is dismissed in both branches.
                                if (reportData.GetMonitorUCCList() == null || reportData.GetMonitorUCCList().size() == 0) {
                                    xkUtil.ShowToast(getString(R.string.Report_Delete_Empty));
                                } else {
                                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_ReportDelete_UCC);
                                    requestDelete();
                                }
                                dialog.dismiss();
                            }
                        }).Show();
                break;
        }
    }

    /**
     * Shows the loading view, then a worker thread deletes this report's UCC data. Success posts
     * 204, which clearData handles. Failure posts the exception's error type as what and its
     * message as obj, which the error cases in handleMessage show.
     */
    private void requestDelete() {
        xkLoading.ShowLoadingView(true);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The start and end dates come from reportData, so the delete covers exactly
                    // the period this report shows.
                    Fragment_PC_Report_Monitor.RequestDeleteReportData(product, serial, TYPE, reportData.GetStartDate(), reportData.GetEndDate());
                    handler.sendEmptyMessage(204);
                } catch (xkException e) {
                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        });
        thread.start();

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Taps are ignored while any load is in progress.
        if (xkLoading.IsShowLoadingView())
            return;

        // Only one popup exists at a time: the previous one is dismissed and the static field is
        // cleared before a new one is built.
        if (Activity_Main_PC.m_PopupView != null) {
            Activity_Main_PC.m_PopupView.dismiss();
            Activity_Main_PC.m_PopupView = null;
        }

        final PC_ReportData item = adapter.getItem(position);
        // True when the tapped row is the last visible one; that row's popup is shifted up by its
        // full height instead of two-thirds of it.
        boolean isLast = (lastVisible == position);

        Layout_PC_Report_PopupInfo popupView = new Layout_PC_Report_PopupInfo(getActivity(), TYPE, item, isLast, new Layout_PC_Report_PopupInfo.OnPopupEventListener() {
            @Override
            public void OnEventDetail(String checkId) {
                // The loading view goes up and the popup is dismissed before the fetch starts, so
                // no second tap can land while the detail request is running.
                xkLoading.ShowLoadingView(true);

                if (Activity_Main_PC.m_PopupView != null) {
                    Activity_Main_PC.m_PopupView.dismiss();
                    Activity_Main_PC.m_PopupView = null;
                }

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The detail lists are fetched by the item's unique id. Message 209
                            // carries them in obj and the item's count in a bundle under
                            // "TotalCount", which handleMessage reads back.
                            ArrayList<ArrayList<ReportDetailData>> detailList = Fragment_PC_Report_Monitor.GetMonitorReportDetailData(product, serial, TYPE, item.GetUnique(), 0, null);
                            Message msg = handler.obtainMessage();
                            msg.what = 209;
                            msg.obj = detailList;
                            Bundle data = new Bundle();
                            data.putInt("TotalCount", item.GetCount());
                            msg.setData(data);
                            handler.sendMessage(msg);
                        } catch (xkException e) {
                            Message msg = handler.obtainMessage();
                            msg.what = e.GetErrorType();
                            msg.obj = e.GetErrorMessage();
                            handler.sendMessage(msg);
                        }
                    }
                });
                thread.start();
            }

            @Override
            public void OnEventConnect(PC_ReportData item) {

                try {
                    // Opens the item's player URL with ACTION_VIEW in a new task. Any exception
                    // during the launch shows a toast. The popup is dismissed whether or not the
                    // launch succeeded.
                    String playerUrl = item.GetPlayer();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(playerUrl));
                    startActivity(intent);

                } catch (Exception e) {
                    xkUtil.ShowToast("사이트에 연결할 수 없습니다");
                }

                if (Activity_Main_PC.m_PopupView != null) {
                    Activity_Main_PC.m_PopupView.dismiss();
                    Activity_Main_PC.m_PopupView = null;
                }

            }

            @Override
            public void OnEventClose() {
                if (Activity_Main_PC.m_PopupView != null) {
                    Activity_Main_PC.m_PopupView.dismiss();
                    Activity_Main_PC.m_PopupView = null;
                }
            }
        });

        final int popupWidth = getResources().getDimensionPixelSize(R.dimen.PC_Report_Popup_Width);
        final int popupHeight = getResources().getDimensionPixelSize(R.dimen.PC_Report_Popup_Height);
        // The popup size comes from dimension resources. The popup is stored in the activity's
        // static field so that these callbacks and the next row tap can dismiss it.
        Activity_Main_PC.m_PopupView = new PopupWindow(popupView, popupWidth, popupHeight);

        // The x offset lines up the popup's right edge with the row's right edge. With popupHeight
        // 300 px, the last visible row gets a y offset of -300 and any other row gets -(300 / 1.5)
        // = -200.
        if (isLast)
            Activity_Main_PC.m_PopupView.showAsDropDown(view, view.getWidth() - popupWidth, -1 * popupHeight);
        else
            Activity_Main_PC.m_PopupView.showAsDropDown(view, view.getWidth() - popupWidth, (int) (-1 * (popupHeight / 1.5f)));

    }

    /**
     * Required by OnScrollListener; changes in scroll state need no action here.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This is first + count - 1, the last visible position. It is stored before the
        // loading check so it stays current while a page is loading.
        lastVisible = firstVisibleItem + visibleItemCount - 1;

        if (xkLoading.IsShowLoadingView())
            return;

        // Paging rule: fetch more only when the index after the last visible one reaches the item count and the
        // server total exceeds what the loaded pages cover. With 45 items, page 1 covers 20, so
        // page 2 loads; 45 > 40 loads page 3; 45 > 60 stops.
        if (totalItemCount > 0 && (lastVisible + 1 == totalItemCount) && reportData.GetCount("TotalMonitorCount_UCC") > page * pageSize) {
            // The field is incremented before loadPage, which receives the new value; if the load
            // fails, the worker thread sets the field back by one.
            page++;
            loadPage(page);
        }
    }

    /**
     * The parameter shadows the page field. The server is asked for index page - 1, so page 2
     * requests index 1.
     */
    private void loadPage(final int page) {
        xkLoading.ShowLoadingView(true);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This local shadows the field; the fetched page is handed to message 210,
                    // which appends it to the fragment's own reportData and refreshes the adapter
                    // on the main thread.
                    PC_ReportMonitorData reportData = Fragment_PC_Report_Monitor.GetMonitorReportData(product, serial, TYPE, page - 1);
                    Message msg = handler.obtainMessage();
                    msg.what = 210;
                    msg.obj = reportData;
                    handler.sendMessage(msg);
                } catch (xkException e) {
                    // Rolling the counter back means the next scroll to the bottom requests the
                    // same page again.
                    Fragment_PC_Report_Monitor_UCC.this.page = page - 1;
                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.getMessage();
                    handler.sendMessage(msg);
                }
            }
        });
        thread.start();

    }

    /**
     * Empties the shared list and zeroes both counters, then rebuilds the header text and
     * refreshes the adapter so the empty view appears. With the monitor total now 0, the paging
     * check in onScroll can no longer pass.
     */
    private void clearData() {
        reportData.GetMonitorUCCList().clear();
        reportData.SetCount("TotalCount_UCC", 0);
        reportData.SetCount("TotalMonitorCount_UCC", 0);

        String infoStr = String.format(getActivity().getString(R.string.Report_Info_Format_UCC),
                reportData.GetCount("TotalCount_UCC"),
                reportData.GetCount("TotalMonitorCount_UCC"));

        infoText.setText(infoStr);

        adapter.notifyDataSetChanged();

    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // The loading view is hidden first for every message, including codes the switch does
            // not list.
            xkLoading.ShowLoadingView(false);

            switch (msg.what) {
                case 204:
                    clearData();
                    break;

                case 210:
                    xkLoading.ShowLoadingView(false);

                    // The fetched page's list is appended to the field's list, which is the one
                    // the adapter was built from.
                    reportData.AddMonitorUCCList(((PC_ReportMonitorData) msg.obj).GetMonitorUCCList());
                    adapter.notifyDataSetChanged();
                    break;

                case 209: {
                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_List, R.string.Analytics_Event_Label_PC_ReportDetail_Monitor_UCC);

                    // The date of the first entry in each group is collected into dateList, one
                    // date per group and in the same order. The first group's first entry supplies
                    // the unique id passed to the detail layout.
                    ArrayList<ArrayList<ReportDetailData>> dataList = (ArrayList<ArrayList<ReportDetailData>>) msg.obj;
                    ArrayList<String> dateList = new ArrayList<String>();
                    for (int i = 0; i < dataList.size(); i++)
                        dateList.add(dataList.get(i).get(0).GetDateEntry());

                    int totalCount = msg.getData().getInt("TotalCount");
                    Layout_PC_Report_Detail detailLayout = new Layout_PC_Report_Detail(getActivity(), dataList, dateList, totalCount, "Monitor_UCC", product, serial, dataList.get(0).get(0).GetUnique());
                    new xkDialog.Builder(getActivity())
                            .SetTitle(R.string.Report_Detail_Monitor_UCC)
                            .AddView(detailLayout)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                }
                break;

                // These four error codes show the server message in a plain dialog with only an OK
                // button.
                case 8001:
                case 8004:
                case 8003:
                case 8000:
                    xkLoading.ShowLoadingView(false);

                    new xkDialog.Builder(getActivity())
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    break;

                // Both OK and cancel run xkMan.ProcessSessionFail and then finish the host
                // activity, so the screen cannot be left open by dismissing the dialog.
                case 8002:
                    xkDialog.Builder dialog = new xkDialog.Builder(getActivity())
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    xkMan.ProcessSessionFail();
                                    getActivity().finish();
                                    dialog.dismiss();
                                }
                            })
                            .SetOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    xkMan.ProcessSessionFail();
                                    getActivity().finish();
                                    dialog.dismiss();
                                }
                            });

                    dialog.Show();
                    xkLoading.ShowLoadingView(false);
                    break;
            }
        } catch (Exception e) {

        }

    }
}
