/*
 * Fills the column captions of a summary report list's header (label, count and time) according to
 * the report type. Matching ignores case. A type that is not listed, Monitor_App among them, keeps
 * the texts from the layout file.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

public class Layout_Report_ListHeader_Normal extends LinearLayout {
    public Layout_Report_ListHeader_Normal(Context context, String reportType) {
        super(context);
        // Inflated unattached and then added, so the inflated root is this layout's only child.
        View rootView = LayoutInflater.from(context).inflate(R.layout.listheader_report_normal, this, false);
        addView(rootView);

        setHeaderText(rootView, reportType);
    }

    private void setHeaderText(View view, String reportType) {
        TextView tv_ReportHeader_Label = view.findViewById(R.id.tv_ReportHeader_Label);
        TextView tv_ReportHeader_Count = view.findViewById(R.id.tv_ReportHeader_Count);
        TextView tv_ReportHeader_Time = view.findViewById(R.id.tv_ReportHeader_Time);

        if ("Monitor_Site".equalsIgnoreCase(reportType))
        {
			tv_ReportHeader_Label.setText(R.string.Report_List_Header_Normal_URL);
			tv_ReportHeader_Count.setText(R.string.Report_List_Header_Normal_Count);
			tv_ReportHeader_Time.setText(R.string.Report_List_Header_Normal_LastTime);
        }
		else if ("Monitor_Video".equalsIgnoreCase(reportType))
        {
            tv_ReportHeader_Label.setText(R.string.Report_List_Header_Normal_FileName);
            tv_ReportHeader_Count.setText(R.string.Report_List_Header_Normal_Count);
            tv_ReportHeader_Time.setText(R.string.Report_List_Header_Normal_LastPlayTime);
        }
        else if ("Block_App".equalsIgnoreCase(reportType))
        {
            tv_ReportHeader_Label.setText(R.string.Report_List_Header_Normal_AppName);
            // Block_App is the only type whose count column uses the execution-count caption.
            tv_ReportHeader_Count.setText(R.string.Report_List_Header_Normal_ExecuteCount);
            tv_ReportHeader_Time.setText(R.string.Report_List_Header_Normal_LastBlockTime);
        }
        else if ("Block_Site".equalsIgnoreCase(reportType))
        {
            tv_ReportHeader_Label.setText(R.string.Report_List_Header_Normal_URL);
            tv_ReportHeader_Count.setText(R.string.Report_List_Header_Normal_Count);
            tv_ReportHeader_Time.setText(R.string.Report_List_Header_Normal_LastBlockTime);
        }
        else if ("Block_Video".equalsIgnoreCase(reportType))
        {
            tv_ReportHeader_Label.setText(R.string.Report_List_Header_Normal_FileName);
            tv_ReportHeader_Count.setText(R.string.Report_List_Header_Normal_Count);
            tv_ReportHeader_Time.setText(R.string.Report_List_Header_Normal_LastBlockTime);
        }
        else if ("Block_Payment".equalsIgnoreCase(reportType))
        {
            // Block_Payment takes the app-name label and the last-block-time caption.
            tv_ReportHeader_Label.setText(R.string.Report_List_Header_Normal_AppName);
            tv_ReportHeader_Count.setText(R.string.Report_List_Header_Normal_Count);
            tv_ReportHeader_Time.setText(R.string.Report_List_Header_Normal_LastBlockTime);

        }
    }
}
