/*
 * Stand-in for the old fused location client of Google Play services 4.x (LocationClient), which no registry
 * serves any more. It does the work with the platform's LocationManager: the last known location of its
 * providers, and updates from the GPS provider. See README, "Stand-ins".
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesClient;

import java.util.HashMap;
import java.util.Map;

public class LocationClient implements GooglePlayServicesClient {
    private final Context context;
    private final ConnectionCallbacks connectionCallbacks;
    private final Map<LocationListener, android.location.LocationListener> listeners =
            new HashMap<LocationListener, android.location.LocationListener>();
    private boolean connected;

    /**
     * The failure listener is dropped, so onConnectionFailed is never called here, unlike the
     * library's client, which reports a failed connection to it.
     */
    public LocationClient(Context context, ConnectionCallbacks connectionCallbacks,
                          OnConnectionFailedListener connectionFailedListener) {
        this.context = context.getApplicationContext();
        this.connectionCallbacks = connectionCallbacks;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Connects at once; the callback comes on the main thread. */
    @Override
    public void connect() {
        if (connected) return;
        connected = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connected && connectionCallbacks != null) connectionCallbacks.onConnected(null);
            }
        });
    }

    @Override
    public void disconnect() {
        for (android.location.LocationListener listener : listeners.values()) manager().removeUpdates(listener);
        listeners.clear();
        if (connected && connectionCallbacks != null) connectionCallbacks.onDisconnected();
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    /** The newest last known location of the providers, or null. */
    public Location getLastLocation() {
        Location best = null;
        try {
            for (String provider : manager().getProviders(true)) {
                Location location = manager().getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    public void requestLocationUpdates(LocationRequest request, final LocationListener listener) {
        android.location.LocationListener platformListener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            // Only the request's interval and smallest displacement are used; its priority and
            // fastest interval have no effect.
            manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(),
                    request.getSmallestDisplacement(), platformListener, Looper.getMainLooper());
            listeners.put(listener, platformListener);
        } catch (SecurityException | IllegalArgumentException e) {
            // no permission or no GPS provider: no updates
        }
    }

    public void removeLocationUpdates(LocationListener listener) {
        android.location.LocationListener platformListener = listeners.remove(listener);
        if (platformListener != null) manager().removeUpdates(platformListener);
    }
}
