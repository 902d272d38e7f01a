/*
 * Shows the first page of a PC report's UCC blocked items in a list, loads twenty more rows each
 * time the user scrolls to the end, and opens a detail dialog when a row is tapped. onCreate reads
 * the report data, product and serial from the arguments; onCreateView then fills the header texts
 * and binds the list to an adapter over the report's UCC list. Page and detail requests run on
 * plain background threads and report back through the handler as message 209 (detail), 210 (next
 * page) or an error code, all handled in handleMessage. The global loading view doubles as a busy
 * flag: while it shows, taps and scroll-triggered loads are ignored.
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

public class Fragment_PC_Report_Blocked_UCC extends LegacyFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnHandlerMessage {
    private ListView listView = null;
    private ListItem_PC_Report_Blocked_Default adapter = null;
    private xkHandler handler = new xkHandler(this);

    private PC_ReportBlockedData blockedData;

    private TextView infoText = null;

    /**
     * Number of pages already in the list; it starts at 1 because the data passed to newInstance
     * is taken as the first page.
     */
    private int page = 1;
    private final int pageSize = 20;

    private String product = null;
    private String serial = null;

    public static final String TAG = "PC_Report_Blocked_UCC";
    /**
     * Report type string passed to every server request made here.
     */
    public static final String TYPE = "UCC";

    /**
     * The argument keys written here must match the keys onCreate reads back.
     */
    public static Fragment_PC_Report_Blocked_UCC newInstance(PC_ReportBlockedData data, String product, String serial) {
        Fragment_PC_Report_Blocked_UCC fragment = new Fragment_PC_Report_Blocked_UCC();
        Bundle args = new Bundle();
        args.putParcelable("Fragment_PC_Report_Blocked_UCC.EXTRA_REPORT_BLOCKED_DATA", data);
        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_PC_Report_Blocked_UCC() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When resolveArguments gives null, blockedData, product and serial keep their null
        // defaults.
        Bundle bundle = resolveArguments(savedInstanceState);
        if (bundle != null) {
            blockedData = (PC_ReportBlockedData) bundle.getParcelable("Fragment_PC_Report_Blocked_UCC.EXTRA_REPORT_BLOCKED_DATA");
            product = bundle.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = bundle.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_report_pc_block_content, container, false);

        setupHeader(v);

        // The page view is reported only when at least one of the three values is non-null.
        if (xkInfo.GetSelectProductData() != null || product != null || serial != null) {
            xkAnalytics.SendPage(R.string.Analytics_PC_Report_Block_UCC);
        }

        return v;
    }

    private void setupHeader(View v) {
        infoText = (TextView) v.findViewById(R.id.tv_Report_Info);

        String infoTextFormat = getActivity().getString(R.string.PC_Report_Info_Format_UCC);
        // The format gets two values in order: the UCC total count, then the UCC blocked count.
        String InfoText = String.format(infoTextFormat, blockedData.GetCount("TotalCount_UCC"), blockedData.GetCount("TotalBlockedCount_UCC"));
        infoText.setText(InfoText);

        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        // six days before the server time
        long startTime = ServerTimeManager.getInstance().getTime() - 518400000L;
        String date = df.format(startTime);

        TextView tv = (TextView) v.findViewById(R.id.tv_Report_Date);
        tv.setText(String.format(getActivity().getString(R.string.Report_Info_Format), date));

        setupList(v);
    }

    private void setupList(View v) {
        // The adapter receives the UCC list held by blockedData; rows appended later by
        // AddBlockedUCCList appear once notifyDataSetChanged runs.
        adapter = new ListItem_PC_Report_Blocked_Default(getActivity(), blockedData.GetBlockedUCCList(), TAG);

        listView = (ListView) v.findViewById(R.id.lv_Report_Content);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        // When the adapter has no rows, the ListView shows layout_empty in place of the list.
        listView.setEmptyView(v.findViewById(R.id.layout_empty));

        // The header is inflated against listView only for its layout params and added to a
        // separate LinearLayout, not to the ListView, so it does not scroll and click positions
        // map straight to adapter rows.
        View header = getActivity().getLayoutInflater().inflate(R.layout.listheader_report_pc_block, listView, false);
        TextView label = (TextView) header.findViewById(R.id.tv_Report_ListHeader_Label);
        label.setText(R.string.PC_Report_Blocked_ListHeader_Video_Label);

        LinearLayout listHeader = (LinearLayout) v.findViewById(R.id.ll_list_header);
        listHeader.addView(header);

        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap while any load is running is dropped, so two detail requests cannot overlap.
        if (xkLoading.IsShowLoadingView()) return;

        final PC_ReportData item = adapter.getItem(position);
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs off the UI thread; the request uses the UCC type and the tapped row's
                    // unique value.
                    ArrayList<ArrayList<ReportDetailData>> list = Fragment_PC_Report_Blocked.GetPCBlockReportDetailData(product, serial,TYPE, item.GetUnique(), 0, null);

                    Message m = handler.obtainMessage();
                    m.what = 209;
                    m.obj = list;

                    Bundle data = new Bundle();
                    // The row's count goes in the message bundle because obj already holds the
                    // detail list.
                    data.putInt("TotalCount", item.GetCount());
                    m.setData(data);
                    handler.sendMessage(m);
                } catch (xkException e) {
                    Message m = handler.obtainMessage();
                    // The exception's error type becomes the message code, so only the codes
                    // handled in the switch produce a dialog.
                    m.what = e.GetErrorType();
                    m.obj = e.GetErrorMessage();
                    handler.sendMessage(m);
                }
            }
        }).start();
    }

    @Override
    public void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        if (xkLoading.IsShowLoadingView()) return;

        // The check on totalItemCount keeps an empty list, where 0 + 0 equals 0, from firing a
        // load.
        if (totalItemCount > 0) {
            if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                // With 45 UCC items: at page 1, 45 > 20 loads page 2; at page 2, 45 > 40 loads
                // page 3; at page 3, 45 > 60 fails and loading stops.
                if (blockedData.GetCount("TotalCount_UCC") > (page * pageSize)) {
                    loadPage(page + 1);
                }
            }
        }
    }

    private void loadPage(final int p) {
        // Shown before the thread starts so that further onScroll calls return early and the same
        // page is not requested twice.
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The server call takes p - 1, so page 2 is requested with index 1.
                    PC_ReportBlockedData tempData = Fragment_PC_Report_Blocked.GetBlockReportData(product, serial, TYPE, p - 1);

                    // New rows go into the list behind the adapter on the UI thread when 210
                    // arrives, together with the page number they belong to.
                    Message m = handler.obtainMessage();
                    m.what = 210;
                    m.arg1 = p;
                    m.obj = tempData;
                    handler.sendMessage(m);
                } catch (xkException e) {
                    Message m = handler.obtainMessage();
                    m.what = e.GetErrorType();
                    m.obj = e.getMessage();
                    handler.sendMessage(m);
                }
            }
        }).start();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) { }

    @Override
    public void handleMessage(Message msg) {
        try {
            // Hides the loading view for every message, including codes the switch ignores.
            xkLoading.ShowLoadingView(false);

            switch(msg.what) {
                case 209:
                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_List, R.string.Analytics_Event_Label_PC_ReportDetail_Block_UCC);

                    ArrayList<ArrayList<ReportDetailData>> data = (ArrayList<ArrayList<ReportDetailData>>) msg.obj;

                    ArrayList<String> date = new ArrayList<>();
                    // Takes one date per group from that group's first row, so each inner list
                    // needs at least one row.
                    for (int i = 0; i < data.size(); i++) {
                        date.add(data.get(i).get(0).GetDateEntry());
                    }

                    int count = msg.getData().getInt("TotalCount");
                    // The dialog's unique value comes from the first row of the first group; an
                    // empty result throws here, the catch below swallows it, and no dialog opens.
                    Layout_PC_Report_Detail view = new Layout_PC_Report_Detail(getActivity(), data, date, count, "Block_UCC", product, serial, data.get(0).get(0).GetUnique());

                    xkDialog.Builder builder = new xkDialog.Builder(getActivity());
                    builder.SetTitle(R.string.Report_Detail_Block_UCC)
                            .AddView(view)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    break;
                case 210:
                    xkLoading.ShowLoadingView(false);
                    // Appends the fetched page's UCC rows to blockedData, which backs the adapter.
                    blockedData.AddBlockedUCCList(((PC_ReportBlockedData) msg.obj).GetBlockedUCCList());
                    // page takes the fetched page number from arg1, so it matches what was
                    // actually loaded.
                    page = msg.arg1;
                    adapter.notifyDataSetChanged();
                    break;
                // These error codes show the message with only an OK button and leave the screen
                // open.
                case 8000:
                case 8001:
                case 8003:
                case 8004:
                    xkLoading.ShowLoadingView(false);
                    xkDialog.Builder errorBuilder = new xkDialog.Builder(getActivity());
                    errorBuilder.SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    break;
                case 8002:
                    // session failure: leave the screen once the message is closed
                    xkDialog.Builder sessionBuilder = new xkDialog.Builder(getActivity());
                    sessionBuilder.SetMessage(msg.obj.toString())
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
            }
        } catch (Exception e) {}
    }
}
