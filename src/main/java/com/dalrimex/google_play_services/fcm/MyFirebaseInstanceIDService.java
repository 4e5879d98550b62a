package com.dalrimex.google_play_services.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dalrimex.google_play_services.utility.Analytic;

/**
 * Runs each time the token is issued or replaced, so the topic subscription and analytics report
 * repeat on every refresh.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    /**
     * Called when the InstanceID token is updated, including when it is initially generated.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Only the event is logged, never the token value.
        Log.d(TAG, "Refreshed token received");

        // Subscribe to the topic named after this app's package.
        String packageName = getPackageName();
        FirebaseMessaging.getInstance().subscribeToTopic(packageName);
        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Reports the token through analytics.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {

        // The slots are fixed: key, status, then the token itself.
        String[] params = new String[3];
        params[0] = Analytic.FCM_TOKEN;
        params[1] = "received";
        params[2] = token;

        Analytic.sendFCMToken(this,params);
    }
}
