/*
 * Stand-in for Google Analytics (needs Google's servers): a tracker. Each hit is
 * written to the Android log with its property, the current screen name and the hit's fields.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    static final String TAG = "AnalyticsStandIn";

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, "hit " + trackingId + " screen=" + screenName + " " + hit);
    }
}
