/*
 * Adapter that turns each ReportData in a list into a row of the listitem_report_normal layout,
 * showing its label, count and a reformatted date. getView inflates a row only when no recycled
 * view is offered. It stores a PointerView in the row's tag and recovers it on later calls, so
 * each row's child views are looked up at most once. The two date formats are built once in the
 * constructor from string resources and shared by every row.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.monitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ListItem_Report_Visited_Site extends ArrayAdapter<ReportData>
{
	/*********************************************************************************
		Member Variables
	*********************************************************************************/
	private Context context = null;

	// Date format	
	private SimpleDateFormat beforeFormat = null;
	private SimpleDateFormat afterFormat = null;
	/*********************************************************************************
		Constructor & Initialization
	*********************************************************************************/
	public ListItem_Report_Visited_Site(Context context, ArrayList<ReportData> objDataList)
	{
		// Resource id 0 is passed because getView below inflates its own row layout instead of
		// using the adapter's default row resource.
		super(context, 0, objDataList);

		this.context = context;

		// beforeFormat parses the stored entry and afterFormat prints it again; both patterns come
		// from string resources with the device's default locale, and both objects are reused for
		// every row rather than rebuilt per call.
		this.beforeFormat = new SimpleDateFormat( this.context.getString(R.string.Report_Date_Format_Before), Locale.getDefault() );
		this.afterFormat = new SimpleDateFormat( this.context.getString(R.string.Report_Date_Format_After), Locale.getDefault() );
	}
	/*********************************************************************************
		Override
	*********************************************************************************/	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A null convertView means the list has no row to recycle, so a new one is inflated and
		// given a fresh PointerView; otherwise the holder saved in the view's tag is reused.
		final ReportData objData = getItem(position);
		PointerView objPointerView = null;
		
		if (convertView == null)
		{
			// Setup View.
			LayoutInflater objInflater = LayoutInflater.from( this.context );
			convertView = objInflater.inflate(R.layout.listitem_report_normal, parent, false);
			
			objPointerView = new PointerView(convertView);
			// The tag carries the holder to later calls that receive this same view back as
			// convertView, which is how the else branch finds it.
			convertView.setTag(objPointerView);	
		}
		else
		{
			objPointerView = (PointerView)convertView.getTag();
		}

		// When the item is null the row is returned untouched, so a recycled row keeps the texts
		// of the item it last showed.
		if (objData != null)
		{
			objPointerView.GetLabelView().setText( objData.GetLabel() );
			objPointerView.GetCountView().setText( String.valueOf(objData.GetCount()) );

			// Convert Date Entry; on parse failure the raw entry is shown
			Date tmpDate = null;
			String strDate = objData.GetDateEntry();
			// strDate is replaced only after a successful parse, so the formatted text and the raw
			// entry never mix.
			try{
				tmpDate = beforeFormat.parse(strDate);
				strDate = afterFormat.format(tmpDate);
			}
			catch(ParseException e){}
			objPointerView.GetTimeView().setText( strDate );
		}
		
		return convertView;
	}	

	/*********************************************************************************
		Pointer View
	*********************************************************************************/
	private class PointerView
	{
		/*********************************************************************************
			Member Variables
		*********************************************************************************/
		private View itemView = null;
		/**
		 * Child views are found lazily: each getter calls findViewById on its first request only
		 * and returns the cached reference afterwards, so a recycled row skips repeated lookups.
		 */
		private TextView labelView = null;
		private TextView countView = null;
		private TextView timeView = null;
		private ImageView iconView = null;
		/*********************************************************************************
			Constructor & Initialization
		*********************************************************************************/
		public PointerView(View itemView)
		{
			this.itemView = itemView;
		}
		/*********************************************************************************
			Getters & Setters
		*********************************************************************************/
		public ImageView GetIconView()
		{
			if (iconView == null)
			{ iconView = (ImageView)itemView.findViewById(R.id.iv_Icon); }
			return iconView;
		}
		
		public TextView GetLabelView()
		{
			if (labelView == null)
			{ labelView = (TextView)itemView.findViewById(R.id.tv_Report_Label); }
			return labelView;
		}
		
		public TextView GetCountView()
		{
			if (countView == null)
			{ countView = (TextView)itemView.findViewById(R.id.tv_Report_Count); }
			return countView;
		}

		public TextView GetTimeView()
		{
			if (timeView == null)
			{ timeView = (TextView)itemView.findViewById(R.id.tv_Report_Time); }
			return timeView;
		}
	}	
}
