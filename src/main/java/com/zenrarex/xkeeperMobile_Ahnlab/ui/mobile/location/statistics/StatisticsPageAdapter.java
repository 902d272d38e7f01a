/*
 * Supplies the 24 hour pages of the horizontal pager and tracks which hours are selected through
 * each view's selected state. Views are created once and cached in pageViews. A tap toggles its
 * view and reports the hour and new state to the fragment through OnTimeSelectCallback.
 * SetAllSelect applies one state to every cached view before reporting it.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.statistics;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

public class StatisticsPageAdapter extends PagerAdapter implements View.OnClickListener
{
    public interface OnTimeSelectCallback
    {
        public abstract void SetOnTimeSelect(int hour, boolean selected);
        public abstract void SetOnTimeAllSelect(boolean selected);
    }


    private LayoutInflater inflater = null;
    /**
     * Index is the hour 0 to 23; each view's tag holds that index so onClick can find it.
     */
    private View[] pageViews = new View[24];

    private Context context = null;
    private OnTimeSelectCallback callback = null;

    /**
     * Set only by SetAllSelect and cleared by any deselect tap.
     */
    private boolean allSelected = false;


    public StatisticsPageAdapter(Context context, Fragment fragment)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The fragment must implement OnTimeSelectCallback, or this cast throws
        // ClassCastException.
        callback = (StatisticsPageAdapter.OnTimeSelectCallback)fragment;
    }

    @Override
    public float getPageWidth(int position)
    {
        return 0.2f;
    }

    @Override
    public int getCount()
    {
        return 24;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // Reusing the cached view keeps its selected state when the pager removes and re-adds it.
        View _view = pageViews[position];
        if(_view == null)
        {

            _view = inflater.inflate(R.layout.listitem_statistics_hour, null);
            _view.setTag(position);
            pageViews[position] = _view;

            // Set Event
            _view.setOnClickListener(this);

            // Set UI

            TextView _hour = _view.findViewById(R.id.tv_Hour);
            TextView _ampm = _view.findViewById(R.id.tv_AMPM);

            boolean AM = true;
            // Labels: 0 shows as 0 AM, 12 as 12 PM, and 13 to 23 as 1 to 11 PM.
            int hour12 = position;

            if(position == 12)
                AM = false;
            else if(position <= 12)
                AM = true;
            else
            {
                AM = false;
                hour12 = position - 12;
            }

            _hour.setText(String.valueOf(hour12));
            _ampm.setText(AM ? context.getString(R.string.AM_en) : context.getString(R.string.PM_en));


            // A page created after SetAllSelect(true) starts selected.
            if(allSelected)
                _view.setSelected(allSelected);
        }

        ((ViewPager)container).addView(_view, 0);
        return _view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public void onClick(View view)
    {
        if(view.getId() == R.id.item_root)
        {
            View _v = pageViews[Integer.parseInt(view.getTag().toString())];

            _v.setSelected(!_v.isSelected());
            if(_v.isSelected() == false)
                allSelected = false;

            callback.SetOnTimeSelect(Integer.parseInt(_v.getTag().toString()), _v.isSelected());
        }
    }


    public boolean IsSelect(int hour)
    {
        return pageViews[hour].isSelected();
    }


    /**
     * Walks the hours in order: the first unselected view gives false, and reaching a view not yet
     * created falls back to allSelected.
     */
    public boolean IsAllSelect()
    {
        for(int i = 0; i < 24; i++)
        {
            if(pageViews[i] == null)
                return allSelected;

            if(pageViews[i].isSelected() == false)
                return false;
        }

        return true;
    }


    public void SetAllSelect(boolean select)
    {
        allSelected = select;

        for(int i = 0; i < 24; i++)
        {
            if(pageViews[i] != null)
                pageViews[i].setSelected(select);
        }

        // Called after the views are updated, so the fragment's bounds computation sees the new
        // states.
        callback.SetOnTimeAllSelect(select);
    }
}
