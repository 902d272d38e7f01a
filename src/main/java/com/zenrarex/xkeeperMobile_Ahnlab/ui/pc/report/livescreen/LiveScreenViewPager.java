package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.livescreen;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores touch swipes unless SetSwipe(true) is called. Paging from code still
 * works.
 */
public class LiveScreenViewPager extends ViewPager {
    private boolean swipeEnabled = false;

    public LiveScreenViewPager(Context context) {
        super(context);
    }

    public LiveScreenViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean SetSwipe(boolean enabled) {
        swipeEnabled = enabled;
        return swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Exceptions from the pager's touch handling are swallowed and the event is reported as
        // unhandled.
        try {
            if ( swipeEnabled )
                return super.onInterceptTouchEvent(ev);
            return false;
        } catch ( Exception e ) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if ( swipeEnabled )
                return super.onTouchEvent(ev);
            return false;
        } catch ( Exception e ) {
            return false;
        }
    }
}
