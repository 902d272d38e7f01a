/*
 * Shows the app-usage monitor report, with a header of two counts and the period start, and a list
 * of used apps that grows 20 rows at a time as the user scrolls to the end. Every server call runs
 * on a new thread and reports back through xkHandler as a message code: 204 after delete-all, 209
 * with an item's detail, 210 with the next page, or the exception's error type on failure.
 * handleMessage turns those codes into list updates or dialogs. The shared reportData and page are
 * changed from both sides, and the loading overlay doubles as a busy flag that blocks item taps
 * and scroll loads until a reply arrives.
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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportDetailData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportMonitorData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class Fragment_Report_Monitor_App extends LegacyFragment implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnHandlerMessage {
    public static final String TAG = "Report_Monitor_App";
    /**
     * Sent with every delete, page and detail request to pick the app report on the server.
     */
    private final String reportType = "App";
    private ListView listView = null;
    private ListItem_Report_Used_App adapter = null;
    private ReportMonitorData reportData;
    private xkHandler handler = new xkHandler(this);
    /**
     * One-based page counter; requests pass page - 1, so page 2 asks the server for index 1.
     */
    private int page = 1;
    /**
     * Used only to judge whether more rows exist beyond the pages already loaded.
     */
    private final int pageSize = 20;
    private TextView infoView = null;
    private String product = null;
    private String serial = null;

    public Fragment_Report_Monitor_App() {
        // Default constructor
    }

    /**
     * Values go into the arguments bundle, so onCreate reads them back under these same keys.
     */
    public static Fragment_Report_Monitor_App newInstance(ReportMonitorData reportData, String product, String serial) {
        Fragment_Report_Monitor_App fragment = new Fragment_Report_Monitor_App();
        Bundle args = new Bundle();
        args.putParcelable("Fragment_Report_Monitor_App.EXTRA_REPORT_MONITOR_DATA", reportData);
        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = resolveArguments(savedInstanceState);
        if (null != args) {
            this.reportData = (ReportMonitorData) args.getParcelable("Fragment_Report_Monitor_App.EXTRA_REPORT_MONITOR_DATA");
            this.product = args.getString("LegacyFragment.EXTRA_PRODUCT");
            this.serial = args.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_report_use_app, container, false);

        // The header, list and click handlers are set up only when a product is selected or a
        // product or serial was passed in; otherwise the bare layout is returned.
        if (null != xkInfo.GetSelectProductData() || null != this.product || null != this.serial) {
            this.initHeader(view);

            xkAnalytics.SendPage(R.string.Analytics_Mobile_Report_Monitor_App);
        }
        return view;
    }

    private void initHeader(View view) {
        infoView = (TextView) view.findViewById(R.id.tv_Report_Info);
        // The format receives two numbers: the total app count and the total used count, both read
        // from reportData.
        String count = String.format(getActivity().getString(R.string.Report_Info_Format_App)
                , this.reportData.GetCount("TotalCount_App"), this.reportData.GetCount("TotalUsedCount_App"));
        this.infoView.setText(count);

        // start of the report period: six days before the server time
        String date = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                .format(ServerTimeManager.getInstance().getTime() - 518400000L);
        TextView dateView = (TextView) view.findViewById(R.id.tv_Report_Date);
        dateView.setText(String.format(getActivity().getString(R.string.Report_Info_Format), date));
        // The delete button is the only view that routes clicks to onClick.
        view.findViewById(R.id.ll_btn_Report_Delete).setOnClickListener(this);

        this.initListView(view);
    }

    private void initListView(View view) {
        this.adapter = new ListItem_Report_Used_App(getActivity(), this.reportData.GetAppReportData());
        this.listView = (ListView) view.findViewById(R.id.lv_Report_UsedApp);
        this.listView.setOnScrollListener(this);
        this.listView.setOnItemClickListener(this);
        // The list shows layout_empty in its place while the adapter has no rows.
        this.listView.setEmptyView(view.findViewById(R.id.layout_empty));
        this.listView.setAdapter(this.adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_btn_Report_Delete:
                // 전체 삭제
                new xkDialog.Builder(getActivity()).SetMessage(R.string.Report_Delete_Info)
                        .SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
                        .SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The delete request is sent only when there are rows; an empty
                                // list shows a toast instead, and the dialog is dismissed in both
                                // cases.
                                if (null != reportData.GetAppReportData() && reportData.GetAppReportData().size() != 0) {
                                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Mobile_ReportDelete_App);

                                    deleteReport();
                                } else {
                                    xkUtil.ShowToast(getString(R.string.Report_Delete_Empty));
                                }
                                dialog.dismiss();
                            }
                        }).Show();
                break;
        }
    }

    private void deleteReport() {
        // Shown before the worker starts and hidden in handleMessage, so taps and scroll loads are
        // ignored while the delete runs.
        xkLoading.ShowLoadingView(true);
        // Looked up on the calling thread by the "Report_Monitor" tag; when it is absent, only
        // this fragment's data is refreshed.
        final Fragment_Report_Monitor parent = (Fragment_Report_Monitor) getFragmentManager().findFragmentByTag("Report_Monitor");

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The order matters: delete over reportData's date range, clear the parent's
                    // used-time report, then refetch index 0 so the counts already reflect the
                    // deletion.
                    Fragment_Report_Monitor.RequestDeleteReportData(product, serial, reportType, reportData.GetStartDate(), reportData.GetEndDate());
                    if(parent != null) {
                        parent.clearUsedTimeReport();
                    }

                    ReportMonitorData data = Fragment_Report_Monitor.GetMonitorReportData(product, serial, reportType, 0);

                    // reportData is updated in place from the worker thread, and message 204 then
                    // rebuilds the adapter from it.
                    reportData.SetAppReportData(data.GetAppReportData());
                    reportData.SetCount("TotalCount_App", data.GetCount("TotalCount_App"));
                    reportData.SetCount("TotalUsedCount_App", data.GetCount("TotalUsedCount_App"));
                    if(parent != null) {
                        parent.setAppReportData(data);
                    }

                    handler.sendEmptyMessage(204);
                } catch (xkException exception) {
                    // The exception's error type becomes the message code and its text the
                    // payload; handleMessage shows a dialog for codes 8000 to 8004.
                    Message msg = handler.obtainMessage();
                    msg.what = exception.GetErrorType();
                    msg.obj = exception.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A second tap while a detail request is pending is dropped.
        if (xkLoading.IsShowLoadingView()) return;

        // The row is read before the thread starts, and only its unique key and count cross into
        // the worker.
        final ReportData data = adapter.getItem(position);

        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //2차원 자료구조 리턴
                    ArrayList<ArrayList<ReportDetailData>> list = Fragment_Report_Monitor.GetMonitorReportDetailData(product, serial, reportType, data.GetUnique(), 0, null);

                    Message message = handler.obtainMessage();
                    message.what = 209;
                    message.obj = list;

                    Bundle bundle = new Bundle();
                    // The row's count rides in the Bundle because the message's obj slot already
                    // carries the detail list.
                    bundle.putInt("TotalCount", data.GetCount());

                    message.setData(bundle);

                    handler.sendMessage(message);
                    return;
                } catch (xkException exception) {
                    Message msg = handler.obtainMessage();
                    msg.what = exception.GetErrorType();
                    msg.obj = exception.GetErrorMessage();
                    handler.sendMessage(msg);
                    return;
                }
            }
        }).start();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (xkLoading.IsShowLoadingView()) return;

        // This fires when the last row is on screen, and the zero check stops it on an empty list.
        // With a total of 45: on page 1, 45 > 20, so page 2 loads; then 45 > 40, so page 3 loads;
        // then 45 > 60 is false, so loading stops.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
            if (this.reportData.GetCount("TotalCount_App") > (this.page * this.pageSize)) {
                // The page is counted up before the request; loadPage rolls it back if the request
                // fails.
                this.page++;
                loadPage(this.page);
            }
        }
    }

    private void loadPage(final int pageNumber) {
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ReportMonitorData data = Fragment_Report_Monitor.GetMonitorReportData(product, serial, reportType, pageNumber - 1);

                    // Message 210 adds the rows on the UI thread into the same list the adapter
                    // wraps, then calls notifyDataSetChanged.
                    Message message = handler.obtainMessage();
                    message.what = 210;
                    message.obj = data;
                    handler.sendMessage(message);
                } catch (xkException exception) {
                    // Rolling back to the previous page lets the next scroll to the end retry the
                    // same page.
                    page = pageNumber - 1;
                    Message msg = handler.obtainMessage();
                    msg.what = exception.GetErrorType();
                    msg.obj = exception.getMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Rebuilds the header counts and a fresh adapter from reportData's current list; used after
     * delete-all.
     */
    private void refreshList() {
        String count = String.format(getActivity().getString(R.string.Report_Info_Format_App)
                , this.reportData.GetCount("TotalCount_App"), this.reportData.GetCount("TotalUsedCount_App"));
        this.infoView.setText(count);

        this.adapter = new ListItem_Report_Used_App(getActivity(), this.reportData.GetAppReportData());
        this.listView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // The overlay is hidden first for every code, including codes not listed below.
            xkLoading.ShowLoadingView(false);
            switch (msg.what) {
                case 209:

                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_List, R.string.Analytics_Event_Label_Mobile_ReportDetail_Monitor_App);

                    // Each inner list's first entry supplies one title, and the first entry of the
                    // first list supplies the unique key. An empty outer or inner list throws
                    // here, the closing catch swallows it, and no dialog opens.
                    ArrayList<ArrayList<ReportDetailData>> dataArray = (ArrayList<ArrayList<ReportDetailData>>) msg.obj;

                    ArrayList<String> titleList = new ArrayList<String>();

                    for (int i = 0; i < dataArray.size(); i++) {
                        titleList.add(dataArray.get(i).get(0).GetDateEntry());    //년월일
                    }

                    //Report_Monitor_App, 실행 한 앱 정보
                    // Bundle 객체로 Count 값 전달 받음
                    int totals = msg.getData().getInt("TotalCount");

                    Layout_Report_Detail layout = new Layout_Report_Detail(getActivity(), dataArray, titleList, totals, "Monitor_App", this.product, this.serial, dataArray.get(0).get(0).GetUnique());

                    new xkDialog.Builder(getActivity()).SetTitle(R.string.Report_Detail_Monitor_App)
                            .AddView(layout)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    break;

                case 8000:
                case 8001:
                case 8003:
                case 8004:
                    xkLoading.ShowLoadingView(false);
                    new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    break;
                // On this code, both OK and cancel end the session and close the activity.
                case 8002:
                    new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString())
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
                            })
                            .Show();
                    xkLoading.ShowLoadingView(false);
                    break;
                case 204:
                    // The list now holds only the refetched first page, so paging restarts from 1.
                    this.page = 1;
                    refreshList();
                    break;
                case 210:
                    xkLoading.ShowLoadingView(false);
                    // The next page's rows are appended to reportData's list before the adapter is
                    // told to redraw.
                    reportData.GetAppReportData().addAll(((ReportMonitorData) msg.obj).GetAppReportData());
                    this.adapter.notifyDataSetChanged();
                    break;
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
