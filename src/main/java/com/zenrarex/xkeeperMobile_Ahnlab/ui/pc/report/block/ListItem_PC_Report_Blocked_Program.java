package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.block;

import android.content.Context;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.adapter.ReportlistAdapter;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.PC_ReportData;

import java.util.ArrayList;

/**
 * Blocked-program rows. All binding comes from ReportlistAdapter; only the row layout differs.
 */
public class ListItem_PC_Report_Blocked_Program extends ReportlistAdapter {
    public ListItem_PC_Report_Blocked_Program(Context context, ArrayList<PC_ReportData> objects) {
        super(context, objects);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.listitem_report_pc_block_program;
    }
}
