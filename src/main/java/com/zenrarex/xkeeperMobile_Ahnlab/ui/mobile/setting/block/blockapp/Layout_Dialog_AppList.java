/*
 * Shows a searchable list of apps, built over the list the caller passes in, and hands that same
 * list back through GetAppData. Typing in the search box re-filters the adapter on every change,
 * while a typed newline is stripped out and hides the soft keyboard instead.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockapp;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.adapter.ListItem_AppList;

import java.util.ArrayList;

public class Layout_Dialog_AppList extends LinearLayout {
	private Context context;
	
	//view
	private EditText searchEdit;
	
	//data
	private ArrayList<AppData> appDataList;
	
	//adapter
	private ListItem_AppList listAdapter;

	public Layout_Dialog_AppList(Context context, ArrayList<AppData> arrApps) {
		super(context);
		
		this.context = context;
		// The caller's list is kept by reference, not copied, so GetAppData returns the very
		// object the fragment sorted and passed in.
		appDataList = arrApps;
		
		// Inflated with attachToRoot false and then added, so the inflated root becomes the single
		// child of this LinearLayout.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_app_list, this, false);
		addView(view);
		
		initViews(view);
	}
	
	private void initViews(View v) {
		searchEdit = (EditText) v.findViewById(R.id.et_AppList);
		searchEdit.addTextChangedListener(searchWatcher);
		
		listAdapter = new ListItem_AppList(context, appDataList, false);
		
		ListView listview = (ListView) v.findViewById(R.id.lv_AppList);
		listview.setEmptyView(v.findViewById(R.id.layout_empty));
		listview.setAdapter(listAdapter);
	}
	
	/**
	 * Returns the list object that was given to the constructor.
	 */
	public ArrayList<AppData> GetAppData() {
		return appDataList;
	}
	
	//search event
	private TextWatcher searchWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence text, int i, int j, int k) {
			String search = text.toString();
			
			// The text argument is the whole field content, so this branch runs whenever the
			// field holds a newline. Removing it and calling setText fires this watcher again,
			// which filters with the text that is left.
			if(search.contains("\n")) {
				String searchMessage = searchEdit.getText().toString();
				searchMessage = searchMessage.replace("\n", "");
				
				searchEdit.setText(searchMessage);
				
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			} else {
				// Each change passes the whole current field text to the adapter's filter, not
				// just the characters that were edited.
				listAdapter.GetFilter().filter(text);
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}
		
		@Override
		public void afterTextChanged(Editable arg0) {
		}
	};
}
