/*
 * Stand-in for MultiSnapRecyclerView (com.github.takusemba:multisnaprecyclerview): the served 1.3.3
 * is built on the old android.support RecyclerView, not androidx; only the members this app calls.
 */
package com.takusemba.multisnaprecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that snaps one item at a time into place (a PagerSnapHelper) and, each time a
 * scroll comes to rest on another item, tells the OnSnapListener that item's position.
 */
public class MultiSnapRecyclerView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnSnapListener onSnapListener;
    private int snappedPosition = NO_POSITION;

    public MultiSnapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != SCROLL_STATE_IDLE || getLayoutManager() == null) {
                    return;
                }
                View snapped = snapHelper.findSnapView(getLayoutManager());
                int position = snapped == null ? NO_POSITION : getChildAdapterPosition(snapped);
                if (position != NO_POSITION && position != snappedPosition) {
                    snappedPosition = position;
                    if (onSnapListener != null) {
                        onSnapListener.snapped(position);
                    }
                }
            }
        });
    }

    public void setOnSnapListener(OnSnapListener listener) {
        this.onSnapListener = listener;
    }
}
