/*
 * Adapter for the year picker in Layout_Dialog_ChildInfo: each row shows one Integer year with the
 * 년 suffix. Rows are reused through a PointerView stored in the view tag, which finds the text
 * view once.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.config.childinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

import java.util.ArrayList;
import java.util.Locale;

public class ListItem_ChildInfo_Years extends ArrayAdapter<Integer>
{
	private Context context = null;
	
	public ListItem_ChildInfo_Years(Context context, ArrayList<Integer> array)
	{
		super(context, 0, array);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		int Years = getItem(position);
		View view = convertView;
		PointerView pview = null;
		
		if (view == null)
		{
			int layout = R.layout.listitem_childinfo_years;
			LayoutInflater inflater = LayoutInflater.from(this.context);
			view = inflater.inflate(layout, parent, false);
			pview = new PointerView(view);
			view.setTag(pview);
		}
		else
		{
			pview = (PointerView)view.getTag();
		}
		
		// Formatted with the default locale, so the digits follow the device's locale settings.
		String sYear = String.format(Locale.getDefault(), "%d년", Years);
		pview.GetYearsView().setText(sYear);
		
		return view;
	}
	
	private class PointerView
	{
		private View rootView		= null;
		private TextView yearsView	= null;
		
		public PointerView(View rootView)
		{
			this.rootView = rootView;
		}
		
		public TextView GetYearsView()
		{
			// The text view is found on first use and cached for later binds.
			if(yearsView == null)
			{
				yearsView = (TextView)rootView.findViewById(R.id.tv_Years);
			}
			
			return yearsView;
		}
	}
}
