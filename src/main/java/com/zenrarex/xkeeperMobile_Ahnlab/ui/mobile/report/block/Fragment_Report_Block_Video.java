/*
 * Presents the blocked-video part of a block report: counts and a start date at the top, then a
 * list that loads further pages as the user reaches its end. newInstance stores the report,
 * product and serial as arguments, onCreate reads them back, and onCreateView fills the header and
 * binds the adapter to the report's video list. Requests for the next page or a row's detail run
 * on new threads and come back as handler messages. handleMessage turns those messages into new
 * rows, a detail dialog or an error dialog. The loading view doubles as a busy flag that blocks
 * scroll paging and clicks until a reply arrives and hides it.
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

public class Fragment_Report_Block_Video extends LegacyFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnHandlerMessage {

    public static final String TAG = "Report_Block_Video";

    /**
     * Key handed to the adapter, the list header and each detail view built from a clicked row.
     */
    private final String blockType = "Block_Video";

    private ListView listView = null;
    private ListItem_Report_Block adapter = null;

    /**
     * Holds the first page and both counts; later pages are appended to its video list, which the
     * adapter displays directly.
     */
    private ReportBlockData reportData = null;

    /**
     * Both worker threads post here, and handleMessage receives each message through the
     * OnHandlerMessage interface.
     */
    private xkHandler handler = new xkHandler(this);

    /**
     * page is the one-based number of pages now in the list and pageSize the assumed rows per
     * page; page * pageSize is the row count the paging check compares with the total.
     */
    private int page = 1, pageSize = 20;

    private String product = null, serial = null;

    public Fragment_Report_Block_Video() {
        super();
    }

    /**
     * @param data 상단 정보를 출력하기 위한 데이터
     * @return Fragment_Report_Block_Video
     */
    public static Fragment_Report_Block_Video newInstance(ReportBlockData data, String product, String serial) {
        // The argument keys must match the ones onCreate reads, and the report is stored through
        // putParcelable.
        Fragment_Report_Block_Video fragment = new Fragment_Report_Block_Video();
        Bundle args = new Bundle();
        args.putParcelable("Fragment_Report_Block_Video.EXTRA_REPORT_BLOCK_DATA", data);
        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When no bundle comes back, the fields keep their null defaults.
        Bundle b = resolveArguments(savedInstanceState);
        if (b != null) {
            reportData = b.getParcelable("Fragment_Report_Block_Video.EXTRA_REPORT_BLOCK_DATA");
            product = b.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = b.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_report_block_video, container, false);

        // Returns only the inflated layout when no product is selected and neither product nor
        // serial was given; the header, list listeners and page event are then never set up.
        if (xkInfo.GetSelectProductData() == null && product == null && serial == null)
        {
            return rootView;
        }

        fillInfo(rootView);

        setupList(rootView);

        xkAnalytics.SendPage(R.string.Analytics_Mobile_Report_Block_Video);

        return rootView;
    }

    /**
     * 리스트상단 정보 출력
     */
    private void fillInfo(View rootView) {
        // 조회 건수 표시
        TextView tvReportInfo = rootView.findViewById(R.id.tv_Report_Info);
        // The format string receives the total video count first and the blocked video count
        // second.
        String strInfo = String.format(getActivity().getString(R.string.Report_Info_Format_Video),
                reportData.GetCount("TotalCount_Video"),
                reportData.GetCount("TotalBlockedCount_Video")
        );
        tvReportInfo.setText(strInfo);

        //조회일 표시
        SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        long now = ServerTimeManager.getInstance().getTime();
        // Six days in milliseconds is 518,400,000; subtracting it from server time gives a start
        // date that, together with today, spans seven calendar days.
        String strStartDate = sdfFormat.format(now - (6L * 24L * 60L * 60L * 1000L));

        TextView tvReportDate = rootView.findViewById(R.id.tv_Report_Date);
        tvReportDate.setText(String.format(getActivity().getString(R.string.Report_Info_Format), strStartDate));
    }

    private void setupList(View rootView) {
        // The adapter holds the same list that handleMessage appends to on code 210, which is why
        // notifying it there is enough to show the new rows.
        adapter = new ListItem_Report_Block(getActivity(), reportData.GetBlockVideoList(), blockType);

        listView = rootView.findViewById(R.id.lv_Report_BlockVideo);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);

        // ListView 헤더 설정
        Layout_Report_ListHeader_Normal header = new Layout_Report_ListHeader_Normal(getActivity(), blockType);

        // Adding the header to its own layout instead of to the ListView keeps list positions
        // equal to adapter positions, which onItemClick relies on.
        LinearLayout llHeader = rootView.findViewById(R.id.ll_list_header);
        llHeader.addView(header);

        listView.setAdapter(adapter);
        listView.setEmptyView(rootView.findViewById(R.id.layout_empty));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Nothing!
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Because the loading view stays up until handleMessage runs, this check allows at most
        // one request at a time.
        if (xkLoading.IsShowLoadingView()) {
            // 로딩 중에는 다음 페이지를 가져오지 않음
            return;
        }
        // 스크롤 끝에 닿았을 때 다음 페이지를 가져옴
        if ((totalItemCount > 0) && ((firstVisibleItem + visibleItemCount == totalItemCount) && reportData.GetCount("TotalCount_Video") > (page * pageSize))) {
            // Example with a total of 50 and pageSize 20: at page 1, 50 > 20 loads page 2; at page
            // 2, 50 > 40 loads page 3; at page 3, 50 > 60 is false and no more requests go out.
            loadPage(page + 1);
        }
    }

    /**
     * The parameter hides the field of the same name, so this method reads it but never changes
     * the field.
     */
    private void loadPage(final int page) {
        xkLoading.ShowLoadingView(true);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The video list is requested under the category "Movie" with page - 1 as the
                    // page argument, so page 2 sends 1.
                    ReportBlockData data = Fragment_Report_Block.GetBlockReportData(product, serial, "Movie", page - 1);
                    Message msg = handler.obtainMessage();
                    msg.what = 210;
                    msg.obj = data;
                    handler.sendMessage(msg);
                } catch (xkException e) {
                    // The error's type becomes the message code so handleMessage can choose the
                    // dialog, and its message becomes the text.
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
     * Ignored while loading; otherwise shows the loading view, fetches the clicked row's detail on
     * a worker thread and replies with code 209.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 로딩 중에는 클릭이 비활성화
        if (xkLoading.IsShowLoadingView()) {
            return;
        }

        final ReportData item = adapter.getItem(position);
        xkLoading.ShowLoadingView(true);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<ArrayList<ReportDetailData>> detailData =
                            Fragment_Report_Block.GetBlockReportDetailData(product, serial, "Movie", item.GetUnique(), 0, null);
                    Message msg = handler.obtainMessage();
                    msg.what = 209;
                    msg.obj = detailData;

                    Bundle bundle = new Bundle();
                    // obj already carries the detail lists, so the row's count goes in the data
                    // bundle and case 209 reads it back under "TotalCount".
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
        });
        thread.start();
    }

    @Override
    public void handleMessage(Message msg) {
        // 로딩 숨기고 PopupMessage 를 띄우는 경우처리
        try {
            // Clearing the loading view first releases the busy flag for every code; any exception
            // in the cases below is caught and dropped after that.
            xkLoading.ShowLoadingView(false);

            switch (msg.what) {
                // These four error codes only show the text with an OK button.
                case 8001:
                case 8004:
                case 8003:
                case 8000:
                    new xkDialog.Builder(getActivity())
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    break;

                case 209:
                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_List, R.string.Analytics_Event_Label_Mobile_ReportDetail_Block_Video);
                    ArrayList<ArrayList<ReportDetailData>> detailData = (ArrayList<ArrayList<ReportDetailData>>) msg.obj;

                    // The first entry of each inner list gives that group's date, so dateList has
                    // one entry per group in the same order.
                    ArrayList<String> dateList = new ArrayList<String>();
                    for (int i = 0; i < detailData.size(); i++) {
                        dateList.add(detailData.get(i).get(0).GetDateEntry());
                    }

                    int totalCount = msg.getData().getInt("TotalCount");

                    // The detail view's unique key comes from the first entry of the first group.
                    Layout_Report_Detail detailView = new Layout_Report_Detail(getActivity(), detailData, dateList, totalCount, blockType, product, serial, detailData.get(0).get(0).GetUnique());

                    new xkDialog.Builder(getActivity())
                            .SetTitle(R.string.Report_Detail_Block_Video)
                            .AddView(detailView)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();

                    break;

                // Session failure: OK and cancel both run ProcessSessionFail and then finish the
                // hosting activity, so either way of closing the dialog leaves the screen.
                case 8002:

                    new xkDialog.Builder(getActivity())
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
                            })
                            .Show();

                    xkLoading.ShowLoadingView(false);
                    break;

                // The list grows before page is advanced, and the adapter is notified afterwards
                // so the new rows appear; the next onScroll check uses the new page count.
                case 210:
                    // 이어붙이는 페이지 데이터를 전달 받았을 때 로딩을 비활성화 시키고 화면에 다시 그림
                    xkLoading.ShowLoadingView(false);
                    // Only the fetched video rows are merged; the counts from creation stay, so
                    // the header and the paging total are unchanged.
                    reportData.GetBlockVideoList().addAll(((ReportBlockData) msg.obj).GetBlockVideoList());
                    ++page;
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
        catch (Exception e)
        {
            // nothing
        }
    }
}
