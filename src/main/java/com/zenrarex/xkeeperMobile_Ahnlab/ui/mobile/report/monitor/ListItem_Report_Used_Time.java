/*
 * Adapter for used-time rows built from listitem_report_usedtime. It shows the date, the count,
 * and the usage time with a line break before each "(". It uses the same tag-held, lazily filled
 * PointerView holder as the other report adapters here.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.monitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportData;

import java.util.ArrayList;

public class ListItem_Report_Used_Time extends ArrayAdapter<ReportData> {
    private Context context = null;

    public ListItem_Report_Used_Time(Context context, ArrayList<ReportData> items) {
        super(context, 0, items);

        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ReportData item = getItem(position);
        PointerView pointer;

        // Inflates and tags a new holder only when there is no row to recycle; otherwise it reuses
        // the holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.listitem_report_usedtime, parent, false);
            pointer = new PointerView(convertView);
            convertView.setTag(pointer);
        } else {
            pointer = (PointerView) convertView.getTag();
        }

        if (item != null) {
            pointer.GetDate().setText(item.GetDateEntry());
            pointer.GetCount().setText(String.valueOf(item.GetCount()));

            // Every "(" is moved to a new line. For example, "1:20(3)" shows "1:20" with "(3)"
            // below it; text with no "(" is unchanged.
            String time = item.GetTime().replace("(", "\n(");
            pointer.GetUseTime().setText(time);
        }

        return convertView;
    }

    /**
     * Caches the three text views of a row, each found by findViewById on first use.
     */
    private class PointerView {
        private View itemView = null;

        private TextView dateView = null;
        private TextView countView = null;
        private TextView useTimeView = null;

        public PointerView(View targetView) {
            this.itemView = targetView;
        }

        public TextView GetDate() {
            if (this.dateView == null)
                this.dateView = (TextView) this.itemView.findViewById(R.id.tv_Report_Date);

            return this.dateView;
        }

        public TextView GetCount() {
            if (this.countView == null)
                this.countView = (TextView) this.itemView.findViewById(R.id.tv_Report_Count);

            return this.countView;
        }

        public TextView GetUseTime() {
            if (this.useTimeView == null)
                this.useTimeView = (TextView) this.itemView.findViewById(R.id.tv_Report_UsedTime);

            return this.useTimeView;
        }
    }
}
