/*
 * Stand-in for Firebase Crash Reporting (not served here, needs Google's servers): log lines and
 * reports are written to the Android log.
 */
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    private static final String TAG = "CrashStandIn";

    public static void a(String message) {
        Log.i(TAG, "log " + message);
    }

    public static void a(Throwable throwable) {
        Log.e(TAG, "report", throwable);
    }
}
