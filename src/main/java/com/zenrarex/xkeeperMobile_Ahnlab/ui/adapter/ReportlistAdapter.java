/*
 * Shows report rows with a label, a count and a time, and subclasses supply only the row layout
 * through getLayoutResourceId. Each time string is parsed with one date format and rewritten with
 * another, both read from string resources in the constructor; if parsing fails, the raw string is
 * shown as it is.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.PC_ReportData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public abstract class ReportlistAdapter extends ArrayAdapter<PC_ReportData>
{
	private class PointerView
	{
		private View rootView = null;

		private TextView labelView = null;
		private TextView countView = null;
		private TextView timeView = null;

		public PointerView(View rootView)
		{
			this.rootView = rootView;
		}

		public TextView GetLabelView()
		{
			if (labelView == null){
				labelView = (TextView) rootView.findViewById(R.id.tv_Report_Label);
			}

			return labelView;
		}

		public TextView GetCountView()
		{
			if (countView == null){
				countView = (TextView) rootView.findViewById(R.id.tv_Report_Count);
			}

			return countView;
		}

		public TextView GetTimeView()
		{
			if (timeView == null){
				timeView = (TextView) rootView.findViewById(R.id.tv_Report_Time);
			}

			return timeView;
		}
	}

	private Context context = null;

	/**
	 * Built once in the constructor and shared by every row bound in getView.
	 */
	private SimpleDateFormat beforeDateFormat = null;
	private SimpleDateFormat afterDateFormat = null;

	public ReportlistAdapter(Context context, ArrayList<PC_ReportData> list)
	{
		super(context, 0, list);

		this.context = context;

		this.beforeDateFormat = new SimpleDateFormat(this.context.getString(R.string.Report_Date_Format_Before), Locale.getDefault());
		this.afterDateFormat = new SimpleDateFormat(this.context.getString(R.string.Report_Date_Format_After), Locale.getDefault());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		PC_ReportData item = getItem(position);
		View view = convertView;
		PointerView pointer = null;

		if (view == null){
			// The layout comes from the subclass, but it must hold the view IDs that PointerView
			// looks up.
			view = LayoutInflater.from(context).inflate(getLayoutResourceId(), parent, false);
			pointer = new PointerView(view);
			view.setTag(pointer);
		} else {
			pointer = (PointerView) view.getTag();
		}

		pointer.GetLabelView().setText(item.GetLabel());
		pointer.GetCountView().setText(String.valueOf(item.GetCount()));

		String time = item.GetTime();
		Date timeDate = null;

		// On ParseException, time keeps the value from GetTime, so a string in another form is
		// displayed exactly as received.
		try {
			timeDate = beforeDateFormat.parse(time);
			time = afterDateFormat.format(timeDate);
		} catch (ParseException e){}

		pointer.GetTimeView().setText(time);

		return view;
	}

	/**
	 * Called each time a new row view is inflated.
	 */
	public abstract int getLayoutResourceId();
}
