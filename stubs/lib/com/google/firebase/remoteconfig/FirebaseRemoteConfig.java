/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): not served here;
 * only the members this app calls.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * There is no config server here: a fetch brings nothing new, so fetchAndActivate completes with
 * false and activateFetched answers false (nothing was activated) and every key reads as the empty string, as an unknown key does
 * in the real library when no defaults are set (this app sets none).
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The older part's start fetches; with no config server, nothing is fetched. */
    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** The older API's activate: nothing was fetched, so nothing is activated. */
    public boolean activateFetched() {
        return false;
    }

    public String getString(String key) {
        return "";
    }
}
