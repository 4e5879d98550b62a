/*
 * Stand-in for the Google Mobile Ads SDK (needs Google's ad servers): the
 * rewarded video ad. Loading only logs the ad unit.
 */
package com.google.android.gms.ads.reward;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    public void loadAd(String adUnitId, AdRequest request) {
        Log.i("AdsStandIn", "rewarded " + adUnitId);
    }
}
