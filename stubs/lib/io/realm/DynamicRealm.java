/*
 * Stand-in for Realm's DynamicRealm (io.realm:realm-android-library): cannot run under Robolectric
 * (its native library needs Android's liblog.so); only the members this app calls.
 */
package io.realm;

/**
 * The Realm handed to a RealmMigration. No migration runs here (see RealmConfiguration), so none is
 * made.
 */
public class DynamicRealm {
    private DynamicRealm() {
    }
}
