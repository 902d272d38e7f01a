/*
 * Binds a list of PC_ReportData rows through ReportlistAdapter, changing only the row layout given
 * by getLayoutResourceId; the package-private constructor limits creation to this package.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.monitor;

import android.content.Context;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.adapter.ReportlistAdapter;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.PC_ReportData;

import java.util.ArrayList;

public class ListItem_PC_Report_Monitor_Keyword extends ReportlistAdapter
{
	ListItem_PC_Report_Monitor_Keyword(Context context, ArrayList<PC_ReportData> arr)
	{
		super(context, arr);
	}

	@Override
	public int getLayoutResourceId()
	{
		return R.layout.listitem_report_pc_monitor_keyword;
	}
}
