/*
 * Shows a list of `CalendarData` as grid cells, inflating `griditem_calender` only for new views
 * and caching its two child views in a `PointerView` tag. `getView` chooses text colour and
 * background from the cell's flags. A selectable cell gets a base look, then today's look, then
 * the selected look, each later step overriding the earlier one. A cell that can't be selected
 * looks different depending on whether it lies in the shown month. When the package name equals
 * one fixed value, the today and selected looks use their alternate resources. `SetIndexSelect`
 * moves the single selection and redraws.
 */
package com.zenrarex.xk.commonui.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

import java.util.ArrayList;

public class GridItem_Calendar extends ArrayAdapter<CalendarData>
{
	private Context context = null;

	public GridItem_Calendar(Context context, ArrayList<CalendarData> objects)
	{
		// Passing 0 as the layout is harmless because `getView` inflates its own layout and never
		// calls the superclass view code.
		super(context, 0, objects);
		this.context = context;
	}
	
	@Override
	public CalendarData getItem(int position) {
	
		return super.getItem(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CalendarData calendarData = getItem(position);

		// The tag is set only when a view is first inflated, so every recycled view already
		// carries its `PointerView`.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.griditem_calender, parent, false);

			PointerView pointer = new PointerView(convertView);
			convertView.setTag(pointer);
		}

		PointerView pointer = (PointerView) convertView.getTag();

		pointer.GetDayView().setText(calendarData.GetDay());

		// Every branch sets both text colour and background, which matters because a recycled view
		// still shows the previous cell's look.
		if (calendarData.IsAvailableSelect())
		{
			pointer.GetDayView().setTextColor(context.getResources().getColor(R.color.Calendar_Txt_Available_Date));
			pointer.GetBackgroundView().setBackgroundResource(R.xml.btn_calendar_item);

			// Today's look applies only inside the selectable branch; a non-selectable today cell
			// gets the non-available look.
			if (calendarData.IsToday())
			{
				if ( context.getPackageName().equals("com.zenrarex.xkeeperMobile") ) {
					pointer.GetDayView().setTextColor(context.getResources().getColor(R.color.Calendar_Txt_Today_Date_Parent));
				} else {
					pointer.GetDayView().setTextColor(context.getResources().getColor(R.color.Calendar_Txt_Today_Date));
				}

				if ( context.getPackageName().equals("com.zenrarex.xkeeperMobile") ) {
					pointer.GetBackgroundView().setBackgroundResource(R.xml.btn_calendar_item_today_parent);
				} else {
					pointer.GetBackgroundView().setBackgroundResource(R.xml.btn_calendar_item_today);
				}

			}

			// Applied after today's look, so a cell that is both today and selected shows the
			// selected colours.
			if (calendarData.IsSelect())
			{
				if ( context.getPackageName().equals("com.zenrarex.xkeeperMobile") ) {
					pointer.GetDayView().setTextColor(context.getResources().getColor(R.color.Calendar_Txt_Select_Date_Parent));
				} else {
					pointer.GetDayView().setTextColor(context.getResources().getColor(R.color.Calendar_Txt_Select_Date));
				}

				if ( context.getPackageName().equals("com.zenrarex.xkeeperMobile") ) {
					pointer.GetBackgroundView().setBackgroundResource(R.drawable.calendar_box_orange);
				} else {
					pointer.GetBackgroundView().setBackgroundResource(R.drawable.calendar_box_gray);
				}

			}
		}
		else
		{
			if (calendarData.IsSameMonth())
			{
				pointer.GetBackgroundView().setBackgroundResource(R.drawable.calendar_box_white);
				pointer.GetDayView().setTextColor(context.getResources().getColor(R.color.Calendar_Txt_Not_Available_Date));
			}
			else
			{
				pointer.GetBackgroundView().setBackgroundResource(R.xml.eg_calendar_not_same_month);
				pointer.GetDayView().setTextColor(context.getResources().getColor(R.color.Calendar_Txt_Not_Same_Month));
			}
		}

		return convertView;
	}

	/**
	 * `index` must lie in 0..`getCount()`-1, or `getItem` throws after every selection has already
	 * been cleared.
	 */
	public void SetIndexSelect(int index)
	{
		// reset all
		for (int i = 0; i < getCount(); i++)
		{
			getItem(i).SetSelect(false);
		}

		// set index select
		getItem(index).SetSelect(true);

		// Redraws the visible cells so the old and new selections repaint.
		notifyDataSetChanged();
	}

	/**
	 * ViewHolder Object
	 */
	private class PointerView
	{
		private View view = null;

		private TextView dayView = null;
		private LinearLayout backgroundView = null;

		/**
		 * Child views are looked up lazily on first access and then reused.
		 */
		public PointerView(View view)
		{
			this.view = view;
		}

		public TextView GetDayView()
		{
			if (dayView == null)
			{
				dayView = (TextView) view.findViewById(R.id.tv_Day);
			}

			return dayView;
		}

		public LinearLayout GetBackgroundView()
		{
			if (backgroundView == null)
			{
				backgroundView = (LinearLayout) view.findViewById(R.id.layout_background);
			}

			return backgroundView;
		}
	}
}
