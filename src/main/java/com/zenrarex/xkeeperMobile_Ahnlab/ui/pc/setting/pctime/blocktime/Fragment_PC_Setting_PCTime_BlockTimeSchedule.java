/*
 * Shows a PC's block-time schedules as eight tabs: all days, then Monday to Sunday. Each tab puts
 * a new Layout_Time_BlockTime_Days into the content frame, built from that tab's slice of the
 * static m_BlockScheduleData. newInstance must store that data before the view is created; product
 * and serial travel in the argument bundle and are handed to every day layout.
 * GetComputerBlockTimeScheduleData fetches and parses the schedule list on a worker thread, and
 * the day layout uses it to replace m_BlockScheduleData after a save or removal. The delete-mode
 * methods forward to whichever day layout is on screen.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.blocktime;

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

public class Fragment_PC_Setting_PCTime_BlockTimeSchedule extends LegacyFragment implements View.OnClickListener
{
	public final static String TAG = "PC_Setting_PCTime_BlockTimeSchedule";
	private RelativeLayout titleAllLayout;
	private RelativeLayout titleMonLayout;
	private RelativeLayout titleTueLayout;
	private RelativeLayout titleWedLayout;
	private RelativeLayout titleThuLayout;
	private RelativeLayout titleFriLayout;
	private RelativeLayout titleSatLayout;
	private RelativeLayout titleSunLayout;

	/**
	 * Indices 0 to 6 run Monday to Sunday and 7 means all days; showDay passes the same number
	 * both to GetBlockScheduleData and to the day layout constructor.
	 */
	private final int monDayIndex = 0;
	private final int tueDayIndex = 1;
	private final int wedDayIndex = 2;
	private final int thuDayIndex = 3;
	private final int friDayIndex = 4;
	private final int satDayIndex = 5;
	private final int sunDayIndex = 6;
	private final int allDayIndex = 7;

	/**
	 * Static, so it is shared by every instance of this fragment and read and replaced by
	 * Layout_Time_BlockTime_Days after each save or removal; unlike product and serial, it is not
	 * kept in the argument bundle.
	 */
	public static BlockScheduleAll m_BlockScheduleData = null;
	private FrameLayout contentLayout = null;

	/**
	 * The layout currently inside contentLayout, replaced on every showDay; it stays null when
	 * onCreateView returned early without data.
	 */
	private Layout_Time_BlockTime_Days dayLayout = null;
	private String product = "";
	private String serial = "";

	/**
	 * The schedule data goes into the static field, while product and serial go under the string
	 * keys that onCreate reads back.
	 */
	public static Fragment_PC_Setting_PCTime_BlockTimeSchedule newInstance(BlockScheduleAll data, String product, String serial)
	{
		Fragment_PC_Setting_PCTime_BlockTimeSchedule fragement = new Fragment_PC_Setting_PCTime_BlockTimeSchedule();
        Fragment_PC_Setting_PCTime_BlockTimeSchedule.m_BlockScheduleData = data;

		Bundle args = new Bundle();
		args.putString("LegacyFragment.EXTRA_PRODUCT", product);
		args.putString("LegacyFragment.EXTRA_SERIAL", serial);
		fragement.setArguments(args);

		return fragement;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// When no bundle is resolved, product and serial keep their empty-string defaults and are
		// passed to the day layouts as empty strings.
		Bundle args = resolveArguments(savedInstanceState);
		if(args != null)
		{
			product = args.getString("LegacyFragment.EXTRA_PRODUCT");
			serial = args.getString("LegacyFragment.EXTRA_SERIAL");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.layout_time_blocktime, container, false);

		// Without schedule data the layout is returned with no listeners, no content and no page
		// event. Otherwise showDay reads m_BlockScheduleData.
		if(Fragment_PC_Setting_PCTime_BlockTimeSchedule.m_BlockScheduleData == null)
		{
			return view;
		}

		bindViews(view);

		xkAnalytics.SendPage(R.string.Analytics_PC_Setting_PCTime_BlockTimeSchedule);

		return view;
	}

	/**
	 * The eight tabs get this fragment as click listener, and contentLayout must be found before
	 * showDay runs, because showDay clears and fills it; the first content shown is the all-days
	 * tab.
	 */
	private void bindViews(View rootView)
	{
		titleAllLayout = rootView.findViewById(R.id.layout_BlockTime_Title_All);
		titleMonLayout = rootView.findViewById(R.id.layout_BlockTime_Title_Mon);
		titleTueLayout = rootView.findViewById(R.id.layout_BlockTime_Title_Tue);
		titleWedLayout = rootView.findViewById(R.id.layout_BlockTime_Title_Wed);
		titleThuLayout = rootView.findViewById(R.id.layout_BlockTime_Title_Thu);
		titleFriLayout = rootView.findViewById(R.id.layout_BlockTime_Title_Fri);
		titleSatLayout = rootView.findViewById(R.id.layout_BlockTime_Title_Sat);
		titleSunLayout = rootView.findViewById(R.id.layout_BlockTime_Title_Sun);

		titleAllLayout.setOnClickListener(this);
		titleMonLayout.setOnClickListener(this);
		titleTueLayout.setOnClickListener(this);
		titleWedLayout.setOnClickListener(this);
		titleThuLayout.setOnClickListener(this);
		titleFriLayout.setOnClickListener(this);
		titleSatLayout.setOnClickListener(this);
		titleSunLayout.setOnClickListener(this);

		contentLayout = rootView.findViewById(R.id.fragment_content);

		showDay(allDayIndex);
	}

	/**
	 * Deselects all tabs, empties the frame, selects the tab for index and builds a fresh day
	 * layout from that day's list. An index outside 0 to 7 selects no tab but still builds a
	 * layout with that index.
	 */
	private void showDay(int index)
	{
		titleAllLayout.setSelected(false);
		titleMonLayout.setSelected(false);
		titleTueLayout.setSelected(false);
		titleWedLayout.setSelected(false);
		titleThuLayout.setSelected(false);
		titleFriLayout.setSelected(false);
		titleSatLayout.setSelected(false);
		titleSunLayout.setSelected(false);

		contentLayout.removeAllViews();

		// Any popup held by the main activity is dismissed and its reference cleared each time the
		// shown day changes.
		if(Activity_Main_PC.m_PopupView != null)
		{
			Activity_Main_PC.m_PopupView.dismiss();
			Activity_Main_PC.m_PopupView = null;
		}

		if(index == allDayIndex)
		{
			titleAllLayout.setSelected(true);
		}
		else if(index == monDayIndex)
		{
			titleMonLayout.setSelected(true);
		}
		else if(index == tueDayIndex)
		{
			titleTueLayout.setSelected(true);
		}
		else if(index == wedDayIndex)
		{
			titleWedLayout.setSelected(true);
		}
		else if(index == thuDayIndex)
		{
			titleThuLayout.setSelected(true);
		}
		else if(index == friDayIndex)
		{
			titleFriLayout.setSelected(true);
		}
		else if(index == satDayIndex)
		{
			titleSatLayout.setSelected(true);
		}
		else if(index == sunDayIndex)
		{
			titleSunLayout.setSelected(true);
		}

		// A new layout is built on every tab change, so state held by the previous layout, such as
		// its delete mode, is dropped with it.
		dayLayout = new Layout_Time_BlockTime_Days(this.getActivity(), Fragment_PC_Setting_PCTime_BlockTimeSchedule.m_BlockScheduleData.GetBlockScheduleData(index), index, this.product, this.serial);
		contentLayout.addView(dayLayout);
	}

	@Override
	public void onClick(View v)
	{
		// Matches the clicked view's id against each tab's id; a click from any other view does
		// nothing.
		int id = v.getId();
		if(id == titleAllLayout.getId())
		{
			showDay(allDayIndex);
		}
		else if(id == titleMonLayout.getId())
		{
			showDay(monDayIndex);
		}
		else if(id == titleTueLayout.getId())
		{
			showDay(tueDayIndex);
		}
		else if(id == titleWedLayout.getId())
		{
			showDay(wedDayIndex);
		}
		else if(id == titleThuLayout.getId())
		{
			showDay(thuDayIndex);
		}
		else if(id == titleFriLayout.getId())
		{
			showDay(friDayIndex);
		}
		else if(id == titleSatLayout.getId())
		{
			showDay(satDayIndex);
		}
		else if(id == titleSunLayout.getId())
		{
			showDay(sunDayIndex);
		}
	}

	/**
	 * Blocks on a network request, so on the main thread it logs and throws xkException code 8000
	 * instead; the day layout calls it from its worker threads.
	 */
	public static ArrayList<BlockTimeSchedule> GetComputerBlockTimeScheduleData(String product, String serial) throws xkException
	{
		if(Looper.getMainLooper() == Looper.myLooper())
		{
			xkDebug.e("xkThread", "Main Looper");
			throw new xkException(8000, "Looper MainThread Error");
		}

		String response = NetworkMan.GetComputerBlockTimeScheduleData(product, serial);

		xkJSONParser parser = new xkJSONParser(response);
		// A failed response becomes an xkException built from the Result node and the response
		// message, and no list is returned.
		if(parser.IsSuccess() == false)
		{
			String message = parser.GetMessage();
			String errorCode = parser.GetNodeValue("Result");
			throw new xkException(errorCode, message);
		}

		ArrayList<BlockTimeSchedule> list = new ArrayList<>();
		// Rows come from the Computer node: each of the count entries becomes one
		// BlockTimeSchedule, and its Type is set after construction because the constructor does
		// not take it.
		parser.SetTag("Computer");

		int count = parser.GetNodeCnt();
		for(int i=0 ; i<count ; i++)
		{
			int no = parser.GetNodeArrayValue_Int(i, "Schedule");
			String label = parser.GetNodeArrayValue(i, "Label");
			String status = parser.GetNodeArrayValue(i, "Status");
			String dayOfWeek = parser.GetNodeArrayValue(i, "DayOfWeek");
			int startTime = parser.GetNodeArrayValue_Int(i, "Start_Time");
			int endTime = parser.GetNodeArrayValue_Int(i, "End_Time");
			String date = parser.GetNodeArrayValue(i, "Date_Entry");
			String type = parser.GetNodeArrayValue(i, "Type");

			BlockTimeSchedule data = new BlockTimeSchedule(no, label, status, dayOfWeek, startTime, endTime, date);
			data.SetType(type);

			list.add(data);
		}

		// When the Computer node has no entries the result is an empty list, not null.
		return list;
	}

	/**
	 * Returns false while no day layout exists, for example when onCreateView returned without
	 * data.
	 */
	public boolean IsDeleteBlockTimeItemMode()
	{
		if(dayLayout != null)
		{
			return dayLayout.IsDeleteMode();
		}

		return false;
	}

	/**
	 * Does nothing when no day layout has been built.
	 */
	public void SetCancelDeleteMode()
	{
		if(dayLayout != null)
		{
			dayLayout.SetCancelDeleteMode();
		}
	}
}
