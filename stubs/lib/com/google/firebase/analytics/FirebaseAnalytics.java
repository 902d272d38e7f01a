/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): cannot run under
 * Robolectric (it needs Google Play services' measurement service); only the members this app
 * calls.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Events are written to the log under the tag "FA" (name and parameters); nothing is sent anywhere.
 */
public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "Logging event: " + name + (params == null ? "" : " " + params));
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_NAME = "item_name";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";

        private Param() {
        }
    }
}
