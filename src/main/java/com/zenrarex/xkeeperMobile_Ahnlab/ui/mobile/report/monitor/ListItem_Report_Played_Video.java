/*
 * Adapter that draws each ReportData of the played-video list as a listitem_report_normal row,
 * with a fixed video icon, the label, the count and a reformatted date. The fragment passes the
 * report's own list, so rows it adds or clears appear after notifyDataSetChanged. Rows are
 * recycled: a PointerView holder is kept in the row view's tag and finds each child view only
 * once.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.monitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ListItem_Report_Played_Video extends ArrayAdapter<ReportData> {
    private Context context = null;

    /**
     * Both patterns come from string resources. parseFormat reads the GetDateEntry text and
     * displayFormat writes the text shown in the row.
     */
    private SimpleDateFormat parseFormat = null;
    private SimpleDateFormat displayFormat = null;

    public ListItem_Report_Played_Video(Context context, ArrayList<ReportData> items) {
        super(context, 0, items);

        this.context = context;

        this.parseFormat = new SimpleDateFormat(this.context.getString(R.string.Report_Date_Format_Before), Locale.getDefault());
        this.displayFormat = new SimpleDateFormat(this.context.getString(R.string.Report_Date_Format_After), Locale.getDefault());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ReportData item = getItem(position);
        PointerView pointer;

        // A new row gets a new holder, saved as its tag. A recycled row reuses the holder saved
        // earlier, so the tag must stay a PointerView.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.listitem_report_normal, parent, false);
            pointer = new PointerView(convertView);
            convertView.setTag(pointer);
        } else {
            pointer = (PointerView) convertView.getTag();
        }

        if (item != null) {
            pointer.GetIconView().setVisibility(View.VISIBLE);
            pointer.GetIconView().setImageResource(R.drawable.use_icon_avi);

            pointer.GetLabelView().setText(item.GetLabel());
            pointer.GetCountView().setText(String.valueOf(item.GetCount()));

            // When the date does not match parseFormat, the ParseException is ignored and the raw
            // GetDateEntry text is shown unchanged.
            String dateStr = item.GetDateEntry();
            try {
                Date date = this.parseFormat.parse(dateStr);
                dateStr = this.displayFormat.format(date);
            } catch (ParseException ignore) {
            }
            pointer.GetTimeView().setText(dateStr);
        }
        return convertView;
    }

    /**
     * Holder that caches the row's child views. Each getter calls findViewById on its first call
     * and returns the cached view after that.
     */
    private class PointerView {
        private View itemView = null;

        private TextView labelView = null;
        private TextView countView = null;
        private TextView timeView = null;
        private ImageView iconView = null;

        public PointerView(View targetView) {
            this.itemView = targetView;
        }

        public ImageView GetIconView() {
            if (this.iconView == null)
                this.iconView = (ImageView) this.itemView.findViewById(R.id.iv_Icon);

            return this.iconView;
        }

        public TextView GetLabelView() {
            if (this.labelView == null)
                this.labelView = (TextView) this.itemView.findViewById(R.id.tv_Report_Label);

            return this.labelView;
        }

        public TextView GetCountView() {
            if (this.countView == null)
                this.countView = (TextView) this.itemView.findViewById(R.id.tv_Report_Count);

            return this.countView;
        }

        public TextView GetTimeView() {
            if (this.timeView == null)
                this.timeView = (TextView) this.itemView.findViewById(R.id.tv_Report_Time);

            return this.timeView;
        }
    }
}
