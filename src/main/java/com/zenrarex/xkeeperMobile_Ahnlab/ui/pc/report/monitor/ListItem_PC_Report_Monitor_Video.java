/*
 * A list adapter for monitor video report rows that hands its context and PC_ReportData list to
 * ReportlistAdapter and overrides getLayoutResourceId to name the row layout.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.monitor;

import android.content.Context;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.adapter.ReportlistAdapter;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.PC_ReportData;

import java.util.ArrayList;

public class ListItem_PC_Report_Monitor_Video extends ReportlistAdapter {

    ListItem_PC_Report_Monitor_Video(Context context, ArrayList<PC_ReportData> listData) {
        super(context, listData);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.listitem_report_pc_monitor_video;
    }

}
