/*
 * Sets the app's launcher drawable as the small icon on a notification builder and returns the
 * same builder, so callers can keep chaining calls on it.
 */
package com.valneZa.viasuisse.gcm;

import androidx.core.app.NotificationCompat;

import com.valneZa.viasuisse.R;

public class GSMUtils {

    public static NotificationCompat.Builder setNotificationIcon(NotificationCompat.Builder builder) {
        return builder.setSmallIcon(getSmallNotificationIcon());
    }

    private static int getSmallNotificationIcon() {
        return R.drawable.ic_launcher;
    }

}
