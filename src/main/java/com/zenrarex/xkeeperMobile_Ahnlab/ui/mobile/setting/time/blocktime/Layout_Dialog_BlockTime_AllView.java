/*
 * Shows a grid of block times inside a LinearLayout. It inflates layout_dialog_blocktimeschedule
 * and gives the boolean table it receives to a GridItem_BlockTimeSchedule adapter set on the grid.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

public class Layout_Dialog_BlockTime_AllView extends LinearLayout {
	private GridView gridView;
	private Context context;
	private boolean[][] timeTable;
	private GridItem_BlockTimeSchedule adapter;

	public Layout_Dialog_BlockTime_AllView(Context _context, boolean[][] table) {
		super(_context);
		View view = LayoutInflater.from(_context).inflate(R.layout.layout_dialog_blocktimeschedule, this, false);

		context = _context;
		timeTable = table;
		findViews(view);

		addView(view);
	}

	private void findViews(View _view) {
		gridView = (GridView) _view.findViewById(R.id.gd_blocktime_timetable);

		// timeTable is assigned before findViews runs, so the adapter receives the table rather
		// than null.
		adapter = new GridItem_BlockTimeSchedule(context, timeTable);

		gridView.setAdapter(adapter);
	}
}
