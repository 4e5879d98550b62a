package com.dalrimex.google_play_services;

import android.app.Application;

import com.google.android.gms.a.e;
import com.google.android.gms.a.i;
import com.google.firebase.a.a;

/**
 * The application: holds the two analytics trackers, each made once.
 */
public class AnalyticsApplication extends Application {

    private a mFirebaseAnalytics;
    private i mTracker;

    synchronized public a getDefaultTracker() {
        if (mFirebaseAnalytics == null)
            mFirebaseAnalytics = a.a(this);
        return mFirebaseAnalytics;
    }

    synchronized public i getGoogleATracker() {
        if (mTracker == null)
            mTracker = e.a(this).a(R.xml.global_tracker);
        return mTracker;
    }
}
