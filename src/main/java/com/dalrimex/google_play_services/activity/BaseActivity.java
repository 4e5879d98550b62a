package com.dalrimex.google_play_services.activity;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;

/**
 * Base of every screen: shows the screen's title in its action bar.
 */
public class BaseActivity extends FragmentActivity {

    public void setToolbar(String title) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.setTitle(title);
    }
}
