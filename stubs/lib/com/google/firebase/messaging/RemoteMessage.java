/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging):
 * cannot run under Robolectric (no push host); only the members this app calls.
 */
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A push as the push host hands it over: a Bundle of string extras. "from" is the sender (or
 * "/topics/&lt;topic&gt;"), keys starting "gcm.n." or "gcm.notification." make up the notification
 * part (title, body, click_action, image), other "gcm."/"google." keys are transport keys, and
 * every remaining key is a data entry.
 */
public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /** Made by FirebaseMessagingService from the extras of a MESSAGING_EVENT start. */
    RemoteMessage(Bundle bundle) {
        Map<String, String> d = new LinkedHashMap<>();
        Map<String, String> n = new LinkedHashMap<>();
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            if (value == null) {
                continue;
            }
            if (key.startsWith("gcm.n.")) {
                n.put(key.substring("gcm.n.".length()), value);
            } else if (key.startsWith("gcm.notification.")) {
                n.put(key.substring("gcm.notification.".length()), value);
            } else if (!key.equals("from") && !key.startsWith("gcm.") && !key.startsWith("google.")
                    && !key.equals("collapse_key") && !key.equals("message_type")) {
                d.put(key, value);
            }
        }
        this.from = bundle.getString("from");
        this.data = Collections.unmodifiableMap(d);
        this.notification = n.isEmpty() ? null : new Notification(n);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final Map<String, String> values;

        Notification(Map<String, String> values) {
            this.values = values;
        }

        public String getTitle() {
            return values.get("title");
        }

        public String getBody() {
            return values.get("body");
        }

        public String getClickAction() {
            return values.get("click_action");
        }

        public Uri getImageUrl() {
            String image = values.get("image");
            return image == null ? null : Uri.parse(image);
        }
    }
}
