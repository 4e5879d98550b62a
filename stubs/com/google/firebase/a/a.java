/*
 * Stand-in for Firebase Analytics (not served here, needs Google's servers): events and screen
 * names are written to the Android log with the values given.
 */
package com.google.firebase.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public class a {

    static final String TAG = "AnalyticsStandIn";
    private static a instance;

    public static synchronized a a(Context context) {
        if (instance == null)
            instance = new a();
        return instance;
    }

    public void a(String name, Bundle params) {
        StringBuilder values = new StringBuilder();
        for (String key : new TreeSet<>(params.keySet()))
            values.append(' ').append(key).append('=').append(params.get(key));
        Log.i(TAG, "event " + name + values);
    }

    public void a(Activity activity, String screenName, String screenClassOverride) {
        Log.i(TAG, "screen " + screenName + " in " + activity.getClass().getSimpleName());
    }
}
