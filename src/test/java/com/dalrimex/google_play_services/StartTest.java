/*
 * Checks that the launcher intent opens MainActivity. It then opens the home screen in its Play
 * Services variant and compares the title and the text of every row, and finally checks that the
 * application object is an AnalyticsApplication.
 */
package com.dalrimex.google_play_services;

import android.content.Intent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensOnThePlayServicesHomeScreenWithItsRows() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.dalrimex.google_play_services.activity.MainActivity", launch.getComponent().getClassName());

        home(false);

        assertEquals("Google Play Services", activity.getActionBar().getTitle());
        // rows() gives the status line first, then each row as its icon character and title joined
        // by " | ".
        assertEquals("Google Play Services is not installed\n"
                + "\u2699 | Fix Problem\n"
                + "\u25B6 | Google Play Store\n"
                + "\u21E9 | APK Mirror\n"
                + "\u270E | Release Notes\n"
                + "\u2630 | Overview\n"
                + "W | Google Play Services Wiki\n", rows());
        assertTrue(app instanceof AnalyticsApplication);
    }
}
