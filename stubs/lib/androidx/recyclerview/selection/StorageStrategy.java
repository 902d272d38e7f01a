/*
 * Stand-in for androidx.recyclerview:recyclerview-selection: not served here; only the members this app calls.
 */
package androidx.recyclerview.selection;

/** The type of the selection keys. */
public class StorageStrategy<K> {
    private final Class<K> type;

    private StorageStrategy(Class<K> type) {
        this.type = type;
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<>(Long.class);
    }
}
