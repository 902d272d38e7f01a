/*
 * Builds a block-time editing panel where the user picks weekdays, a label and a start and end
 * time shown as digit images, then checks them and turns them into a BlockTimeSchedule. One
 * constructor preselects a single weekday for a new entry, and the other loads an existing
 * schedule through showSchedule. Tapping an arrow button steps one time field in onClick. Holding
 * a button starts m_LongClickTimeThread, which repeats the step every 150 ms and sends each value
 * through handler with the Type and Time keys that handleMessage reads. onTouch sets
 * long-clickable on press and clears it on release, and that flag is what ends the loop; callers
 * take the result from GetBlockScheduleData for a new entry or GetEditBlockScheduleData for an
 * edit.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xkeeperMobile_Ahnlab.R;

public class Layout_Dialog_BlockTime extends LinearLayout implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, OnHandlerMessage {
	private LinearLayout ll_Monday;
	private LinearLayout ll_Tuesday;
	private LinearLayout ll_Wednesday;
	private LinearLayout ll_Thursday;
	private LinearLayout ll_Friday;
	private LinearLayout ll_Saturday;
	private LinearLayout ll_Sunday;

	private EditText et_Label;

	private ImageView iv_StartTime_Hour_01;
	private ImageView iv_StartTime_Hour_02;
	private ImageView iv_EndTime_Hour_01;
	private ImageView iv_EndTime_Hour_02;
	private ImageView iv_StartTime_Min_01;
	private ImageView iv_StartTime_Min_02;
	private ImageView iv_EndTime_Min_01;
	private ImageView iv_EndTime_Min_02;

	/**
	 * Current time fields changed by the buttons: start hour runs 0–23, end hour 0–24, and the
	 * buttons move minutes in steps of ten. They stay 0 for a new entry, so 00:00–00:00 is
	 * rejected until the end is moved later.
	 */
	private int startHour;
	private int startMin;
	private int endHour;
	private int endMin;

	private ImageButton ibtn_StartTime_Hour_Up;
	private ImageButton ibtn_StartTime_Hour_Down;
	private ImageButton ibtn_StartTime_Min_Up;
	private ImageButton ibtn_StartTime_Min_Down;
	private ImageButton ibtn_EndTime_Hour_Up;
	private ImageButton ibtn_EndTime_Hour_Down;
	private ImageButton ibtn_EndTime_Min_Up;
	private ImageButton ibtn_EndTime_Min_Down;

	private Context context;
	private BlockTimeSchedule schedule;

	/**
	 * Digit images indexed by the digit they draw, so numbers[7] draws a 7; setTimeDigits relies
	 * on every digit being 0–9.
	 */
	private final int[] numbers = { R.drawable.admin_num_0, R.drawable.admin_num_1, R.drawable.admin_num_2, R.drawable.admin_num_3, R.drawable.admin_num_4, R.drawable.admin_num_5, R.drawable.admin_num_6, R.drawable.admin_num_7, R.drawable.admin_num_8, R.drawable.admin_num_9 };

	/**
	 * Built with this panel as its OnHandlerMessage; long-press threads send their stepped values
	 * through it.
	 */
	private xkHandler handler = new xkHandler(this);

	public Layout_Dialog_BlockTime(Context _context, int _selectedDay) {
		super(_context);

		// Inflated without attaching, so the view can be wired up first and then added as this
		// layout's single child.
		View view = LayoutInflater.from(_context).inflate(R.layout.layout_dialog_blocktime, this, false);

		context = _context;

		// Must run before selectDay, which uses the day rows that findViews assigns.
		findViews(view);

		selectDay(_selectedDay);

		addView(view);

	}

	/**
	 * Editing path: keeps the given schedule, which GetEditBlockScheduleData later compares
	 * against and overwrites in place.
	 */
	public Layout_Dialog_BlockTime(Context _context, BlockTimeSchedule _Data) {
		super(_context);
		View view = LayoutInflater.from(_context).inflate(R.layout.layout_dialog_blocktime, this, false);

		schedule = _Data;
		context = _context;

		findViews(view);

		// Fills the label, days and both times from schedule; needs the views from findViews and a
		// non-null schedule.
		showSchedule();

		this.addView(view);
	}

	/**
	 * Looks up every child view and registers this panel as the click listener for the seven day
	 * rows. It is also the click, long-click and touch listener for all eight arrow buttons; the
	 * label and digit ImageViews are only looked up.
	 */
	private void findViews(View _View) {
		// 요일관련
		ll_Monday = (LinearLayout) _View.findViewById(R.id.ll_BlockTime_Mon);
		ll_Tuesday = (LinearLayout) _View.findViewById(R.id.ll_BlockTime_Tue);
		ll_Wednesday = (LinearLayout) _View.findViewById(R.id.ll_BlockTime_Wed);
		ll_Thursday = (LinearLayout) _View.findViewById(R.id.ll_BlockTime_Thu);
		ll_Friday = (LinearLayout) _View.findViewById(R.id.ll_BlockTime_Fri);
		ll_Saturday = (LinearLayout) _View.findViewById(R.id.ll_BlockTime_Sat);
		ll_Sunday = (LinearLayout) _View.findViewById(R.id.ll_BlockTime_Sun);

		ll_Monday.setOnClickListener(this);
		ll_Tuesday.setOnClickListener(this);
		ll_Wednesday.setOnClickListener(this);
		ll_Thursday.setOnClickListener(this);
		ll_Friday.setOnClickListener(this);
		ll_Saturday.setOnClickListener(this);
		ll_Sunday.setOnClickListener(this);

		// 레이블
		et_Label = (EditText) _View.findViewById(R.id.et_BlockTime_Label);

		// 시작 시간, 끝 시간 +,- 버튼
		ibtn_StartTime_Hour_Up = (ImageButton) _View.findViewById(R.id.ibtn_StartTime_Hour_Up);
		ibtn_StartTime_Hour_Up.setOnClickListener(this);
		ibtn_StartTime_Hour_Up.setOnLongClickListener(this);
		ibtn_StartTime_Hour_Up.setOnTouchListener(this);

		ibtn_StartTime_Hour_Down = (ImageButton) _View.findViewById(R.id.ibtn_StartTime_Hour_Down);
		ibtn_StartTime_Hour_Down.setOnClickListener(this);
		ibtn_StartTime_Hour_Down.setOnLongClickListener(this);
		ibtn_StartTime_Hour_Down.setOnTouchListener(this);

		ibtn_StartTime_Min_Up = (ImageButton) _View.findViewById(R.id.ibtn_StartTime_Min_Up);
		ibtn_StartTime_Min_Up.setOnClickListener(this);
		ibtn_StartTime_Min_Up.setOnLongClickListener(this);
		ibtn_StartTime_Min_Up.setOnTouchListener(this);

		ibtn_StartTime_Min_Down = (ImageButton) _View.findViewById(R.id.ibtn_StartTime_Min_Down);
		ibtn_StartTime_Min_Down.setOnClickListener(this);
		ibtn_StartTime_Min_Down.setOnLongClickListener(this);
		ibtn_StartTime_Min_Down.setOnTouchListener(this);

		ibtn_EndTime_Hour_Up = (ImageButton) _View.findViewById(R.id.ibtn_EndTime_Hour_Up);
		ibtn_EndTime_Hour_Up.setOnClickListener(this);
		ibtn_EndTime_Hour_Up.setOnLongClickListener(this);
		ibtn_EndTime_Hour_Up.setOnTouchListener(this);

		ibtn_EndTime_Hour_Down = (ImageButton) _View.findViewById(R.id.ibtn_EndTime_Hour_Down);
		ibtn_EndTime_Hour_Down.setOnClickListener(this);
		ibtn_EndTime_Hour_Down.setOnLongClickListener(this);
		ibtn_EndTime_Hour_Down.setOnTouchListener(this);

		ibtn_EndTime_Min_Up = (ImageButton) _View.findViewById(R.id.ibtn_EndTime_Min_Up);
		ibtn_EndTime_Min_Up.setOnClickListener(this);
		ibtn_EndTime_Min_Up.setOnLongClickListener(this);
		ibtn_EndTime_Min_Up.setOnTouchListener(this);

		ibtn_EndTime_Min_Down = (ImageButton) _View.findViewById(R.id.ibtn_EndTime_Min_Down);
		ibtn_EndTime_Min_Down.setOnClickListener(this);
		ibtn_EndTime_Min_Down.setOnLongClickListener(this);
		ibtn_EndTime_Min_Down.setOnTouchListener(this);

		// 시작 시간, 끝 시간 ImageView 설정
		iv_StartTime_Hour_01 = (ImageView) _View.findViewById(R.id.iv_StartTime_Hour01);
		iv_StartTime_Hour_02 = (ImageView) _View.findViewById(R.id.iv_StartTime_Hour02);
		iv_StartTime_Min_01 = (ImageView) _View.findViewById(R.id.iv_StartTime_Min01);
		iv_StartTime_Min_02 = (ImageView) _View.findViewById(R.id.iv_StartTime_Min02);
		iv_EndTime_Hour_01 = (ImageView) _View.findViewById(R.id.iv_EndTime_Hour01);
		iv_EndTime_Hour_02 = (ImageView) _View.findViewById(R.id.iv_EndTime_Hour02);
		iv_EndTime_Min_01 = (ImageView) _View.findViewById(R.id.iv_EndTime_Min01);
		iv_EndTime_Min_02 = (ImageView) _View.findViewById(R.id.iv_EndTime_Min02);
	}

	/**
	 * Show Selected DayofWeek Of '0' Monday ~ '6' Sunday
	 * 
	 * @param _selectday
	 *            : selected day of week
	 */
	private void selectDay(int _selectday) {
		// 요일
		if (_selectday == 0)
			ll_Monday.setSelected(true);
		else if (_selectday == 1)
			ll_Tuesday.setSelected(true);
		else if (_selectday == 2)
			ll_Wednesday.setSelected(true);
		else if (_selectday == 3)
			ll_Thursday.setSelected(true);
		else if (_selectday == 4)
			ll_Friday.setSelected(true);
		else if (_selectday == 5)
			ll_Saturday.setSelected(true);
		else if (_selectday == 6)
			ll_Sunday.setSelected(true);
	}

	/**
	 * Show Selected schedule
	 */
	private void showSchedule() {
		// Title 설정
		et_Label.setText(schedule.GetLabel());

		// Set Day
		char[] reCharDay = schedule.GetDayofWeek().toCharArray();

		// The day string holds one character per weekday starting with Monday, so "0010100"
		// selects Wednesday and Friday. Any character other than '1' leaves that day unselected,
		// and indexes past 6 do nothing in selectDay.
		for (int i = 0; i < reCharDay.length; i++) {
			if (reCharDay[i] == '1')
				selectDay(i);
		}
		// Set Start Time
		startHour = schedule.GetStartTime() / 60;
		// Stored times are minutes since midnight: 570 gives startHour 9 and startMin 30, shown as
		// digits 0,9 and 3,0.
		startMin = schedule.GetStartTime() % 60;

		int startHour01 = startHour / 10;
		int startHour02 = startHour % 10;
		int startMin01 = startMin / 10;
		int startMin02 = startMin % 10;

		setTimeDigits(iv_StartTime_Hour_01, iv_StartTime_Hour_02, startHour01, startHour02);
		setTimeDigits(iv_StartTime_Min_01, iv_StartTime_Min_02, startMin01, startMin02);

		// An end of 1440 splits into hour 24 and minute 0.
		endHour = schedule.GetEndTime() / 60;
		endMin = schedule.GetEndTime() % 60;

		int endHour01 = endHour / 10;
		int endHour02 = endHour % 10;
		int endMin01 = endMin / 10;
		int endMin02 = endMin % 10;

		setTimeDigits(iv_EndTime_Hour_01, iv_EndTime_Hour_02, endHour01, endHour02);
		setTimeDigits(iv_EndTime_Min_01, iv_EndTime_Min_02, endMin01, endMin02);
	}

	@Override
	public void onClick(View _v) {
		// Day rows toggle their selected state, which getDaysString reads later. An arrow button
		// steps one field, wraps it and redraws only that field's digits.
		int id = _v.getId();

		if (id == R.id.ll_BlockTime_Mon) {
			ll_Monday.setSelected(!ll_Monday.isSelected());
		} else if (id == R.id.ll_BlockTime_Tue) {
			ll_Tuesday.setSelected(!ll_Tuesday.isSelected());
		} else if (id == R.id.ll_BlockTime_Wed) {
			ll_Wednesday.setSelected(!ll_Wednesday.isSelected());
		} else if (id == R.id.ll_BlockTime_Thu) {
			ll_Thursday.setSelected(!ll_Thursday.isSelected());
		} else if (id == R.id.ll_BlockTime_Fri) {
			ll_Friday.setSelected(!ll_Friday.isSelected());
		} else if (id == R.id.ll_BlockTime_Sat) {
			ll_Saturday.setSelected(!ll_Saturday.isSelected());
		} else if (id == R.id.ll_BlockTime_Sun) {
			ll_Sunday.setSelected(!ll_Sunday.isSelected());
		} else if (id == R.id.ibtn_StartTime_Hour_Up) {
			startHour += 1;

			// Start hour wraps 23→0 going up and 0→23 going down, so it stays within 0–23.
			if (startHour > 23)
				startHour = 0;

			int startHour01 = startHour / 10;
			int startHour02 = startHour % 10;

			setTimeDigits(iv_StartTime_Hour_01, iv_StartTime_Hour_02, startHour01, startHour02);

		} else if (id == R.id.ibtn_StartTime_Hour_Down) {
			startHour -= 1;

			if (startHour < 0)
				startHour = 23;

			int startHour01 = startHour / 10;
			int startHour02 = startHour % 10;

			setTimeDigits(iv_StartTime_Hour_01, iv_StartTime_Hour_02, startHour01, startHour02);
		} else if (id == R.id.ibtn_StartTime_Min_Up) {
			// Minutes step by ten; 50+10=60 is above 59 and wraps to 0. A loaded 35 climbs to 45,
			// then 55, then 65, which wraps to 0.
			startMin += 10;
			if (startMin > 59)
				startMin = 0;

			int startMin01 = startMin / 10;
			int startMin02 = startMin % 10;
			setTimeDigits(iv_StartTime_Min_01, iv_StartTime_Min_02, startMin01, startMin02);
		} else if (id == R.id.ibtn_StartTime_Min_Down) {
			startMin -= 10;
			// Going below zero wraps to 50, so 0 becomes 50, and a loaded 5 becomes -5 and then
			// 50.
			if (startMin < 0)
				startMin = 50;
			int startMin01 = startMin / 10;
			int startMin02 = startMin % 10;
			setTimeDigits(iv_StartTime_Min_01, iv_StartTime_Min_02, startMin01, startMin02);
		} else if (id == R.id.ibtn_EndTime_Hour_Up) {
			endHour += 1;
			// End hour runs 0–24 so an end of 24:00 (1440 minutes) is possible. Stepping up from
			// 24 wraps to 0, and reaching 24 forces the minutes to 0 so the end never passes 1440.
			if (endHour > 24) {
				endHour = 0;
			} else if (endHour == 24) {
				endMin = 0;
				setTimeDigits(iv_EndTime_Min_01, iv_EndTime_Min_02, 0, 0);
			}

			int endHour01 = endHour / 10;
			int endHour02 = endHour % 10;

			setTimeDigits(iv_EndTime_Hour_01, iv_EndTime_Hour_02, endHour01, endHour02);

		} else if (id == R.id.ibtn_EndTime_Hour_Down) {
			endHour -= 1;
			// Stepping down from 0 jumps to 24, so the minutes are zeroed here as well.
			if (endHour < 0) {
				endHour = 24;
				endMin = 0;

				setTimeDigits(iv_EndTime_Min_01, iv_EndTime_Min_02, 0, 0);
			}
			int endHour01 = endHour / 10;
			int endHour02 = endHour % 10;

			setTimeDigits(iv_EndTime_Hour_01, iv_EndTime_Hour_02, endHour01, endHour02);

		} else if (id == R.id.ibtn_EndTime_Min_Up) {
			// While the end hour is 24, both minute buttons only hold the minutes at 0.
			if (endHour == 24) {
				endMin = 0;
			} else {
				endMin += 10;

				if (endMin > 59)
					endMin = 0;
			}

			int endMin01 = endMin / 10;
			int endMin02 = endMin % 10;
			setTimeDigits(iv_EndTime_Min_01, iv_EndTime_Min_02, endMin01, endMin02);

		} else if (id == R.id.ibtn_EndTime_Min_Down) {
			if (endHour == 24) {
				endMin = 0;

			} else {
				endMin -= 10;
				if (endMin < 0)
					endMin = 50;
			}
			int endMin01 = endMin / 10;
			int endMin02 = endMin % 10;
			setTimeDigits(iv_EndTime_Min_01, iv_EndTime_Min_02, endMin01, endMin02);
		}
	}

	/**
	 * Create New BlockTimeSchedule Get Values From Views
	 * 
	 * @return BlockTimeSchedule
	 */
	public BlockTimeSchedule GetBlockScheduleData() {
		// Checks run in order: label, then days, then times. Each failure shows a toast and
		// returns null, so callers must handle null.
		String cLabel = et_Label.getText().toString();

		// Only an empty label fails here; a label made only of spaces passes.
		if (cLabel == null || "".equalsIgnoreCase(cLabel)) {
			xkUtil.ShowToast("잠금시간대 이름을 입력해주세요");
			return null;
		} else {
			String cday = getDaysString();

			// getDaysString yields "0000000" when no day row is selected.
			if (!cday.contains("1")) {
				xkUtil.ShowToast("잠금시간대를 적용할 요일을 선택해주세요.");
				return null;
			}

			// Example: 22:30 to 24:00 gives 1350 and 1440 and passes. Equal times are refused, and
			// so is a range crossing midnight such as 23:00 to 01:00 (1380 vs 60).
			int startTime = startHour * 60 + startMin;
			int endTime = endHour * 60 + endMin;

			if (startTime >= endTime) {
				xkUtil.ShowToast("시간 설정이 올바르지 않습니다. 다시 설정해주세요");
				return null;
			}
			// A new object on every call, with -1, "Enabled" and an empty string for the arguments
			// this panel does not edit.
			return new BlockTimeSchedule(-1, cLabel, "Enabled", cday, startTime, endTime, "");
		}
	}

	/**
	 * Edit BlockTimeSchedule Check Edited And Get Values From Views
	 * 
	 * @return BlockTimeSchedule
	 */
	public BlockTimeSchedule GetEditBlockScheduleData() {
		// Same checks and toasts as GetBlockScheduleData, followed by a change test. It reads
		// schedule, so the panel must have been built with the BlockTimeSchedule constructor.
		String label = et_Label.getText().toString();

		if (label == null || "".equalsIgnoreCase(label)) {
			xkUtil.ShowToast("잠금시간대 이름을 입력해주세요");
			return null;
		} else {
			String day = getDaysString();

			if (!day.contains("1")) {
				xkUtil.ShowToast("잠금시간대를 적용할 요일을 선택해주세요.");
				return null;
			}

			int startTime = startHour * 60 + startMin;
			int endTime = endHour * 60 + endMin;

			if (startTime >= endTime) {
				xkUtil.ShowToast("시간 설정이 올바르지 않습니다. 다시 설정해주세요");
				return null;
			}

			// On any change, the kept schedule object itself is updated and returned.
			if (!schedule.GetLabel().equals(label) || !schedule.GetDayofWeek().equalsIgnoreCase(day) || schedule.GetStartTime() != startTime || schedule.GetEndTime() != endTime) {
				// Reached when the label differs (compared case-sensitively), the day string
				// differs (compared case-insensitively) or either time differs.
				schedule.SetLabel(label);
				schedule.SetDayofWeek(day);
				schedule.SetStartTime(startTime);
				schedule.SetEndTime(endTime);

				return schedule;
			} else {
				// When nothing differs, the result is a toast and null, the same result as a
				// failed check.
				xkUtil.ShowToast(context.getString(R.string.Setting_Error_Not_Changed));
				return null;
			}
		}
	}

	/**
	 * Builds a seven-character mask, Monday first, from the rows' selected state; Monday and
	 * Sunday selected gives "1000001". showSchedule reads the same layout back.
	 */
	private String getDaysString() {
		String cday = "";

		if (ll_Monday.isSelected())
			cday = cday + "1";
		else
			cday = cday + "0";

		if (ll_Tuesday.isSelected())
			cday = cday + "1";
		else
			cday = cday + "0";

		if (ll_Wednesday.isSelected())
			cday = cday + "1";
		else
			cday = cday + "0";

		if (ll_Thursday.isSelected())
			cday = cday + "1";
		else
			cday = cday + "0";

		if (ll_Friday.isSelected())
			cday = cday + "1";
		else
			cday = cday + "0";

		if (ll_Saturday.isSelected())
			cday = cday + "1";
		else
			cday = cday + "0";

		if (ll_Sunday.isSelected())
			cday = cday + "1";
		else
			cday = cday + "0";

		return cday;
	}

	/**
	 * Sets both digit images for one two-digit field. tens and units must be 0–9, so hour 24 shows
	 * as 2 and 4.
	 */
	private void setTimeDigits(ImageView tensView, ImageView unitsView, int tens, int units) {
		tensView.setImageResource(numbers[tens]);
		unitsView.setImageResource(numbers[units]);
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		// A press makes the button long-clickable and a release or cancel clears it. Long-press
		// threads loop only while it stays long-clickable, so lifting the finger stops the repeat.
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			v.setLongClickable(true);
		} else if (MotionEvent.ACTION_UP == e.getAction() || MotionEvent.ACTION_CANCEL == e.getAction()) {
			v.setLongClickable(false);
		}
		// Returning false leaves the event to the button, so its own click and long-click
		// detection still run.
		return false;
	}

	@Override
	public boolean onLongClick(View v) {
		// Each long press starts a new thread seeded with the field's value at that moment. The
		// thread steps its own copy, and the field changes only when handleMessage applies a sent
		// value.
		m_LongClickTimeThread thread = null;

		int id = v.getId();

		if (id == R.id.ibtn_StartTime_Hour_Up) {
			thread = new m_LongClickTimeThread(ibtn_StartTime_Hour_Up, startHour, "StartTimeHour", true);
		} else if (id == R.id.ibtn_StartTime_Hour_Down) {
			thread = new m_LongClickTimeThread(ibtn_StartTime_Hour_Down, startHour, "StartTimeHour", false);
		} else if (id == R.id.ibtn_StartTime_Min_Up) {
			thread = new m_LongClickTimeThread(ibtn_StartTime_Min_Up, startMin, "StartTimeMin", true);
		} else if (id == R.id.ibtn_StartTime_Min_Down) {
			thread = new m_LongClickTimeThread(ibtn_StartTime_Min_Down, startMin, "StartTimeMin", false);
		} else if (id == R.id.ibtn_EndTime_Hour_Up) {
			thread = new m_LongClickTimeThread(ibtn_EndTime_Hour_Up, endHour, "EndTimeHour", true);
		} else if (id == R.id.ibtn_EndTime_Hour_Down) {
			thread = new m_LongClickTimeThread(ibtn_EndTime_Hour_Down, endHour, "EndTimeHour", false);
		} else if (id == R.id.ibtn_EndTime_Min_Up) {
			// With the end at 24:00 no thread starts; the minutes are just reset to 0 and shown.
			if (endHour == 24) {
				endMin = 0;

				int endMin01 = endMin / 10;
				int endMin02 = endMin % 10;
				setTimeDigits(iv_EndTime_Min_01, iv_EndTime_Min_02, endMin01, endMin02);

				return true;
			} else
				thread = new m_LongClickTimeThread(ibtn_EndTime_Min_Up, endMin, "EndTimeMin", true);
		} else if (id == R.id.ibtn_EndTime_Min_Down) {
			if (endHour == 24) {
				endMin = 0;

				int endMin01 = endMin / 10;
				int endMin02 = endMin % 10;
				setTimeDigits(iv_EndTime_Min_01, iv_EndTime_Min_02, endMin01, endMin02);

				return true;
			} else
				thread = new m_LongClickTimeThread(ibtn_EndTime_Min_Down, endMin, "EndTimeMin", false);
		}

		if (thread != null)
			thread.start();

		// Returning true marks the long press as handled, so the platform does not also fire
		// onClick when the finger lifts.
		return true;
	}

	@Override
	public void handleMessage(Message _msg) {
		// Applies a stepped value to the field named by Type and redraws its digits. An unknown
		// Type changes nothing, and any exception is dropped.
		try {
			String type = _msg.getData().getString("Type");
			int time = _msg.getData().getInt("Time");

			if ("StartTimeHour".equals(type)) {
				startHour = time;
				int startHour01 = startHour / 10;
				int startHour02 = startHour % 10;

				setTimeDigits(iv_StartTime_Hour_01, iv_StartTime_Hour_02, startHour01, startHour02);

			} else if ("EndTimeHour".equals(type)) {
				endHour = time;
				// Reaching 24 pins the end minutes to 0, as onClick does.
				if (endHour == 24) {
					endMin = 0;
					setTimeDigits(iv_EndTime_Min_01, iv_EndTime_Min_02, 0, 0);
				}
				int endHour01 = endHour / 10;
				int endHour02 = endHour % 10;

				setTimeDigits(iv_EndTime_Hour_01, iv_EndTime_Hour_02, endHour01, endHour02);

			} else if ("StartTimeMin".equals(type)) {
				startMin = time;

				int startMin01 = startMin / 10;
				int startMin02 = startMin % 10;

				setTimeDigits(iv_StartTime_Min_01, iv_StartTime_Min_02, startMin01, startMin02);
			} else if ("EndTimeMin".equals(type)) {
				endMin = time;

				int endMin01 = endMin / 10;
				int endMin02 = endMin % 10;

				setTimeDigits(iv_EndTime_Min_01, iv_EndTime_Min_02, endMin01, endMin02);
			}
		} catch (Exception e) {}
	}

	/**
	 * Repeats one arrow step every 150 ms on a worker thread, keeping its own running value
	 * instead of reading the field back each time.
	 */
	private class m_LongClickTimeThread extends Thread {
		private ImageButton button;
		private int value;
		private String type;

		private boolean up;

		public m_LongClickTimeThread(ImageButton _button, int _value, String _type, boolean _up) {
			button = _button;
			value = _value;
			type = _type;

			up = _up;
		}

		@Override
		public void run() {
			// Ends once onTouch clears long-clickable on release or cancel; the press already set
			// it, so the first check passes.
			while (button.isLongClickable()) {
				if ("StartTimeHour".equals(type) || "EndTimeHour".equals(type)) {
					if (up) {
						value += 1;

						if ("EndTimeHour".equals(type)) {
							// Same wrap ranges as onClick: end hour 0–24, start hour 0–23.
							if (value > 24)
								value = 0;
						} else if (value > 23) {
							value = 0;
						}

					} else {
						value -= 1;

						if ("EndTimeHour".equals(type)) {
							if (value < 0) {
								value = 24;
							}

						} else if (value < 0) {
							value = 23;
						}
					}
				} else if ("StartTimeMin".equals(type) || "EndTimeMin".equals(type)) {
					// Reads the live endHour on each pass, so once the end hour is 24 the minute
					// loop stops without sending a message.
					if ("EndTimeMin".equals(type) && endHour == 24) {
						value = 0;
						break;
					}

					if (up) {
						// Wraps at 50 rather than 59: 50+10 becomes 0 and 0−10 becomes 50.
						value += 10;
						if (value > 50)
							value = 0;
					} else {
						value -= 10;
						if (value < 0)
							value = 50;
					}
				} else
					break;

				// Each step travels as a Bundle carrying the Type and Time keys that handleMessage
				// reads.
				Message msg = handler.obtainMessage();
				Bundle bun = new Bundle();
				bun.putString("Type", type);
				bun.putInt("Time", value);
				msg.setData(bun);

				handler.sendMessage(msg);

				try {
					sleep(150);
				} catch (InterruptedException e) {
					// Restores the interrupt flag; the loop still continues while the button stays
					// long-clickable.
					currentThread().interrupt();
				}
			}
		}
	}
}
