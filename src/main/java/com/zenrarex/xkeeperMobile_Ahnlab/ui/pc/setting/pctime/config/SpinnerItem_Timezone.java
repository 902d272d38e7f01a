/*
 * Adapts the list of PCTimezone entries to the spinner, showing each entry's label both in the
 * closed spinner and in its dropdown. Both view methods inflate the same row layout and attach a
 * PointerView holder as the view's tag. A recycled row then reuses its holder instead of searching
 * for the TextView again.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.config;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

import java.util.ArrayList;

public class SpinnerItem_Timezone extends ArrayAdapter<PCTimezone> {
	private Context context;
	
	public SpinnerItem_Timezone(Context context, ArrayList<PCTimezone> timezones) {
		// Resource id 0 is passed because getView and getDropDownView inflate their own row layout
		// rather than using ArrayAdapter's default.
		super(context, 0, timezones);
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PCTimezone item = getItem(position);
		PointerView mViews;
		
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.spinneritem_timezone, parent, false);

			mViews = new PointerView(convertView);
			convertView.setTag(mViews);
		} else {
			// A recycled row already carries the holder set in the inflate branch.
			mViews = (PointerView) convertView.getTag();
		}
		
		String timezone_string = item.GetLabel();
		// The text is set only for a non-null label.
		if(timezone_string != null) {
			mViews.GetTimezoneView().setText(timezone_string);
		}
		
		return convertView;
	}
	
	/**
	 * Same row layout and binding as getView, used for the rows of the open dropdown list.
	 */
	@Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
		PCTimezone item = getItem(position);
		PointerView mViews;
        
		if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.spinneritem_timezone, parent, false);
            
            mViews = new PointerView(convertView);
            convertView.setTag(mViews);
        } else {
            mViews = (PointerView) convertView.getTag();
        }
        
		String timezone_string = item.GetLabel();
		if(timezone_string != null) {
			mViews.GetTimezoneView().setText(timezone_string);
		}
        
        return convertView;
    }
	
	/**
	 * Row holder; the TextView is looked up on the first request and then cached for that row.
	 */
	private class PointerView {
		
		private View itemView = null;
		private TextView timezoneView = null;
		
		public PointerView(View itemView) {
			this.itemView = itemView;
		}
		
		public TextView GetTimezoneView() {
			if(timezoneView == null) {
				timezoneView = (TextView) itemView.findViewById(R.id.tv_Timezone);
			}
			
			return timezoneView;
		}
	}

}
