/*
 * Stand-in for androidx.recyclerview:recyclerview-selection: not served here; only the members this
 * app calls.
 */
package androidx.recyclerview.selection;

/** How the selected keys would be saved in a Bundle; this stand-in saves no selection. */
public class StorageStrategy<K> {
    private StorageStrategy() {
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<>();
    }
}
