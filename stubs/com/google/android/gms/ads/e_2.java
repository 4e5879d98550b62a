/*
 * Stand-in for the Google Mobile Ads SDK (not served here, needs Google's ad servers): the banner
 * ad view, an empty view that takes no room. Loading logs the request and reports onAdLoaded to the listener that is
 * set, posted to the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class e_2 extends View {

    static final String TAG = "AdsStandIn";

    private d_2 adSize;
    private String adUnitId;
    private a_2 adListener;

    public e_2(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(d_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(a_2 adListener) {
        this.adListener = adListener;
    }

    public void a(c_2 request) {
        Log.i(TAG, "banner " + adUnitId + " size " + adSize + " test devices " + request.testDevices);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null)
                    adListener.onAdLoaded();
            }
        });
    }
}
