/*
 * Adapter for used-app rows built from listitem_report_usedapp. It shows the label, count, time
 * and average text straight from each ReportData and loads the app icon through xkMan's image
 * loader. Rows are recycled through a PointerView holder stored in the row view's tag. The
 * holder's getters look each view up once and cache it.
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
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

public class ListItem_Report_Used_App extends ArrayAdapter<ReportData> {
    private Context context = null;

    public ListItem_Report_Used_App(Context context, ArrayList<ReportData> items) {
        super(context, 0, items);

        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ReportData item = getItem(position);
        PointerView pointer;

        // A new row gets a new holder in its tag, and a recycled row reads that holder back
        // instead of searching the layout again.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.listitem_report_usedapp, parent, false);
            pointer = new PointerView(convertView);
            convertView.setTag(pointer);
        } else {
            pointer = (PointerView) convertView.getTag();
        }

        if (item != null) {
            pointer.GetLabelView().setText(item.GetLabel());
            pointer.GetCountView().setText(String.valueOf(item.GetCount()));
            // GetTime and GetAVG are shown as given, with no parsing or reformatting.
            pointer.GetTimeView().setText(item.GetTime());
            pointer.GetAVGTimeView().setText(item.GetAVG());
            // The icon is requested from the image loader, keyed by the row's unique value, into
            // this row's ImageView. Because rows are recycled, each getView call requests the icon
            // for the item now at this position.
            xkMan.GetImageLoader().DisplayImage(item.GetUnique(), pointer.GetAppIconView(), true);
        }
        return convertView;
    }

    /**
     * Holder that looks up each child view on its getter's first call and returns the cached
     * reference afterwards.
     */
    private class PointerView {
        private View itemView = null;

        private TextView labelView = null;
        private TextView countView = null;
        private TextView timeView = null;
        private TextView avgTimeView = null;
        private ImageView appIconView = null;

        public PointerView(View targetView) {
            this.itemView = targetView;
        }

        public ImageView GetAppIconView() {
            if (this.appIconView == null)
                this.appIconView = (ImageView) this.itemView.findViewById(R.id.iv_AppIcon);

            return this.appIconView;
        }

        public TextView GetLabelView() {
            if (this.labelView == null)
                this.labelView = (TextView) this.itemView.findViewById(R.id.tv_Report_App_Label);

            return this.labelView;
        }

        public TextView GetCountView() {
            if (this.countView == null)
                this.countView = (TextView) this.itemView.findViewById(R.id.tv_Report_App_Count);

            return this.countView;
        }

        public TextView GetTimeView() {
            if (this.timeView == null)
                this.timeView = (TextView) this.itemView.findViewById(R.id.tv_Report_App_Time);

            return this.timeView;
        }

        public TextView GetAVGTimeView() {
            if (this.avgTimeView == null)
                this.avgTimeView = (TextView) this.itemView.findViewById(R.id.tv_Report_App_AVGTime);

            return this.avgTimeView;
        }
    }
}
