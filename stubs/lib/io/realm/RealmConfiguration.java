/*
 * Stand-in for Realm's RealmConfiguration (io.realm:realm-android-library): cannot run under
 * Robolectric (its native library needs Android's liblog.so); only the members this app calls.
 */
package io.realm;

/**
 * Names the Realm: here always the default one. Its stores live in memory for the running
 * application only, so no store is ever met with another schema version: no migration runs, and
 * the version and the migration settings are not kept.
 */
public class RealmConfiguration {
    static final String DEFAULT_REALM_NAME = "default.realm";

    private RealmConfiguration() {
    }

    String getRealmFileName() {
        return DEFAULT_REALM_NAME;
    }

    public static class Builder {
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
