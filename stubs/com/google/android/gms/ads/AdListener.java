/*
 * Stand-in for the Google Mobile Ads SDK (needs Google's ad servers): the ad
 * listener whose callbacks the stand-in ads call. Each does nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
