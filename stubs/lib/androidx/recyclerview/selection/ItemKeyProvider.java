/*
 * Stand-in for androidx.recyclerview:recyclerview-selection: not served here; only the members this
 * app calls.
 */
package androidx.recyclerview.selection;

/** Maps adapter positions to selection keys and back. */
public abstract class ItemKeyProvider<K> {
    /** Every position can be mapped to its key and back. */
    public static final int SCOPE_MAPPED = 0;

    protected ItemKeyProvider(int scope) {
        if (scope != SCOPE_MAPPED) {
            throw new IllegalArgumentException("Unknown scope " + scope);
        }
    }

    public abstract K getKey(int position);

    /** The adapter position of the key, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(K key);
}
