/*
 * Shows the installed version code of the package named in the launching intent and breaks its
 * last three digits into x, y and z, each with an explanation text from Constants. onCreate does
 * all the work in order: it requests an ad, reads the app and package names, logs the screen,
 * looks the package up, fills the five text views and sets the toolbar title.
 */
package com.dalrimex.google_play_services.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrimex.google_play_services.R;
import com.dalrimex.google_play_services.utility.Admob;
import com.dalrimex.google_play_services.utility.Analytic;
import com.dalrimex.google_play_services.utility.Constants;

public class VersionInfoActivity extends BaseActivity {

    private String app_name,package_name;
    private Context context;

    /**
     * The lint check for concatenated setText strings is silenced because the labels are built
     * from literals plus values.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_info_layout);

        context = this;
        LinearLayout linLayLoadAds = findViewById(R.id.ll_main);
        Admob.requestNewAd(context,linLayLoadAds, 0);

        Intent intent = getIntent();
        if (intent != null) {
            app_name = intent.getStringExtra(Constants.EXTRA_APP_NAME);
            package_name = intent.getStringExtra(Constants.EXTRA_PACKAGE_NAME);
        }

        Analytic.sendScreenImageName(VersionInfoActivity.this, getApplication(), app_name + "_" + Constants.getString(context,R.string.version_info));
        TextView tvYourVersionCode = findViewById(R.id.tv_your_versin_code);
        TextView tvLast3Digit = findViewById(R.id.tv_last_3_digit);
        TextView x_value = findViewById(R.id.x_value);
        TextView y_value = findViewById(R.id.y_value);
        TextView z_value = findViewById(R.id.z_value);

        PackageInfo packageInfo = Constants.getPackageInfo(context,package_name);
        // The views are filled only when the package lookup produced a version name; otherwise
        // they keep the text from the layout.
        if (packageInfo.versionName != null) {
            String versionCode = packageInfo.versionCode + "";
            tvYourVersionCode.setText("Your Version Code : " + versionCode);

            String[] last3Digit = Constants.getLastThreeChar(context,versionCode);
            if (last3Digit != null) {
                StringBuilder stringBuilder = new StringBuilder();
                // Joins the elements in order with no separator, so elements "4", "0" and "2"
                // would display as 402.
                for(int i=0;i<last3Digit.length;i++){
                    stringBuilder.append(last3Digit[i]);
                }
                tvLast3Digit.setText("Last 3 digit : " + stringBuilder + (" (Let's assume as XYZ)"));

                // Indexes 0 to 2 are read directly, so this block relies on getLastThreeChar
                // returning at least three elements whenever its result is non-null.
                String x = Constants.getXvalue(last3Digit[0]);
                x_value.setText("x = " + last3Digit[0] + " ( " + x + ")");

                String y = Constants.getYvalue(last3Digit[1]);
                y_value.setText("y = " + last3Digit[1] + " (" + y + ")");

                String z = Constants.getZvalue(last3Digit[2]);
                z_value.setText("z = " + last3Digit[2] + " (" + z + ")");
            }
        }
        setToolbar(Constants.getString(context,R.string.version_info));
    }
}
