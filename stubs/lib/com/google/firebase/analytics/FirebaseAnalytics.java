/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): cannot run under
 * Robolectric (it needs Google Play services' measurement service); only the members this app
 * calls.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Events are kept in memory for the running application and written to the log under the tag
 * "FA" (name and parameters); nothing is sent anywhere.
 */
public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private final Context context;
    private final List<Bundle> events = new ArrayList<>();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle event = new Bundle();
        event.putString("name", name);
        event.putBundle("params", params == null ? new Bundle() : new Bundle(params));
        synchronized (events) {
            events.add(event);
        }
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
