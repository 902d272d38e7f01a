/*
 * Shows the keyword part of a PC monitor report: a header with total counts and a date six days
 * before server time, a paged list of keyword rows, a delete button for the report period and a
 * detail dialog for each row. The report data comes in through the fragment arguments and is read
 * in onCreate, before onCreateView builds the views from it. Each network call (delete, detail,
 * next page) runs on a new thread while the loading view is shown. Each call sends its result or
 * its error to the handler as a message with a numeric code. handleMessage hides the loading view,
 * then, by that code, updates monitorData, the adapter and the page counter or shows a dialog.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.monitor;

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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportDetailData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_Monitor;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Layout_PC_Report_Detail;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.PC_ReportData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.PC_ReportMonitorData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The fragment is its own click, scroll, row-click and handler-message listener. The shown loading
 * view also acts as a busy flag, so scrolling and row taps start no second request while one is
 * running.
 */
public class Fragment_PC_Report_Monitor_Keyword extends LegacyFragment implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnHandlerMessage {
    public static final String TAG = "PC_Report_Monitor_Keyword";
    /**
     * Passed as the type argument to each of the delete, detail and page requests.
     */
    public static final String TYPE = "Keyword";

    /**
     * Holds the first page passed in, the counts shown in the header and the rows the adapter
     * lists; later pages are appended to it and a delete clears it.
     */
    private PC_ReportMonitorData monitorData;
    private ListView listView = null;
    private ListItem_PC_Report_Monitor_Keyword adapter = null;
    private xkHandler handler = new xkHandler(this);
    private TextView infoText = null;
    /**
     * Number of pages already held in monitorData. It starts at 1 because the arguments carry the
     * first page, and it rises only when a page message (210) arrives.
     */
    private int page = 1;
    /**
     * Rows per page, used only to judge whether the total count exceeds what is already loaded.
     */
    private final int pageSize = 20;
    private String productCode = null;
    private String serialNumber = null;

    /**
     * The keys written here must match the ones read back in onCreate.
     */
    public static Fragment_PC_Report_Monitor_Keyword newInstance(PC_ReportMonitorData data, String productCode, String serialNumber) {
        Fragment_PC_Report_Monitor_Keyword f = new Fragment_PC_Report_Monitor_Keyword();
        Bundle b = new Bundle();
        b.putParcelable("Fragment_PC_Report_Monitor_Keyword.EXTRA_REPORT_MONITOR_DATA", data);
        b.putString("LegacyFragment.EXTRA_PRODUCT", productCode);
        b.putString("LegacyFragment.EXTRA_SERIAL", serialNumber);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = resolveArguments(savedInstanceState);

        // If no arguments resolve, monitorData, productCode and serialNumber all stay null.
        if (args == null) {
            return;
        }

        monitorData = (PC_ReportMonitorData) args.getParcelable("Fragment_PC_Report_Monitor_Keyword.EXTRA_REPORT_MONITOR_DATA");
        productCode = args.getString("LegacyFragment.EXTRA_PRODUCT");
        serialNumber = args.getString("LegacyFragment.EXTRA_SERIAL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_report_pc_monitor_content, container, false);
        // With no selected product and neither a code nor a serial passed in, the bare layout is
        // returned: no views are filled and no listeners are set.
        if (xkInfo.GetSelectProductData() == null && productCode == null && serialNumber == null) {
            return root;
        }

        // 화면을 초기화한다.
        initViews(root);

        xkAnalytics.SendPage(R.string.Analytics_PC_Report_Monitor_Keyword);
        return root;
    }

    private void initViews(View root) {
        infoText = (TextView) root.findViewById(R.id.tv_Report_Info);
        ((TextView) root.findViewById(R.id.tv_Report_Info_Type)).setText(R.string.Report_Info_Keyword);

        // The total keyword count and the total monitor count fill the format string's two
        // placeholders, in that order.
        String infoString = String.format(getActivity().getString(R.string.Report_Info_Format_Keyword), monitorData.GetCount("TotalCount_Keyword"), monitorData.GetCount("TotalMonitorCount_Keyword"));
        infoText.setText(infoString);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        // -6 * 24 * 60 * 60 * 1000 is -518,400,000 ms, six days back, which stays within int
        // range.
        String strDate = dateFormat.format(ServerTimeManager.getInstance().getTime() + (-6 * 24 * 60 * 60 * 1000)); // 서버 시간 기준 6일 전 날짜

        ((TextView) root.findViewById(R.id.tv_Report_Date)).setText(String.format(getActivity().getString(R.string.Report_Info_Format), strDate));

        // Add button event
        root.findViewById(R.id.ll_btn_Report_Delete).setOnClickListener(this);

        // setting ListView
        setupList(root);
    }

    private void setupList(View root) {
        adapter = new ListItem_PC_Report_Monitor_Keyword(getActivity(), monitorData.GetMonitorKeywordList());

        listView = (ListView) root.findViewById(R.id.lv_Report_Content);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        // ListView shows this view whenever the adapter has no rows, including after a delete has
        // cleared the list.
        listView.setEmptyView(root.findViewById(R.id.layout_empty));

        // Add Header
        View header = getActivity().getLayoutInflater().inflate(R.layout.listheader_report_pc_monitor_keyword, listView, false);
        // The header goes into a separate layout above the list rather than through addHeaderView,
        // so list positions map straight to adapter rows and onItemClick can use position
        // unchanged.
        LinearLayout layout = (LinearLayout) root.findViewById(R.id.ll_list_header);
        layout.addView(header);

        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the delete button is handled here; the request itself waits for the OK button of
        // the confirmation dialog.
        if (id == R.id.ll_btn_Report_Delete) {
            new xkDialog.Builder(getActivity()).
                    SetMessage(R.string.Report_Delete_Info).
                    SetOnClickLeftBtnListener(R.string.Message_Cancel, null).
                    SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // An empty or null list shows a toast and sends no request; the dialog
                            // is dismissed in both branches.
                            if (monitorData.GetMonitorKeywordList() == null || monitorData.GetMonitorKeywordList().size() == 0) {
                                xkUtil.ShowToast(getString(R.string.Report_Delete_Empty));
                            } else {
                                xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_ReportDelete_Keyword);

                                // 선택된 기간 모니터 보고서를 삭제한다.
                                deleteReport();
                            }

                            dialog.dismiss();
                        }
                    }).Show();
        }
    }

    /**
     * Deletes every keyword entry between the report's start and end dates. On success, message
     * 204 clears the local data; on failure, the exception's error type becomes the message code
     * and its error message the text.
     */
    private void deleteReport() {
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 보고서 구간 모니터 전체 삭제를 요청한다.
                    Fragment_PC_Report_Monitor.RequestDeleteReportData(productCode, serialNumber, TYPE, monitorData.GetStartDate(), monitorData.GetEndDate());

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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A request is already running, so the tap is ignored.
        if (xkLoading.IsShowLoadingView()) {
            return;
        }

        // The row is captured before the thread starts: its unique id selects the detail data, and
        // its count travels in the message bundle as TotalCount.
        final PC_ReportData item = adapter.getItem(position);

        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<ArrayList<ReportDetailData>> list = Fragment_PC_Report_Monitor.GetMonitorReportDetailData(productCode, serialNumber, TYPE, item.GetUnique(), 0, null);

                    Message msg = handler.obtainMessage();
                    msg.what = 209;
                    msg.obj = list;

                    Bundle bundle = new Bundle();
                    bundle.putInt("TotalCount", item.GetCount());
                    msg.setData(bundle);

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
        if (xkLoading.IsShowLoadingView()) {
            return;
        }

        // Fires when the last row is visible. Example: with 45 keywords, page 1 gives 45 > 20, so
        // page 2 is loaded; page 2 gives 45 > 40, so page 3 is loaded; page 3 gives 45 > 60, which
        // is false, so loading stops.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
            // 목록 끝까지 스크롤한 경우 다음 페이지 데이터를 불러온다.
            if (monitorData.GetCount("TotalCount_Keyword") > page * pageSize) {
                loadMonitorPage(page + 1);
            }
        }
    }

    private void loadMonitorPage(final int pageIndex) {
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The request gets one less than the page number, so loading page 2 asks for
                    // index 1.
                    PC_ReportMonitorData data = Fragment_PC_Report_Monitor.GetMonitorReportData(productCode, serialNumber, TYPE, pageIndex - 1);
                    // Message 210 passes the new page, and handleMessage appends its rows to the
                    // existing list.
                    Message msg = handler.obtainMessage();
                    msg.what = 210;
                    msg.obj = data;
                    handler.sendMessage(msg);
                } catch (xkException e) {
                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.getMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Sets the list and both header counts to empty and zero, then redraws the header text and the
     * list. The adapter was built in setupList on the list that GetMonitorKeywordList returns.
     */
    private void clearData() {
        monitorData.GetMonitorKeywordList().clear();
        monitorData.SetCount("TotalCount_Keyword", 0);
        monitorData.SetCount("TotalMonitorCount_Keyword", 0);

        String infoString = String.format(getActivity().getString(R.string.Report_Info_Format_Keyword), monitorData.GetCount("TotalCount_Keyword"), monitorData.GetCount("TotalMonitorCount_Keyword"));
        infoText.setText(infoString);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // Hidden first, so every message, including a code no case matches, ends the loading
            // state and lets scrolling and row taps start requests again.
            xkLoading.ShowLoadingView(false);

            switch (msg.what) {
                case 204:
                    clearData();
                    break;

                case 209:
                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_List, R.string.Analytics_Event_Label_PC_ReportDetail_Monitor_Keyword);

                    // Each inner list is one date group, and its first entry supplies that date.
                    // The first entry of the first group also supplies the unique id for the
                    // detail layout. An empty result throws while reading these entries, and the
                    // catch at the end drops it without showing a dialog.
                    ArrayList<ArrayList<ReportDetailData>> list = (ArrayList<ArrayList<ReportDetailData>>) msg.obj;
                    ArrayList<String> dateList = new ArrayList<String>();
                    for (int i = 0; i < list.size(); i++) {
                        dateList.add(list.get(i).get(0).GetDateEntry());
                    }

                    // The row count saved in onItemClick is handed to the detail layout along with
                    // the groups and dates.
                    int totalCnt = msg.getData().getInt("TotalCount");

                    Layout_PC_Report_Detail detailLayout = new Layout_PC_Report_Detail(getActivity(), list, dateList, totalCnt, "Monitor_Keyword", productCode, serialNumber, list.get(0).get(0).GetUnique());

                    new xkDialog.Builder(getActivity()).
                            SetTitle(R.string.Report_Detail_Monitor_Keyword).
                            AddView(detailLayout).
                            SetOnClickLeftBtnListener(R.string.Message_OK, null).
                            Show();

                    break;

                // page is advanced only after the new rows are appended, so the next scroll check
                // compares the total against the larger loaded count.
                case 210:
                    xkLoading.ShowLoadingView(false);
                    monitorData.AddMonitorKeywordList(((PC_ReportMonitorData) msg.obj).GetMonitorKeywordList());
                    page++;
                    adapter.notifyDataSetChanged();
                    break;

                // For these error codes, the message text is shown and the screen stays open.
                case 8000:
                case 8001:
                case 8003:
                case 8004:
                    xkLoading.ShowLoadingView(false);

                    new xkDialog.Builder(getActivity()).
                            SetMessage(msg.obj.toString()).
                            SetOnClickLeftBtnListener(R.string.Message_OK, null).
                            Show();
                    break;

                // For a session error, OK and cancel both end the session and close the activity,
                // so the screen cannot be kept with a failed session.
                case 8002:
                    new xkDialog.Builder(getActivity()).
                            SetMessage(msg.obj.toString()).
                            SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // 세션 오류인 경우 세션 종료를 해준다.
                                    xkMan.ProcessSessionFail();

                                    getActivity().finish();
                                    dialogInterface.dismiss();
                                }
                            }).
                            SetOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                    // 세션 오류인 경우 세션 종료를 해준다.
                                    xkMan.ProcessSessionFail();

                                    getActivity().finish();
                                    dialogInterface.dismiss();
                                }
                            }).
                            Show();

                    xkLoading.ShowLoadingView(false);
                    break;
            }
        } catch (Exception e) {
        }
    }
}
