/*
 * Shows the blocked in-app payment part of a report: total and blocked payment counts with a date
 * line, a list of payment rows paged 20 at a time as the user scrolls down, and a detail dialog
 * for a tapped row. onCreate reads the report, product and serial from the arguments, and
 * onCreateView fills the info lines and then builds the list over the report's payment list. Page
 * and detail fetches run on worker threads and post results or error codes through handler to
 * handleMessage. page moves only when a page reply is handled, so a failed fetch leaves it
 * unchanged. The raised loading view keeps repeated scroll callbacks from asking for the same page
 * twice.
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
 * The scroll, click and handler callbacks all run on this one object and share page, blockData and
 * adapter.
 */
public class Fragment_Report_Block_Payment extends LegacyFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnHandlerMessage {

    public static final String TAG = "Report_Block_Payment";
    /**
     * Given to the adapter and the list header. The server fetches use "IAP" and the detail layout
     * gets "Block_IAP", so this string is not used for either.
     */
    private final String category = "Block_Payment";


    private xkHandler handler = new xkHandler(this);

    private ListView listView = null;
    private ListItem_Report_Block adapter = null;
    /**
     * Its payment list is the adapter's backing list and grows when page replies are handled.
     */
    private ReportBlockData blockData = null;

    /**
     * Pages held so far; it changes only in case 210, from the page number carried in arg1.
     */
    private int page = 1;
    private final int pageSize = 20;

    private String product = null;
    private String serial = null;


    public Fragment_Report_Block_Payment() {
    }

    /**
     * Stores the values under the keys onCreate reads back; the report key carries this class's
     * name.
     */
    public static Fragment_Report_Block_Payment newInstance(ReportBlockData reportBlockData, String product, String serial) {
        Fragment_Report_Block_Payment frag = new Fragment_Report_Block_Payment();
        Bundle args = new Bundle();
        args.putParcelable("Fragment_Report_Block_Payment.EXTRA_REPORT_BLOCK_DATA", reportBlockData);
        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null result leaves blockData, product and serial null.
        Bundle bundle = resolveArguments(savedInstanceState);
        if (bundle != null) {
            blockData = bundle.getParcelable("Fragment_Report_Block_Payment.EXTRA_REPORT_BLOCK_DATA");
            product = bundle.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = bundle.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_report_block_payment, container, false);
        // With no selected product and no product or serial in the arguments, only the bare layout
        // is returned, with no list or analytics.
        if(xkInfo.GetSelectProductData() == null && product == null && serial == null){
            return view;
        }

        // Here showReportInfo does not build the list, so setupList must be called separately
        // after it.
        showReportInfo(view);
        setupList(view);

        xkAnalytics.SendPage(R.string.Analytics_Mobile_Report_Block_Payment);

        return view;
    }

    private void showReportInfo(View view) {
        TextView tv_reportInfo = view.findViewById(R.id.tv_Report_Info);
        // The payment total comes first in the format, then the blocked payment count.
        tv_reportInfo.setText(String.format(getActivity().getString(R.string.Report_Info_Format_Payment), blockData.GetCount("TotalCount_Payment"),
                blockData.GetCount("TotalBlockedCount_Payment")));
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        // six days before the server time
        String date = dateformat.format(ServerTimeManager.getInstance().getTime() + -518400000L);
        TextView tv_reportDate = view.findViewById(R.id.tv_Report_Date);
        tv_reportDate.setText(String.format(getActivity().getString(R.string.Report_Info_Format), date));
    }

    private void setupList(View view) {
        // Page replies add rows to blockData.GetBlockPaymentList() and only notify afterwards, so
        // the adapter must wrap that same list.
        adapter = new ListItem_Report_Block(getActivity(), blockData.GetBlockPaymentList(), category);
        listView = view.findViewById(R.id.lv_Report_BlockPayment);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        // Added to a layout outside the ListView, so click positions are not shifted by a header
        // row.
        Layout_Report_ListHeader_Normal header = new Layout_Report_ListHeader_Normal(getActivity(), category);
        LinearLayout ll_header = view.findViewById(R.id.ll_list_header);
        ll_header.addView(header);
        listView.setAdapter(adapter);
        listView.setEmptyView(view.findViewById(R.id.layout_empty));// 데이터가 없을 때 보여줄 View 할당.
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Returns while a fetch is running. Because page does not move until the reply, this is
        // what stops repeated requests for the same page.
        if (xkLoading.IsShowLoadingView()) {
            return;
        }
        // Example with TotalCount_Payment 30: page 1 gives 30 > 20 and loads page 2; once the
        // reply sets page to 2, 30 > 40 is false and no more pages load.
        if ((totalItemCount > 0) && (firstVisibleItem + visibleItemCount == totalItemCount) && (blockData.GetCount("TotalCount_Payment") > (page * pageSize))) {
            // The counter moves forward only when the requested page arrives.
            loadPage(page + 1);
        }
    }

    private void loadPage(final int start) {
        // Raised before the worker starts, so onScroll's guard holds from the first later
        // callback.
        xkLoading.ShowLoadingView(true);
        (new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The fetch takes start - 1, so page 2 goes out as 1.
                    ReportBlockData paymentData = Fragment_Report_Block.GetBlockReportData(product, serial, "IAP", start - 1);
                    // Rows are added on the UI thread when 210 is handled, right before the notify.
                    Message msg = handler.obtainMessage();
                    msg.what = 210;
                    // arg1 carries the requested page so that handleMessage can set page only
                    // after the rows are in.
                    msg.arg1 = start;
                    msg.obj = paymentData;
                    handler.sendMessage(msg);
                } catch (xkException xke) {
                    // page is not touched here, so after the error clears the loading view, the
                    // next scroll to the bottom asks for the same page again.
                    Message msg = handler.obtainMessage();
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

        // Read on the UI thread and captured as final for the detail worker.
        final ReportData item = adapter.getItem(i);

        xkLoading.ShowLoadingView(true);
        (new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Asks for the tapped row's detail by its unique key under the "IAP" type.
                    ArrayList<ArrayList<ReportDetailData>> detailList = Fragment_Report_Block.GetBlockReportDetailData(product, serial, "IAP", item.GetUnique(), 0, null);
                    Message msg = handler.obtainMessage();
                    msg.what = 209;
                    msg.obj = detailList;

                    Bundle data = new Bundle();
                    // The row's count reaches case 209 through the bundle as maxLogCount.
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

    @Override
    public void handleMessage(Message msg) {
        // Every exception inside, such as an index error in case 209 or a bad cast, is dropped by
        // the empty catch.
        try {
            // Cleared for any message code, so even an unlisted error type ends the busy state.
            xkLoading.ShowLoadingView(false);
            switch (msg.what) {
                // obj holds the error text from the worker; only an OK button is offered.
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

                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_List, R.string.Analytics_Event_Label_Mobile_ReportDetail_Block_Payment);

                    // One inner list per date; each date's label comes from its first entry.
                    ArrayList<ArrayList<ReportDetailData>> arrData = (ArrayList<ArrayList<ReportDetailData>>) msg.obj;
                    ArrayList<String> dateEntriesList = new ArrayList<>();
                    int count = arrData.size();
                    for (int i = 0; i < count; i++) {
                        // An empty outer or inner list makes get(0) throw here or below, and the
                        // catch leaves no dialog shown.
                        String dateEntry = arrData.get(i).get(0).GetDateEntry();
                        dateEntriesList.add(dateEntry);
                    }

                    Bundle bundle = msg.getData();
                    // The tapped row's count from onItemClick, not the number of detail entries.
                    int maxLogCount = bundle.getInt("TotalCount");
                    Layout_Report_Detail dialogLayout = new Layout_Report_Detail(getActivity(), arrData, dateEntriesList, maxLogCount, "Block_IAP", product, serial, arrData.get(0).get(0).GetUnique());

                    new xkDialog.Builder(getActivity())
                            .SetTitle(R.string.Report_Detail_Block_Payment)
                            .AddView(dialogLayout)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    break;
                }
                // Session failure: OK and cancel both run ProcessSessionFail and finish the
                // activity.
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
                // Sent by loadPage with a fetched page.
                case 210: {
                    xkLoading.ShowLoadingView(false);
                    // The rows are appended to the adapter's own list; page then takes the
                    // requested number, and the notify comes last so the list redraws with every
                    // row.
                    blockData.GetBlockPaymentList().addAll(((ReportBlockData) msg.obj).GetBlockPaymentList());
                    page = msg.arg1;
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
