/*
 * Stand-in for Firebase Cloud Messaging (needs Google's servers): subscribing to
 * a topic writes the topic to the Android log.
 */
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null)
            instance = new FirebaseMessaging();
        return instance;
    }

    public void subscribeToTopic(String topic) {
        Log.i("PushStandIn", "subscribed to topic " + topic);
    }
}
