/*
 * Adapter that turns each ReportData row into a listitem_report_normal view showing an icon, a
 * label, a count and a reformatted date. The block type given at construction is fixed for the
 * adapter and decides the icon for every row. App and payment rows load their icon by the row's
 * unique key, video rows use a fixed drawable, and any other type hides the icon. Each inflated
 * row keeps a PointerView in its tag, so recycled rows reuse their looked-up child views.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.block;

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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ListItem_Report_Block extends ArrayAdapter<ReportData> {
    private final String blockAppTag = "Block_App";
    private final String blockVideoTag = "Block_Video";
    private final String blockPaymentTag = "Block_Payment";
    private Context context = null;
    /**
     * Compared against the three tag strings in getView; an empty or unknown value matches none,
     * so the icon is hidden on every row.
     */
    private String blockType = "";
    /**
     * beforeDateFormat parses the stored date entry and afterDateFormat writes the displayed date;
     * both patterns come from string resources and use the device locale.
     */
    private SimpleDateFormat beforeDateFormat = null;
    private SimpleDateFormat afterDateFormat = null;

    public ListItem_Report_Block(Context context, ArrayList<ReportData> list, String blockType) {
        super(context, 0, list);
        this.blockType = blockType;
        this.context = context;
        beforeDateFormat = new SimpleDateFormat(this.context.getString(R.string.Report_Date_Format_Before), Locale.getDefault());
        afterDateFormat = new SimpleDateFormat(this.context.getString(R.string.Report_Date_Format_After), Locale.getDefault());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ListItem_Report_Block.PointerView pointerView;
        ReportData itemData = getItem(position);

        // A row is inflated only when the list has no recycled view to offer; the holder goes into
        // the tag so the else branch can take it back.
        if (convertView == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.listitem_report_normal, parent, false);
            pointerView = new ListItem_Report_Block.PointerView(view);
            view.setTag(pointerView);
        } else {
            view = convertView;
            pointerView = (ListItem_Report_Block.PointerView) view.getTag();
        }

        if (null != itemData) {
            if (blockAppTag.equals(blockType) || blockPaymentTag.equals(blockType)) {
                pointerView.GetIconView().setVisibility(View.VISIBLE);
                // The image loader is keyed by GetUnique, so rows with the same unique value show
                // the same icon.
                xkMan.GetImageLoader().DisplayImage(itemData.GetUnique(), pointerView.GetIconView(), true);
            } else if (blockVideoTag.equals(blockType)) {
                pointerView.GetIconView().setVisibility(View.VISIBLE);
                pointerView.GetIconView().setImageResource(R.drawable.use_icon_avi);
            } else {
                pointerView.GetIconView().setVisibility(View.GONE);
            }
            pointerView.GetLabelView().setText(itemData.GetLabel());
            pointerView.GetCountView().setText(String.valueOf(itemData.GetCount()));
            pointerView.GetTimeView().setText(itemData.GetDateEntry());

            String date = itemData.GetDateEntry();
            // If the entry does not match the source pattern, the ParseException is swallowed and
            // the raw entry string is shown unchanged.
            try {
                Date tempDate = beforeDateFormat.parse(date);
                date = afterDateFormat.format(tempDate);
            }catch(ParseException e) {}
            pointerView.GetTimeView().setText(date);
        }
        return view;
    }

    /**
     * Holder for one row view; each getter calls findViewById only on its first use and returns
     * the cached view after that.
     */
    private class PointerView {
        private View itemView = null;
        private TextView labelView = null;
        private TextView countView = null;
        private TextView timeView = null;

        private ImageView iconView = null;

        public PointerView(View view) {
            itemView = view;
        }

        public ImageView GetIconView() {
            if (iconView == null)
                iconView = (ImageView) itemView.findViewById(R.id.iv_Icon);
            return iconView;
        }

        public TextView GetLabelView() {
            if (labelView == null)
                labelView = (TextView) itemView.findViewById(R.id.tv_Report_Label);
            return labelView;
        }

        public TextView GetCountView() {
            if (countView == null)
                countView = (TextView) itemView.findViewById(R.id.tv_Report_Count);
            return countView;
        }

        public TextView GetTimeView() {
            if (timeView == null)
                timeView = (TextView) itemView.findViewById(R.id.tv_Report_Time);
            return timeView;
        }
    }
}
