/*
 * Shows user-facing messages as a toast, a popup banner, or an AlertDialog. A toast is used only
 * when the app's notifications are enabled. Otherwise the message falls back to an alert, unless
 * the target context is the stored rootContext. The alert variants add a title and message only
 * when they are non-null, and one variant adds a button that opens a URL.
 */
package com.bratatix.sdk.utils.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import com.bratatix.sdk.R;

import popup.PopupAlert;

public class DisplayNotifications {

    Context rootContext;

    /**
     * This overload passes rootContext on. When notifications are disabled it therefore shows
     * nothing, because the fallback skips rootContext.
     */
    public void usingToast(String message) {
        usingToast(rootContext, message);
    }

    public void usingPopup(Activity activity, String msg) {
        // The popup has a fixed warning icon and the SDK's alert background color. Only the text
        // varies.
        PopupAlert pop = PopupAlert.create(activity);
        pop.setText(msg)
                .setIcon(R.drawable.warning_white)
                .setBackgroundColorRes(R.color.com_bratatix_sdk_alertBgColor)
                .show();
    }

    public void usingToast(Context context, String message) {
        // This check avoids a toast that could go unseen while the app's notifications are
        // disabled.
        if(NotificationManagerCompat.from(context).areNotificationsEnabled()){
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            // notifications disabled: fall back to an alert, except for the root context
            if (context != rootContext) {
                usingAlert(context, message);
            }
        }
    }

    public void usingAlert(Context context, String message) {
        usingAlert(context, null, message);
    }

    /**
     * A null title or message is simply left out. The OK button has no listener, so it only closes
     * the dialog.
     */
    public void usingAlert(Context context, String title, String message) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        if (title != null) {
            alertDialog.setTitle(title);
        }

        if (message != null) {
            alertDialog.setMessage(message);
        }

        alertDialog.setPositiveButton(R.string.com_bratatix_sdk_ok, null);

        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * Pressing the action button opens url with an ACTION_VIEW intent started from the same
     * context. The context and url are captured by the listener.
     */
    public void usingAlert(Context context, String title, String message, String actionBtnName, String url) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        if (title != null) {
            alertDialog.setTitle(title);
        }

        if (message != null) {
            alertDialog.setMessage(message);
        }

        alertDialog.setPositiveButton(actionBtnName, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(browserIntent);
            }
        });

        // The cancel button has no listener, so it just dismisses the dialog without opening
        // anything.
        alertDialog.setNegativeButton(android.R.string.cancel, null);

        AlertDialog alert = alertDialog.create();
        alert.show();
    }

}
