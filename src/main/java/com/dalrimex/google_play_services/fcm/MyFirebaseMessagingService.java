/*
 * Handles incoming FCM messages: it logs the sender and any data payload, then, only when the
 * message has a notification part, parses that notification's body as a JSON object. For push type
 * "1" it stores the received app version code through Constants and passes the style, on/off
 * switch and text to sendNotification. sendNotification posts a system notification that opens
 * MainActivity, but only when the switch is "on" and the style is "1". A body that is not valid
 * JSON, or that lacks any expected key, is reported through Analytic.sendException and shows
 * nothing.
 */
package com.dalrimex.google_play_services.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalrimex.google_play_services.R;
import com.dalrimex.google_play_services.activity.MainActivity;
import com.dalrimex.google_play_services.utility.Analytic;
import com.dalrimex.google_play_services.utility.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // The data map is only logged; every field used below is read from the notification body
        // instead.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // When getNotification() returns null, nothing past the logging runs and no notification
        // is shown.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

            // The notification body carries a JSON payload.
            String message = remoteMessage.getNotification().getBody();

            try {
                JSONObject jsonObject = new JSONObject(message);

                // getString and getInt throw JSONException when a key is missing, so all seven
                // keys must be present for any branch to run. APP_VERSION_CODE must be convertible
                // to an int.
                String push_type_id = jsonObject.getString(Constants.PUSH_TYPE_ID);
                String push_style_type_id = jsonObject.getString(Constants.PUSH_STYLE_TYPE_ID);
                String push_notification = jsonObject.getString(Constants.PUSH_NOTIFICATION);
                String msg_id = jsonObject.getString(Constants.MESSAGE_ID);
                String msg_str = jsonObject.getString(Constants.MESSAGE);
                int app_version_code = jsonObject.getInt(Constants.APP_VERSION_CODE);
                String image_url = jsonObject.getString(Constants.IMAGE_URL);

                // Type ids are compared as strings, ignoring case. The version code is stored
                // before sendNotification is called, so it is saved even when push_notification is
                // "off".
                if(push_type_id.equalsIgnoreCase("1")){
                    Constants.setAppVersion(this,app_version_code);
                    sendNotification(push_style_type_id, push_notification,msg_str);
                }else if(push_type_id.equalsIgnoreCase("2")){

                }else if(push_type_id.equalsIgnoreCase("3")){

                }

                if(push_type_id.equalsIgnoreCase("1"))
                {

                }

            }catch (JSONException e)
            {
                // Reached for a malformed body or any missing key; no notification is posted in
                // that case.
                Analytic.sendException(e);
            }

        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param msg_str FCM message body received.
     */
    private void sendNotification(String push_style_type_id,String push_notification,String msg_str) {

        // Both switches are matched ignoring case, so "ON" also passes. Any other
        // push_notification or style value returns without showing anything.
        if(push_notification.equalsIgnoreCase("on"))
        {
            if(push_style_type_id.equalsIgnoreCase("1"))
            {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 0 and FLAG_ONE_SHOT give a PendingIntent that can fire only once;
                // CLEAR_TOP on the intent removes activities stacked above an existing
                // MainActivity.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                        PendingIntent.FLAG_ONE_SHOT);

                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_play_service)
                        .setContentTitle(Constants.getString(this,R.string.app_name))
                        .setContentText(msg_str)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // The notification id is always 0, so each new notification replaces the one
                // already shown instead of adding another.
                notificationManager.notify(0, notificationBuilder.build());
            }
        }

    }
}
