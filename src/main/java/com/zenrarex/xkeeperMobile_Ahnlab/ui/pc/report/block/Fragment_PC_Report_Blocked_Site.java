/*
 * Shows the blocked sites from a PC report in a list that loads more pages on scroll, and opens a
 * detail dialog for a tapped row. newInstance stores the initial data, product and serial as
 * arguments, onCreate restores them, and onCreateView fills the summary and list from blockedData.
 * A row tap or an end-of-list scroll starts a worker thread that calls Fragment_PC_Report_Blocked
 * and posts message 209 or 210, or an xkException error type, to handleMessage through handler.
 * While the loading view is shown, taps and page loads are ignored. page moves forward only when
 * message 210 brings back the loaded page number.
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

public class Fragment_PC_Report_Blocked_Site extends LegacyFragment implements AbsListView.OnScrollListener,AdapterView.OnItemClickListener, OnHandlerMessage
{
    public static final String TAG = "PC_Report_Blocked_Site";
    /**
     * Report type passed to both Fragment_PC_Report_Blocked calls here, the detail fetch and the
     * page fetch.
     */
    public static final String TYPE = "Site";
    /**
     * Holds the totals read by bindInfo and onScroll and the site rows the adapter shows; each
     * loaded page is appended here.
     */
    private PC_ReportBlockedData blockedData;
    private ListView listView = null;
    private ListItem_PC_Report_Blocked_Default adapter = null;
    private xkHandler handler = new xkHandler(this);
    private TextView infoText = null;
    /**
     * One-based count of the pages loaded so far. Page 1 is the data passed in through
     * newInstance.
     */
    private int page = 1;
    /**
     * Rows per server page. It is used only to judge whether the total exceeds what has been
     * loaded so far.
     */
    private final int pageSize = 20;

    private String product = null;
    private String serial = null;

    /**
     * Stores the report data, product and serial under the same keys onCreate reads back.
     */
    public static Fragment_PC_Report_Blocked_Site newInstance(PC_ReportBlockedData blockedData, String product, String serial)
    {
        Fragment_PC_Report_Blocked_Site fragment = new Fragment_PC_Report_Blocked_Site();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_REPORT_BLOCKED_DATA, blockedData);
        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);
        fragment.setArguments(args);
        return fragment;
    }
    private static final String EXTRA_REPORT_BLOCKED_DATA = "Fragment_PC_Report_Blocked_Site.EXTRA_REPORT_BLOCKED_DATA";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When resolveArguments returns null, blockedData, product and serial stay null.
        Bundle args = resolveArguments(savedInstanceState);
        if (args != null)
        {
            this.blockedData = args.getParcelable(EXTRA_REPORT_BLOCKED_DATA);
            this.product = args.getString("LegacyFragment.EXTRA_PRODUCT");
            this.serial = args.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view =  inflater.inflate(R.layout.layout_report_pc_block_content, container, false);
        // The bare layout is returned only when no product is selected and both product and serial
        // are null; then no text, list, listeners or page event are set up.
        if (xkInfo.GetSelectProductData() == null && product ==null && serial ==null ) return view;
        bindInfo(view);
        xkAnalytics.SendPage(R.string.Analytics_PC_Report_Block_Site);
        return view;
    }
    private void bindInfo(View view)
    {
        infoText = view.findViewById(R.id.tv_Report_Info);
        // The format string takes two counts from blockedData: the total count first, then the
        // blocked count.
        String infoMsg = String.format(getActivity().getString(R.string.PC_Report_Info_Format_Site),
                blockedData.GetCount("TotalCount_Site"),
                blockedData.GetCount("TotalBlockedCount_Site"));
        infoText.setText(infoMsg);

        SimpleDateFormat fmt = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        // six days before the server time
        String datetime = fmt.format(ServerTimeManager.getInstance().getTime() - 518400000L);
        TextView text = view.findViewById(R.id.tv_Report_Date);
        text.setText(String.format(getActivity().getString(R.string.Report_Info_Format), datetime));

        bindList(view);
    }
    private void bindList(View view)
    {
        // Rows come from blockedData's site list, and TAG is handed to the shared default adapter.
        // Rows from loadPage are appended to blockedData, and the list refreshed, only when
        // message 210 arrives.
        adapter = new ListItem_PC_Report_Blocked_Default(getActivity(), blockedData.GetBlockedSiteList(), TAG);
        listView = view.findViewById(R.id.lv_Report_Content);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        listView.setEmptyView(view.findViewById(R.id.layout_empty));

        // The header goes into the separate ll_list_header layout, not into the ListView, so click
        // positions match adapter positions directly.
        View listHeaderView = getActivity().getLayoutInflater().inflate(R.layout.listheader_report_pc_block, listView , false);
        TextView listHeaderText = listHeaderView.findViewById(R.id.tv_Report_ListHeader_Label);
        listHeaderText.setText(R.string.PC_Report_Blocked_ListHeader_Site_Label);
        LinearLayout layout = view.findViewById(R.id.ll_list_header);
        layout.addView(listHeaderView);

        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // A tap is ignored while the loading view is up, so no second detail fetch starts until
        // handleMessage hides it.
        if (xkLoading.IsShowLoadingView()) return;
        final PC_ReportData item = adapter.getItem(position);
        xkLoading.ShowLoadingView(true);
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // Fetches the detail lists for the tapped row's unique key on a new thread,
                    // with the fixed arguments 0 and null. The row's count goes along in the
                    // bundle as TotalCount for the detail layout.
                    ArrayList<ArrayList<ReportDetailData>> reportDetailData = Fragment_PC_Report_Blocked.GetPCBlockReportDetailData(product, serial,
                            Fragment_PC_Report_Blocked_Site.TYPE, item.GetUnique(), 0, null);
                    Message msg = handler.obtainMessage();
                    msg.what = 209;
                    msg.obj = reportDetailData;
                    Bundle bundle = new Bundle();
                    bundle.putInt("TotalCount", item.GetCount());
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
                catch (xkException e)
                {
                    // The exception's error type becomes the message code that handleMessage
                    // switches on. The text comes from GetErrorMessage.
                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i)
    {
    }
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if (xkLoading.IsShowLoadingView()) return;
        // True only when the last row is visible. For example, with 40 rows and rows 33 to 39 on
        // screen, 33 + 7 equals 40.
        if (totalItemCount > 0 && (firstVisibleItem + visibleItemCount) == totalItemCount)
        {
            // Worked example with TotalCount_Site 30. On page 1, 30 > 20, so page 2 (server index
            // 1) is requested. After message 210 sets page to 2, 30 > 40 fails and loading stops.
            if (blockedData.GetCount("TotalCount_Site") > (page * pageSize))
            {
                // page is left unchanged here. A failed load therefore keeps it as it was, and the
                // next scroll asks for the same page again. Repeats are blocked while the loading
                // view is up.
                loadPage(page + 1);
            }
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
                    // The server page index is zero-based, hence pageIndex - 1.
                    PC_ReportBlockedData data = Fragment_PC_Report_Blocked.GetBlockReportData(product, serial,
                            Fragment_PC_Report_Blocked_Site.TYPE, pageIndex - 1);
                    Message msg = handler.obtainMessage();
                    msg.what = 210;
                    // arg1 carries the page number back, so page is updated only after a
                    // successful load.
                    msg.arg1 = pageIndex;
                    msg.obj = data;
                    handler.sendMessage(msg);
                }
                catch (xkException ex)
                {
                    Message msg = handler.obtainMessage();
                    msg.what = ex.GetErrorType();
                    // Unlike the tap path, the text comes from getMessage rather than
                    // GetErrorMessage.
                    msg.obj = ex.getMessage();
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
            // The loading view is hidden for every message, including codes that no case handles.
            xkLoading.ShowLoadingView(false);
            switch (msg.what)
            {
                case 209 :
                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_List, R.string.Analytics_Event_Label_PC_ReportDetail_Block_Site);
                    ArrayList<ArrayList<ReportDetailData>> reportDetailData = (ArrayList<ArrayList<ReportDetailData>>) msg.obj;
                    ArrayList<String> dateData = new ArrayList<>();
                    // Each inner list gives one date label from its first entry. The first entry
                    // of the first list also supplies the unique key passed to
                    // Layout_PC_Report_Detail. An empty list throws inside get(0), the outer catch
                    // drops it, and no dialog opens.
                    for (int i = 0; i< reportDetailData.size(); i++)
                    {
                        dateData.add(reportDetailData.get(i).get(0).GetDateEntry());
                    }
                    int totalCount = msg.getData().getInt("TotalCount");
                    Layout_PC_Report_Detail view = new Layout_PC_Report_Detail(getActivity(), reportDetailData, dateData, totalCount,
                            "Block_Site", product, serial, reportDetailData.get(0).get(0).GetUnique());

                    new xkDialog.Builder(getActivity())
                    .SetTitle(R.string.Report_Detail_Block_Site)
                    .AddView(view)
                    .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                    .Show();
                    break;
                // These error types show the message text in a dialog whose single OK button only
                // closes it.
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
                // For 8002, both OK and cancel call xkMan.ProcessSessionFail and then finish the
                // hosting activity.
                case 8002:
                    new xkDialog.Builder(getActivity())
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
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
                    break;
                case 210:
                    xkLoading.ShowLoadingView(false);
                    // page becomes the loaded page number, for example 2 after the first extra
                    // page, so the next scroll compares the total with 40.
                    page = msg.arg1;
                    blockedData.AddBlockedSiteList(((PC_ReportBlockedData) msg.obj).GetBlockedSiteList());
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
        catch (Exception ex)
        {
            // errors while showing the result are ignored
        }
    }
}
