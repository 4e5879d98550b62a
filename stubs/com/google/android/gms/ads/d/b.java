/*
 * Stand-in for the Google Mobile Ads SDK (not served here, needs Google's ad servers): the
 * rewarded video ad. Loading only logs the ad unit.
 */
package com.google.android.gms.ads.d;

import android.util.Log;

import com.google.android.gms.ads.c_2;

public class b {

    public void a(String adUnitId, c_2 request) {
        Log.i("AdsStandIn", "rewarded " + adUnitId);
    }
}
