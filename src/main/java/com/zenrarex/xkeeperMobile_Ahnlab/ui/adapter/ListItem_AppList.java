/*
 * Backs a checkable list of apps in which each row shows a label, an icon loaded by package name
 * and a checkbox tied to the item's selected flag, and tapping a row flips that flag and its
 * changed-setting flag. The full list stays in allItems while displayList holds what is shown, and
 * the filter from GetFilter matches labels against typed text and swaps displayList when it
 * publishes. Because ArrayList.clone is shallow, both lists hold the same AppData objects, so a
 * selection made while filtered is still there once the filter is cleared.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockapp.AppData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListItem_AppList extends BaseAdapter
{
	/**
	 * Caches a row's child views on first request, so findViewById runs once per row view; one
	 * instance is stored as that view's tag.
	 */
	private class PointerView
	{
		private View rootView = null;

		private ImageView iconView = null;
		private TextView labelView = null;
		private CheckBox checkView = null;
		private LinearLayout itemView = null;

		public PointerView(View rootView)
		{
			this.rootView = rootView;
		}

		public LinearLayout GetItemView()
		{
			if (itemView == null){
				itemView = (LinearLayout) rootView.findViewById(R.id.layout_root);
			}

			return itemView;
		}

		public TextView GetAppLabelView()
		{
			if (labelView == null){
				labelView = (TextView) rootView.findViewById(R.id.tv_AppLabel);
			}

			return labelView;
		}

		public ImageView GetAppIconView()
		{
			if (iconView == null){
				iconView = (ImageView) rootView.findViewById(R.id.iv_AppIcon);
			}

			return iconView;
		}

		public CheckBox GetAppCheckView()
		{
			if (checkView == null){
				checkView = (CheckBox) rootView.findViewById(R.id.cb_AppCheck);
			}

			return checkView;
		}
	}

	private Context context = null;

	/**
	 * Rows currently shown, replaced by the filter's result list, so adapter positions index into
	 * this list and not into allItems.
	 */
	private ArrayList<AppData> displayList = null;
	/**
	 * Unfiltered copy that every filter pass searches; it is assigned only in the constructor and
	 * never modified.
	 */
	private ArrayList<AppData> allItems = null;

	private AppFilter filter = null;

	private boolean restricted = false;

	public ListItem_AppList(Context context, ArrayList<AppData> displayList)
	{
		this.context = context;

		// Two separate shallow copies, so later changes to the caller's list or to displayList
		// leave allItems as it was, while the AppData objects themselves are shared.
		this.displayList = (ArrayList<AppData>) displayList.clone();
		this.allItems = (ArrayList<AppData>) displayList.clone();
	}

	/**
	 * When restricted is true, rows whose action is "Adult" or "ZenrarexAdult" are greyed out and
	 * cannot be toggled.
	 */
	public ListItem_AppList(Context context, ArrayList<AppData> displayList, boolean restricted)
	{
		this(context, displayList);
		this.restricted = restricted;
	}

	@Override
	public int getCount()
	{
		return displayList.size();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public AppData getItem(int position)
	{
		return displayList.get(position);
	}

	/**
	 * Created on the first call and reused afterwards.
	 */
	public Filter GetFilter()
	{
		if (filter == null){
			filter = new AppFilter();
		}

		return filter;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final AppData item = getItem(position);
		View view = convertView;
		PointerView pointer = null;

		// A null convertView means there is no recycled row, so a new one is inflated and tagged;
		// otherwise the tag stored at inflate time is reused.
		if (view == null){
			view = LayoutInflater.from(context).inflate(R.layout.listitem_applist, parent, false);
			pointer = new PointerView(view);
			view.setTag(pointer);
		} else {
			pointer = (PointerView) view.getTag();
		}

		pointer.GetAppLabelView().setText(item.GetLabelName());
		xkMan.GetImageLoader().DisplayImage(item.GetPackageName(), pointer.GetAppIconView(), true);

		if (restricted){
			// Locked rows still show their stored selection, but the checkbox and the row are
			// disabled, the icon is greyed and the background switches to the not-enabled colour.
			if (isAdultApp(item)){
				pointer.GetAppCheckView().setEnabled(false);
				pointer.GetAppCheckView().setChecked(item.IsSelected());
				pointer.GetItemView().setEnabled(false);

				applyGrayscale(pointer.GetAppIconView());

				pointer.GetItemView().setBackgroundResource(R.color.UnlimitApp_ListItem_Not_Enabled);
			} else {
				// Unlocked rows undo each of those changes, because a recycled view may last have
				// shown a locked row.
				pointer.GetAppCheckView().setEnabled(true);
				pointer.GetItemView().setEnabled(true);

				pointer.GetItemView().setBackgroundResource(R.color.UnlimitApp_ListItem_Enabled);
				pointer.GetAppIconView().clearColorFilter();

				if (item.IsSelected()){
					pointer.GetAppCheckView().setChecked(true);
				} else {
					pointer.GetAppCheckView().setChecked(false);
				}
			}
		} else {
			if (item.IsSelected()){
				pointer.GetAppCheckView().setChecked(true);
			} else {
				pointer.GetAppCheckView().setChecked(false);
			}
		}

		// A new listener is set on every bind so it captures this row's item and position rather
		// than those of the row the view held before.
		pointer.GetItemView().setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				if (restricted && isAdultApp(item))
				{
					return;
				}
				else
				{
					// Both flags are flipped, so tapping twice returns the changed-setting flag to
					// its first value; notifyDataSetChanged then redraws the checkbox from the new
					// state.
					getItem(position).SetSelected(!item.IsSelected());
					getItem(position).SetChangedSetting(!item.IsChangedSetting());

					notifyDataSetChanged();
				}
			}
		});

		return view;
	}

	private void applyGrayscale(ImageView imageView)
	{
		ColorMatrix matrix = new ColorMatrix();
		// Saturation 0 turns the icon grey.
		matrix.setSaturation(0);

		imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
	}

	private boolean isAdultApp(AppData appData)
	{
		// Compared ignoring case, so an action of "adult" also counts.
		return "Adult".equalsIgnoreCase(appData.GetAction()) || "ZenrarexAdult".equalsIgnoreCase(appData.GetAction());
	}

	private class AppFilter extends Filter
	{
		@Override
		protected FilterResults performFiltering(CharSequence constraint)
		{
			FilterResults results = new FilterResults();

			// A null or empty constraint restores every item as a fresh copy.
			if (constraint == null || constraint.length() == 0){
				results.values = allItems.clone();
				results.count = allItems.size();
			} else {
				List<AppData> filteredItems = new ArrayList<AppData>();

				for (AppData item : allItems){
					String label = item.GetLabelName();

					// Case-insensitive substring match on the label in the default locale: typing
					// "cam" keeps a row labelled "Camera".
					if (label.toLowerCase(Locale.getDefault()).contains(constraint.toString().toLowerCase(Locale.getDefault()))){
						filteredItems.add(item);
					}
				}

				results.values = filteredItems;
				results.count = filteredItems.size();
			}

			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results)
		{
			// An empty result clears the current list in place instead of assigning the empty
			// result.
			if (results.count == 0){
				displayList.clear();
				notifyDataSetChanged();
			} else {
				displayList = (ArrayList<AppData>) results.values;
				notifyDataSetChanged();
			}
		}
	}
}
