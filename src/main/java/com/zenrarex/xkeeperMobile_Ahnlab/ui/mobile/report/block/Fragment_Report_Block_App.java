/*
 * Shows the blocked-app part of a report: two counts and a date line, a list of app rows, and a
 * detail dialog for a tapped row. The list grows by pages of 20 as the user scrolls to the bottom.
 * onCreate reads the report, product and serial from the arguments before any view is built. Page
 * and detail fetches run on plain worker threads and post their results or error codes through
 * handler to handleMessage, which updates the list or opens a dialog. The shared loading view
 * works as a busy flag: it is raised before each fetch, cleared by any reply, and blocks new page
 * loads and taps while it is up.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.block;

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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Fragment_Report_Block;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Layout_Report_Detail;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Layout_Report_ListHeader_Normal;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportBlockData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportDetailData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The fragment is its own scroll listener, item click listener and handler callback, so all three
 * paths share page, blockData and adapter.
 */
public class Fragment_Report_Block_App extends LegacyFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnHandlerMessage {

    public static final String TAG = "Report_Block_App";
    /**
     * Given to both the adapter and the list header; it is the same text as the detail type passed
     * to Layout_Report_Detail in case 209.
     */
    private final String category = "Block_App";

    /**
     * Built with this fragment as the callback, so messages the worker threads send through it
     * reach handleMessage.
     */
    private xkHandler handler = new xkHandler(this);

    private ListView listView = null;
    private ListItem_Report_Block adapter = null;
    /**
     * Read from the arguments in onCreate; its app list is the adapter's backing list and grows as
     * pages arrive.
     */
    private ReportBlockData blockData = null;

    /**
     * Count of 20-row pages treated as loaded; it starts at 1, so the first scroll request is for
     * page 2.
     */
    private int page = 1;
    private final int pageSize = 20;

    private String product = null;
    private String serial = null;

    public Fragment_Report_Block_App() {
    }

    /**
     * Packs the three values under the exact keys onCreate reads back; a key changed here must
     * change there too.
     */
    public static Fragment_Report_Block_App newInstance(ReportBlockData reportBlockData, String product, String serial) {
        Fragment_Report_Block_App frag = new Fragment_Report_Block_App();

        Bundle args = new Bundle();
        args.putParcelable("Fragment_Report_Block_App.EXTRA_REPORT_BLOCK_DATA", reportBlockData);
        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If this returns null, blockData, product and serial all stay null.
        Bundle bundle = resolveArguments(savedInstanceState);
        if (bundle != null) {
            blockData = bundle.getParcelable("Fragment_Report_Block_App.EXTRA_REPORT_BLOCK_DATA");

            product = bundle.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = bundle.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_report_block_app, container, false);
        // With no selected product and neither product nor serial given, the bare layout is
        // returned: no counts, no list, no listeners and no analytics page.
        if(xkInfo.GetSelectProductData() == null && product == null && serial == null) {
            return view;
        }

        // showReportInfo ends by calling setupList, so this one call builds the info lines and the
        // list.
        showReportInfo(view);

        xkAnalytics.SendPage(R.string.Analytics_Mobile_Report_Block_App);

        return view;
    }

    private void showReportInfo(View view) {
        TextView tv_reportInfo = view.findViewById(R.id.tv_Report_Info);
        // The format receives the total app count first, then the blocked app count, both taken
        // from blockData.
        tv_reportInfo.setText(String.format(getActivity().getString(R.string.Report_Info_Format_App),
                                            blockData.GetCount("TotalCount_App"),
                                            blockData.GetCount("TotalBlockedCount_App")));
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        // six days before the server time
        String date = dateformat.format(ServerTimeManager.getInstance().getTime() + -518400000L);
        TextView tv_reportDate = view.findViewById(R.id.tv_Report_Date);
        tv_reportDate.setText(String.format(getActivity().getString(R.string.Report_Info_Format), date));
        setupList(view);
    }

    private void setupList(View view) {
        // Page replies append to blockData.GetBlockAppList() and then only call
        // notifyDataSetChanged, so the adapter must be built on that same list.
        adapter = new ListItem_Report_Block(getActivity(), blockData.GetBlockAppList(), category);
        listView = view.findViewById(R.id.lv_Report_BlockApp);
        // Scrolling drives paging through onScroll, and taps open the detail dialog through
        // onItemClick.
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        // The column header goes into a separate layout above the list, not addHeaderView, so
        // position i in onItemClick maps straight to an adapter row.
        Layout_Report_ListHeader_Normal header = new Layout_Report_ListHeader_Normal(getActivity(), category);
        LinearLayout ll_header = (LinearLayout) view.findViewById(R.id.ll_list_header);
        ll_header.addView(header);
        listView.setAdapter(adapter);
        listView.setEmptyView(view.findViewById(R.id.layout_empty));
    }

    @Override
    public void handleMessage(Message msg) {
        // Any exception while handling a message, such as a failed cast or an index error, is
        // swallowed by the empty catch below, so no dialog opens and the list is unchanged.
        try {
            // Cleared first for every message, so a reply of any code, even one without a case
            // below, ends the busy state that blocks scroll loads and taps.
            xkLoading.ShowLoadingView(false);
            switch (msg.what) {
                // These are error types from xkException; obj carries the message text shown in a
                // plain OK dialog.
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
                case 209: {

                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_List, R.string.Analytics_Event_Label_Mobile_ReportDetail_Block_App);

                    // obj is the detail list posted by onItemClick: one inner list per date, and
                    // the first entry of each inner list gives that date's label.
                    ArrayList<ArrayList<ReportDetailData>> arrData = (ArrayList<ArrayList<ReportDetailData>>) msg.obj;
                    ArrayList<String> dateEntriesList = new ArrayList<>();
                    int count = arrData.size();
                    for (int i = 0; i < count; i++) {
                        // Only the first entry of each inner list is read. An empty outer or inner
                        // list makes get(0) throw, the catch absorbs it, and no dialog appears.
                        String dateEntry = arrData.get(i).get(0).GetDateEntry();
                        dateEntriesList.add(dateEntry);
                    }

                    Bundle bundle = msg.getData();
                    // This is the tapped row's own count, put in the bundle by onItemClick, not a
                    // size taken from arrData.
                    int maxLogCount = bundle.getInt("TotalCount");
                    // The unique key comes from the first entry of the first date group.
                    Layout_Report_Detail dialogLayout = new Layout_Report_Detail(getActivity(), arrData, dateEntriesList, maxLogCount, "Block_App", product, serial, arrData.get(0).get(0).GetUnique());

                    new xkDialog.Builder(getActivity())
                            .SetTitle(R.string.Report_Detail_Block_App)
                            .AddView(dialogLayout)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    break;
                }
                // Session failure: both OK and cancel run ProcessSessionFail and finish the
                // hosting activity, so the dialog cannot be closed without ending the session.
                case 8002:
                    new xkDialog.Builder(getActivity())
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    xkMan.ProcessSessionFail();
                                    getActivity().finish();
                                    dialogInterface.dismiss();
                                }
                            })
                            .SetOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                    xkMan.ProcessSessionFail();
                                    getActivity().finish();
                                    dialogInterface.dismiss();
                                }
                            })
                            .Show();
                    xkLoading.ShowLoadingView(false);
                    break;
                // Reply from loadPage carrying the new page. Its rows are appended here.
                case 210: {
                    xkLoading.ShowLoadingView(false);
                    // The new rows appear only because they are appended to the list the adapter
                    // wraps; page was already advanced in onScroll.
                    blockData.GetBlockAppList().addAll(((ReportBlockData) msg.obj).GetBlockAppList());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skips while any fetch is running, so scroll callbacks during a load cannot start another
        // request.
        if (xkLoading.IsShowLoadingView()) {
            return;
        }
        // Loads when the last row is visible and the server total is larger than the rows held.
        // E.g. TotalCount_App 45: page 1 gives 45 > 20 and loads page 2; page 2 gives 45 > 40 and
        // loads page 3; page 3 gives 45 > 60, which is false, so loading stops.
        if ((totalItemCount > 0) && (firstVisibleItem + visibleItemCount == totalItemCount) && (blockData.GetCount("TotalCount_App") > (page * pageSize))) {
            // page is advanced before the request and is rolled back on an error.
            loadPage(++page);
        }
    }

    private void loadPage(final int start) {
        // Raised on the UI thread before the worker starts, so the next onScroll already sees the
        // busy state.
        xkLoading.ShowLoadingView(true);
        (new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The fetch is passed start - 1, so page 2 is requested as 1.
                    ReportBlockData appData = Fragment_Report_Block.GetBlockReportData(product, serial, "App", start - 1);
                    // This runs on the worker thread. The new page is handed to the UI thread with
                    // code 210, which appends the rows and then notifies the adapter.
                    Message pageMsg = handler.obtainMessage();
                    pageMsg.what = 210;
                    pageMsg.obj = appData;
                    handler.sendMessage(pageMsg);
                } catch (xkException xke) {
                    // This runs on the worker thread. Once the error reply clears the loading
                    // view, scrolling to the bottom requests the same page again.
                    page = start - 1;
                    Message msg = handler.obtainMessage();
                    // The error type selects the case in handleMessage; a type with no case there
                    // only clears the loading view.
                    msg.what = xke.GetErrorType();
                    msg.obj = xke.getMessage();
                    handler.sendMessage(msg);
                }
            }
        })).start();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        if (xkLoading.IsShowLoadingView()) {
            return;
        }

        // Read on the UI thread and captured as final for the worker thread.
        final ReportData item = adapter.getItem(i);

        xkLoading.ShowLoadingView(true);
        (new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fetches the tapped row's detail by its unique key, off the UI thread.
                    ArrayList<ArrayList<ReportDetailData>> detailList = Fragment_Report_Block.GetBlockReportDetailData(product, serial, "App", item.GetUnique(), 0, null);
                    Message msg = handler.obtainMessage();
                    msg.what = 209;
                    msg.obj = detailList;

                    Bundle data = new Bundle();
                    // The row's count travels in the message bundle and becomes maxLogCount in
                    // case 209.
                    data.putInt("TotalCount", item.GetCount());

                    msg.setData(data);
                    handler.sendMessage(msg);
                } catch (xkException xke) {
                    Message msg = handler.obtainMessage();
                    msg.what = xke.GetErrorType();
                    msg.obj = xke.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        })).start();
    }

    /**
     * Required by OnScrollListener; paging depends only on the positions given to onScroll.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
