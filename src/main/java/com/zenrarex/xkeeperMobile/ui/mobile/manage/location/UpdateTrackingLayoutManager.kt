package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear layout manager that jumps back to the top after any layout following item updates, moves
 * or additions. The callbacks set a flag, and the flag is used and cleared once layout completes.
 */
class UpdateTrackingLayoutManager(context: Context) : LinearLayoutManager(context) {
    
    /**
     * Removals don't set this flag, so they cause no scroll.
     */
    var isUpdated = false
    
    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsUpdated(recyclerView, positionStart, itemCount)
        
        isUpdated = true
    }
    
    override fun onItemsMoved(recyclerView: RecyclerView, from: Int, to: Int, itemCount: Int) {
        super.onItemsMoved(recyclerView, from, to, itemCount)
        
        isUpdated = true
    }
    
    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
        
        isUpdated = true
    }
    
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        
        if (isUpdated) {
            // Posting delays the scroll to the next animation frame, outside the layout pass that
            // just finished.
            postOnAnimation { scrollToPosition(0) }
            isUpdated = false
        }
    }
}
