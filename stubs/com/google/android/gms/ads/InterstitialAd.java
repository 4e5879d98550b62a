/*
 * Stand-in for the Google Mobile Ads SDK (needs Google's ad servers): the
 * interstitial ad. It is loaded once its load, posted to the main thread, has run and told the
 * listener; showing it only logs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i(AdView.TAG, "interstitial " + adUnitId + " shown");
    }

    public void loadAd(AdRequest request) {
        Log.i(AdView.TAG, "interstitial " + adUnitId + " test devices " + request.testDevices);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null)
                    adListener.onAdLoaded();
            }
        });
    }
}
