/*
 * Shows an internet block-time schedule screen with one tab for each weekday plus an "all days"
 * tab, and fetches that schedule from the server. newInstance stores the schedule in the static
 * m_BlockScheduleData. onCreateView wires the tabs and opens the all-days tab. Each tab click
 * rebuilds a Layout_Time_BlockTime_Days for that day index, which reads the day's list from the
 * static data. The static fetch method parses the server's "Internet" nodes into BlockTimeSchedule
 * objects. The day layouts call it off the main thread after a save or removal and then replace
 * m_BlockScheduleData.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.internettime.blocktime;

import android.os.Bundle;
import android.os.Looper;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkDebug;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.BlockScheduleAll;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.BlockTimeSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC;

import java.util.ArrayList;

/**
 * Only one day layout lives in contentFrame at a time, and the delete-mode queries are forwarded
 * to it.
 */
public class Fragment_PC_Setting_InternetTime_BlockTimeSchedule extends LegacyFragment implements View.OnClickListener
{
    public static final String TAG = "PC_Setting_InternetTime_BlockTimeSchedule";
    /**
     * Indices 0 to 6 run Monday through Sunday and 7 is the all-days tab; each is passed both to
     * GetBlockScheduleData and to the day layout it builds.
     */
    private final int monDayIndex = 0;
    private final int tueDayIndex = 1;
    private final int wedDayIndex = 2;
    private final int thuDayIndex = 3;
    private final int friDayIndex = 4;
    private final int satDayIndex = 5;
    private final int sunDayIndex = 6;
    private final int allDayIndex = 7;
    private RelativeLayout allTitleLayout;
    private RelativeLayout monTitleLayout;
    private RelativeLayout tueTitleLayout;
    private RelativeLayout wedTitleLayout;
    private RelativeLayout thuTitleLayout;
    private RelativeLayout friTitleLayout;
    private RelativeLayout satTitleLayout;
    private RelativeLayout sunTitleLayout;
    private FrameLayout contentFrame = null;
    /**
     * Holds the layout currently in contentFrame. It stays null until bindViews runs, so the
     * delete-mode methods below fall back to false or do nothing.
     */
    private Layout_Time_BlockTime_Days dayLayout = null;
    private String product = "", serial = "";

    /**
     * Static and shared with Layout_Time_BlockTime_Days, which replaces it after each successful
     * save or removal; every new day layout reads its list from whatever object is stored here.
     */
    public static BlockScheduleAll m_BlockScheduleData;

    /**
     * The schedule goes into the static field rather than the arguments bundle; only product and
     * serial go into the bundle.
     */
    public static Fragment_PC_Setting_InternetTime_BlockTimeSchedule newInstance(BlockScheduleAll data, String product, String serial)
    {
        Fragment_PC_Setting_InternetTime_BlockTimeSchedule fragment = new Fragment_PC_Setting_InternetTime_BlockTimeSchedule();

        m_BlockScheduleData = data;
        Bundle args = new Bundle();

        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When the resolved bundle is null, product and serial keep their empty-string defaults.
        Bundle arg = this.resolveArguments(savedInstanceState);

        if (arg != null)
        {
            product = arg.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = arg.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.layout_time_blocktime, container, false);

        // The view is returned without listeners or an analytics page when the schedule data is
        // null.
        if (m_BlockScheduleData == null)
        {
            return rootView;
        }

        // bindViews runs before the analytics page is sent, and both are skipped on the null-data
        // path above.
        bindViews(rootView);
        xkAnalytics.SendPage(R.string.Analytics_PC_Setting_Internetime_BlockTimeSchedule);

        return rootView;
    }

    /**
     * Every tab uses this fragment as its click listener. contentFrame must be looked up before
     * selectDay, which clears it and adds the first day layout.
     */
    private void bindViews(View rootView)
    {
        allTitleLayout = (RelativeLayout) rootView.findViewById(R.id.layout_BlockTime_Title_All);
        monTitleLayout = (RelativeLayout) rootView.findViewById(R.id.layout_BlockTime_Title_Mon);
        tueTitleLayout = (RelativeLayout) rootView.findViewById(R.id.layout_BlockTime_Title_Tue);
        wedTitleLayout = (RelativeLayout) rootView.findViewById(R.id.layout_BlockTime_Title_Wed);
        thuTitleLayout = (RelativeLayout) rootView.findViewById(R.id.layout_BlockTime_Title_Thu);
        friTitleLayout = (RelativeLayout) rootView.findViewById(R.id.layout_BlockTime_Title_Fri);
        satTitleLayout = (RelativeLayout) rootView.findViewById(R.id.layout_BlockTime_Title_Sat);
        sunTitleLayout = (RelativeLayout) rootView.findViewById(R.id.layout_BlockTime_Title_Sun);

        allTitleLayout.setOnClickListener(this);
        monTitleLayout.setOnClickListener(this);
        tueTitleLayout.setOnClickListener(this);
        wedTitleLayout.setOnClickListener(this);
        thuTitleLayout.setOnClickListener(this);
        friTitleLayout.setOnClickListener(this);
        satTitleLayout.setOnClickListener(this);
        sunTitleLayout.setOnClickListener(this);

        contentFrame = (FrameLayout) rootView.findViewById(R.id.fragment_content);

        // The screen opens on the all-days tab, index 7.
        selectDay(allDayIndex);
    }

    /**
     * Leaves exactly one tab selected for a valid index and replaces the content with a fresh day
     * layout; an index outside 0..7 selects no tab but still builds a layout for it.
     */
    private void selectDay(int index)
    {
        allTitleLayout.setSelected(false);
        monTitleLayout.setSelected(false);
        tueTitleLayout.setSelected(false);
        wedTitleLayout.setSelected(false);
        thuTitleLayout.setSelected(false);
        friTitleLayout.setSelected(false);
        satTitleLayout.setSelected(false);
        sunTitleLayout.setSelected(false);
        // Drops the previous day layout, so its adapter and any delete-mode state are discarded.
        contentFrame.removeAllViews();

        // Closes any popup held by the main PC activity so it doesn't stay over the old tab.
        if (Activity_Main_PC.m_PopupView != null)
        {
            Activity_Main_PC.m_PopupView.dismiss();
            Activity_Main_PC.m_PopupView = null;
        }

        if (index == allDayIndex) allTitleLayout.setSelected(true);
        else if (index == monDayIndex) monTitleLayout.setSelected(true);
        else if (index == tueDayIndex) tueTitleLayout.setSelected(true);
        else if (index == wedDayIndex) wedTitleLayout.setSelected(true);
        else if (index == thuDayIndex) thuTitleLayout.setSelected(true);
        else if (index == friDayIndex) friTitleLayout.setSelected(true);
        else if (index == satDayIndex) satTitleLayout.setSelected(true);
        else if (index == sunDayIndex) sunTitleLayout.setSelected(true);

        // Example: tapping the Wednesday tab passes index 2 and builds the layout from
        // GetBlockScheduleData(2).
        dayLayout = new Layout_Time_BlockTime_Days(getActivity(), m_BlockScheduleData.GetBlockScheduleData(index), index, product, serial);
        contentFrame.addView(dayLayout);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();

        // Click routing compares view ids against the tab layouts, so each tab maps to one index.
        if (id == allTitleLayout.getId()) selectDay(allDayIndex);
        else if (id == monTitleLayout.getId()) selectDay(monDayIndex);
        else if (id == tueTitleLayout.getId()) selectDay(tueDayIndex);
        else if (id == wedTitleLayout.getId()) selectDay(wedDayIndex);
        else if (id == thuTitleLayout.getId()) selectDay(thuDayIndex);
        else if (id == friTitleLayout.getId()) selectDay(friDayIndex);
        else if (id == satTitleLayout.getId()) selectDay(satDayIndex);
        else if (id == sunTitleLayout.getId()) selectDay(sunDayIndex);
    }

    /**
     * Blocks on a network call, so it must run on a worker thread. It returns one
     * BlockTimeSchedule per node under the "Internet" tag, in node order.
     */
    public static ArrayList<BlockTimeSchedule> GetInternetBlockTimeScheduleData(String _product, String _serial) throws xkException
    {
        // A call from the main thread throws error 8000 before any network request is made.
        if (Looper.getMainLooper() == Looper.myLooper())
        {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String result = NetworkMan.GetInternetBlockTimeScheduleData(_product, _serial);
        xkJSONParser json = new xkJSONParser(result);
        String msg = "", resultCode = "";

        // When the server reports failure, the "Result" node value and the message become the
        // thrown xkException.
        if (json.IsSuccess() == false)
        {
            msg = json.GetMessage();
            resultCode = json.GetNodeValue("Result");

            throw new xkException(resultCode, msg);
        }

        /** 해당 데이터를 분석하여 데이터 목록을 저장한다. ***/
        ArrayList<BlockTimeSchedule> blockTimeList = new ArrayList<>();
        String date_entry = "";

        // Later node reads are scoped to the "Internet" tag, so GetNodeCnt counts those entries;
        // zero nodes give an empty list.
        json.SetTag("Internet");

        for (int i = 0, e = json.GetNodeCnt(); i < e; i++)
        {
            int schedule = json.GetNodeArrayValue_Int(i, "Schedule");
            String label = json.GetNodeArrayValue(i, "Label");
            String status = json.GetNodeArrayValue(i, "Status");
            String daysOfWeek = json.GetNodeArrayValue(i, "DayOfWeek");
            int start_time = json.GetNodeArrayValue_Int(i, "Start_Time");
            int end_time = json.GetNodeArrayValue_Int(i, "End_Time");
            date_entry = json.GetNodeArrayValue(i, "Date_Entry");
            String type = json.GetNodeArrayValue(i, "Type");

            // Type is set separately because the constructor takes no type.
            BlockTimeSchedule data = new BlockTimeSchedule(schedule, label, status, daysOfWeek, start_time, end_time, date_entry);
            data.SetType(type);
            blockTimeList.add(data);
        }

        return blockTimeList;
    }

    /**
     * 인터넷 차단 시간 항목 지우기 모드 여부
     *
     * @return 지우기 모드 여부
     */
    public boolean IsDeleteBlockTimeItemMode()
    {
        // False while no day layout exists, for example when the schedule data was null at view
        // creation.
        if (dayLayout != null)
            return dayLayout.IsDeleteMode();

        return false;
    }

    /**
     * 인터넷 차단 시간 항목 지우기 모드 취소 처리
     */
    public void SetCancelDeleteMode()
    {
        if (dayLayout != null)
            dayLayout.SetCancelDeleteMode();
    }
}
