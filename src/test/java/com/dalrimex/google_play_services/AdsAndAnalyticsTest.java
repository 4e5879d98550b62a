/*
 * Checks banner, interstitial and rewarded ad requests and the analytics and crash reports by
 * reading what each reporting component writes to the log under its tag. The flavour and ad
 * visibility settings in Constants are static and shared across tests; tests change them freely
 * because AppTest restores flavour 1 and visible ads after each one. Flavour 1 uses the live unit
 * ids and sends real events, while flavour 0 uses the test ids and shows toasts instead.
 */
package com.dalrimex.google_play_services;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrimex.google_play_services.activity.SolutionActivity;
import com.dalrimex.google_play_services.utility.Admob;
import com.dalrimex.google_play_services.utility.Analytic;
import com.dalrimex.google_play_services.utility.Constants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AdsAndAnalyticsTest extends AppTest {

    /**
     * Category, action and label in that order: the expected lines below show index 0 as category,
     * 1 as action and 2 as label.
     */
    private static final String[] EVENT = {"Home", "Clicked", "Overview"};

    /**
     * The ad view must be the first child of ll_main, and the layout must be visible once the ad
     * has loaded.
     */
    private static void assertBanner(Activity screen) {
        LinearLayout banner = screen.findViewById(R.id.ll_main);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void everyScreenShowsItsLiveBannerOnceLoaded() throws Exception {
        home(false);
        assertBanner(activity);
        Intent intent = new Intent(app, SolutionActivity.class).putExtra(Constants.EXTRA_APP_NAME, "Google Play Store");
        Activity solutions = Robolectric.buildActivity(SolutionActivity.class, intent).setup().get();
        idle();
        assertBanner(solutions);
        // startsWith because the second screen logs a banner request too; the first must carry the
        // live unit id and an empty test device list.
        assertTrue(log("AdsStandIn"), log("AdsStandIn").startsWith("banner YOUR_LIVE_BANNER_AD_UNIT_ID size -1x-2 test devices []\n"));
    }

    @Test
    public void testFlavourAsksForTestAdsAndHiddenAdsStayGone() {
        Constants.FLAVOUR = 0;
        Constants.AD_VISIBILITY = false;
        LinearLayout banner = new LinearLayout(app);
        // Even with visibility off the request is still made, with the test unit id and two test
        // devices, yet the banner stays GONE.
        Admob.requestNewAd(app, banner, 0);
        idle();

        assertEquals(View.GONE, banner.getVisibility());
        assertEquals("banner ca-app-pub-3940256099942544/6300978111 size -1x-2 test devices [EMULATOR, 29F87F5A14DA1F3B1095F3E51E29DBF0]\n", log("AdsStandIn"));
    }

    @Test
    public void interstitialIsShownOnceLoadedAndRewardedAdsTakeTheFlavoursUnit() {
        Admob.requestNewInterstitial(app);
        idle();
        // Loaded while flavour is still 1, so it takes the live rewarded unit; the next call,
        // after switching to 0, takes the test unit.
        Admob.LoadRewardedVideoAd(app, new RewardedVideoAd());
        Constants.FLAVOUR = 0;
        Admob.LoadRewardedVideoAd(app, new RewardedVideoAd());
        // This interstitial, requested under flavour 0, has no shown line in the log because
        // idle() is not called after it, so its load never completes.
        Admob.requestNewInterstitial(app);

        assertEquals("interstitial YOUR_LIVE_INTERSTITIAL_AD_UNIT_ID test devices []\n"
                + "interstitial YOUR_LIVE_INTERSTITIAL_AD_UNIT_ID shown\n"
                + "rewarded YOUR_LIVE_REWARDED_AD_UNIT_ID\n"
                + "rewarded ca-app-pub-3940256099942544/5224354917\n"
                + "interstitial ca-app-pub-3940256099942544/1033173712 test devices []\n", log("AdsStandIn"));
    }

    @Test
    public void liveFlavourSendsToBothTrackersAndTheCrashReports() throws Exception {
        home(false);
        // Drops the entries from opening the home screen so only the four calls below are
        // compared.
        ShadowLog.clear();
        Analytic.sendEventName(app, EVENT);
        Analytic.sendScreenImageName(activity, app, "Home Screen");
        Analytic.sendLog(app, "Home", "Overview page");
        Analytic.sendException(new IllegalStateException("boom"));

        // The single event yields a Firebase event and a tracker hit; after the screen line, the
        // next hit carries the screen name; sendLog appears as a view_item event whose item name
        // is its second argument.
        assertEquals("event Home item_category=Home item_name=Overview\n"
                + "hit YOUR_TRACKING_ID screen=null {action=Clicked, category=Home, label=Overview, type=event}\n"
                + "hit YOUR_TRACKING_ID screen=null {type=screenview}\n"
                + "screen Home Screen in MainActivity\n"
                + "hit YOUR_TRACKING_ID screen=Home Screen {type=screenview}\n"
                + "event view_item item_category=Home item_name=Overview page\n", log("AnalyticsStandIn"));
        // The crash log holds a plain message first and the reported exception second, with its
        // message intact.
        assertEquals("log Activity created", ShadowLog.getLogsForTag("CrashStandIn").get(0).msg);
        assertEquals("boom", ShadowLog.getLogsForTag("CrashStandIn").get(1).throwable.getMessage());
    }

    @Test
    public void testFlavourToastsInsteadAndOnlyPrintsExceptions() {
        Constants.FLAVOUR = 0;
        Analytic.sendEventName(app, EVENT);
        // Under flavour 0 the event parts are joined with double underscores into a toast instead
        // of being sent.
        assertEquals("Home__Clicked__Overview", ShadowToast.getTextOfLatestToast());
        Analytic.sendFCMToken(app, new String[]{"FCM_TOKEN", "received", "token"});
        assertEquals("FCM_TOKEN__received__token", ShadowToast.getTextOfLatestToast());
        Analytic.sendException(new IllegalStateException("boom"));

        // Neither the analytics log nor the crash log received anything under flavour 0.
        assertEquals("", log("AnalyticsStandIn"));
        assertTrue(ShadowLog.getLogsForTag("CrashStandIn").isEmpty());
    }

    @Test
    public void aTooShortEventIsCaughtNotThrown() {
        // A one-element event has no action or label; under both flavours the call returns without
        // logging, toasting or throwing.
        Analytic.sendEventName(app, new String[]{"Home"});
        Constants.FLAVOUR = 0;
        Analytic.sendEventName(app, new String[]{"Home"});

        assertEquals("", log("AnalyticsStandIn"));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
