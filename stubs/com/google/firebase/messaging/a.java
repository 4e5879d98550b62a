/*
 * Stand-in for Firebase Cloud Messaging (not served here, needs Google's servers): subscribing to
 * a topic writes the topic to the Android log.
 */
package com.google.firebase.messaging;

import android.util.Log;

public class a {

    private static a instance;

    public static synchronized a a() {
        if (instance == null)
            instance = new a();
        return instance;
    }

    public void a(String topic) {
        Log.i("PushStandIn", "subscribed to topic " + topic);
    }
}
