/*
 * Robolectric tests of the fix-up steps screen and the version info screen. solutions() starts
 * from the home screen, where the flag picks the Play Store or the Play Services variant, and
 * clicks Fix Problem. It then builds SolutionActivity from the recorded intent and keeps its list
 * in the inherited field that the assertions read. Link tests click a row's link view and read the
 * intent it started. install() calls made before a click decide whether an app info link gives an
 * intent or a toast. versionScreen() opens VersionInfoActivity for a chosen version code, and the
 * last test calls the Constants digit helpers directly.
 */
package com.dalrimex.google_play_services;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.dalrimex.google_play_services.activity.SolutionActivity;
import com.dalrimex.google_play_services.activity.VersionInfoActivity;
import com.dalrimex.google_play_services.utility.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SolutionAndVersionTest extends AppTest {

    /** Opens the fix-up steps from the Fix Problem row, as a user does. */
    private Activity solutions(boolean store) throws Exception {
        home(store);
        click(row("Fix Problem"), R.id.rl_title);
        // Robolectric records a started activity instead of launching it, so the screen is built
        // here from the recorded intent, and setup() drives it through its lifecycle.
        Activity screen = Robolectric.buildActivity(SolutionActivity.class, startedActivity()).setup().get();
        // The list comes from AppLauncher.awaitList and replaces the inherited list field, so
        // every test must call this before it inspects rows.
        list = AppLauncher.awaitList(screen);
        return screen;
    }

    /**
     * getNextStartedActivity removes the intent it returns and gives null when nothing was
     * started, so each call sees only the intent from its own click.
     */
    private Intent clickLink(String link) {
        click(row(link), R.id.tv_link);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void playServicesFixProblemListsFiveSteps() throws Exception {
        Activity screen = solutions(false);

        assertEquals("How to Fix Problem", screen.getActionBar().getTitle());
        assertEquals(5, list.getChildCount());
        // The expected string shows a row's text as its title, body and link text joined by " | ".
        assertEquals("Solution 1 : Clear the cache and data | Open the Google Play services app info, tap Storage, "
                + "then Clear Cache and Manage Space, Clear All Data. Restart the phone afterwards. | "
                + "Open Google Play Services App Info", text(0));
        // The second step has no link, so its link view is hidden rather than left empty.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_link).getVisibility());
        assertTrue(text(4).startsWith("Solution 5 : Reinstall the updates | "));
    }

    @Test
    public void playStoreFixProblemListsTenStepsInOrder() throws Exception {
        solutions(true);

        assertEquals(10, list.getChildCount());
        // Row i must start with number i + 1, so index 9 reads "Solution 10 : ". Passing text(i)
        // as the message shows the offending row on failure.
        for (int i = 0; i < 10; i++)
            assertTrue(text(i), text(i).startsWith("Solution " + (i + 1) + " : "));
        assertTrue(text(9).contains("Remove and add your Google account"));
    }

    @Test
    public void playServicesLinksOpenAppDetailsOrToastAndTheStorePage() throws Exception {
        solutions(false);

        // Play Services is not installed yet, so this link starts nothing and shows a toast. The
        // store link still gives the market URI.
        assertNull(clickLink("Open Google Play Services App Info"));
        assertEquals("Application Not Installed. Please Install Application to see the App Info", ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse("market://details?id=com.google.android.gms"), clickLink("Open Google Play Services in Play Store").getData());

        // After the install, the same link gives the app details intent, which shows that the
        // outcome depends on install order.
        install(Constants.PACKGE_NAME_PLAY_SERVICES);
        Intent details = clickLink("Open Google Play Services App Info");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:com.google.android.gms"), details.getData());
    }

    @Test
    public void playStoreLinksOpenTheScreenTheirTextSelects() throws Exception {
        // Both packages are installed before the screen opens, so the app info links can be
        // checked for package URIs.
        install(Constants.PACKGE_NAME_PLAY_SERVICES);
        install(Constants.PACKGE_NAME_PLAY_STORE);
        solutions(true);

        assertEquals(Settings.ACTION_DATE_SETTINGS, clickLink("Open Date and Time Settings").getAction());
        assertEquals(Uri.parse("package:com.android.vending"), clickLink("Open Google Play Store App Info").getData());
        assertEquals(Uri.parse("package:com.google.android.gms"), clickLink("Open Play Services App Info").getData());
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, clickLink("Open Apps List").getAction());
        Intent vpn = clickLink("Open VPN Settings");
        assertEquals("android.net.vpn.SETTINGS", vpn.getAction());
        // Only the NEW_TASK bit is compared, so other flags on the intent don't matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, vpn.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent downloads = clickLink("Open Download Manager App Info");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, downloads.getAction());
        assertEquals(Uri.parse("package:com.android.providers.downloads"), downloads.getData());

        assertTrue(log("AnalyticsStandIn").contains("label=Open Download Manager App Info"));
    }

    /**
     * Installs Play Services with the given version code and opens the screen directly with the
     * package and app name extras. It returns the five text views, each followed by a newline, so
     * an empty view gives a blank line.
     */
    private String versionScreen(int versionCode) throws Exception {
        AppLauncher.install(Constants.PACKGE_NAME_PLAY_SERVICES, versionCode);
        Intent intent = new Intent(app, VersionInfoActivity.class)
                .putExtra(Constants.EXTRA_PACKAGE_NAME, Constants.PACKGE_NAME_PLAY_SERVICES)
                .putExtra(Constants.EXTRA_APP_NAME, "Google Play Services");
        Activity screen = Robolectric.buildActivity(VersionInfoActivity.class, intent).setup().get();
        assertEquals("Version Info", screen.getActionBar().getTitle());
        StringBuilder text = new StringBuilder();
        for (int id : new int[]{R.id.tv_your_versin_code, R.id.tv_last_3_digit, R.id.x_value, R.id.y_value, R.id.z_value})
            text.append(((TextView) screen.findViewById(id)).getText()).append('\n');
        return text.toString();
    }

    @Test
    public void versionScreenReadsTheLastThreeDigitsAsXyz() throws Exception {
        // VERSION_CODE yields the code 11743470, whose last three digits 470 split into x = 4, y =
        // 7 and z = 0.
        assertEquals("Your Version Code : 11743470\n"
                + "Last 3 digit : 470 (Let's assume as XYZ)\n"
                + "x = 4 ( Android 5.0 and 5.1 before Play Services v8, Android >= 6.0 after)\n"
                + "y = 7 (x86)\n"
                + "z = 0 (universal (nodpi))\n", versionScreen(VERSION_CODE));
    }

    @Test
    public void versionScreenWithAShortCodeShowsOnlyTheCode() throws Exception {
        // A code of 47 has fewer than three digits, so only the code line is filled and four empty
        // lines follow.
        assertEquals("Your Version Code : 47\n\n\n\n\n", versionScreen(47));
    }

    @Test
    public void lastThreeDigitsAndTheirDecoders() {
        // getLastThreeChar gives null below three characters and splits characters without regard
        // to sign, so "-45" yields "-", "4", "5". getLastThree gives "" for 47 and "234" for
        // -1234.
        assertNull(Constants.getLastThreeChar(app, "47"));
        assertArrayEquals(new String[]{"-", "4", "5"}, Constants.getLastThreeChar(app, "-45"));
        assertArrayEquals(new String[]{"4", "7", "0"}, Constants.getLastThreeChar(app, "11743470"));
        assertEquals("", Constants.getLastThree(app, 47));
        assertEquals("234", Constants.getLastThree(app, -1234));

        // Each decoder maps one digit, and a digit with no mapping gives "".
        assertEquals("Android 8.0+", Constants.getXvalue("9"));
        assertEquals("", Constants.getXvalue("1"));
        assertEquals("arm64-v8a", Constants.getYvalue("4"));
        assertEquals("", Constants.getYvalue("0"));
        assertEquals("480 dpi", Constants.getZvalue("8"));
        assertEquals("", Constants.getZvalue("1"));
    }
}
