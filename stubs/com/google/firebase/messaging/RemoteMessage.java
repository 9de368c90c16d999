// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.RemoteMessage): a push message, backed by
// the Bundle of the message intent's extras (notification fields under "gcm.notification.*").
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    private static final String KEY_TITLE = "gcm.notification.title";
    private static final String KEY_BODY = "gcm.notification.body";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The notification payload, or null for a data-only message. */
    public Notification getNotification() {
        if (bundle.containsKey(KEY_TITLE) || bundle.containsKey(KEY_BODY)) {
            return new Notification(bundle.getString(KEY_TITLE), bundle.getString(KEY_BODY));
        }
        return null;
    }

    /**
     * Keeps only title and body; Firebase's Notification also has icon, channel and more.
     */
    public static class Notification {
        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
