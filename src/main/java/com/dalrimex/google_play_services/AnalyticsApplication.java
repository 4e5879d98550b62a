/*
 * Keeps one Firebase Analytics instance and one Google Analytics tracker for the whole app, each
 * created on the first call of its getter and reused after that.
 */
package com.dalrimex.google_play_services;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The application: holds the two analytics trackers, each made once.
 */
public class AnalyticsApplication extends Application {

    private FirebaseAnalytics mFirebaseAnalytics;
    private Tracker mTracker;

    /**
     * Synchronized so two threads calling at once cannot each create an instance; every later call
     * returns the cached one.
     */
    synchronized public FirebaseAnalytics getDefaultTracker() {
        if (mFirebaseAnalytics == null)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        return mFirebaseAnalytics;
    }

    synchronized public Tracker getGoogleATracker() {
        if (mTracker == null)
            mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        return mTracker;
    }
}
