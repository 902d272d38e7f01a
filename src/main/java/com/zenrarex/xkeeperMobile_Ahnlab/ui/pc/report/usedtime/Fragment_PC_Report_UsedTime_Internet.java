/*
 * Shows a week of internet usage from a PC report and lets the user delete it. newInstance packs
 * the report, product and serial into the arguments, onCreate reads them back, and onCreateView
 * fills the screen through setupView only when a report is present. On a confirmed delete,
 * deleteReportData shows the loading view and calls the server on a worker thread, and the outcome
 * comes back as a message to handleMessage. Success code 1113 runs resetAvgTime to zero the shown
 * figures in place; error codes show a dialog, and 8002 also ends the session and the activity.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.usedtime;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_UsedTime;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Fragment_PC_Report_UsedTime_Internet extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {

    public static final String TAG = "PC_Report_UsedTime_Internet";

    /**
     * Report kind given to RequestDeleteReportData; the computer-time screen passes "Computer"
     * instead.
     */
    public static final String TYPE = "Internet";

    private static final String EXTRA_REPORT_USEDTIME_DATA = "Fragment_PC_Report_UsedTime_Internet.EXTRA_REPORT_USEDTIME_DATA";

    private ListItem_PC_Report_UsedTime listAdapter = null;

    private PC_ReportUsedTimeData usedTimeData = null;

    /**
     * Created with this fragment as its OnHandlerMessage, which is how the worker thread's
     * messages reach handleMessage.
     */
    private xkHandler handler = new xkHandler(this);

    private TextView avgTimeView = null;

    private String product = null;
    private String serial = null;

    public static Fragment_PC_Report_UsedTime_Internet newInstance(PC_ReportUsedTimeData usedTimeData, String product, String serial) {
        Fragment_PC_Report_UsedTime_Internet fragment = new Fragment_PC_Report_UsedTime_Internet();

        Bundle bundle = new Bundle();
        // Only the averages and dates of PC_ReportUsedTimeData are written when it is parcelled;
        // its day lists are not.
        bundle.putParcelable(EXTRA_REPORT_USEDTIME_DATA, usedTimeData);
        bundle.putString(EXTRA_PRODUCT, product);
        bundle.putString(EXTRA_SERIAL, serial);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When no bundle is resolved the three fields stay null, and onCreateView then returns the
        // bare layout.
        Bundle arguments = resolveArguments(savedInstanceState);
        if (arguments != null) {
            usedTimeData = arguments.getParcelable(EXTRA_REPORT_USEDTIME_DATA);
            product = arguments.getString(EXTRA_PRODUCT);
            serial = arguments.getString(EXTRA_SERIAL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.layout_report_pc_usedtime_content, container, false);

        // The view is filled in only when report data exists; otherwise the bare layout is
        // returned with no listeners set.
        if (usedTimeData != null) {
            // 리포트 데이터 있음
        } else {
            return layout;
        }

        setupView(layout);

        // Logged only when report data exists, since the early return above skips it.
        xkAnalytics.SendPage(R.string.Analytics_PC_Report_UsedTime_InternetTime);

        return layout;
    }

    private void setupView(View view) {
        // 조회날짜, 이용시간 표기
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        Long endTime = ServerTimeManager.getInstance().getTime();
        // Six days back from server time: 1000*60*60*24*6 = 518,400,000 ms, so a server date of
        // the 15th shows the 9th, the first day of a seven-day span ending today.
        Long startTime = endTime - (1000L * 60L * 60L * 24L * 6L);
        String strDate = dateFormat.format(startTime);
        String strInfo = String.format(getActivity().getString(R.string.Report_Info_Format), strDate);

        TextView dateView = view.findViewById(R.id.tv_Report_Date);
        dateView.setText(strInfo);

        // 평균 인터넷 시간
        int timeMin = usedTimeData.GetInternetAvgTimeMin();
        // Example: 135 minutes gives 2 and 15, and the format also receives the total 135.
        int time_h = timeMin / 60;
        int time_m = timeMin % 60;
        String avgTimeText = String.format(getActivity().getString(R.string.PC_Report_UsedTime_AvgTime_Format), time_h, time_m, timeMin);
        avgTimeView = view.findViewById(R.id.tv_UsedTime);
        avgTimeView.setText(avgTimeText);

        // 요일별 사용시간 표기 시작
        listAdapter = new ListItem_PC_Report_UsedTime(getActivity(), usedTimeData.GetInternetUsedTimeList());

        ListView listView = view.findViewById(R.id.lv_Report_UsedTime);

        // ListView Header 생성
        View header = getActivity().getLayoutInflater().inflate(R.layout.listheader_report_pc_usedtime, listView, false);
        ((LinearLayout) view.findViewById(R.id.ll_list_header)).addView(header);

        // The empty view shows only when the adapter has no rows; a delete zeroes times but keeps
        // every row, so it stays hidden afterwards.
        listView.setEmptyView(view.findViewById(R.id.layout_empty));
        listView.setAdapter(listAdapter);

        // This listener is the only path to deleteReportData and resetAvgTime, so those can rely
        // on avgTimeView and listAdapter having been set here.
        view.findViewById(R.id.ll_btn_Report_Delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_btn_Report_Delete) {
            // Cancel has no listener and just closes; OK logs the internet delete event, starts
            // the deletion and dismisses the dialog.
            new xkDialog.Builder(getActivity())
                    .SetMessage(R.string.Report_Delete_Info)
                    .SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
                    .SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_ReportDelete_Time_Internet);
                            deleteReportData();
                            dialog.dismiss();
                        }
                    })
                    .Show();
        }
    }

    private void deleteReportData() {
        xkLoading.ShowLoadingView(true);

        // The request runs off the calling thread and reports back only by message: 1113 on
        // success, else the exception's error type as what and its message as obj.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Deletes the report's own start-to-end range, not the six-day span computed
                    // for the date label.
                    Fragment_PC_Report_UsedTime.RequestDeleteReportData(product, serial, TYPE, usedTimeData.GetStartDate(), usedTimeData.GetEndDate());
                    handler.sendEmptyMessage(1113);
                } catch (xkException e) {
                    Message message = handler.obtainMessage();
                    message.what = e.GetErrorType();
                    message.obj = e.GetErrorMessage();
                    handler.sendMessage(message);
                }
            }
        });
        thread.start();
    }

    private void resetAvgTime() {
        // Mirrors a successful delete locally: each day's time and the average become 0, the label
        // is rebuilt from that zero (0 h, 0 m, total 0), and notifyDataSetChanged redraws the
        // rows.
        usedTimeData.ClearInternetTimeData();
        usedTimeData.SetInternetAvgTimeMin(0);

        int timeMin = usedTimeData.GetInternetAvgTimeMin();
        int time_h = timeMin / 60;
        int time_m = timeMin % 60;
        String avgTimeText = String.format(getActivity().getString(R.string.PC_Report_UsedTime_AvgTime_Format), time_h, time_m, timeMin);
        avgTimeView.setText(avgTimeText);

        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            int msgID = msg.what;
            switch (msgID) {
                // 삭제 완료
                case 1113:
                    resetAvgTime();

                    xkLoading.ShowLoadingView(false);
                    break;

                // These error types hide the loading view before showing the error message from
                // msg.obj with one OK button.
                case 8000:
                case 8001:
                case 8003:
                case 8004:
                    xkLoading.ShowLoadingView(false);
                    new xkDialog.Builder(getActivity())
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    break;

                // 세션 실패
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
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception in handling, for instance a null msg.obj or getActivity returning null
            // after detach, ends here; the loading view is hidden so it is not left showing.
            if (xkLoading.IsShowLoadingView()) {
                xkLoading.ShowLoadingView(false);
            }
        }
    }
}
