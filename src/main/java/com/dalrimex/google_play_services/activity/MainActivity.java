/*
 * Hosts one home fragment in R.id.container and swaps it for the Play Services or Play Store
 * variant when the options menu asks, keeping the action bar title in step. The other menu items
 * hand off to helpers in Constants, each passed the application and its own analytics label.
 */
package com.dalrimex.google_play_services.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dalrimex.google_play_services.R;
import com.dalrimex.google_play_services.fragment.HomeFragment;
import com.dalrimex.google_play_services.utility.Analytic;
import com.dalrimex.google_play_services.utility.Constants;

/**
 * The launcher: shows one home screen at a time, Play Services first, and the options menu.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start: a recreated activity gets its fragment back from the fragment
        // manager, so skipping this keeps a shown Play Store screen from reverting to Play
        // Services.
        if (savedInstanceState == null)
            showHome(getString(R.string.play_services));
    }

    private void showHome(String title) {
        HomeFragment fragment = new HomeFragment();
        Bundle arguments = new Bundle();
        arguments.putString(Constants.EXTRA, title);
        fragment.setArguments(arguments);
        // replace rather than add, so each menu choice leaves exactly one home fragment in the
        // container; commit only queues the change, which runs later on the main looper, while the
        // title is set at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        setToolbar(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_play_services) {
            showHome(getString(R.string.play_services));
        } else if (id == R.id.action_play_store) {
            showHome(getString(R.string.play_store));
        } else if (id == R.id.action_share) {
            Constants.sendShare(this, getApplication(), Analytic.OPTION_MENU_SHARE);
        } else if (id == R.id.action_about_us) {
            Constants.showAoutUs(this, getApplication(), Analytic.OPTION_MENU_ABOUT_US);
        } else if (id == R.id.action_rate) {
            Constants.sendRate(this, getApplication(), Analytic.OPTION_MENU_RATE);
        } else if (id == R.id.action_other_apps) {
            Constants.openOtherApp(this, getApplication(), Analytic.OPTION_MENU_OTHER_APP);
        } else if (id == R.id.action_feedback) {
            Constants.sendFeedback(this, getApplication(), Analytic.OPTION_MENU_FEEDBACK);
        } else {
            // Unknown ids fall through to the default handling, whose result tells the system
            // whether the item was consumed.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
