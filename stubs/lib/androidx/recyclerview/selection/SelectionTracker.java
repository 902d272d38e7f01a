/*
 * Stand-in for androidx.recyclerview:recyclerview-selection: not served here; only the members this
 * app calls.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Keeps the selected keys of a RecyclerView. A tap on an item (found through the
 * ItemDetailsLookup) toggles its key when the predicate allows it, and is then consumed, so the
 * item view does not see it as a click. With a predicate that does not allow several keys, a new
 * key replaces the selected one. Every change rebinds the item (notifyItemChanged at the key
 * provider's position).
 */
public class SelectionTracker<K> {
    /** The payload of the notifyItemChanged calls that report a selection change. */
    private static final String SELECTION_CHANGED_MARKER = "Selection-Changed";

    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final ItemDetailsLookup<K> detailsLookup;
    private final SelectionPredicate<K> predicate;
    private final Selection<K> selection = new Selection<>();

    SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, ItemDetailsLookup<K> detailsLookup,
            SelectionPredicate<K> predicate) {
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.detailsLookup = detailsLookup;
        this.predicate = predicate;
        recyclerView.addOnItemTouchListener(new TapListener());
    }

    public Selection<K> getSelection() {
        return selection;
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    /** Adds the key; false when it was selected already or the predicate refuses it. */
    public boolean select(K key) {
        if (selection.contains(key) || !predicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!predicate.canSelectMultiple()) {
            for (K other : new ArrayList<>(selection.keys)) {
                deselect(other);
            }
        }
        selection.keys.add(key);
        notifyChanged(key);
        return true;
    }

    /** Removes the key; false when it was not selected or the predicate refuses it. */
    private boolean deselect(K key) {
        if (!selection.contains(key) || !predicate.canSetStateForKey(key, false)) {
            return false;
        }
        selection.keys.remove(key);
        notifyChanged(key);
        return true;
    }

    private void notifyChanged(K key) {
        int position = keyProvider.getPosition(key);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(() -> adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER));
        } else {
            adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
        }
    }

    /** Toggles the item under a tap: down and up on the same item without moving past the touch slop. */
    private final class TapListener extends RecyclerView.SimpleOnItemTouchListener {
        private final int touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        private ItemDetailsLookup.ItemDetails<K> down;
        private float downX;
        private float downY;

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down = detailsLookup.getItemDetails(e);
                    downX = e.getX();
                    downY = e.getY();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (Math.hypot(e.getX() - downX, e.getY() - downY) > touchSlop) {
                        down = null;
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                    ItemDetailsLookup.ItemDetails<K> up = detailsLookup.getItemDetails(e);
                    ItemDetailsLookup.ItemDetails<K> tapped = down;
                    down = null;
                    if (tapped == null || up == null || tapped.getSelectionKey() == null
                            || !tapped.getSelectionKey().equals(up.getSelectionKey())) {
                        return false;
                    }
                    return toggle(tapped);
                default:
                    down = null;
                    return false;
            }
        }

        private boolean toggle(ItemDetailsLookup.ItemDetails<K> item) {
            K key = item.getSelectionKey();
            boolean next = !selection.contains(key);
            if (!predicate.canSetStateAtPosition(item.getPosition(), next)) {
                return false;
            }
            return next ? select(key) : deselect(key);
        }
    }

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    public static final class Builder<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private SelectionPredicate<K> predicate;

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            if (selectionId == null || selectionId.trim().isEmpty()) {
                throw new IllegalArgumentException("selectionId must not be empty");
            }
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(recyclerView, keyProvider, detailsLookup, predicate);
        }
    }
}
