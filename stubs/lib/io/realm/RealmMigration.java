/*
 * Stand-in for Realm's RealmMigration (io.realm:realm-android-library): cannot run under
 * Robolectric (its native library needs Android's liblog.so); only the members this app calls.
 */
package io.realm;

/**
 * Called when a Realm is opened with a higher schema version than the one it was stored with,
 * which never happens here (see RealmConfiguration).
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
