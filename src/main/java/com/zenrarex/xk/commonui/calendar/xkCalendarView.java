package com.zenrarex.xk.commonui.calendar;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ServerTimeManager;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * A month of days to pick a report day from (put into an xkDialog with AddView). Days up to today
 * (server time) can be picked; the months can be moved back and forth up to today's month.
 * Months are 1-12. A year, month or day below 1 selects today.
 */
public class xkCalendarView extends LinearLayout
{
	private int selectedYear;
	private int selectedMonth;
	private int selectedDay;

	private int shownYear;
	private int shownMonth;

	private final Calendar today = Calendar.getInstance();

	private final ArrayList<CalendarData> days = new ArrayList<CalendarData>();
	private final GridItem_Calendar adapter;

	private final TextView tvMonth;
	private final View btnNext;

	public xkCalendarView(Context context, int year, int month, int day)
	{
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.xkcalendar_view, this, true);

		today.setTimeInMillis(ServerTimeManager.getInstance().getTime());

		if (year < 1 || month < 1 || day < 1)
		{
			year = today.get(Calendar.YEAR);
			month = today.get(Calendar.MONTH) + 1;
			day = today.get(Calendar.DAY_OF_MONTH);
		}

		selectedYear = shownYear = year;
		selectedMonth = shownMonth = month;
		selectedDay = day;

		// weekday names, Sunday first
		LinearLayout weekLayout = (LinearLayout) findViewById(R.id.layout_Calendar_Week);
		String[] weekdays = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();

		for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++)
		{
			TextView tvWeek = new TextView(context);
			tvWeek.setGravity(Gravity.CENTER);
			tvWeek.setText(weekdays[i]);
			tvWeek.setTextColor(getResources().getColor(R.color.Calendar_Header_Txt));
			weekLayout.addView(tvWeek, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}

		tvMonth = (TextView) findViewById(R.id.tv_Calendar_Month);
		btnNext = findViewById(R.id.btn_Calendar_Next);

		adapter = new GridItem_Calendar(context, days);
		GridView gridView = (GridView) findViewById(R.id.gv_Calendar);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				CalendarData data = adapter.getItem(position);

				if (data.IsAvailableSelect())
				{
					selectedYear = data.GetYear();
					selectedMonth = data.GetMonth_Int();
					selectedDay = data.GetDay_Int();
					adapter.SetIndexSelect(position);
				}
			}
		});

		findViewById(R.id.btn_Calendar_Prev).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				MoveMonth(-1);
			}
		});

		btnNext.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				MoveMonth(1);
			}
		});

		ShowMonth();
	}

	public int GetSelectedYear()
	{
		return selectedYear;
	}

	public int GetSelectedMonth()
	{
		return selectedMonth;
	}

	public int GetSelectedDay()
	{
		return selectedDay;
	}

	private void MoveMonth(int amount)
	{
		Calendar month = Calendar.getInstance();
		month.clear();
		month.set(shownYear, shownMonth - 1, 1);
		month.add(Calendar.MONTH, amount);

		shownYear = month.get(Calendar.YEAR);
		shownMonth = month.get(Calendar.MONTH) + 1;

		ShowMonth();
	}

	/**
	 * Fills the grid with the shown month in whole weeks (Sunday to Saturday); the days of the
	 * months around it fill the first and last week.
	 */
	private void ShowMonth()
	{
		int todayYear = today.get(Calendar.YEAR);
		int todayMonth = today.get(Calendar.MONTH) + 1;
		int todayDay = today.get(Calendar.DAY_OF_MONTH);

		Calendar cell = Calendar.getInstance();
		cell.clear();
		cell.set(shownYear, shownMonth - 1, 1);

		int lead = cell.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		int count = (lead + cell.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
		cell.add(Calendar.DAY_OF_MONTH, -lead);

		days.clear();

		for (int i = 0; i < count; i++)
		{
			int year = cell.get(Calendar.YEAR);
			int month = cell.get(Calendar.MONTH) + 1;
			int day = cell.get(Calendar.DAY_OF_MONTH);

			boolean sameMonth = year == shownYear && month == shownMonth;
			boolean afterToday = year * 10000 + month * 100 + day > todayYear * 10000 + todayMonth * 100 + todayDay;
			boolean select = year == selectedYear && month == selectedMonth && day == selectedDay;

			CalendarData data = new CalendarData(year, String.format(Locale.US, "%02d", month), String.valueOf(day), sameMonth && !afterToday, sameMonth && select, sameMonth);
			data.SetToday(year == todayYear && month == todayMonth && day == todayDay);
			days.add(data);

			cell.add(Calendar.DAY_OF_MONTH, 1);
		}

		adapter.notifyDataSetChanged();

		tvMonth.setText(String.format(Locale.getDefault(), "%04d.%02d", shownYear, shownMonth));
		btnNext.setVisibility(shownYear * 100 + shownMonth < todayYear * 100 + todayMonth ? View.VISIBLE : View.INVISIBLE);
	}
}
