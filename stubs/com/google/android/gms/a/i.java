/*
 * Stand-in for Google Analytics (not served here, needs Google's servers): a tracker. Each hit is
 * written to the Android log with its property, the current screen name and the hit's fields.
 */
package com.google.android.gms.a;

import android.util.Log;

import java.util.Map;

public class i {

    static final String TAG = "AnalyticsStandIn";

    private final String trackingId;
    private String screenName;

    i(String trackingId) {
        this.trackingId = trackingId;
    }

    public void a(String screenName) {
        this.screenName = screenName;
    }

    public void a(Map<String, String> hit) {
        Log.i(TAG, "hit " + trackingId + " screen=" + screenName + " " + hit);
    }
}
