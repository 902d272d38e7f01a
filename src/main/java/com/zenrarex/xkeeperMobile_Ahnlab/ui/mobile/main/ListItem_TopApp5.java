/*
 * Adapter that fills list rows with top-app usage data: icon, number, label, count, used time and
 * rate. A row is inflated only when no old row is passed in for reuse. A PointerView kept in each
 * row's tag caches its child views, so each is looked up at most once per row. The "ETC" row uses
 * a fixed circle as its icon, while other rows load an image for the package name through the
 * shared image loader.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

public class ListItem_TopApp5 extends ArrayAdapter<DashBoardData.Top5App>
{
    private Context context = null;

    public ListItem_TopApp5(final Context context, final ArrayList<DashBoardData.Top5App> top5Apps)
    {
        // The resource ID is 0 because getView inflates its own row layout and does not rely on
        // the default one.
        super(context, 0, top5Apps);
        this.context = context;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent)
    {
        DashBoardData.Top5App data         = getItem(position);
        PointerView     pointer      = null;
        View            _convertView = null;
        // A new row is inflated only when no reusable row is given. Otherwise the holder stored
        // earlier is read back from the tag.
        if (convertView == null)
        {
            LayoutInflater inflater  = LayoutInflater.from(context);
            View           container = inflater.inflate(R.layout.listitem_topapp5, parent, false);
            pointer = new PointerView(container);
            // The holder is stored on the row so that the same row, when reused later, gets it
            // back.
            container.setTag(pointer);
            _convertView = container;
        }
        else
        {
            pointer = (PointerView) convertView.getTag();
            _convertView = convertView;
        }

        // A null item leaves the row's views untouched, so a reused row keeps whatever it showed
        // last.
        if (data != null)
        {
            // "ETC" is compared ignoring case.
            if("ETC".equalsIgnoreCase(data.GetNO()))
            {
                pointer.GetAppIconView().setImageResource(R.xml.circle_app_top_etc);
            }
            else
            {
                xkMan.GetImageLoader().DisplayImage(data.GetPackageName(), pointer.GetAppIconView(), true);
            }
            pointer.GetNumberView().setText(data.GetNO());
            pointer.GetLabelView().setText(data.GetLabel());
            pointer.GetCountView().setText(String.valueOf(data.GetCount()));
            pointer.GetUsedTimeView().setText(data.GetTime());
            // The rate gets a percent sign, for example 42 shows "42%".
            pointer.GetRateView().setText(String.valueOf(data.GetRate()) + "%");
        }


        return _convertView;
    }

    /**
     * Each getter finds its view on the first call and caches it, so later calls on the same row
     * skip findViewById.
     */
    private class PointerView
    {
        private View itemView = null;

        private TextView numberView   = null;
        private TextView labelView    = null;
        private TextView countView    = null;
        private TextView usedTimeView = null;
        private TextView rateView     = null;

        private ImageView appIconView = null;

        public PointerView(final View itemView)
        {
            this.itemView = itemView;
        }

        public TextView GetNumberView()
        {
            return numberView != null ? numberView : (numberView = itemView.findViewById(R.id.tv_TopApp5_No));
        }

        public TextView GetLabelView()
        {
            return labelView != null ? labelView : (labelView = itemView.findViewById(R.id.tv_TopApp5_Label));
        }

        public TextView GetCountView()
        {
            return countView != null ? countView : (countView = itemView.findViewById(R.id.tv_TopApp5_Count));
        }

        public TextView GetUsedTimeView()
        {
            return usedTimeView != null ? usedTimeView : (usedTimeView = itemView.findViewById(R.id.tv_TopApp5_UsedTime));
        }

        public TextView GetRateView()
        {
            return rateView != null ? rateView : (rateView = itemView.findViewById(R.id.tv_TopApp5_Rate));
        }

        public ImageView GetAppIconView()
        {
            return appIconView != null ? appIconView : (appIconView = itemView.findViewById(R.id.iv_AppIcon));
        }
    }
}
