/*
 * Handles incoming push intents on the IntentService worker thread and turns data messages that
 * carry an "alert" extra into a high-priority notification that opens the drawer activity.
 * onHandleIntent sorts intents by message type and passes data messages to onMessage. onMessage
 * runs filterExtras first: a bare registration-refresh push starts a new registration through
 * GcmManager and shows nothing. The wake lock is released at the end of onHandleIntent for every
 * intent, including those with empty extras or other message types.
 */
package com.valneZa.viasuisse.gcm;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.managers.GcmManager;
import com.valneZa.viasuisse.misc.L;
import com.valneZa.viasuisse.utils.IntentUtils;

public class GcmIntentService extends IntentService {
    private static final String TAG = GcmIntentService.class.getSimpleName();

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Extras are read before the type check. A null or empty bundle skips all handling but
        // still reaches the wake lock release at the end.
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        if (extras != null && !extras.isEmpty()) { // has effect of unparcelling Bundle
            /*
             * Filter messages based on message type. Since it is likely that
             * GCM will be extended in the future with new message types, just
             * ignore any message types you're not interested in, or that you
             * don't recognize.
             */
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
                    .equals(messageType)) {

            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
                    .equals(messageType)) {

                // If it's a regular GCM message, do some work.
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
                    .equals(messageType)) {
                L.e(TAG, "Received: " + extras.toString());
                onMessage(this, intent);
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * A notification is shown only when the bundle passes filterExtras and contains "alert". The
     * alert string is used as the ticker, the collapsed text and the expanded text.
     */
    public void onMessage(Context context, Intent intent) {
        if (intent != null && intent.getExtras() != null) {

            Bundle bundle = intent.getExtras();
            L.i(TAG, intent.getExtras().keySet().toString());
            if (filterExtras(bundle)) {
                if (bundle.containsKey("alert")) {
                    displayNotification(context, bundle.getString("alert"));
                }
            }

        }
    }

    public static void displayNotification(Context context, String message) {
        Intent notificationIntent = IntentUtils.getViasuisseDrawerActivityIntent(context);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The current time cast to int is both the PendingIntent request code and the notification
        // id, so each call posts a separate notification instead of replacing the last one. The
        // cast keeps only the low 32 bits, so the value can be negative.
        int requestID = (int) System.currentTimeMillis();

        // FLAG_CANCEL_CURRENT together with a fresh request code gives each notification its own
        // PendingIntent. Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat
                .Builder(context)
                .setWhen(System.currentTimeMillis())
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS)
                .setTicker(message)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(PendingIntent.getActivity(context, requestID, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX);
        builder = GSMUtils.setNotificationIcon(builder);
        // BigTextStyle lets the full alert text show when the notification is expanded, with the
        // app name as the expanded title.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(context.getString(R.string.app_name)));

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(requestID, builder.build());
    }

    /**
     * Returns false only when "from" equals "google.com/iid" and there is no "message" key. In
     * that case the forced re-registration runs synchronously on this worker thread, including its
     * retry sleeps, before onMessage continues.
     */
    private boolean filterExtras(Bundle extras) {
        boolean registerSend = true;
        // a bare {from=google.com/iid} push asks for a new registration
        if (extras.containsKey("from") && !extras.containsKey("message")) {
            if ("google.com/iid".equals(extras.get("from"))) {
                L.e("need register again");
                GcmManager.getInstance().needRegisterAgain(this);
                registerSend = false;
            }
        }
        return registerSend;
    }

}
