/*
 * Builds the body of the add-apps dialog: a search field above a list of every app. The adapter
 * shows the list passed to the constructor, and GetAppData returns that same object, so whatever
 * the adapter changes is what the caller applies. Typing filters the adapter, and an Enter
 * keystroke is removed and closes the keyboard.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.unlimited;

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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockapp.AppData;

import java.util.ArrayList;

/**
 * 전체 App정보에 대한 Dialog
 */
public class Layout_Dialog_AppList extends LinearLayout {
	private Context context;
	private EditText searchEditText;
	private ListItem_AppList appListAdapter;
	private ArrayList<AppData> appDataList;
	
	public Layout_Dialog_AppList(Context context, ArrayList<AppData> all_appDatas){
		super(context);
		this.context = context;
		this.appDataList = all_appDatas;
		// Inflated without attaching, then added explicitly as this layout's only child.
		View rootView  = LayoutInflater.from(this.context).inflate(R.layout.layout_dialog_app_list, this, false);
		addView(rootView);
		initView(rootView);
	}
	
	private void initView(View rootView){
		searchEditText = (EditText) rootView.findViewById(R.id.et_AppList);
		// textWatcher is a field initializer, so it is already set when the constructor body calls
		// initView.
		searchEditText.addTextChangedListener(textWatcher);
		// The adapter works directly on appDataList.
		appListAdapter = new ListItem_AppList(this.context,appDataList, true);
        ListView listView = (ListView) rootView.findViewById(R.id.lv_AppList);
        listView.setAdapter(appListAdapter);
	}
	
	/**
	 * Returns the constructor's list itself, not a copy.
	 */
	public ArrayList<AppData> GetAppData(){
		return appDataList;
	}
	
	/**
     * 검색창의 TextListener Handler
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // enter 입력 확인
            if (s.toString().contains("\n")) {
                // A newline from Enter is stripped and the keyboard hidden. setText fires this
                // watcher again with the cleaned text, which then takes the filter branch.
                String text = searchEditText.getText().toString();
                text = text.replace("\n", "");
                searchEditText.setText(text);
                // OnEnterPressed, HideKeyboard Event lisnter
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
            } else {
                // Text Filter Change Evnet
                appListAdapter.GetFilter().filter(s);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Not Implement
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Not Implement
        }
    };
    
}
