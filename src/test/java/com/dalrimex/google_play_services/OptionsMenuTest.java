/*
 * Clicks each options menu item and each About Us dialog button and checks the intent started, the
 * chooser it sits in and the analytics event logged. menu() opens the home screen on its first use
 * in a test and idles after each click so posted work runs before the checks. It also calls
 * Constants' private getOsName by reflection to pin which API levels get a name.
 */
package com.dalrimex.google_play_services;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Button;
import android.widget.TextView;

import com.dalrimex.google_play_services.utility.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OptionsMenuTest extends AppTest {

    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.dalrimex.google_play_services";
    private static final Uri RATE = Uri.parse("market://details?id=com.dalrimex.google_play_services");
    private static final String[] CUSTOM_SHARE = {"Custom", "Clicked", "Share"};
    private static final Uri OTHER_APPS = Uri.parse("market://dev?id=YOUR_DEVELOPER_PAGE_ID");

    private void menu(int id) throws Exception {
        if (activity == null)
            home(false);
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    private void assertShare(Intent share) {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Play Services Info", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text ends with the app's own store web link; the text before it depends on
        // the caller.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_LINK));
    }

    private void assertFeedback(Intent feedback) {
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        assertArrayEquals(new String[]{"feedback@example.com"}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback on Play Services Info", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = feedback.getStringExtra(Intent.EXTRA_TEXT);
        // The feedback body carries OS release, SDK level, model and upper-cased brand on their
        // own lines, plus the app's version code 6 and name 6.0.
        assertTrue(text, text.contains("\nOS : " + Build.VERSION.RELEASE + "\nSDK : " + Build.VERSION.SDK_INT));
        assertTrue(text, text.contains("\nPhone Model : " + Build.MODEL + "\nPhone Brand : " + Build.BRAND.toUpperCase()));
        assertTrue(text, text.contains("\n App Version Code : 6\n App Version Name : 6.0"));
    }

    @Test
    public void shareSharesTheAppsStoreLink() throws Exception {
        menu(R.id.action_share);
        assertShare(chosen());
        // The menu path logs its event under category Option Menu with item name Share.
        assertTrue(log("AnalyticsStandIn").contains("event Option Menu item_category=Option Menu item_name=Share"));
    }

    @Test
    public void rateAndOtherAppsOpenTheStorePages() throws Exception {
        menu(R.id.action_rate);
        assertEquals(RATE, startedActivity().getData());
        menu(R.id.action_other_apps);
        assertEquals(OTHER_APPS, startedActivity().getData());
        // Other apps is tracked with label Other App; the rate event is not checked here.
        assertTrue(log("AnalyticsStandIn").contains("label=Other App"));
    }

    @Test
    public void feedbackMailsTheDeviceDetails() throws Exception {
        menu(R.id.action_feedback);
        assertFeedback(chosen());
    }

    @Test
    public void aboutUsShowsTheTextAndFourButtonsThatActLikeTheMenu() throws Exception {
        menu(R.id.action_about_us);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the opening words of the dialog's detail text are checked.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_detail)).getText().toString().startsWith("Play Services Info shows"));

        // Each button is checked for its label and then for starting the same intent as its menu
        // item; the Rate click is logged under the About Us category.
        Button share = dialog.findViewById(R.id.btn_share_app);
        assertEquals("Share", share.getText());
        share.performClick();
        assertShare(chosen());
        Button feedback = dialog.findViewById(R.id.btn_feedback);
        assertEquals("Feedback", feedback.getText());
        feedback.performClick();
        assertFeedback(chosen());
        Button otherApp = dialog.findViewById(R.id.btn_other_app);
        assertEquals("Other App", otherApp.getText());
        otherApp.performClick();
        assertEquals(OTHER_APPS, startedActivity().getData());
        Button rate = dialog.findViewById(R.id.btn_rate_us);
        assertEquals("Rate", rate.getText());
        rate.performClick();
        assertEquals(RATE, startedActivity().getData());
        assertTrue(log("AnalyticsStandIn").contains("event About Us item_category=About Us item_name=Rate"));
    }

    @Test
    public void shareMessageSendsItsEventOnlyWithAnApplication() {
        // With a null application the share still starts, its text being subject, message, a blank
        // line, a fixed sentence and the store link joined by newlines, but no event is sent.
        Constants.ShareMessage(app, null, "Subject", "Message", CUSTOM_SHARE);
        assertEquals("Subject\nMessage\n\nI've been using 'Play Services Info'. Check it out from your Android phone:\n" + STORE_LINK,
                chosen().getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(log("AnalyticsStandIn").contains("Custom"));

        // Passing the application turns the event on, logged under the custom category.
        Constants.ShareMessage(app, app, "Subject", "Message", CUSTOM_SHARE);
        assertEquals("Subject", chosen().getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(log("AnalyticsStandIn").contains("event Custom"));
    }

    @Test
    public void osNameIsKnownForLevelsOneToTwentySixOnly() {
        // Level 1 gives BASE and 26 gives OREO; 0 and 35 lie outside that range and give an empty
        // string rather than an exception.
        assertEquals("BASE", osName(1));
        assertEquals("OREO", osName(26));
        assertEquals("", osName(0));
        assertEquals("", osName(35));
    }

    /**
     * getOsName is private, so it is reached through ReflectionHelpers with an int parameter type
     * matching its signature.
     */
    private static String osName(int level) {
        return ReflectionHelpers.callStaticMethod(Constants.class, "getOsName", ClassParameter.from(int.class, level));
    }
}
