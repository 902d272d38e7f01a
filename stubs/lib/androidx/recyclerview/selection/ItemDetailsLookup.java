/*
 * Stand-in for androidx.recyclerview:recyclerview-selection: not served here; only the members this
 * app calls.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

/** Tells the tracker which item (position and key) lies under a touch, or null for none. */
public abstract class ItemDetailsLookup<K> {
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
