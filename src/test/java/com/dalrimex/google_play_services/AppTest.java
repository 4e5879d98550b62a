package com.dalrimex.google_play_services;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrimex.google_play_services.activity.MainActivity;
import com.dalrimex.google_play_services.utility.Constants;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the app, its home screens and the rows on them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final int VERSION_CODE = 11743470;

    final Application app = RuntimeEnvironment.getApplication();
    MainActivity activity;
    RecyclerView list;

    @After
    public void resetSettings() {
        Constants.FLAVOUR = 1;
        Constants.AD_VISIBILITY = true;
    }

    /** Opens the app on its launcher activity, on the Play Store screen when asked, and waits for the rows. */
    MainActivity home(boolean store) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (store)
            shadowOf(activity).clickMenuItem(R.id.action_play_store);
        list = AppLauncher.awaitList(activity);
        return activity;
    }

    /** The visible text of every row, in order. */
    String rows() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++)
            text.append(text(i)).append('\n');
        return text.toString();
    }

    /** The visible text of the row at a position. */
    String text(int position) {
        return AppLauncher.visibleText(list.getChildAt(position));
    }

    /** The first row whose visible text holds the given text. */
    View row(String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(i).contains(text))
                return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in\n" + rows());
    }

    void click(View row, int viewId) {
        row.findViewById(viewId).performClick();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    static void install(String packageName) throws Exception {
        AppLauncher.install(packageName, VERSION_CODE);
    }

    Intent startedActivity() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** What a stand-in wrote to the log under its tag, a line an entry. */
    static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            text.append(item.msg).append('\n');
        return text.toString();
    }

    /** The intent inside the chooser that was started last. */
    Intent chosen() {
        Intent chooser = startedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
