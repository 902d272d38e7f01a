/*
 * Dialog body that lists programs with a search box above them: the given list is shown through
 * ListItem_ProgramList and filtered as the user types. GetProgramData returns the same list object
 * the constructor received, so the caller reads back that list with any changes made to its items
 * while the dialog was open.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.program;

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

import java.util.ArrayList;

public class Layout_Dialog_ProgramList extends LinearLayout {

	private EditText searchEdit;
	private ListItem_ProgramList listAdapter;

	private Context context;
	private ArrayList<ProgramData> programList;

	public Layout_Dialog_ProgramList(Context context, ArrayList<ProgramData> list) {
		super(context);

		this.context = context;
		this.programList = list;

		// Inflated without attaching and then added, so the inflated layout becomes the single
		// child of this LinearLayout.
		View rootView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_program_list, this, false);
		addView(rootView);

		initViews(rootView);
	}

	private void initViews(View rootView) {
		searchEdit = (EditText) rootView.findViewById(R.id.et_AppList);
		searchEdit.addTextChangedListener(textWatcher);

		listAdapter = new ListItem_ProgramList(context, programList);
		ListView listView = (ListView) rootView.findViewById(R.id.lv_AppList);
		listView.setEmptyView(rootView.findViewById(R.id.layout_empty));
		listView.setAdapter(listAdapter);
	}

	public ArrayList<ProgramData> GetProgramData() {
		return programList;
	}

	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}

		@Override
		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			// Matches only when the whole text is a single newline, for example Enter pressed in
			// an empty box. The newline is then cut off, leaving "", and the keyboard is hidden
			// instead of a search running.
			if (s.toString().equalsIgnoreCase("\n")) {
				String text = searchEdit.getText().toString();
				searchEdit.setText(text.substring(0, text.length() - 1));

				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			} else {
				// Every other change filters the adapter with the full current text.
				listAdapter.GetFilter().filter(s);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {}
	};
}
