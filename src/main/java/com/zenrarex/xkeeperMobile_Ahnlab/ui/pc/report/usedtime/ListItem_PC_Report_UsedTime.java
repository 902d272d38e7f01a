/*
 * Adapts a list of UsedTimeData to rows showing a date and a usage time, reusing recycled row
 * views and caching each row's two TextViews in a PointerView stored as the view's tag.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.usedtime;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

import java.util.ArrayList;
import java.util.Locale;

public class ListItem_PC_Report_UsedTime extends ArrayAdapter<UsedTimeData> {

    private Context context = null;

    public ListItem_PC_Report_UsedTime(Context context, ArrayList<UsedTimeData> listData) {
        // Resource 0 is passed because getView inflates listitem_report_pc_usedtime itself.
        super(context, 0, listData);

        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UsedTimeData itemData = getItem(position);

        PointerView pointing;

        // A new row view gets a fresh PointerView as its tag; a recycled one reuses the tag set
        // when it was first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_report_pc_usedtime, parent, false);

            pointing = new PointerView(convertView);
            convertView.setTag(pointing);
        } else {
            pointing = (PointerView) convertView.getTag();
        }

        pointing.GetDateView().setText(itemData.GetDate());

        int time = itemData.GetTime();
        // For 95 minutes the format gets 1 hour, 35 minutes and the total 95.
        int time_h = time/60;
        int time_m = time%60;
        String strTime = String.format(Locale.getDefault(), context.getString(R.string.PC_Report_UsedTime_Time_Format), time_h, time_m, time);
        pointing.GetTimeView().setText(strTime);

        return convertView;
    }

    /**
     * Looks up each TextView with findViewById on first use only, then returns the cached
     * reference.
     */
    private class PointerView {
        private View itemView = null;
        private TextView dateView = null;
        private TextView timeView = null;

        public PointerView(View itemView) {
            this.itemView = itemView;
        }

        public TextView GetDateView() {
            if (dateView == null) {
                dateView = itemView.findViewById(R.id.tv_Report_Date);
            }
            return dateView;
        }

        public TextView GetTimeView() {
            if (timeView == null) {
                timeView = itemView.findViewById(R.id.tv_Report_UsedTime);
            }
            return timeView;
        }
    }
}
