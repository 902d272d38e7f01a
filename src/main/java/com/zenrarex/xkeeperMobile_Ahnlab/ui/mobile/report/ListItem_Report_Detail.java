/*
 * Adapts a list of group labels and a matching list of per-group ReportDetailData rows to an
 * expandable list, for one report type fixed at construction. Group headers show the label
 * reformatted as a yyyy-MM-dd date when it parses with the resource-defined input pattern, and
 * otherwise show the label unchanged. Child rows pick their layout, icon source and time fields by
 * comparing the report type with the string constants. Both row kinds reuse inflated views through
 * a holder object stored in the view's tag, and each holder looks up its widgets lazily on first
 * use.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ListItem_Report_Detail extends BaseExpandableListAdapter {

    private Context context = null;
    private final String monitorAppType = "Monitor_App";
    private final String monitorSiteType = "Monitor_Site";
    private final String monitorVideoType = "Monitor_Video";
    private final String blockAppType = "Block_App";
    private final String blockVideoType = "Block_Video";
    private final String blockIapType = "Block_IAP";
    private final String monitorProgramType = "Monitor_Program";
    private final String monitorSiteAltType = "Monitor_Site";
    private final String monitorVideoAltType = "Monitor_Video";
    private final String monitorUccType = "Monitor_UCC";
    private final String monitorKeywordType = "Monitor_Keyword";
    private final String blockProgramType = "Block_Program";
    private final String blockSiteType = "Block_Site";
    private final String blockUccType = "Block_UCC";
    private final String blockKeywordType = "Block_Keyword";
    /**
     * Compared with equals against the constants above, so a value that matches none of them gets
     * the plain layout, a hidden icon, and only the label and date entry.
     */
    private String reportType = "";
    /**
     * beforeDateFormat parses every incoming date string, afterDateFormat formats child dates and
     * start times, and dateFormat formats group headers; all three are built once and shared by
     * every row.
     */
    private SimpleDateFormat beforeDateFormat = null;
    private SimpleDateFormat afterDateFormat = null;
    private SimpleDateFormat dateFormat = null;

    private ArrayList<String> groups = null;
    /**
     * Must line up with groups: the rows of group i are children.get(i), so a shorter children
     * list makes getChildrenCount and getChild throw for the missing groups.
     */
    private ArrayList<ArrayList<ReportDetailData>> children = null;

    public ListItem_Report_Detail(Context context, ArrayList<String> groups, ArrayList<ArrayList<ReportDetailData>> children, String reportType){
        super();
        this.reportType = reportType;
        this.context = context;
        this.groups = groups;
        this.children = children;
        // The patterns come from string resources, so they follow the app's localized resources,
        // but the default locale is read once here and a later locale change does not reach these
        // formatters.
        beforeDateFormat = new SimpleDateFormat(this.context.getString(R.string.Report_Date_Format_Before), Locale.getDefault());
        afterDateFormat = new SimpleDateFormat(this.context.getString(R.string.Report_Date_Format_After), Locale.getDefault());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public ReportDetailData getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list cannot follow rows
        // by id across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Unique only within one group; the same id repeats in every group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PointerViewGroup pointerViewGroup = null;

        final String label = getGroup(groupPosition);

        // Inflates only when the list offers no recycled view; the holder kept in the tag lets a
        // recycled view skip findViewById.
        if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.listitem_report_detail_group, parent, false);
            pointerViewGroup = new PointerViewGroup(convertView);
            convertView.setTag(pointerViewGroup);
        } else {
            pointerViewGroup = (PointerViewGroup) convertView.getTag();
        }

        String tempText = label;
        // Example: a label that does not match the input pattern makes parse throw, and the header
        // shows the raw label.
        try {
            Date date = beforeDateFormat.parse(tempText);
            tempText = dateFormat.format(date);
        } catch (ParseException pe) {
            tempText = label;
        }
        pointerViewGroup.GetDateEntryView().setText(tempText);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PointerView pointerView = null;

        final ReportDetailData reportDetailData = getChild(groupPosition, childPosition);

        // The layout is chosen only at inflate time; a recycled view keeps its layout, which is
        // consistent only because reportType never changes for this adapter.
        if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            if(monitorAppType.equals(reportType) || monitorProgramType.equals(reportType)){
                convertView = inflater.inflate(R.layout.listitem_report_detail_monitor_app, parent, false);
            }
            else {
                convertView = inflater.inflate(R.layout.listitem_report_detail, parent, false);
            }
            // GetStartTimeView is called only for Monitor_App and Monitor_Program, which are
            // exactly the types that inflate the monitor-app layout.
            pointerView = new PointerView(convertView);
            convertView.setTag(pointerView);
        } else {
            pointerView = (PointerView) convertView.getTag();
        }
        if(reportDetailData != null) {
            // Hidden first so a recycled row never keeps an earlier row's icon; the icon-bearing
            // branches below make it visible again.
            pointerView.GetIconView().setVisibility(View.GONE);
            if (monitorAppType.equals(reportType)) { // 앱 실행 리스트 UI 처리
                pointerView.GetIconView().setVisibility(View.VISIBLE);
                xkMan.GetImageLoader().DisplayImage(reportDetailData.GetUnique(), pointerView.GetIconView(), true); // App 모니터링 사용시간은 패키지로 Image를 가지고 온다

                String tempText = "";
                tempText = reportDetailData.GetStartTime();
                try {
                    Date date = beforeDateFormat.parse(tempText);
                    tempText = afterDateFormat.format(date);
                } catch (ParseException pe) {
                }
                pointerView.GetStartTimeView().setText(tempText);
            }
            else if (blockAppType.equals(reportType) || blockIapType.equals(reportType)) {
                pointerView.GetIconView().setVisibility(View.VISIBLE);
                xkMan.GetImageLoader().DisplayImage(reportDetailData.GetUnique(), pointerView.GetIconView(), true); // 차단 앱은 패키지로 Image를 가지고 온다
            }
            else if (blockVideoType.equals(reportType) || monitorVideoType.equals(reportType) || monitorUccType.equals(reportType) || blockUccType.equals(reportType)) {
                pointerView.GetIconView().setVisibility(View.VISIBLE);
                pointerView.GetIconView().setImageResource(R.drawable.use_icon_avi); // 동영상 항목은 Image Resource에서 가지고 온다
            }
            else if (monitorProgramType.equals(reportType)){
                String tempText = "";
                tempText = reportDetailData.GetStartTime();
                try {
                    Date date = beforeDateFormat.parse(tempText);
                    tempText = afterDateFormat.format(date);
                } catch (ParseException pe) {
                }
                pointerView.GetStartTimeView().setText(tempText);
            }

            // Label and date entry are filled for every report type, after the type-specific
            // branch has set icon and start time.
            pointerView.GetLabelView().setText(reportDetailData.GetLabel());
            String tempText = "";
            tempText = reportDetailData.GetDateEntry();
            try{
                Date date = beforeDateFormat.parse(tempText);
                tempText = afterDateFormat.format(date);
            }
            catch (ParseException pe){}
            pointerView.GetDateEntryView().setText(tempText);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Both operands test Monitor_Site, so only that report type yields selectable children.
        if(monitorSiteType.equals(reportType) || monitorSiteType.equals(reportType)){
            return true;
        }
        return false;
    }

    /**
     * Holder for one child row; each getter calls findViewById only on its first call and then
     * returns the cached widget, or null if the inflated layout lacks that id.
     */
    private class PointerView{
        private View rootView = null;
        private TextView labelView = null;
        private TextView startTimeView = null;
        private TextView dateEntryView = null;
        private ImageView iconView = null;

        public PointerView(View rootView) { this.rootView = rootView; }

        public ImageView GetIconView() {
            if(iconView == null) {
                iconView = (ImageView)rootView.findViewById(R.id.iv_Report_Detail_Icon);
            }
            return iconView;
        }

        public TextView GetLabelView(){
            if(labelView == null){
                labelView = (TextView) rootView.findViewById(R.id.tv_Report_Detail_Label);
            }
            return labelView;
        }

        public TextView GetStartTimeView() {
            if(startTimeView == null){
                startTimeView = (TextView) rootView.findViewById(R.id.tv_Report_Detail_StartTime);
            }
            return startTimeView;
        }

        public TextView GetDateEntryView(){
            if(dateEntryView == null){
                dateEntryView = (TextView) rootView.findViewById(R.id.tv_Report_Detail_DateEntry);
            }
            return dateEntryView;
        }
    }

    /**
     * Holder for one group header, caching its single date TextView looked up by the same id the
     * child rows use.
     */
    private class PointerViewGroup{
        private View rootView = null;
        private TextView dateEntryView = null;

        public PointerViewGroup(View rootView) { this.rootView = rootView; }

        public TextView GetDateEntryView(){
            if(dateEntryView == null){
                dateEntryView = (TextView) rootView.findViewById(R.id.tv_Report_Detail_DateEntry);
            }
            return dateEntryView;
        }
    }
}
