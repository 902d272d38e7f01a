/*
 * Shows one ranked app entry: a rank text, an app name, and a colored circle chosen by rank. Ranks
 * 1 to 5 each have their own circle, and -1 marks the remaining "other" entry.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

import java.util.Locale;

public class Layout_TopApp5 extends LinearLayout
{
    public Layout_TopApp5(final Context context, final int index, final String label)
    {
        super(context);
        LayoutInflater inflater  = LayoutInflater.from(context);
        View           container = inflater.inflate(R.layout.legacy_layout_topapp5, this, false);
        addView(container);
        // Runs after addView, so the inflated children are already part of this layout when they
        // are filled.
        bindView(container, index, label);
    }

    private void bindView(View container, int index, String label)
    {
        String rank = getRankLabel(index);
        TextView index_text = container.findViewById(R.id.tv_TopApp5_Index);
        TextView name_text  = container.findViewById(R.id.tv_TopApp5_Name);
        index_text.setText(rank);
        name_text.setText(label);

        ImageView rankImage = container.findViewById(R.id.iv_TopApp5);

        // Only ranks 1 to 5 and -1 set an image. Any other index leaves the image as the layout
        // inflated it.
        if (index == 1)
            rankImage.setImageResource(R.xml.circle_app_top1);
        else if (index == 2)
            rankImage.setImageResource(R.xml.circle_app_top2);
        else if (index == 3)
            rankImage.setImageResource(R.xml.circle_app_top3);
        else if (index == 4)
            rankImage.setImageResource(R.xml.circle_app_top4);
        else if (index == 5)
            rankImage.setImageResource(R.xml.circle_app_top5);
        else if (index == -1)
            rankImage.setImageResource(R.xml.circle_app_top_etc);
    }

    /**
     * -1 returns a fixed text. Any other index is formatted with the device locale and a suffix,
     * for example 2 gives "2위".
     */
    private String getRankLabel(int index)
    {
        if (index == -1)
            return "기타";
        else
            return String.format(Locale.getDefault(), "%d위", index);
    }
}
