package com.dalrimex.google_play_services;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrimex.google_play_services.utility.Constants;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in Robolectric, its host. It launches the launcher activity that the
 * manifest names, lets the list load and prints the screen's title and each row's visible text.
 * The launcher plays the device's part and no more: it installs no package unless asked to.
 * <pre>
 *   --store            open the Play Store screen (through the options menu) instead
 *   --install CODE     install Play services and the Play Store with version code CODE
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--store"))
                System.setProperty("app.store", "true");
            else if (args[i].equals("--install") && i + 1 < args.length)
                System.setProperty("app.install", args[++i]);
            else
                throw new IllegalArgumentException("usage: [--store] [--install VERSION_CODE]");
        }
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure failure : result.getFailures())
            System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String versionCode = System.getProperty("app.install");
        if (versionCode != null) {
            install(Constants.PACKGE_NAME_PLAY_SERVICES, Integer.parseInt(versionCode));
            install(Constants.PACKGE_NAME_PLAY_STORE, Integer.parseInt(versionCode));
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        if (Boolean.getBoolean("app.store"))
            shadowOf(activity).clickMenuItem(R.id.action_play_store);
        RecyclerView list = awaitList(activity);
        System.out.println("== " + activity.getActionBar().getTitle());
        for (int i = 0; i < list.getChildCount(); i++)
            System.out.println("- " + visibleText(list.getChildAt(i)));
    }

    /** Lets the home screen's background load finish and its rows be laid out. */
    static RecyclerView awaitList(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            RecyclerView list = activity.findViewById(R.id.recyclerview);
            if (list != null && list.getAdapter() != null && list.getChildCount() > 0)
                return list;
            Thread.sleep(10);
        }
        throw new AssertionError("the list did not load");
    }

    static String visibleText(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return "";
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = visibleText(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty())
                    text.append(text.length() > 0 ? " | " : "").append(child);
            }
        }
        return text.toString();
    }

    /** Installs a package as a device with it has one: version, times and an APK file. */
    static void install(String packageName, int versionCode) throws Exception {
        File apk = File.createTempFile(packageName, ".apk");
        apk.deleteOnExit();
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(2500000);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "11.7.43";
        info.versionCode = versionCode;
        info.firstInstallTime = 1500000000000L;
        info.lastUpdateTime = 1510000000000L;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.publicSourceDir = apk.getPath();
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
