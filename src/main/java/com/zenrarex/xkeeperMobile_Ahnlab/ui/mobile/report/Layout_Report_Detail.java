/*
 * Shows the detail rows of one report type as an expandable list grouped by date, below a
 * total-count banner and a column header chosen by type. The caller supplies the first page of
 * groups. Further pages of 20 are loaded when scrolling reaches the end and totalCount is larger
 * than the rows already requested. Each page is fetched on a worker thread by the Monitor or Block
 * fragment's static fetcher, which receives a copy of the current groups. The result or error is
 * posted to xkHandler and applied in handleMessage. detailList and dateList are refilled in place
 * rather than reassigned, so the adapter built from them sees the change after
 * notifyDataSetChanged. The global loading view serves as the guard against overlapping loads.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

public class Layout_Report_Detail extends LinearLayout implements AbsListView.OnScrollListener, OnHandlerMessage
{
    /**
     * Values compared with reportType to pick the header and icon; Monitor_App is matched
     * case-sensitively and the rest ignore case.
     */
    private final String monitorAppType = "Monitor_App";
    private final String monitorSiteType = "Monitor_Site";
    private final String monitorVideoType = "Monitor_Video";
    private final String blockAppType = "Block_App";
    private final String blockSiteType = "Block_Site";
    private final String blockVideoType = "Block_Video";
    private final String blockIapType = "Block_IAP";

    /**
     * One inner list per date group; dateList holds the matching date at the same index.
     */
    private ArrayList<ArrayList<ReportDetailData>> detailList;
    private ArrayList<String> dateList;
    private ExpandableListView listView;
    private String reportType = "";
    private ListItem_Report_Detail listAdapter = null;
    private Context context;

    /**
     * Counts the pages requested, starting at 1; the fetchers receive pageNumber - 1, and each
     * error message rolls it back by one.
     */
    private int pageNumber = 1;
    private final int pageSize = 20;
    private String product = "";
    private String serial = "";
    private String unique = "";

    /**
     * Worker-thread results and errors arrive in handleMessage through this handler.
     */
    private xkHandler handler = new xkHandler(this);

    /**
     * Total row count that bounds paging. With 45 rows, loads start at pageNumber 1 (20 < 45) and
     * 2 (40 < 45), then stop at 3 (60 is not below 45).
     */
    private int totalCount = 0;

    public Layout_Report_Detail(Context context, ArrayList<ArrayList<ReportDetailData>> data, ArrayList<String> dateList, int totalCount, String reportType, String product, String serial, String unique)
    {
        super(context);

        this.dateList = null;
        this.dateList = dateList;

        this.context = context;
        detailList = data;
        this.reportType = reportType;
        this.product = product;
        this.serial = serial;
        this.unique = unique;
        this.totalCount = totalCount;

        listView = null;

        // Inflated unattached and then added, so this LinearLayout holds the inflated root as its
        // only child.
        View rootView = LayoutInflater.from(context).inflate(R.layout.legacy_layout_report_detail,this,false);
        addView(rootView);

        initView(rootView, totalCount);
    }


    private void initView(View view, int totalCount)
    {

        // The resource format string receives the total count, and the span code below sizes its
        // characters.
        String strCount = String.format(context.getString(R.string.Report_Detail_Format_Count), totalCount);
        TextView tv_Report_Detail_Count = view.findViewById(R.id.tv_Report_Detail_Count);

        SpannableStringBuilder builder = new SpannableStringBuilder(strCount);

        int cnt_size0 = context.getResources().getDimensionPixelSize(R.dimen.Font_Default2);
        int cnt_size1 = context.getResources().getDimensionPixelSize(R.dimen.Font_Default4);

        // Assumes a one-character prefix and suffix around the number. For a 6-character string,
        // char 0 and char 5 get size0 and chars 1–4 get size1.
        builder.setSpan(new AbsoluteSizeSpan(cnt_size0), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(cnt_size1), 1, strCount.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(cnt_size0), strCount.length() - 1, strCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ImageView imageIcon = view.findViewById(R.id.iv_Report_Detail_Icon);
        tv_Report_Detail_Count.setText(builder);

        View listHeaderView = null;

        listView = view.findViewById(R.id.lv_Report_Detail);

        listAdapter = new ListItem_Report_Detail(context, dateList, detailList, reportType);


        // Monitor_App has its own header layout, so no captions are set for it.
        if (monitorAppType.equals(reportType))
        {
            listHeaderView = LayoutInflater.from(context).inflate(R.layout.listheader_report_detail_monitor_app, this, false);
            imageIcon.setImageResource(R.drawable.popup_icon_02);
        }
        else
        {
            listHeaderView = LayoutInflater.from(context).inflate(R.layout.listheader_report_detail, this, false);

            TextView tv_Report_Detail_Header_Label = listHeaderView.findViewById(R.id.tv_Report_Detail_Header_Label);

            TextView tv_Report_Detail_Header_DateEntry = listHeaderView.findViewById(R.id.tv_Report_Detail_Header_DateEntry);

            if (monitorSiteType.equalsIgnoreCase(reportType))
            {
                // URL
                tv_Report_Detail_Header_Label.setText(R.string.Report_List_Header_Normal_URL);
                tv_Report_Detail_Header_DateEntry.setText(R.string.Report_List_Header_ConnectTime);
                imageIcon.setImageResource(R.drawable.popup_icon_03);

                // Only site-monitoring rows open something when tapped.
                listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
                {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
                    {
                        ArrayList<ReportDetailData> childList = detailList.get(groupPosition);
                        String ItemText = childList.get(childPosition).GetLabel();
                        try
                        {
                            if (!ItemText.contains("http://") && !ItemText.contains("https://"))
                            {
                                ItemText = "http://" + ItemText;
                            }

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Context.startActivity from a context that is not an Activity
                            // requires FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(ItemText));
                            // Any failure to parse or launch, such as no app able to handle the
                            // URL, ends in a toast instead of an exception.
                            context.startActivity(intent);
                        }
                        catch (Exception e)
                        {
                            xkUtil.ShowToast("사이트에 연결할 수 없습니다");
                        }

                        // Returning false leaves the click unconsumed, so the list's default
                        // child-click handling still runs.
                        return false;
                    }
                });

            }
            else if (monitorVideoType.equalsIgnoreCase(reportType))
            {
                // FILE NAME & PLAY TIME
                tv_Report_Detail_Header_Label.setText(R.string.Report_List_Header_Normal_FileName);
                tv_Report_Detail_Header_DateEntry.setText(R.string.Report_List_Header_Normal_PlayTime);
                imageIcon.setImageResource(R.drawable.popup_icon_04);
            }
            else if (blockAppType.equalsIgnoreCase(reportType))
            {
                // APP NAME & BLOCK TIME
                tv_Report_Detail_Header_Label.setText(R.string.Report_List_Header_Normal_AppName);
                tv_Report_Detail_Header_DateEntry.setText(R.string.Report_List_Header_Normal_BlockTime);
                imageIcon.setImageResource(R.drawable.popup_icon_05);
            }
            else if (blockSiteType.equalsIgnoreCase(reportType))
            {
                // URL & BLOCK TIME
                tv_Report_Detail_Header_Label.setText(R.string.Report_List_Header_Normal_URL);
                tv_Report_Detail_Header_DateEntry.setText(R.string.Report_List_Header_Normal_BlockTime);
                imageIcon.setImageResource(R.drawable.popup_icon_06);
            }
            else if (blockVideoType.equalsIgnoreCase(reportType))
            {
                // FILE NAME & BLOCK TIME
                tv_Report_Detail_Header_Label.setText(R.string.Report_List_Header_Normal_FileName);
                tv_Report_Detail_Header_DateEntry.setText(R.string.Report_List_Header_Normal_BlockTime);
                imageIcon.setImageResource(R.drawable.popup_icon_07);
            }
            else if (blockIapType.equalsIgnoreCase(reportType))
            {
                // APP NAME & BLOCK TIME
                tv_Report_Detail_Header_Label.setText(R.string.Report_List_Header_Normal_AppName);
                tv_Report_Detail_Header_DateEntry.setText(R.string.Report_List_Header_Normal_BlockTime);
                imageIcon.setImageResource(R.drawable.popup_icon_08);
            }
        }

        LinearLayout layoutHeader = view.findViewById(R.id.ll_Report_Header);
        layoutHeader.addView(listHeaderView);

        listView.setOnScrollListener(this);
        listView.setAdapter(listAdapter);

        // All groups start expanded, and the group-click listener below keeps them that way.
        for (int i = 0; i < dateList.size(); i++)
        {
            listView.expandGroup(i);
        }

        // 날짜 클릭 이벤트
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
        {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
            {
                // Consuming every group click stops groups from collapsing.
                return true;
            }
        });

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // While the loading view is shown, a page is already in flight, so scroll events do
        // nothing.
        if (xkLoading.IsShowLoadingView())
        {
            return;
        }
        else if ((totalItemCount > 0  && firstVisibleItem + visibleItemCount == totalItemCount) && totalCount > (pageNumber * pageSize))
        {
            // Runs only when the last item is visible and the rows requested so far (pageNumber ×
            // 20) are fewer than totalCount.
            pageNumber += 1;
            loadPage(pageNumber);
        }
    }

    private void loadPage(int pageNO)
    {
        // Shown before the thread starts, so onScroll ignores events fired while this page loads.
        xkLoading.ShowLoadingView(true);
        // The worker receives this snapshot rather than the lists the adapter is displaying.
        final ArrayList<ArrayList<ReportDetailData>> previousList = copyDetailList();

        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    String strModel = "";
                    ArrayList<ArrayList<ReportDetailData>> result = null;

                    if (reportType.contains("Monitor"))
                    {
                        // Derives the model name, e.g. "Monitor_Video" gives "Movie" and
                        // "Monitor_Site" gives "Site". A copy of detailList is passed in, and
                        // message 210 puts the result into detailList and dateList on the UI
                        // thread.
                        strModel = reportType.replaceAll("Monitor_", "").replaceAll("Video", "Movie");
                        result = Fragment_Report_Monitor.GetMonitorReportDetailData(product, serial, strModel, unique, pageNumber - 1, previousList);
                    }
                    else if (reportType.contains("Block"))
                    {
                        // Same derivation for block types: "Block_App" gives "App" and
                        // "Block_Video" gives "Movie".
                        strModel = reportType.replaceAll("Block_", "").replaceAll("Video", "Movie");
                        result = Fragment_Report_Block.GetBlockReportDetailData(product, serial, strModel, unique, pageNumber - 1, previousList);
                    }

                    // strModel stays empty only when reportType contains neither "Monitor" nor
                    // "Block"; that case is reported as error 8000.
                    if (!"".equalsIgnoreCase(strModel))
                    {
                        Message msg = handler.obtainMessage();
                        msg.what = 210;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                    else
                    {
                        xkException e = new xkException(8000, "Unkwon Error");
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }

                }
                catch (xkException e)
                {
                    // Fetch errors go through the same message path, using their own error type as
                    // the message code.
                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        });

        thread.start();
    }

    /**
     * Copies only the list structure: new outer and inner lists holding the same ReportDetailData
     * objects.
     */
    private ArrayList<ArrayList<ReportDetailData>> copyDetailList()
    {
        ArrayList<ArrayList<ReportDetailData>> copy = new ArrayList<ArrayList<ReportDetailData>>();
        for (ArrayList<ReportDetailData> group : detailList)
        {
            copy.add(new ArrayList<ReportDetailData>(group));
        }
        return copy;
    }

    @Override
    public void handleMessage(Message msg)
    {
        try
        {
            // Codes 8000–8004 are errors and 210 is a successful page; any other code is ignored.
            switch (msg.what)
            {
                case 8001:
                case 8004:
                case 8003:
                case 8000:
                {
                    // The page number is rolled back so the same page is requested the next time
                    // scrolling reaches the end.
                    pageNumber -= 1;
                    xkLoading.ShowLoadingView(false);
                    new xkDialog.Builder(context).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                    break;
                }

                case 8002:
                {
                    pageNumber -= 1;
                    // Session failure: xkMan.ProcessSessionFail runs whether the dialog is
                    // confirmed or cancelled.
                    new xkDialog.Builder(context).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {

                            xkMan.ProcessSessionFail();

                            dialog.dismiss();
                        }
                    }).SetOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialog)
                        {

                            xkMan.ProcessSessionFail();

                            dialog.dismiss();
                        }
                    }).Show();

                    xkLoading.ShowLoadingView(false);
                    break;
                }

                case 210 :
                {
                    xkLoading.ShowLoadingView(false);
                    @SuppressWarnings("unchecked")
                    ArrayList<ArrayList<ReportDetailData>> result = (ArrayList<ArrayList<ReportDetailData>>) msg.obj;
                    // Every group is replaced by the result, so earlier pages stay only if the
                    // fetcher's result includes the copy it was given.
                    detailList.clear();
                    detailList.addAll(result);
                    dateList.clear();
                    for (int i = 0; i < detailList.size(); i++)
                    {
                        // Each group's date label comes from its first row; an empty group throws
                        // here, and the catch below ends handling.
                        dateList.add(detailList.get(i).get(0).GetDateEntry());
                    }
                    listAdapter.notifyDataSetChanged();
                    // Groups are expanded again after the data change, matching their initial
                    // expanded state.
                    for (int i = 0; i < dateList.size(); i++)
                    {
                        listView.expandGroup(i);
                    }
                    break;
                }
            }
        }
        catch (Exception e)
        {

        }
    }
}
