/*
 * Stand-in for Firebase Crash Reporting (needs Google's servers): log lines and
 * reports are written to the Android log.
 */
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    private static final String TAG = "CrashStandIn";

    public static void log(String message) {
        Log.i(TAG, "log " + message);
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "report", throwable);
    }
}
