/*
 * Loads Google Mobile Ads rewarded video, banner and interstitial units, taking test or live unit
 * ids from string resources depending on whether Constants.FLAVOUR is 0. Banners are built,
 * requested and attached to a layout the caller supplies, and that layout's visibility is set from
 * Constants.AD_VISIBILITY only once an ad has loaded. Interstitials are created anew on each call
 * and show themselves from their own onAdLoaded callback. All methods are static and keep no state
 * between calls.
 */
package com.dalrimex.google_play_services.utility;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.dalrimex.google_play_services.R;

public class Admob {

    /**
     * The caller owns the RewardedVideoAd; this method only starts a load with the chosen unit id
     * and leaves listening and showing to the caller.
     */
    public static void LoadRewardedVideoAd(Context context, RewardedVideoAd mRewardedVideoAd) {
        mRewardedVideoAd.loadAd(Constants.FLAVOUR == 0 ? context.getString(R.string.test_rewarded) : context.getString(R.string.live_rewarded), new AdRequest.Builder().build());
    }

    /**
     * adSize is a code: 0 smart banner, 1 banner, 2 large banner, 3 medium rectangle.
     */
    public static void requestNewAd(Context activity, final LinearLayout layout, int adSize)
    {
        final AdView mAdView = new AdView(activity);

        AdSize mAdSize = null;
        // Only the values 0 to 3 pick a size; the switch has no default branch.
        switch (adSize) {
            case 0:
                mAdSize = AdSize.SMART_BANNER;
                break;

            case 1:
                mAdSize = AdSize.BANNER;
                break;

            case 2:
                mAdSize = AdSize.LARGE_BANNER;
                break;

            case 3:
                mAdSize = AdSize.MEDIUM_RECTANGLE;
                break;
        }

        mAdView.setAdSize(mAdSize);

        AdRequest.Builder adRequest = new AdRequest.Builder();

        // Test flavour: test ad unit and registered test devices
        if (Constants.FLAVOUR == 0) {
            mAdView.setAdUnitId(activity.getString(R.string.test_banner_ad_unit_id));
            adRequest.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
            adRequest.addTestDevice("29C36CE279A48533D3479651D9CF763F");
        } else {
            mAdView.setAdUnitId(activity.getString(R.string.live_banner_ad_unit_id));
        }
        mAdView.loadAd(adRequest.build());

        // The view is added to the layout straight after the load request, whether or not an ad
        // later arrives; the layout's visibility is changed only in onAdLoaded.
        layout.addView(mAdView);

        mAdView.setAdListener(new AdListener(){

            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // Visibility follows the global flag only after a successful load, so if loading
                // fails the layout keeps whatever visibility it had before.
                if(Constants.AD_VISIBILITY){
                    layout.setVisibility(View.VISIBLE);
                }else {
                    layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }
        });

    }

    public static void requestNewInterstitial(final Context context) {
        // A new instance is made on each call, and the listener holds it through the final local
        // so the callback can show it.
        final InterstitialAd mInterstitialAd = new InterstitialAd(context);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown as soon as it finishes loading, so each call to
                // requestNewInterstitial ends with the ad on screen once the load succeeds.
                mInterstitialAd.show();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }
        });

        // As with banners, flavour 0 picks the test interstitial unit and any other flavour picks
        // the live one.
        if (Constants.FLAVOUR == 0) {
            mInterstitialAd.setAdUnitId(context.getString(R.string.test_interstitial_ad_unit_id));
        } else {
            mInterstitialAd.setAdUnitId(context.getString(R.string.live_interstitial_ad_unit_id));
        }

        // Show if already loaded, otherwise load and show once loaded
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // Unlike the banner request, this request registers no test devices, so in flavour 0
            // test mode depends only on the test unit id.
            AdRequest.Builder adRequest = new AdRequest.Builder();
            mInterstitialAd.loadAd(adRequest.build());
        }
    }

}
