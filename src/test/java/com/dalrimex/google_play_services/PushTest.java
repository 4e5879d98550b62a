/*
 * Sends Firebase messages and a token refresh to the app's services and checks the stored app
 * version, posted notifications and logs. receive() first confirms through the package manager
 * that the manifest routes the messaging action to MyFirebaseMessagingService, then calls
 * onMessageReceived on a service Robolectric sets up. Only type 1 stores app_version_code; a
 * notification also needs push_notification on and style 1.
 */
package com.dalrimex.google_play_services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dalrimex.google_play_services.activity.MainActivity;
import com.dalrimex.google_play_services.fcm.MyFirebaseInstanceIDService;
import com.dalrimex.google_play_services.fcm.MyFirebaseMessagingService;
import com.dalrimex.google_play_services.utility.Constants;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {

    /**
     * Builds the message body as JSON text; message_id, message and app_version_code 7 are fixed,
     * so only type, switch and style vary.
     */
    private static String body(String type, String notification, String style) {
        return "{\"push_type_id\":\"" + type + "\",\"push_style_type_id\":\"" + style + "\",\"push_notification\":\""
                + notification + "\",\"message_id\":\"7\",\"message\":\"Version 7 is out\",\"app_version_code\":7,\"image_url\":\"\"}";
    }

    /** The host's part: hands the message to the service that the manifest declares. */
    private void receive(String body) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(),
                app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);
        // The data map holds one unrelated entry; the JSON travels as the message body.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("k", "v"), body));
    }

    private int notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void typeOneStoresTheVersionAndNotifiesWithALinkToTheApp() {
        receive(body("1", "on", "1"));

        // getAppVersion reads back the app_version_code stored from the message.
        assertEquals(7, Constants.getAppVersion(app));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Play Services Info", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Version 7 is out", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_play_service, notification.getSmallIcon().getResId());
        // Tapping the notification opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void offAnotherStyleOrAnotherTypePostNothing() {
        receive(body("1", "off", "1"));
        assertEquals(7, Constants.getAppVersion(app));
        receive(body("1", "on", "2"));
        assertEquals(0, notifications());

        // Resets the stored version so the type 2 message can be shown to leave it at 0.
        Constants.setAppVersion(app, 0);
        receive(body("2", "on", "1"));
        assertEquals(0, Constants.getAppVersion(app));
        assertEquals(0, notifications());
    }

    @Test
    public void aBodyThatIsNotJsonLacksAKeyOrIsMissingDoesNothing() {
        receive("Version 7 is out");
        // Removing message_id leaves the JSON without a key it needs; for this, plain text and a
        // null body nothing throws, is stored or is posted.
        receive(body("1", "on", "1").replace("\"message_id\":\"7\",", ""));
        receive(null);

        assertEquals(0, Constants.getAppVersion(app));
        assertEquals(0, notifications());
    }

    @Test
    public void tokenRefreshSubscribesToThePackageTopicAndReportsTheToken() {
        // Confirms the manifest routes the token refresh action to the instance ID service before
        // calling it directly.
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName());
        assertEquals(MyFirebaseInstanceIDService.class.getName(),
                app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);

        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();

        // The first PushStandIn entry records the subscription to a topic named after the app's
        // package.
        assertEquals("subscribed to topic com.dalrimex.google_play_services", ShadowLog.getLogsForTag("PushStandIn").get(0).msg);
        String token = FirebaseInstanceId.getInstance().getToken();
        // The refreshed token is reported twice: as a Firebase view_item event with the token as
        // transaction id, and as a tracker event with the token as label.
        assertTrue(log("AnalyticsStandIn").contains("event view_item item_category=FCM_TOKEN transaction_id=" + token));
        assertTrue(log("AnalyticsStandIn").contains("{action=received, category=FCM_TOKEN, label=" + token + ", type=event}"));
    }
}
