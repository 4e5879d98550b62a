package com.dalrimex.google_play_services.utility;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d.b;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.h;
import com.dalrimex.google_play_services.R;

public class Admob {

    /**
     * Constants.FLAVOUR 0 selects the test ad unit id; any other value selects the live one.
     */
    public static void LoadRewardedVideoAd(Context context, b mRewardedVideoAd) {
        mRewardedVideoAd.a(Constants.FLAVOUR == 0 ? context.getString(R.string.test_rewarded) : context.getString(R.string.live_rewarded), new c_2.a().a());
    }

    public static void requestNewAd(Context activity, final LinearLayout layout, int adSize)
    {
        final e_2 mAdView = new e_2(activity);

        d_2 mAdSize = null;
        // Only 0 to 3 are mapped; any other adSize leaves mAdSize null when it reaches setAdSize.
        switch (adSize) {
            case 0:
                mAdSize = d_2.g;
                break;

            case 1:
                mAdSize = d_2.e;
                break;

            case 2:
                mAdSize = d_2.c;
                break;

            case 3:
                mAdSize = d_2.f;
                break;
        }

        mAdView.setAdSize(mAdSize);

        c_2.a adRequest = new c_2.a();

        // Test flavour: test ad unit and registered test devices
        if (Constants.FLAVOUR == 0) {
            mAdView.setAdUnitId(activity.getString(R.string.test_banner_ad_unit_id));
            adRequest.b(c_2.a_4);
            adRequest.b("29F87F5A14DA1F3B1095F3E51E29DBF0");
        } else {
            mAdView.setAdUnitId(activity.getString(R.string.live_banner_ad_unit_id));
        }
        mAdView.a(adRequest.a());

        // The view is added before loading completes. The container's visibility is set only in
        // onAdLoaded.
        layout.addView(mAdView);

        mAdView.setAdListener(new a_2(){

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

                // Visibility is decided only after a successful load. On failure the layout keeps
                // whatever visibility it already had.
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
        final h mInterstitialAd = new h(context);

        // The listener is attached before the load request below, so onAdLoaded is in place when
        // loading finishes.
        mInterstitialAd.a(new a_2() {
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
                // This is the same call as the already-loaded branch below, made here once loading
                // finishes.
                mInterstitialAd.b();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }
        });

        // As with banners, flavour 0 picks the test interstitial unit and any other flavour picks
        // the live one.
        if (Constants.FLAVOUR == 0) {
            mInterstitialAd.a(context.getString(R.string.test_interstitial_ad_unit_id));
        } else {
            mInterstitialAd.a(context.getString(R.string.live_interstitial_ad_unit_id));
        }

        // Show if already loaded, otherwise load and show once loaded
        if (mInterstitialAd != null && mInterstitialAd.a()) {
            mInterstitialAd.b();
        } else {
            c_2.a adRequest = new c_2.a();
            mInterstitialAd.a(adRequest.a());
        }
    }

}
