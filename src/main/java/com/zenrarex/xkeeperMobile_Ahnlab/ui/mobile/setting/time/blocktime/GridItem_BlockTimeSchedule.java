/*
 * Adapter that draws a 168-cell weekly timetable from the seven-row boolean grid. Positions are
 * read row by row, seven cells per row, giving 24 rows of day columns. Each cell stands for six
 * consecutive slots of one day's row. A cell with any blocked slot gets six equal bars, orange
 * where blocked and transparent elsewhere, while a cell with none shows only its background line.
 * Views are recycled through a tag holding a PointerView.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

import java.util.ArrayList;

public class GridItem_BlockTimeSchedule extends BaseAdapter {
    private Context context = null;

    /**
     * Needs seven rows of at least 144 entries, since the last grid row reads slots 138 to 143.
     */
    private boolean[][] blockStates = null;

    public GridItem_BlockTimeSchedule(Context context, boolean[][] blockData)
    {
        this.context = context;
        this.blockStates = blockData;
    }

    @Override
    public int getCount() {
        return 168;
    }

    @Override
    public Object getItem(int position) {
        return blockStates[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.griditem_blocktime_timetable, parent, false);

            convertView.setTag(new PointerView(convertView));
        }

        PointerView holder = (PointerView) convertView.getTag();
        // A recycled view may still hold the previous cell's bars, so they are removed and the
        // background is reset first.
        holder.GetRootView().removeAllViews();
        holder.GetRootView().setBackgroundResource(R.xml.eg_blocktime_time_line);

        // Example: position 45 gives hour 6 and day column 3, so slots 36 to 41 of row 3 are read.
        int hour = position / 7;
        int dayofWeek = position % 7;
        int startIndex = hour * 6;

        ArrayList<Boolean> listBlockArray = new ArrayList<Boolean>();
        for(int i = 0; i < 6; i++){
            boolean block = blockStates[dayofWeek][startIndex + i];
            listBlockArray.add(block);
        }

        if(listBlockArray.contains(true)){
            for(int i = 0; i < listBlockArray.size(); i++){
                View view = LayoutInflater.from(this.context).inflate(
                        R.layout.grid_layout_blocktime, parent, false);
                // Weight 1 with full size lets the six bars share the cell width equally, with one
                // pixel of margin on each side.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                param.leftMargin = 1;
                param.rightMargin = 1;
                view.setLayoutParams(param);

                boolean state = listBlockArray.get(i);
                if(state) {
                    view.findViewById(R.id.layout_blocktime).setBackgroundResource(R.color.xkOrange);
                } else {
                    view.findViewById(R.id.layout_blocktime).setBackgroundResource(android.R.color.transparent);
                }

                holder.GetRootView().addView(view);
            }
        }

        return convertView;
    }

    private class PointerView{
        private View itemView = null;
        private LinearLayout rootView = null;

        public PointerView(View v){
            itemView = v;
        }

        public LinearLayout GetRootView(){
            // The lookup runs once per holder, and the result is cached for later binds.
            if(rootView == null){
                rootView = (LinearLayout) itemView.findViewById(R.id.layout_root);
            }

            return rootView;
        }
    }
}
