/*
 * Stand-in for the Google Mobile Ads SDK (not served here, needs Google's ad servers): the
 * interstitial ad. It is loaded once its load, posted to the main thread, has run and told the
 * listener; showing it only logs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class h {

    private String adUnitId;
    private a_2 adListener;
    private boolean loaded;

    public h(Context context) {
    }

    public void a(a_2 adListener) {
        this.adListener = adListener;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        Log.i(e_2.TAG, "interstitial " + adUnitId + " shown");
    }

    public void a(c_2 request) {
        Log.i(e_2.TAG, "interstitial " + adUnitId + " test devices " + request.testDevices);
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
