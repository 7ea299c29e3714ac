// Stand-in for Firebase Cloud Messaging's RemoteMessage (FCM needs Google's servers, not reachable here): the data map and
// the notification part of one push, read from the extras of the intent that delivers it.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    static final String KEY_TITLE = "gcm.notification.title";
    static final String KEY_BODY = "gcm.notification.body";
    static final String KEY_CLICK_ACTION = "gcm.notification.click_action";

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    /** Reads a push from intent extras: "gcm.notification.*" keys make the notification part, other strings the data. */
    public RemoteMessage(Bundle extras) {
        String title = null;
        String body = null;
        String clickAction = null;
        boolean hasNotification = false;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!(value instanceof String)) {
                    continue;
                }
                if (KEY_TITLE.equals(key)) {
                    title = (String) value;
                    hasNotification = true;
                } else if (KEY_BODY.equals(key)) {
                    body = (String) value;
                    hasNotification = true;
                } else if (KEY_CLICK_ACTION.equals(key)) {
                    clickAction = (String) value;
                    hasNotification = true;
                } else if (!key.startsWith("gcm.") && !key.startsWith("google.")) {
                    // The keys "from", "message_type" and "collapse_key" stay in the data map
                    // here. The real getData drops them as well as the "gcm." and "google." keys.
                    data.put(key, (String) value);
                }
            }
        }
        notification = hasNotification ? new Notification(title, body, clickAction) : null;
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    /** The notification part, or null when the push has none. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String clickAction;

        Notification(String title, String body, String clickAction) {
            this.title = title;
            this.body = body;
            this.clickAction = clickAction;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getClickAction() {
            return clickAction;
        }
    }
}
