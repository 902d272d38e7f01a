/*
 * Lists the first page of a PC report's blocked video items and adds twenty rows each time the
 * user scrolls to the end; tapping a row fetches its details and shows them in a dialog. Arguments
 * read in onCreate supply the report data, product and serial; onCreateView builds the header
 * counts and date, then binds an adapter over the report's video list. Background threads make the
 * server calls and post results to the handler as 209 (detail), 210 (next page) or an exception's
 * error code, which handleMessage turns into dialogs or list updates. While the global loading
 * view is visible, row taps and scroll loads are skipped, so only one request runs at a time.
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

public class Fragment_PC_Report_Blocked_Video extends LegacyFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnHandlerMessage {
    private ListView listView = null;
    private ListItem_PC_Report_Blocked_Default adapter = null;
    private xkHandler handler = new xkHandler(this);

    private PC_ReportBlockedData blockedData;

    private TextView infoText = null;

    /**
     * Count of pages currently in the list; it begins at 1 because newInstance's data counts as
     * page one.
     */
    private int page = 1;
    private final int pageSize = 20;

    private String product = null;
    private String serial = null;

    public static final String TAG = "PC_Report_Blocked_Video";
    /**
     * Type value "Movie" sent with both the page request and the detail request.
     */
    public static final String TYPE = "Movie";

    /**
     * onCreate reads back the same three keys written here, so they must stay in step.
     */
    public static Fragment_PC_Report_Blocked_Video newInstance(PC_ReportBlockedData data, String product, String serial) {
        Fragment_PC_Report_Blocked_Video fragment = new Fragment_PC_Report_Blocked_Video();
        Bundle args = new Bundle();
        args.putParcelable("Fragment_PC_Report_Blocked_Video.EXTRA_REPORT_BLOCKED_DATA", data);
        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_PC_Report_Blocked_Video() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null bundle leaves blockedData, product and serial at null.
        Bundle bundle = resolveArguments(savedInstanceState);
        if (bundle != null) {
            blockedData = (PC_ReportBlockedData) bundle.getParcelable("Fragment_PC_Report_Blocked_Video.EXTRA_REPORT_BLOCKED_DATA");
            product = bundle.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = bundle.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_report_pc_block_content, container, false);

        setupHeader(v);

        // The page view is sent only if a product is selected or product or serial was given.
        if (xkInfo.GetSelectProductData() != null || product != null || serial != null) {
            xkAnalytics.SendPage(R.string.Analytics_PC_Report_Block_Video);
        }

        return v;
    }

    private void setupHeader(View v) {
        infoText = (TextView) v.findViewById(R.id.tv_Report_Info);

        String infoTextFormat = getActivity().getString(R.string.PC_Report_Info_Format_Video);
        // Fills the format with the video total count first and the video blocked count second.
        String InfoText = String.format(infoTextFormat, blockedData.GetCount("TotalCount_Video"), blockedData.GetCount("TotalBlockedCount_Video"));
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
        // The adapter is built over blockedData's video list; later pages enter through
        // AddBlockedVideoList and show after notifyDataSetChanged.
        adapter = new ListItem_PC_Report_Blocked_Default(getActivity(), blockedData.GetBlockedVideoList(), TAG);

        listView = (ListView) v.findViewById(R.id.lv_Report_Content);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        // layout_empty is displayed while the adapter holds no rows.
        listView.setEmptyView(v.findViewById(R.id.layout_empty));

        // Inflated with listView as parent only for layout params, then placed in ll_list_header
        // outside the ListView, so the header stays fixed and list positions index the adapter
        // directly.
        View header = getActivity().getLayoutInflater().inflate(R.layout.listheader_report_pc_block, listView, false);
        TextView label = (TextView) header.findViewById(R.id.tv_Report_ListHeader_Label);
        label.setText(R.string.PC_Report_Blocked_ListHeader_Video_Label);

        LinearLayout listHeader = (LinearLayout) v.findViewById(R.id.ll_list_header);
        listHeader.addView(header);

        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps while a request is in flight, so detail loads never overlap.
        if (xkLoading.IsShowLoadingView()) return;

        final PC_ReportData item = adapter.getItem(position);
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The blocking server call runs on this thread, using the Movie type and the
                    // tapped item's unique value.
                    ArrayList<ArrayList<ReportDetailData>> list = Fragment_PC_Report_Blocked.GetPCBlockReportDetailData(product, serial,TYPE, item.GetUnique(), 0, null);

                    Message m = handler.obtainMessage();
                    m.what = 209;
                    m.obj = list;

                    Bundle data = new Bundle();
                    // obj is already taken by the list, so the tapped item's count rides in the
                    // message data.
                    data.putInt("TotalCount", item.GetCount());
                    m.setData(data);
                    handler.sendMessage(m);
                } catch (xkException e) {
                    Message m = handler.obtainMessage();
                    // msg.what is the exception's error type; codes missing from the switch only
                    // hide the loading view.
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

        // A list with zero items is skipped, since 0 + 0 would otherwise equal 0 and trigger a
        // load.
        if (totalItemCount > 0) {
            if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                // With 30 video items: page 1 gives 30 > 20 and loads page 2; page 2 gives 30 >
                // 40, which fails, so no more pages are requested.
                if (blockedData.GetCount("TotalCount_Video") > (page * pageSize)) {
                    loadPage(page + 1);
                }
            }
        }
    }

    private void loadPage(final int p) {
        // Turning the loading view on first makes onScroll bail out during the fetch, which stops
        // duplicate requests for one page.
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Pages here start at 1 while the request takes p - 1, so page 3 is fetched as
                    // index 2.
                    PC_ReportBlockedData tempData = Fragment_PC_Report_Blocked.GetBlockReportData(product, serial, TYPE, p - 1);

                    // 210 carries the fetched page to the UI thread, which adds its rows to the
                    // list shared with the adapter and redraws.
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
            // Every incoming message hides the loading view, whatever its code.
            xkLoading.ShowLoadingView(false);

            switch(msg.what) {
                case 209:
                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_List, R.string.Analytics_Event_Label_PC_ReportDetail_Block_Video);

                    ArrayList<ArrayList<ReportDetailData>> data = (ArrayList<ArrayList<ReportDetailData>>) msg.obj;

                    ArrayList<String> date = new ArrayList<>();
                    // Each group contributes the date of its first row; an empty group would throw
                    // here.
                    for (int i = 0; i < data.size(); i++) {
                        date.add(data.get(i).get(0).GetDateEntry());
                    }

                    int count = msg.getData().getInt("TotalCount");
                    // Uses the unique value of the first row in the first group; if the result is
                    // empty this throws, the outer catch drops it, and no dialog is shown.
                    Layout_PC_Report_Detail view = new Layout_PC_Report_Detail(getActivity(), data, date, count, "Block_Video", product, serial, data.get(0).get(0).GetUnique());

                    xkDialog.Builder builder = new xkDialog.Builder(getActivity());
                    builder.SetTitle(R.string.Report_Detail_Block_Video)
                            .AddView(view)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    break;
                case 210:
                    xkLoading.ShowLoadingView(false);
                    PC_ReportBlockedData tempData = (PC_ReportBlockedData) msg.obj;
                    // Adds the new page's video rows to blockedData's list, which the adapter
                    // reads.
                    blockedData.AddBlockedVideoList(tempData.GetBlockedVideoList());
                    // page is set from arg1 rather than incremented, keeping it equal to the page
                    // just loaded.
                    page = msg.arg1;
                    adapter.notifyDataSetChanged();
                    break;
                // Each of these four codes shows the error text with an OK button and keeps the
                // screen open.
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
