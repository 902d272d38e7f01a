/*
 * Adapts a list of ProgramData into checkable rows that show a title, where tapping a row flips
 * the item's selected and changed flags and redraws the list. Two shallow copies of the input are
 * kept: items is what getView shows, and originalItems is the unfiltered source that AppFilter
 * searches. Both copies hold the same ProgramData objects, so a selection made while the list is
 * filtered still shows after the filter is cleared. Row views are recycled through a PointerView
 * tag that caches child lookups.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.program;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListItem_ProgramList extends BaseAdapter {
	private Context context = null;	
	private ArrayList<ProgramData> items = null;
	private ArrayList<ProgramData> originalItems = null;
	private AppFilter filter = null;
	
	public ListItem_ProgramList(Context context, ArrayList<ProgramData> infos) {
		this.context = context;
		// The adapter clones the caller's list so later changes to that list do not alter what is
		// shown. The clone is shallow, so the ProgramData objects are shared.
		this.items = (ArrayList<ProgramData>) infos.clone();
		this.originalItems = (ArrayList<ProgramData>) infos.clone();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ProgramData getItem(int position) {
		 return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Creates the filter on the first call and reuses it afterwards, so repeated searches share
	 * one AppFilter.
	 */
	public Filter GetFilter() {
		if (filter == null) {
			filter = new AppFilter();
		}
		
		return filter;
	}
	
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ProgramData item = getItem(position);
		
		PointerView pointerView = null;
		
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.listitem_programlist, parent, false);
			pointerView = new PointerView(view);
			view.setTag(pointerView);
		} else {
			pointerView = (PointerView) view.getTag();
		}
		
		// Every field is set on each call because a recycled row still shows the previous item's
		// state.
		pointerView.GetAppLabelView().setText(item.GetTitle());
		
		if (item.IsSelected()) {
			pointerView.GetAppCheckView().setChecked(true);
		} else {
			pointerView.GetAppCheckView().setChecked(false);
		}
		
		pointerView.GetItemView().setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Each flag is flipped from the value item held before the click. For example,
				// selected false and changed false become true and true, and a second tap returns
				// both to false. notifyDataSetChanged then rebinds the row's checkbox.
				ListItem_ProgramList.this.getItem(position).SetSelected(!item.IsSelected());
				ListItem_ProgramList.this.getItem(position).SetChangedSetting(!item.IsChangedSetting());
				
				notifyDataSetChanged();
			}
		});

		return view;
	}
	
	
	/**
	 * Holds a row's view and caches each child the first time it is found by id, so findViewById
	 * runs once per recycled row.
	 */
	private class PointerView {
		private View view = null;
		
		private TextView labelView = null;
		private CheckBox checkView = null;
		
		private LinearLayout itemView = null;
		
		public PointerView(View view) {
			super();
			
			this.view = view;
		}

		public LinearLayout GetItemView(){
			if (itemView == null) {
				itemView = (LinearLayout) view.findViewById(R.id.layout_root);
			}
			
			return itemView;
		}
		
		public TextView GetAppLabelView() {
			if (labelView == null) {
				labelView = (TextView) view.findViewById(R.id.tv_AppLabel);
			}
			
			return labelView;
		}

		public CheckBox GetAppCheckView() {
			if (checkView == null) {
				checkView = (CheckBox) view.findViewById(R.id.cb_AppCheck);
			}
			
			return checkView;
		}
	}

	
	private class AppFilter extends Filter {
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Zero matches empty the shown list. This clear never touches originalItems because
			// performFiltering always hands over a separate list.
			if (results.count == 0) {
				items.clear();
				notifyDataSetChanged();
			} else {
				items = (ArrayList<ProgramData>) results.values;
				
				notifyDataSetChanged();
			}
		}
		
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			
			// A null or empty query returns a clone of every original item. Otherwise the match is
			// a case-insensitive substring test in the default locale, so "chr" keeps a title
			// "Chrome".
			if (constraint == null || constraint.length() == 0) {
				results.values = originalItems.clone();
				results.count = originalItems.size();
			} else {
				List<ProgramData> filterList = new ArrayList<ProgramData>();
				
				for (ProgramData item : originalItems) {
					if (item.GetTitle().toLowerCase(Locale.getDefault()).contains(constraint.toString().toLowerCase(Locale.getDefault()))) {
						filterList.add(item);
					}
				}
				
				results.values = filterList;
				results.count = filterList.size();
			}
			
			return results;
		}
	}
}
