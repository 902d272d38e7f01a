/*
 * Stand-in for MultiSnapRecyclerView (com.github.takusemba:multisnaprecyclerview): the served 1.3.3
 * is built on the old android.support RecyclerView, not androidx; only the members this app calls.
 */
package com.takusemba.multisnaprecyclerview;

public interface OnSnapListener {
    /** The list came to rest with the item at this adapter position snapped into place. */
    void snapped(int position);
}
