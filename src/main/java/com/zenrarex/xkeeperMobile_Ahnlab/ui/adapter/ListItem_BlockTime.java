/*
 * Binds block-time schedules to rows showing the schedule's label, its active days highlighted
 * within a fixed seven-character string, and a start-to-end time range. In delete mode each row
 * shows a delete button that opens a confirmation dialog; on confirm it posts a message carrying
 * the schedule ID to the handler given at construction, and whoever handles that message does the
 * removal. ArrayAdapter keeps the list passed to the constructor, so getItem reads straight from
 * it.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.BlockTimeSchedule;

import java.util.ArrayList;
import java.util.Locale;

public class ListItem_BlockTime extends ArrayAdapter<BlockTimeSchedule>
{
	private class PointerView
	{
		private View rootView = null;

		private LinearLayout rootLayout = null;
		private TextView labelView = null;
		private TextView dayOfWeekView = null;
		private TextView blockTimeView = null;
		private ImageButton deleteItemView = null;

		public PointerView(View rootView)
		{
			this.rootView = rootView;
		}

		public LinearLayout GetRootView()
		{
			if (rootLayout == null){
				rootLayout = (LinearLayout) rootView.findViewById(R.id.layout_root);
			}

			return rootLayout;
		}

		public TextView GetLabelView()
		{
			if (labelView == null){
				labelView = (TextView) rootView.findViewById(R.id.tv_BlockTime_Label);
			}

			return labelView;
		}

		public TextView GetDayOfWeekView()
		{
			if (dayOfWeekView == null){
				dayOfWeekView = (TextView) rootView.findViewById(R.id.tv_BlockTime_DayOfWeek);
			}

			return dayOfWeekView;
		}

		public TextView GetBlockTimeView()
		{
			if (blockTimeView == null){
				blockTimeView = (TextView) rootView.findViewById(R.id.tv_BlockTime_Time);
			}

			return blockTimeView;
		}

		public ImageButton GetDeleteItemView()
		{
			if (deleteItemView == null){
				deleteItemView = (ImageButton) rootView.findViewById(R.id.ibtn_BlockTime_Delete);
			}

			return deleteItemView;
		}
	}

	/**
	 * Seven characters, one per day; the schedule's day string is matched to them by index.
	 */
	private final String weekdayLabels = "\uC6D4\uD654\uC218\uBAA9\uAE08\uD1A0\uC77C";

	private Context context = null;

	/**
	 * Read only in getView; SetDeleteMode does not call notifyDataSetChanged, so visible rows
	 * change only when they are bound again.
	 */
	private boolean deleteMode = false;

	private Handler handler = null;

	public ListItem_BlockTime(Context context, ArrayList<BlockTimeSchedule> items, Handler handler)
	{
		super(context, 0, items);

		this.context = context;
		this.handler = handler;
	}

	/**
	 * This constructor also sets the starting delete mode.
	 */
	public ListItem_BlockTime(Context context, ArrayList<BlockTimeSchedule> items, Handler handler, boolean deleteMode)
	{
		super(context, 0, items);

		this.context = context;
		this.handler = handler;
		this.deleteMode = deleteMode;
	}

	public void SetDeleteMode(boolean flag)
	{
		this.deleteMode = flag;
	}

	public boolean IsDeleteMode()
	{
		return deleteMode;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final BlockTimeSchedule item = getItem(position);
		View view = convertView;
		PointerView pointer = null;

		if (view == null){
			view = LayoutInflater.from(context).inflate(R.layout.listitem_blocktime, parent, false);
			pointer = new PointerView(view);
			view.setTag(pointer);
		} else {
			pointer = (PointerView) view.getTag();
		}

		// 스케줄명 표시
		pointer.GetLabelView().setText(item.GetLabel());

		// 요일 표시
		SpannableStringBuilder builder = new SpannableStringBuilder(weekdayLabels);
		// Each '1' in the day string colours the character at the same index orange, and any other
		// character gets the label colour: for "1111100" the first five characters are orange and
		// the last two plain.
		char[] dows = item.GetDayofWeek().toCharArray();

		for (int i = 0; i < dows.length; i++){
			if (dows[i] == '1'){
				builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.xkOrange)), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.Setting_Time_Txt_Label)), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		pointer.GetDayOfWeekView().setText(builder);

		// 차단 시간 표시
		String time = String.format(Locale.getDefault(), "%02d:%02d ~ %02d:%02d", (item.GetStartTime() / 60), (item.GetStartTime() % 60), (item.GetEndTime() / 60), (item.GetEndTime() % 60));
		// Start and end are minute counts split into hours and minutes, so a start of 570 and an
		// end of 1080 show as 09:30 ~ 18:00.
		pointer.GetBlockTimeView().setText(time);

		// Visibility is set in both branches because a recycled row may have been bound in the
		// other mode.
		if (deleteMode){
			pointer.GetDeleteItemView().setVisibility(View.VISIBLE);
			// The listener captures this row's schedule, so the message carries the ID of the
			// tapped row even after views are recycled.
			pointer.GetDeleteItemView().setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v)
				{
					new xkDialog.Builder(context)
						.SetMessage("\uC0AD\uC81C\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?")
						.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
						.SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								// The ID goes into obj as a String under what 101, and the dialog
								// closes once the message is queued.
								Message msg = handler.obtainMessage();
								msg.what = 101;
								msg.obj = String.valueOf(item.GetID());
								handler.sendMessage(msg);
								dialog.dismiss();
							}
					}).Show();
				}
			});
		} else {
			pointer.GetDeleteItemView().setVisibility(View.GONE);
		}

		return view;
	}
}
