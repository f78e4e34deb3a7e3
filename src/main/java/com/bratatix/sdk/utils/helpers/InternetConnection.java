/*
 * Checks whether the device has a connected active network and, when it does not, can show a
 * no-internet toast through DisplayNotifications. Both fields stay null unless
 * InternetConnection_.init_ sets them, so instances come from InternetConnection_.getInstance_.
 */
package com.bratatix.sdk.utils.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bratatix.sdk.R;

public class InternetConnection {

    Context context;
    DisplayNotifications displayNotifications;

    /**
     * Returns true only when getActiveNetworkInfo is non-null and reports connected. Having no
     * active network and having a disconnected one both return false, with the same optional
     * toast.
     */
    public boolean isAvailable(boolean showToast) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            if (showToast) {
                displayNotifications.usingToast(context.getString(R.string.com_bratatix_sdk_no_internet));
            }
            return false;
        } else if (info.isConnected()) {
            return true;
        }
        if (showToast) {
            displayNotifications.usingToast(context.getString(R.string.com_bratatix_sdk_no_internet));
        }
        return false;
    }

}
