/*
 * Stand-in for Realm's RealmObject (io.realm:realm-android-library): cannot run under Robolectric
 * (its native library needs Android's liblog.so); only the members this app calls.
 */
package io.realm;

/**
 * Base class of the app's models. An object is managed once the store holds it (created with
 * Realm.createObject or read from a query); fields of a managed object are the stored values.
 */
public abstract class RealmObject {
    /** The store that manages this object; null while unmanaged. */
    transient RealmStore store;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        if (!store.remove(this)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
    }
}
