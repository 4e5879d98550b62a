/*
 * Sends analytics events and screen views to Firebase Analytics and Google Analytics, and reports
 * exceptions to Firebase Crash. In flavour 0 the event and screen methods show a Toast with the
 * values instead of sending anything. Events are passed as three-string arrays of category, action
 * and label, many of them predefined as static fields at the end. Trackers come from casting the
 * Application to AnalyticsApplication, except in sendFCMToken, which builds them from a Context.
 * Each backend call has its own try/catch so that one failing doesn't stop the other, and failures
 * in the outer block go to sendException.
 */
package com.dalrimex.google_play_services.utility;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.dalrimex.google_play_services.AnalyticsApplication;
import com.dalrimex.google_play_services.R;

public class Analytic {

    /**
     * There is no flavour check here, so both flavours write a crash log line and a "view_item"
     * event, with name as the category and pageName as the item name. If the Application is not an
     * AnalyticsApplication, the cast throws and the exception goes to sendException.
     */
    public static void sendLog(Application application, String name, String pageName){
        try {
            FirebaseCrash.log("Activity created");

            FirebaseAnalytics mTracker = ((AnalyticsApplication) application).getDefaultTracker();
            Bundle bundle = new Bundle();
            bundle.putString("item_category", name);
            bundle.putString("item_name", pageName);
            mTracker.logEvent("view_item", bundle);

        }catch (Exception e){
            sendException(e);
        }
    }

    /**
     * event needs at least three elements. For example, NAVDRAWER_SHARE shows the Toast
     * "Navigation Drawer__Clicked__Share" in flavour 0. A shorter array throws in the Toast line,
     * where the outer catch handles it, or in the live blocks, where the inner catches print it.
     */
    public static void sendEventName(Application application, String[] event){
        try {
            if (Constants.FLAVOUR == 0) {
                Toast.makeText(application.getApplicationContext(), event[0] + "__" + event[1] + "__" + event[2], Toast.LENGTH_SHORT).show();
            } else {
                try {
                    FirebaseAnalytics mTracker = ((AnalyticsApplication) application).getDefaultTracker();
                    Bundle bundle = new Bundle();
                    bundle.putString("item_category", event[0]);
                    bundle.putString("item_name", event[2]);
                    // Firebase receives event[0] as the event name and does not receive the action
                    // event[1]; only the Google Analytics hit carries all three values.
                    mTracker.logEvent(event[0], bundle);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Tracker tracker = ((AnalyticsApplication) application).getGoogleATracker();
                    tracker.send(new HitBuilders.EventBuilder().setCategory(event[0]).setAction(event[1]).setLabel(event[2]).build());
                    // The screen-view hit sets no screen name itself, so it uses the tracker's
                    // current one, which sendScreenImageName sets.
                    tracker.send(new HitBuilders.ScreenViewBuilder().build());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }catch (Exception e){
            sendException(e);
        }
    }

    /**
     * Follows the same path as sendEventName but takes a Context. It gets the Firebase instance,
     * and builds a new Google Analytics tracker from R.xml.global_tracker on every call. The
     * Firebase event name is always "view_item", and event[2] is stored as transaction_id.
     */
    public static void sendFCMToken(Context context, String[] event){
        try {
            if (Constants.FLAVOUR == 0) {
                Toast.makeText(context, event[0] + "__" + event[1] + "__" + event[2], Toast.LENGTH_SHORT).show();
            } else {
                try {
                    FirebaseAnalytics mTracker = FirebaseAnalytics.getInstance(context);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_category", event[0]);
                    bundle.putString("transaction_id", event[2]);
                    mTracker.logEvent("view_item", bundle);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Tracker tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker);

                    tracker.send(new HitBuilders.EventBuilder().setCategory(event[0])
                            .setAction(event[1])
                            .setLabel(event[2])
                            .build());

                    tracker.send(new HitBuilders.ScreenViewBuilder().build());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }catch (Exception e){
            sendException(e);
        }
    }

    /**
     * In the live flavour the screen is set in Firebase, with a null class override, and
     * separately in Google Analytics via setScreenName followed by a screen-view hit.
     */
    public static void sendScreenImageName(Activity activity, Application application, String name){
        try {
            if (Constants.FLAVOUR == 0) {
                Toast.makeText(application.getApplicationContext(), name, Toast.LENGTH_SHORT).show();
            } else {
                try {
                    ((AnalyticsApplication) application).getDefaultTracker().setCurrentScreen(activity, name, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Tracker tracker = ((AnalyticsApplication) application).getGoogleATracker();
                    tracker.setScreenName(name);
                    tracker.send(new HitBuilders.ScreenViewBuilder().build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            sendException(e);
        }
    }

    /**
     * In flavour 0 exceptions are only printed; otherwise they are reported to Firebase Crash and
     * then printed.
     */
    public static void sendException(Exception e){
        if (Constants.FLAVOUR == 0) {
            e.printStackTrace();
        }else {
            FirebaseCrash.report(e);
            e.printStackTrace();
        }
    }

    /**
     * These fields are public static and not final. The arrays below copy the string references
     * when the class initialises, so reassigning a string later does not change any triple already
     * built.
     */
    public static String GA_HOW_TO_FIX_PROBLEM = "How to Fix Problem";
    public static String GAHOME = "Home";
    public static String ABOUT_US = "About Us";
    public static String RATE = "Rate";
    public static String SHARE = "Share";
    public static String OTHER_APP = "Other App";
    public static String FEEDBACK = "Feedback";
    public static String CLICKED = "Clicked";
    public static String FCM_TOKEN = "FCM_TOKEN";
    public static String NAVIGATION_DRAWER = "Navigation Drawer";
    public static String[] NAVDRAWER_SHARE = {NAVIGATION_DRAWER, CLICKED, SHARE};
    public static String[] NAVDRAWER_ABOUT_US = {NAVIGATION_DRAWER, CLICKED, ABOUT_US};
    public static String[] NAVDRAWER_FEEDBACK = {NAVIGATION_DRAWER, CLICKED, FEEDBACK};
    public static String[] NAVDRAWER_RATE = {NAVIGATION_DRAWER, CLICKED, RATE};
    public static String OPTION_MENU = "Option Menu";
    /**
     * The option-menu triples use the literal "Clicked", which equals CLICKED in value but does
     * not follow it if CLICKED is reassigned.
     */
    public static String[] OPTION_MENU_SHARE = {OPTION_MENU, "Clicked", SHARE};
    public static String[] OPTION_MENU_ABOUT_US = {OPTION_MENU, "Clicked", ABOUT_US};
    public static String[] OPTION_MENU_RATE = {OPTION_MENU, "Clicked", RATE};
    public static String[] OPTION_MENU_OTHER_APP = {OPTION_MENU, "Clicked", OTHER_APP};
    public static String[] OPTION_MENU_FEEDBACK = {OPTION_MENU, "Clicked", FEEDBACK};
    public static String[] ABOUT_US_SHARE = {ABOUT_US, CLICKED, SHARE};
    public static String[] ABOUT_US_RATE = {ABOUT_US, CLICKED, RATE};
    public static String[] ABOUT_US_OTHER_APP = {ABOUT_US, CLICKED, OTHER_APP};
    public static String[] ABOUT_US_FEEDBACK = {ABOUT_US, CLICKED, FEEDBACK};
    public static String RATE_NOW = "Rate Now";
    public static String RATE_LATER = "Rate Later";
    public static String RATE_DIALOG = "Rate Dialog";
    public static String STARS = "Stars";
    /**
     * These rate-dialog triples put RATE_DIALOG as the category, CLICKED as the action and the
     * chosen option as the label.
     */
    public static String[] RATE_DIALOG_RATE_NOW = {RATE_DIALOG, CLICKED, RATE_NOW};
    public static String[] RATE_DIALOG_RATE_LATER = {RATE_DIALOG, CLICKED, RATE_LATER};
    public static String[] RATE_DIALOG_FEEDBACK = {RATE_DIALOG, CLICKED, FEEDBACK};
}
