/*
 * Shows a PC's program-monitoring report as a paged list and lets the user delete the report or
 * open one program's detail. newInstance packs the report data, product and serial into arguments,
 * onCreate reads them back, and onCreateView builds the header text and list through bindInfo and
 * setupList. Deleting, loading detail and loading the next page each run on a new thread and send
 * a Message to the handler. handleMessage dispatches on msg.what: 204 clears, 209 opens the detail
 * dialog, 210 appends a page, and 8000–8004 show errors. The shared loading view serves as the
 * busy flag: each request shows it, handleMessage hides it, and onScroll and onItemClick do
 * nothing while it is up.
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
import com.zenrarex.xkeeperMobile_Ahnlab.R.id;
import com.zenrarex.xkeeperMobile_Ahnlab.R.layout;
import com.zenrarex.xkeeperMobile_Ahnlab.R.string;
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
 * The fragment registers itself as the click, scroll, item-click and handler callback, so every
 * event for this screen comes back to a method of this class.
 */
public class Fragment_PC_Report_Monitor_Program extends LegacyFragment implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnHandlerMessage
{
    /**
     * Passed as the report type to every server request here (delete, detail and page load), so
     * those calls act on program records.
     */
    public static final String TYPE = "Program";
    public static final String TAG = "PC_Report_Monitor_Program";

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Layout Member
    private ListView listView = null;
    /**
     * Built in setupList from the report's program list; after handleMessage changes that data,
     * notifyDataSetChanged refreshes the rows.
     */
    private ListItem_PC_Report_Monitor_Program adapter = null;
    /**
     * Created with this fragment as its OnHandlerMessage, so messages sent from the worker threads
     * below reach handleMessage.
     */
    private xkHandler handler = new xkHandler(this);

    /**
     * Kept as a field so that clearData can rewrite the count line after a delete.
     */
    private TextView infoView = null;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Layout Constant Member
    private final int pageSize = 20;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Data Member
    private PC_ReportMonitorData reportMonitorData;
    /**
     * The 1-based number of the last page shown. It starts at 1 because the data passed in counts
     * as the first page, and it changes only when message 210 arrives.
     */
    private int page = 1;
    private String product = null;
    private String serial = null;

    /**
     * The argument keys must match those read in onCreate. Storing the values in the arguments
     * Bundle lets the fragment be rebuilt with them.
     */
    public static Fragment_PC_Report_Monitor_Program newInstance(PC_ReportMonitorData data, String product, String serial)
    {
        Fragment_PC_Report_Monitor_Program fragment = new Fragment_PC_Report_Monitor_Program();

        // Arguments
        Bundle args = new Bundle();
        args.putParcelable("Fragment_PC_Report_Monitor_Program.EXTRA_REPORT_MONITOR_DATA", data);
        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // If no Bundle comes back, reportMonitorData, product and serial stay at their initial
        // nulls.
        Bundle arguments = resolveArguments(savedInstanceState);
        if (arguments != null)
        {
            reportMonitorData = arguments.getParcelable("Fragment_PC_Report_Monitor_Program.EXTRA_REPORT_MONITOR_DATA");
            product = arguments.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = arguments.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    /**
     * 프래그먼트를 생성해주는 메소드다.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(layout.layout_report_pc_monitor_content, container, false);
        // When no product is selected and neither product nor serial was given, the bare layout is
        // returned without binding. The list, adapter and info views then stay unset.
        if ((xkInfo.GetSelectProductData() == null) && (product == null) && (serial == null))
        {
            return root;
        }

        bindInfo(root);
        // Analytics
        xkAnalytics.SendPage(string.Analytics_PC_Report_Monitor_Program);

        return root;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Layout 그리기
    private void bindInfo(View root)
    {
        infoView = (TextView)root.findViewById(id.tv_Report_Info);
        TextView typeView = (TextView)root.findViewById(id.tv_Report_Info_Type);
        typeView.setText(string.Report_Info_Use);

        // The info line fills the format with two counts: the total program count and the
        // monitored program count from the report data.
        String msg = String.format(getActivity().getString(string.Report_Info_Format_Program),
                reportMonitorData.GetCount("TotalCount_Program"), reportMonitorData.GetCount("TotalMonitorCount_Program"));
        infoView.setText(msg);

        // six days before the server time
        long curTime = ServerTimeManager.getInstance().getTime();
        // Six days in milliseconds is 518,400,000. The header shows the date that far before the
        // server time, formatted as year.month.day.
        long targetDate = curTime - (1000L * 60L * 60L * 24L * 6L);
        String startDate = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(targetDate);
        // Data Header
        TextView dateView = (TextView)root.findViewById(id.tv_Report_Date);
        dateView.setText(String.format(getActivity().getString(string.Report_Info_Format), startDate));

        // Button Action
        View btnView = root.findViewById(id.ll_btn_Report_Delete);
        btnView.setOnClickListener(this);

        // Called last, once the text views and delete button are wired.
        setupList(root);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // ListView setting
    private void setupList(View root)
    {
        // listview Setting
        adapter = new ListItem_PC_Report_Monitor_Program(getActivity(), reportMonitorData.GetMonitorProgramList());

        // ListView
        listView = (ListView)root.findViewById(id.lv_Report_Content);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        // The empty view shows while the adapter has no rows, for example after clearData empties
        // the list.
        listView.setEmptyView(root.findViewById(id.layout_empty));
        // Data Header
        View listHeaderView = getActivity().getLayoutInflater().inflate(layout.listheader_report_pc_monitor_program, listView, false);
        LinearLayout headerLayout = (LinearLayout)root.findViewById(id.ll_list_header);
        headerLayout.addView(listHeaderView);
        listView.setAdapter(adapter);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Button Action
    @Override
    public void onClick(View view)
    {
        // Only the delete button is registered with this listener.
        if (view.getId() == id.ll_btn_Report_Delete)
        {
            xkDialog.Builder builder = new xkDialog.Builder(getActivity());
            builder.SetMessage(string.Report_Delete_Info);
            builder.SetOnClickLeftBtnListener(string.Message_Cancel, null);
            // The emptiness check runs when the user confirms, not when the dialog opens. An empty
            // or null list gets a toast and no server request.
            builder.SetOnClickRightBtnListener(string.Message_OK, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    if ((reportMonitorData.GetMonitorProgramList() == null) || (reportMonitorData.GetMonitorProgramList().size() == 0))
                    {
                        xkUtil.ShowToast(getString(string.Report_Delete_Empty));
                    }
                    else
                    {
                        xkAnalytics.SendEvent(string.Analytics_Event_Category_PC, string.Analytics_Event_Action_Button, string.Analytics_Event_Label_PC_ReportDelete_Program);
                        requestDelete();
                    }

                    // 다이얼로그 닫기
                    dialog.dismiss();
                }

            });
            builder.Show();
        }
    }

    /**
     * Shows the loading view, then deletes on a worker thread for this product, serial, type and
     * the report's start/end dates. Success sends 204. Failure sends the exception's error type as
     * what and its message as obj, which handleMessage routes to the error cases.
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
                    Fragment_PC_Report_Monitor.RequestDeleteReportData(product, serial, TYPE, reportMonitorData.GetStartDate(), reportMonitorData.GetEndDate());

                    // delete finished
                    handler.sendEmptyMessage(204);
                }
                catch (xkException ex)
                {
                    Message msg = handler.obtainMessage();
                    msg.what = ex.GetErrorType();
                    msg.obj = ex.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // A tap during any pending request is ignored, so only one request runs at a time.
        if (xkLoading.IsShowLoadingView() == true)
        {
            return;
        }

        // Read on the UI thread and captured as final for the worker thread.
        final PC_ReportData item = adapter.getItem(position);
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // Detail is fetched by the tapped item's unique key. The 0 and null arguments
                    // are passed as shown.
                    ArrayList<ArrayList<ReportDetailData>> result = Fragment_PC_Report_Monitor.GetMonitorReportDetailData(product, serial, TYPE, item.GetUnique(), 0, null);

                    Message msg = handler.obtainMessage();
                    // detail list loaded
                    msg.what = 209;
                    msg.obj = result;

                    // The item's count goes in the Bundle under "TotalCount", and case 209 reads
                    // it back for the detail layout.
                    Bundle totalCount = new Bundle();
                    totalCount.putInt("TotalCount", item.GetCount());
                    msg.setData(totalCount);
                    handler.sendMessage(msg);
                }
                catch (xkException ex)
                {
                    Message msg = handler.obtainMessage();
                    msg.what = ex.GetErrorType();
                    msg.obj = ex.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // OnScrollListener
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i)
    {
    }

    @Override
    public void onScroll(final AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // 로딩중이면 중복 처리를 막는다.
        if (xkLoading.IsShowLoadingView() == true)
        {
            return;
        }

        // 더 가져올 데이터가 있는지 판단
        if (totalItemCount > 0)
        {
            // Loads more only when the last row is visible and more rows remain. For example,
            // first 15 + visible 5 == total 20 with 45 programs and page 1 (20 < 45) triggers
            // loadPage(2).
            if ((firstVisibleItem + visibleItemCount == totalItemCount) && (reportMonitorData.GetCount("TotalCount_Program") > page * pageSize))
            {
                // page is advanced only after the next page arrives. The loading view blocks a
                // second scroll event from asking for the same page meanwhile.
                loadPage(page + 1);
            }
        }
    }

    /**
     * pageNo is 1-based, but the server receives pageNo - 1, so loadPage(2) asks for server page
     * 1. arg1 carries pageNo back so page is advanced only on success.
     */
    private void loadPage(final int pageNo)
    {
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    PC_ReportMonitorData loadResult = Fragment_PC_Report_Monitor.GetMonitorReportData(product, serial, TYPE, pageNo - 1);

                    // Message 210 appends the new rows to reportMonitorData and has the adapter
                    // refresh.
                    Message msg = handler.obtainMessage();
                    // next page loaded
                    msg.what = 210;
                    msg.obj = loadResult;
                    msg.arg1 = pageNo;
                    handler.sendMessage(msg);
                }
                catch (xkException ex)
                {
                    Message msg = handler.obtainMessage();
                    msg.what = ex.GetErrorType();
                    msg.obj = ex.getMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Control method

    private void clearData()
    {
        // Empties the program list, zeroes both counts, rewrites the info text and refreshes the
        // adapter, so the empty view appears. With the total at 0, onScroll's more-rows check can
        // no longer pass.
        reportMonitorData.GetMonitorProgramList().clear();
        reportMonitorData.SetCount("TotalCount_Program", 0);
        reportMonitorData.SetCount("TotalMonitorCount_Program", 0);
        String msg = String.format(getActivity().getString(string.Report_Info_Format_Program),
                reportMonitorData.GetCount("TotalCount_Program"), reportMonitorData.GetCount("TotalMonitorCount_Program"));
        infoView.setText(msg);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(Message msg)
    {
        // The whole dispatch is wrapped. Any exception in a case is swallowed, which ends that
        // case after the loading view has already been hidden.
        try
        {
            // Hidden before the switch, so any reply, success or error, releases the busy flag
            // that onScroll and onItemClick check.
            xkLoading.ShowLoadingView(false);

            switch (msg.what)
            {
                case 209:
                {
                    // Analytics
                    xkAnalytics.SendEvent(string.Analytics_Event_Category_PC, string.Analytics_Event_Action_List, string.Analytics_Event_Label_PC_ReportDetail_Monitor_Program);

                    // The result is a list of days, each a list of detail entries.
                    ArrayList<ArrayList<ReportDetailData>> data = (ArrayList<ArrayList<ReportDetailData>>)msg.obj;
                    ArrayList<String> dayData = new ArrayList<>();

                    for (int i = 0; i < data.size(); i++)
                    {
                        // The first entry of each day supplies that day's date label for the
                        // detail layout.
                        dayData.add(data.get(i).get(0).GetDateEntry());
                    }

                    int totalCount = msg.getData().getInt("TotalCount");
                    // The detail layout gets the days, their labels, the total count, the
                    // "Monitor_Program" kind, product, serial and the unique key of the first
                    // entry of the first day.
                    Layout_PC_Report_Detail layoutView = new Layout_PC_Report_Detail(getActivity(), data, dayData, totalCount, "Monitor_Program", product, serial, data.get(0).get(0).GetUnique());
                    // 생성
                    xkDialog.Builder builder = new xkDialog.Builder(getActivity());
                    builder.SetTitle(string.Report_Detail_Monitor_Program);
                    builder.AddView(layoutView);
                    builder.SetOnClickLeftBtnListener(string.Message_OK, null);
                    builder.Show();

                    break;
                }
                case 210:
                {
                    xkLoading.ShowLoadingView(false);
                    PC_ReportMonitorData loadResult = (PC_ReportMonitorData)msg.obj;
                    // New rows are appended before page takes the loaded number from arg1, then
                    // the adapter is refreshed.
                    reportMonitorData.AddMonitorProgramList(loadResult.GetMonitorProgramList());
                    page = msg.arg1;
                    adapter.notifyDataSetChanged();
                    break;
                }

                case 204:
                    // 204 is sent only by requestDelete after the server delete succeeds.
                    clearData();
                    break;

                // error messages
                case 8000:
                // For error codes 8000, 8001, 8003 and 8004, the error text in msg.obj is shown in
                // a dialog with only an OK button.
                case 8001:
                case 8003:
                case 8004:
                    xkLoading.ShowLoadingView(false);
                    new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(string.Message_OK, null).Show();
                    break;

                // session failure
                case 8002:
                    // On session failure, both OK and cancelling the dialog run ProcessSessionFail
                    // and finish the hosting activity, so the user cannot stay on this screen.
                    new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(string.Message_OK, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    xkMan.ProcessSessionFail();

                                    // 해당 Activity finish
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

                                    // 해당 Activity finish
                                    getActivity().finish();
                                    dialog.dismiss();
                                }
                            })
                            .Show();
                    // Hidden again after the session dialog is shown.
                    xkLoading.ShowLoadingView(false);
                    break;
            }
        }
        catch (Exception ex)
        {
            // for crash
        }
    }
}
