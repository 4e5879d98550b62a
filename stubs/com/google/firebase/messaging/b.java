/*
 * Stand-in for Firebase Cloud Messaging (not served here, needs Google Play services): a remote
 * message with the sender, data and notification body that the host gives it.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class b {

    private final String from;
    private final Map<String, String> data;
    private final a notification;

    public b(String from, Map<String, String> data, String notificationBody) {
        this.from = from;
        this.data = data;
        this.notification = notificationBody == null ? null : new a(notificationBody);
    }

    public String a() {
        return from;
    }

    public Map<String, String> b() {
        return data;
    }

    public a c() {
        return notification;
    }

    /** The message's notification. */
    public static class a {
        private final String body;

        a(String body) {
            this.body = body;
        }

        public String a() {
            return body;
        }
    }
}
