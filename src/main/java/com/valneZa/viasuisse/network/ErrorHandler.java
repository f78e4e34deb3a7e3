/*
 * Turns a network failure into one of two localized messages and reports it to an
 * OnLoadingListener with status -1. It checks device connectivity first. When the device is
 * connected, an exception message containing the unexpected-response marker or the
 * IllegalStateException class name selects the read-data message, and anything else selects the
 * connection message. The repositories prefix their bad-status exceptions with
 * UNEXPECTED_CODE_RESPONSE, which is how those failures reach the read-data branch.
 */
package com.valneZa.viasuisse.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.ViasuisseApplication;

public class ErrorHandler {

	private static final String PARSE_JSON_ERROR = "java.lang.IllegalStateException";
    public static final String UNEXPECTED_CODE_RESPONSE = "Unexpected Code Response";
    /**
     * Application context captured once when the class loads; every lookup below uses it.
     */
    private static Context context = ViasuisseApplication.get();

    public static void handleError(Exception e, OnLoadingListener callback) {
        // A null callback makes the whole call do nothing.
        if (callback != null) {
            final String CONNECTION_FAIL_MESSAGE  = getConnectionFailMessage();
            final String READ_DATA_FAIL_MESSAGE  = getReadDataMessage();

            String errorMessage;

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or one that is neither connected nor connecting, counts as
            // offline and always gives the connection message.
            boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
            if (isConnected) {
                // For example, while online, "Unexpected Code Response" followed by the response
                // text gives the read-data message. A null exception, a null message, or a plain
                // timeout message gives the connection message.
                if (e == null ||
                        e.getMessage() == null ||
                        (!e.getMessage().contains(UNEXPECTED_CODE_RESPONSE) &&
                                !e.getMessage().contains(PARSE_JSON_ERROR))) {

                    errorMessage = CONNECTION_FAIL_MESSAGE;
                } else {
                    errorMessage = READ_DATA_FAIL_MESSAGE;
                }
            } else {
                errorMessage = CONNECTION_FAIL_MESSAGE;
            }

            // The real HTTP status is not passed on; every error this method reports carries -1.
            int statusCode = -1;
            callback.onError(statusCode, errorMessage);
        }
    }

    public static String getConnectionFailMessage() {
        return context.getString(R.string.android_unable_to_open_conn);
    }

    public static String getReadDataMessage() {
        return context.getString(R.string.android_unable_to_read_data);
    }


}
