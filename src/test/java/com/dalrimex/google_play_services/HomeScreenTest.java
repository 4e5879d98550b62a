/*
 * Drives the home list through AppTest: installs packages into the package manager as a device
 * would have them, opens the Play Services or Play Store screen and compares each row's visible
 * text, its parts joined by " | ", and what tapping part of a row starts. Every installed package
 * gets version name 11.7.43, code 11743470, a 2,500,000-byte APK and fixed install and update
 * times from AppLauncher.install, which is what fixes the expected strings below.
 */
package com.dalrimex.google_play_services;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.customtabs.CustomTabsIntent;
import android.view.View;
import android.widget.ImageView;

import com.dalrimex.google_play_services.activity.VersionInfoActivity;
import com.dalrimex.google_play_services.utility.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends AppTest {

    /**
     * The three lines the Play Services version row adds; x, y and z match the last three digits
     * of 11743470, which also form the variant 470 shown in that row.
     */
    private static final String X_Y_Z = "x = 4 ( Android 5.0 and 5.1 before Play Services v8, Android >= 6.0 after)\n"
            + "y = 7 (x86)\nz = 0 (universal (nodpi))";

    @Test
    public void playServicesInstalledShowsStatusDetailsAndLinks() throws Exception {
        install(Constants.PACKGE_NAME_PLAY_SERVICES);
        home(false);

        // Ten rows with Play Services installed; only the count, the first six rows and the last
        // row are pinned down here.
        assertEquals(10, list.getChildCount());
        assertEquals("Google Play Services is installed", text(0));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.iv_install)).getDrawable());
        assertEquals("\u2699 | Fix Problem", text(1));
        assertTrue(text(2).startsWith("com.google.android.gms | "));
        assertTrue(text(3).startsWith("11.7.43 | "));
        assertEquals("\u2139 | App Info", text(4));
        assertEquals("\u25B6 | Google Play Store", text(5));
        assertEquals("W | Google Play Services Wiki", text(9));
    }

    @Test
    public void playStoreScreenThroughTheMenuAndBack() throws Exception {
        install(Constants.PACKGE_NAME_PLAY_STORE);
        home(true);

        assertEquals("Google Play Store", activity.getActionBar().getTitle());
        // Sixteen rows when installed against thirteen when missing: the three package rows move
        // Launch Google Play Store from row 2 to row 5.
        assertEquals(16, list.getChildCount());
        assertEquals("Google Play Store is installed", text(0));
        assertEquals("\u25B6 | Launch Google Play Store", text(5));
        assertEquals("@ | Google Play on Twitter", text(15));

        // Switching back reloads the list; Play Services is not installed in this test, so its
        // status row says so.
        shadowOf(activity).clickMenuItem(R.id.action_play_services);
        list = AppLauncher.awaitList(activity);
        assertEquals("Google Play Services", activity.getActionBar().getTitle());
        assertTrue(rows().startsWith("Google Play Services is not installed\n"));
    }

    @Test
    public void playStoreMissingShowsNotInstalledFixAndLinks() throws Exception {
        home(true);

        assertEquals(13, list.getChildCount());
        assertEquals("Google Play Store is not installed", text(0));
        assertEquals("\u2699 | Fix Problem", text(1));
        assertEquals("\u25B6 | Launch Google Play Store", text(2));
    }

    @Test
    public void apkDetailShowsPackageSizeAndTimes() throws Exception {
        install(Constants.PACKGE_NAME_PLAY_STORE);
        home(true);

        // Times are formatted in the default time zone and locale, so the expected text is built
        // with the same pattern rather than written out; 2,500,000 bytes show as 2.5 MB.
        SimpleDateFormat format = new SimpleDateFormat("dd/MMM/yyyy (HH:mm:ss)");
        assertEquals("com.android.vending | 2.5 MB | " + format.format(new Date(1500000000000L))
                + " | " + format.format(new Date(1510000000000L)), text(2));
    }

    @Test
    public void versionInfoShowsVariantAndXyzOnPlayServicesOnly() throws Exception {
        install(Constants.PACKGE_NAME_PLAY_SERVICES);
        install(Constants.PACKGE_NAME_PLAY_STORE);
        home(false);
        // On the Play Services screen row 3 holds version name, code, the arrow glyph, variant 470
        // and the x, y, z lines.
        assertEquals("11.7.43 | 11743470 | \u27A6 | 470 | " + X_Y_Z, text(3));

        shadowOf(activity).clickMenuItem(R.id.action_play_store);
        list = AppLauncher.awaitList(activity);
        // On the Play Store screen the same version row hides its variant and x/y/z parts, so it
        // is found by code and arrow alone.
        View version = row("11743470 | \u27A6");
        assertEquals(View.GONE, version.findViewById(R.id.ll_version_variant).getVisibility());
        assertEquals(View.GONE, version.findViewById(R.id.ll_version_info).getVisibility());
    }

    @Test
    public void shareIconSharesTitleVersionAndCode() throws Exception {
        install(Constants.PACKGE_NAME_PLAY_SERVICES);
        home(false);

        // The share icon sits in the version row; its chooser wraps an ACTION_SEND with the screen
        // title, version name and code on separate lines.
        click(row(X_Y_Z), R.id.tv_icon_share);
        Intent share = chosen();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Play Services Info", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Google Play Services\nVersion = 11.7.43\nVersion Code = 11743470", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void versionRowOpensVersionInfoForThePackage() throws Exception {
        install(Constants.PACKGE_NAME_PLAY_STORE);
        home(true);

        // Tapping the full version info area starts VersionInfoActivity with the package name and
        // app name as extras.
        click(row("11743470 | \u27A6"), R.id.ll_full_version_info);
        Intent intent = startedActivity();
        assertEquals(VersionInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("com.android.vending", intent.getStringExtra(Constants.EXTRA_PACKAGE_NAME));
        assertEquals("Google Play Store", intent.getStringExtra(Constants.EXTRA_APP_NAME));
    }

    @Test
    public void linkRowsOpenACustomTabAndApkMirrorToastsTheVariant() throws Exception {
        install(Constants.PACKGE_NAME_PLAY_SERVICES);
        home(false);

        // Link rows open through a Custom Tabs intent, recognised by its session extra; Release
        // Notes shows no toast.
        click(row("Release Notes"), R.id.rl_title);
        Intent tab = startedActivity();
        assertEquals(Uri.parse("https://developers.google.com/android/guides/releases"), tab.getData());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertNull(ShadowToast.getLatestToast());

        // The APK Mirror row alone toasts the installed variant 470 before opening its page.
        click(row("APK Mirror"), R.id.rl_title);
        assertEquals("Google Play Services Variant : 470", ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse("https://www.apkmirror.com/apk/google-inc/google-play-services/"), startedActivity().getData());
    }

    @Test
    public void apkMirrorWithPlayServicesMissingOpensThePageWithoutCrashing() throws Exception {
        // With Play Services missing there is no variant to toast, yet the page still opens.
        home(false);

        click(row("APK Mirror"), R.id.rl_title);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(Uri.parse("https://www.apkmirror.com/apk/google-inc/google-play-services/"), startedActivity().getData());
    }

    @Test
    public void storeRowsOpenTheMarketPageOrTheWebPageWithoutAStore() throws Exception {
        home(false);
        // The Play Services screen's store row opens the market details page for the Play services
        // package.
        click(row("Google Play Store"), R.id.rl_title);
        assertEquals(Uri.parse("market://details?id=com.google.android.gms"), startedActivity().getData());

        shadowOf(activity).clickMenuItem(R.id.action_play_store);
        list = AppLauncher.awaitList(activity);
        // Registers a browser for the web details URL only, then turns on checkActivities so
        // starting an intent nothing resolves throws; the market URI has no handler here, so the
        // Launch row falls back to this web URL.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.android.vending"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        click(row("Launch Google Play Store"), R.id.rl_title);
        assertEquals(web.getData(), startedActivity().getData());
    }

    @Test
    public void appInfoOpensTheSystemDetailsScreen() throws Exception {
        install(Constants.PACKGE_NAME_PLAY_SERVICES);
        home(false);

        // App Info opens the system application details screen for the Play services package.
        click(row("App Info"), R.id.rl_title);
        Intent details = startedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:com.google.android.gms"), details.getData());
    }
}
