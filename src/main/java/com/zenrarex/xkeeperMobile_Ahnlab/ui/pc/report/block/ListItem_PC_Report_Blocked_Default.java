package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.block;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.PC_ReportData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Adapter for blocked-item report rows. Each row shows a label, a count and a time, with an icon
 * only for the video and UCC report types.
 */
public class ListItem_PC_Report_Blocked_Default extends ArrayAdapter<PC_ReportData> {
    private Context context = null;
    private String reportType = "";

    private SimpleDateFormat beforeDateFormat = null;
    private SimpleDateFormat afterDateFormat = null;

    public ListItem_PC_Report_Blocked_Default(Context context, ArrayList<PC_ReportData> objects, String type) {
        super(context, 0, objects);

        this.context = context;
        this.reportType = type;

        // Both patterns come from string resources, so the incoming and displayed formats can
        // differ per locale. getView converts each item's time from the first to the second.
        this.beforeDateFormat = new SimpleDateFormat(this.context.getString(R.string.Report_Date_Format_Before), Locale.getDefault());
        this.afterDateFormat = new SimpleDateFormat(this.context.getString(R.string.Report_Date_Format_After), Locale.getDefault());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PC_ReportData item = getItem(position);

        PointerView pointer;

        // Rows are recycled. The holder is made once per inflated view and kept as its tag.
        if ( convertView == null ) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_report_pc_block_default, parent, false);

            pointer = new PointerView(convertView);
            convertView.setTag(pointer);
        } else {
            pointer = (PointerView) convertView.getTag();
        }

        // The icon view is reused across rows, so every branch sets its visibility. Otherwise a
        // recycled row could keep another type's icon.
        if ( "PC_Report_Blocked_Video".equals(reportType) ) {
            pointer.GetIconView().setVisibility(View.VISIBLE);
            pointer.GetIconView().setImageResource(R.drawable.use_icon_avi);
        } else if ( "PC_Report_Blocked_UCC".equals(reportType) ) {
            pointer.GetIconView().setVisibility(View.VISIBLE);
            pointer.GetIconView().setImageResource(R.drawable.p_use_icon_ucc);
        } else {
            pointer.GetIconView().setVisibility(View.GONE);
        }

        pointer.GetLabelView().setText(item.GetLabel());
        pointer.GetCountView().setText(String.valueOf(item.GetCount()));

        String time = item.GetTime();
        // A time that does not match the incoming pattern is shown unchanged.
        try {
            Date date = beforeDateFormat.parse(time);
            time = afterDateFormat.format(date);
        } catch (ParseException e) {
            // do nothing
        }

        pointer.GetTimeView().setText(time);

        return convertView;
    }

    /**
     * View holder that looks each child up on first use and keeps it for later binds.
     */
    private class PointerView {
        private View rootView = null;

        private TextView labelView = null;
        private TextView countView = null;
        private TextView timeView = null;
        private ImageView iconView = null;

        public PointerView(View rootView) {
            this.rootView = rootView;
        }

        public TextView GetLabelView() {
            if ( labelView == null )    labelView = (TextView) rootView.findViewById(R.id.tv_Report_Label);
            return labelView;
        }

        public TextView GetCountView() {
            if ( countView == null )    countView = (TextView) rootView.findViewById(R.id.tv_Report_Count);
            return countView;
        }

        public TextView GetTimeView() {
            if ( timeView == null )     timeView = (TextView) rootView.findViewById(R.id.tv_Report_Time);
            return timeView;
        }

        public ImageView GetIconView() {
            if ( iconView == null )     iconView = (ImageView) rootView.findViewById(R.id.iv_Report_Icon);
            return iconView;
        }
    }
}
