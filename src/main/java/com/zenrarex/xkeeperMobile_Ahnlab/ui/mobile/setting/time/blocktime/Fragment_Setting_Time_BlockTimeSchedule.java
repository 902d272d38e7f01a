/*
 * Shows the block-time screen as eight tabs, one for all schedules and one per weekday. Each tab
 * replaces a content frame with a Layout_Time_BlockTime_Days built from the matching slice of the
 * schedule data. The data arrives through a static field set by newInstance, while product and
 * serial travel in the arguments bundle and are read back in onCreate. Tab clicks go through
 * onClick to selectDay. GetBlockTimeSchedule is a static helper that loads and parses the schedule
 * list, and the delete-mode methods forward to the current day view.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime;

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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Activity_Main;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;

import java.util.ArrayList;

public class Fragment_Setting_Time_BlockTimeSchedule extends LegacyFragment implements View.OnClickListener{
    public static final String TAG = "Setting_Time_BlockTimeSchedule";
    /**
     * Shared by every instance and not kept in the arguments, so only newInstance sets it; when it
     * is null the view stays bare and no tab works.
     */
    public static BlockScheduleAll m_BlockScheduleData = null;

    private RelativeLayout layoutAll = null;
    private RelativeLayout layoutMon = null;
    private RelativeLayout layoutTue = null;
    private RelativeLayout layoutWed = null;
    private RelativeLayout layoutThu = null;
    private RelativeLayout layoutFri = null;
    private RelativeLayout layoutSat = null;
    private RelativeLayout layoutSun = null;

    /**
     * Indices 0 to 6 are character positions in a schedule's day string, so Monday is position 0;
     * indexAll is 7, which GetBlockScheduleData treats as the whole list.
     */
    private final int indexMon = 0;
    private final int indexTue = 1;
    private final int indexWed = 2;
    private final int indexThu = 3;
    private final int indexFri = 4;
    private final int indexSat = 5;
    private final int indexSun = 6;
    private final int indexAll = 7;

    private FrameLayout contentLayout = null;
    /**
     * The day view currently in contentLayout, replaced on every tab switch and used by the
     * delete-mode methods; null until a tab has been shown.
     */
    private Layout_Time_BlockTime_Days dayLayout = null;
    private String product = "";
    private String serial = "";

    public static Fragment_Setting_Time_BlockTimeSchedule newInstance(BlockScheduleAll blockSchelduldata, String product, String serial) {
        Fragment_Setting_Time_BlockTimeSchedule instance = new Fragment_Setting_Time_BlockTimeSchedule();

        // The data goes onto the static field, not the new instance, so calling this again also
        // changes the data any existing instance reads.
        m_BlockScheduleData = blockSchelduldata;

        Bundle args = new Bundle();
        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);
        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = this.resolveArguments(savedInstanceState);
        // Without resolved arguments, product and serial keep their empty defaults.
        if(args != null) {
            this.product = args.getString("LegacyFragment.EXTRA_PRODUCT");
            this.serial  = args.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_time_blocktime, container, false);

        // When the schedule data does not exist, only the bare layout is shown, with no listeners and
        // no tab content.
        if(m_BlockScheduleData == null) return rootView;

        // initViews ends by selecting the All tab, so the first content shown is the full schedule
        // list.
        initViews(rootView);

        xkAnalytics.SendPage(R.string.Analytics_Mobile_Setting_Time_BlockTimeSchedule);

        return rootView;
    }

    private void initViews(final View rootView){
        this.layoutAll = (RelativeLayout)rootView.findViewById(R.id.layout_BlockTime_Title_All);
        this.layoutMon = (RelativeLayout)rootView.findViewById(R.id.layout_BlockTime_Title_Mon);
        this.layoutTue = (RelativeLayout)rootView.findViewById(R.id.layout_BlockTime_Title_Tue);
        this.layoutWed = (RelativeLayout)rootView.findViewById(R.id.layout_BlockTime_Title_Wed);
        this.layoutThu = (RelativeLayout)rootView.findViewById(R.id.layout_BlockTime_Title_Thu);
        this.layoutFri = (RelativeLayout)rootView.findViewById(R.id.layout_BlockTime_Title_Fri);
        this.layoutSat = (RelativeLayout)rootView.findViewById(R.id.layout_BlockTime_Title_Sat);
        this.layoutSun = (RelativeLayout)rootView.findViewById(R.id.layout_BlockTime_Title_Sun);

        // One listener serves all eight tabs, and onClick tells them apart by view id.
        this.layoutAll.setOnClickListener(this);
        this.layoutMon.setOnClickListener(this);
        this.layoutTue.setOnClickListener(this);
        this.layoutWed.setOnClickListener(this);
        this.layoutThu.setOnClickListener(this);
        this.layoutFri.setOnClickListener(this);
        this.layoutSat.setOnClickListener(this);
        this.layoutSun.setOnClickListener(this);

        this.contentLayout = (FrameLayout)rootView.findViewById(R.id.fragment_content);


        selectDay(indexAll);
    }

    /**
     * Order matters: every tab is deselected, and the old content and any main-activity popup are
     * removed, before one tab is selected and a fresh day view is added. For example, index 2
     * selects the Wednesday tab and passes only schedules whose day string has '1' at position 2.
     */
    private void selectDay(int selIndex){
        this.layoutAll.setSelected(false);
        this.layoutMon.setSelected(false);
        this.layoutTue.setSelected(false);
        this.layoutWed.setSelected(false);
        this.layoutThu.setSelected(false);
        this.layoutFri.setSelected(false);
        this.layoutSat.setSelected(false);
        this.layoutSun.setSelected(false);

        this.contentLayout.removeAllViews();
        if(Activity_Main.m_PopupView != null)
        {
            Activity_Main.m_PopupView.dismiss();
            Activity_Main.m_PopupView = null;
        }

        if(selIndex == indexAll) {
            this.layoutAll.setSelected(true);
        } else if(selIndex == indexMon){
            this.layoutMon.setSelected(true);
        } else if(selIndex == indexTue){
            this.layoutTue.setSelected(true);
        } else if(selIndex == indexWed){
            this.layoutWed.setSelected(true);
        } else if(selIndex == indexThu){
            this.layoutThu.setSelected(true);
        } else if(selIndex == indexFri){
            this.layoutFri.setSelected(true);
        } else if(selIndex == indexSat){
            this.layoutSat.setSelected(true);
        } else if(selIndex == indexSun){
            this.layoutSun.setSelected(true);
        }

        // A fresh view is built on every switch, so delete mode and any other state in the
        // previous day view is dropped with it.
        dayLayout = new Layout_Time_BlockTime_Days(getActivity(),
                m_BlockScheduleData.GetBlockScheduleData(selIndex), selIndex, product, serial);
        this.contentLayout.addView(dayLayout);
    }
    @Override
    public void onClick(View v) {
        // Ids are compared against the tab views found in initViews; a click from any other view
        // does nothing.
        int viewID = v.getId();
        if(viewID == layoutAll.getId())
        {
            selectDay(indexAll);
        } else if(viewID == layoutMon.getId()){
            selectDay(indexMon);
        } else if(viewID == layoutTue.getId()){
            selectDay(indexTue);
        } else if(viewID == layoutWed.getId()){
            selectDay(indexWed);
        } else if(viewID == layoutThu.getId()){
            selectDay(indexThu);
        } else if(viewID == layoutFri.getId()){
            selectDay(indexFri);
        } else if(viewID == layoutSat.getId()){
            selectDay(indexSat);
        } else if(viewID == layoutSun.getId()){
            selectDay(indexSun);
        }
    }

    /**
     * Throws xkException 8000 when called on the main thread, before any request is made. A failed
     * response throws with its Result value and message. A successful one returns one schedule per
     * Items node, or an empty list when there are none.
     */
    public static ArrayList<BlockTimeSchedule> GetBlockTimeSchedule(String product, String serial) throws xkException {
        ArrayList<BlockTimeSchedule> blockTimeList = null;

        // Looper.myLooper returns the main looper only on the main thread.
        if(Looper.getMainLooper() == Looper.myLooper())
        {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String response = NetworkMan.GetBlockTimeSchedule(product, serial);
        xkJSONParser parser = new xkJSONParser(response);
        if(parser.IsSuccess() == false)
        {
            String msg        = parser.GetMessage();
            String strErrcode = parser.GetNodeValue("Result");
            throw new xkException(strErrcode, msg);
        }

        blockTimeList = new ArrayList<>();

        // Items is selected before the node count and the indexed reads below.
        parser.SetTag("Items");
        int nodeCount = parser.GetNodeCnt();
        for(int i = 0; i < nodeCount; i++){
            // The Schedule field becomes the id; type is not read and stays empty.
            int id = parser.GetNodeArrayValue_Int(i, "Schedule");
            String label = parser.GetNodeArrayValue(i, "Label");
            String status = parser.GetNodeArrayValue(i, "Status");
            String dow = parser.GetNodeArrayValue(i, "DayOfWeek");
            int stime = parser.GetNodeArrayValue_Int(i, "Start_Time");
            int etime = parser.GetNodeArrayValue_Int(i, "End_Time");
            String date = parser.GetNodeArrayValue(i, "Date_Entry");

            BlockTimeSchedule item = new BlockTimeSchedule(id, label, status, dow, stime, etime, date);
            blockTimeList.add(item);
        }

        return blockTimeList;
    }

    /**
     * False until a tab has built a day view.
     */
    public boolean IsDeleteBlockTimeItemMode(){
        if(dayLayout != null){
            return dayLayout.IsDeleteMode();
        }

        return false;
    }

    /**
     * Does nothing when no day view exists yet.
     */
    public void SetCancelDeleteMode(){
        if(dayLayout != null){
            dayLayout.SetCancelDeleteMode();
        }
    }
}
