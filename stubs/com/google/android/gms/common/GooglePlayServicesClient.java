/*
 * Stand-in for the callbacks of the old Google Play services clients (play-services 4.x), which no registry
 * serves any more. See README, "Stand-ins", and LocationClient beside it.
 */
package com.google.android.gms.common;

import android.os.Bundle;

public interface GooglePlayServicesClient {
    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onDisconnected();
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    void connect();

    void disconnect();

    boolean isConnected();
}
