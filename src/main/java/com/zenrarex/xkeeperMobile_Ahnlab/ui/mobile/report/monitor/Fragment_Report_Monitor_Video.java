/*
 * Shows the video part of a monitor report as a paged list, with a summary line, a date line, a
 * delete button and a detail dialog for each row. onCreate reads the report data, product and
 * serial from the arguments, and onCreateView binds the views. setupList hands the report's video
 * list to ListItem_Report_Played_Video. Delete, paging and item clicks each show the loading view,
 * call Fragment_Report_Monitor on a new thread and post the result to handler with a code: 204
 * after a delete, 210 with a new page, 209 with details, or the xkException error type.
 * handleMessage then hides the loading view and either updates the shared list, counts and adapter
 * or shows a dialog.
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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Fragment_Report_Monitor;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Layout_Report_Detail;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Layout_Report_ListHeader_Normal;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportDetailData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportMonitorData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class Fragment_Report_Monitor_Video extends LegacyFragment implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnHandlerMessage {
    public static final String TAG = "Report_Monitor_Video";
    /**
     * Sent as the media type argument of the delete, page and detail requests in this class.
     */
    private final String mediaType = "Movie"; //Not translate

    private ListView listView = null;
    private ListItem_Report_Played_Video playedAdapter = null;
    /**
     * Built with this fragment as its OnHandlerMessage, so the messages the worker threads post
     * are handled in handleMessage.
     */
    private xkHandler handler = new xkHandler(this);

    private TextView infoView = null;

    private ReportMonitorData monitorData;

    /**
     * page counts the pages loaded so far, starting at 1. onScroll compares page * pageSize with
     * the total video count to decide whether another page exists.
     */
    private final int pageSize = 20;
    private int page = 1;

    private String product = null;
    private String serial = null;

    public Fragment_Report_Monitor_Video() {
        product = null;
        serial = null;
    }

    /**
     * Stores the report data, product and serial under the keys that onCreate reads back; the
     * product and serial keys carry the LegacyFragment prefix.
     */
    public static Fragment_Report_Monitor_Video newInstance(ReportMonitorData reportData, String product, String serial) {
        Fragment_Report_Monitor_Video fragment = new Fragment_Report_Monitor_Video();
        Bundle args = new Bundle();
        args.putParcelable("Fragment_Report_Monitor_Video.EXTRA_REPORT_MONITOR_DATA", reportData);
        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // resolveArguments is given the saved state; when it yields null, monitorData stays null
        // and product and serial keep their null defaults.
        Bundle bundle = resolveArguments(savedInstanceState);
        if (bundle != null) {
            monitorData = bundle.getParcelable("Fragment_Report_Monitor_Video.EXTRA_REPORT_MONITOR_DATA");
            product = bundle.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = bundle.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_report_use_movie, container, false);
        // With no selected product and neither a product nor a serial, the layout is returned
        // unbound: no listeners, adapter, header or analytics page are set up.
        if (xkInfo.GetSelectProductData() == null && product == null && serial == null) return view;

        bindViews(view);

        xkAnalytics.SendPage(R.string.Analytics_Mobile_Report_Monitor_Video);
        return view;
    }

    private void bindViews(View view) {
        infoView = (TextView) view.findViewById(R.id.tv_Report_Info);
        // Formats the summary from the total and used video counts in monitorData; clearReport
        // rebuilds it the same way after both counts are set to zero.
        String infoStr = String.format(getActivity().getString(R.string.Report_Info_Format_Video), monitorData.GetCount("TotalCount_Video"), monitorData.GetCount("TotalUsedCount_Video"));
        infoView.setText(infoStr);

        SimpleDateFormat sd = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        // The shown date is six days before the server time: 6 * 24 * 60 * 60 * 1000 = 518,400,000
        // ms is subtracted, and this value fits in an int.
        String date = sd.format(ServerTimeManager.getInstance().getTime() + (-6 * 24 * 60 * 60 * 1000));
        TextView textView = (TextView) view.findViewById(R.id.tv_Report_Date);
        textView.setText(String.format(getActivity().getString(R.string.Report_Info_Format), date));
        // The delete button routes to onClick, which acts only on this id.
        view.findViewById(R.id.ll_btn_Report_Delete).setOnClickListener(this);

        setupList(view);
    }

    private void setupList(View containerView) {
        playedAdapter = new ListItem_Report_Played_Video(getActivity(), monitorData.GetVideoReportData());

        listView = (ListView) containerView.findViewById(R.id.lstUseMovie);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        // The list shows layout_empty while the adapter has no rows, for example right after
        // clearReport empties the list.
        listView.setEmptyView(containerView.findViewById(R.id.layout_empty));

        // The header is built with the "Monitor_Video" key, the same key that handleMessage passes
        // to Layout_Report_Detail for the detail dialog.
        Layout_Report_ListHeader_Normal header = new Layout_Report_ListHeader_Normal(getActivity(), "Monitor_Video"); //Not translate
        LinearLayout headerlayout = (LinearLayout) containerView.findViewById(R.id.ll_list_header);
        headerlayout.addView(header);
        // The adapter wraps the list returned by GetVideoReportData, so appends on message 210 and
        // the clear in clearReport show up after notifyDataSetChanged.
        listView.setAdapter(playedAdapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Delete first asks for confirmation. Cancel has no listener. OK sends a request only when
        // the video list has rows; otherwise it shows the empty toast. Either way the dialog is
        // dismissed.
        if (id == R.id.ll_btn_Report_Delete) {
            xkDialog.Builder dialog = new xkDialog.Builder(getActivity());
            dialog.SetMessage(R.string.Report_Delete_Info)
                    .SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
                    .SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (monitorData.GetVideoReportData() != null && monitorData.GetVideoReportData().size() != 0) {
                                xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Mobile_ReportDelete_Video);
                                requestDelete();
                            } else {
                                xkUtil.ShowToast(getString(R.string.Report_Delete_Empty));
                            }
                            dialog.dismiss();
                        }
                    }).Show();

        }
    }

    private void requestDelete() {
        // The loading view stays up until handleMessage hides it on the 204 or error message. The
        // server delete covers the report's start and end dates.
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Fragment_Report_Monitor.RequestDeleteReportData(product, serial, mediaType, monitorData.GetStartDate(), monitorData.GetEndDate());
                    handler.sendEmptyMessage(204);
                } catch (xkException e) {
                    Message msg = handler.obtainMessage();
                    // The error type becomes the message code, so handleMessage chooses the dialog
                    // from it: 8002 ends the session, and 8000, 8001, 8003 and 8004 show the text.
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
        // Returns at once while any request holds the loading view. A scroll that keeps the last
        // row visible therefore starts no second page request, and no page is requested during a
        // delete or detail load.
        if (xkLoading.IsShowLoadingView())
            return;
        if (totalItemCount > 0) {
            // The last row is visible. Example with TotalCount_Video 45 and pageSize 20: on page
            // 1, 45 > 20, so page 2 is loaded; then 45 > 40 loads page 3; then 45 > 60 is false
            // and paging stops.
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                if (monitorData.GetCount("TotalCount_Video") > (page * pageSize)) {
                    page++;
                    loadPage(page);
                }
            }
        }
    }

    private void loadPage(final int index) {
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // page is 1-based here while the server request takes index - 1, e.g. local
                    // page 2 asks for server page 1. Message 210 appends the new rows to the same
                    // list the adapter shows.
                    ReportMonitorData newData = Fragment_Report_Monitor.GetMonitorReportData(product, serial, mediaType, index - 1);
                    Message msg = handler.obtainMessage();
                    msg.what = 210;
                    msg.obj = newData;
                    handler.sendMessage(msg);
                } catch (xkException e) {
                    // On failure the counter steps back to the previous page, so the next scroll
                    // to the end asks for the same page again. The dialog text here comes from
                    // getMessage, while the other requests send GetErrorMessage.
                    page = index - 1;
                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.getMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (xkLoading.IsShowLoadingView())
            return;
        // The row is read before the thread starts, so the runnable holds the clicked ReportData.
        // Its unique value selects the details, and its count travels in the message Bundle as
        // TotalCount.
        final ReportData item = playedAdapter.getItem(position);
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<ArrayList<ReportDetailData>> detailList = Fragment_Report_Monitor.GetMonitorReportDetailData(product, serial, mediaType, item.GetUnique(), 0, null);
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
        }).start();
    }

    /**
     * Empties the list in place, which keeps the adapter that wraps it in step with monitorData.
     * Zeroing TotalCount_Video also stops onScroll paging, because 0 is never above page *
     * pageSize.
     */
    private void clearReport() {
        monitorData.GetVideoReportData().clear();
        monitorData.SetCount("TotalCount_Video", 0);
        monitorData.SetCount("TotalUsedCount_Video", 0);

        String infoStr = String.format(getActivity().getString(R.string.Report_Info_Format_Video), monitorData.GetCount("TotalCount_Video"), monitorData.GetCount("TotalUsedCount_Video"));
        infoView.setText(infoStr);

        playedAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // Hides the loading view for every message code before the switch picks an action.
            xkLoading.ShowLoadingView(false);

            switch (msg.what) {
                case 204: {
                    clearReport();
                }
                break;

                case 209: {
                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_List, R.string.Analytics_Event_Label_Mobile_ReportDetail_Monitor_Video);
                    @SuppressWarnings("unchecked")
                    ArrayList<ArrayList<ReportDetailData>> reportDatas = (ArrayList<ArrayList<ReportDetailData>>) msg.obj;
                    ArrayList<String> dateStr = new ArrayList<>();
                    for (int i = 0; i < reportDatas.size(); i++) {
                        // Each inner list supplies the date of its first entry. The dialog also
                        // takes the unique value from the first row of the first list, so the
                        // detail result and each of its inner lists are expected to be non-empty.
                        dateStr.add(reportDatas.get(i).get(0).GetDateEntry());
                    }
                    int totalCount = msg.getData().getInt("TotalCount");
                    Layout_Report_Detail layoutDeatilReport = new Layout_Report_Detail(getActivity(), reportDatas, dateStr, totalCount, "Monitor_Video", product, serial, reportDatas.get(0).get(0).GetUnique());
                    xkDialog.Builder dialog = new xkDialog.Builder(getActivity());
                    dialog.SetTitle(R.string.Report_Detail_Monitor_Video).
                            AddView(layoutDeatilReport).
                            SetOnClickLeftBtnListener(R.string.Message_OK, null).
                            Show();
                }
                break;

                case 210: {
                    xkLoading.ShowLoadingView(false);
                    ReportMonitorData newData = (ReportMonitorData) msg.obj;
                    // Appends the new rows to the list the adapter shows, then redraws. page was
                    // already advanced in onScroll, before the request started.
                    monitorData.GetVideoReportData().addAll(newData.GetVideoReportData());
                    playedAdapter.notifyDataSetChanged();
                }
                break;

                // Error types 8000, 8001, 8003 and 8004 show the message text in a dialog with a
                // single OK button.
                case 8000:
                case 8001:
                case 8003:
                case 8004: {
                    xkLoading.ShowLoadingView(false);
                    xkDialog.Builder dialog = new xkDialog.Builder(getActivity());
                    dialog.SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                }
                break;

                // 8002 is treated as a session failure. Pressing OK and cancelling the dialog both
                // call xkMan.ProcessSessionFail and finish the hosting activity.
                case 8002: {

                    xkDialog.Builder dialog = new xkDialog.Builder(getActivity());
                    dialog.SetMessage(msg.obj.toString())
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
                }
                break;

                default:
                    break;
            }
        } catch (Exception e) {
        }
    }
}
