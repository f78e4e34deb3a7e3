/*
 * Stand-in for Smart Location Library's SmartLocation (io.nlopez.smartlocation), not served by a
 * registry. Only what the journey planner SDK calls: whether location services are on, and one fix
 * handed to a listener. Built on the platform LocationManager: the last known fix of any enabled
 * provider, else the next update of one.
 */
package io.nlopez.smartlocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public class SmartLocation {

    private final Context context;

    private SmartLocation(Context context) {
        this.context = context;
    }

    public static SmartLocation with(Context context) {
        return new SmartLocation(context);
    }

    public LocationControl location() {
        return new LocationControl((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }

    public static class LocationControl {
        private final LocationManager manager;

        LocationControl(LocationManager manager) {
            this.manager = manager;
        }

        public LocationState state() {
            return new LocationState(manager);
        }

        /**
         * Returns this unchanged, because start here always stops after one fix, while
         * SmartLocation's oneFix switches the request to one-fix mode.
         */
        public LocationControl oneFix() {
            return this;
        }

        @SuppressLint("MissingPermission")
        public void start(final OnLocationUpdatedListener listener) {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    listener.onLocationUpdated(last);
                    return;
                }
            }
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 0, 0, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        manager.removeUpdates(this);
                        listener.onLocationUpdated(location);
                    }

                    @Override
                    public void onStatusChanged(String p, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String p) {
                    }

                    @Override
                    public void onProviderDisabled(String p) {
                    }
                }, Looper.getMainLooper());
                return;
            }
        }
    }

    public static class LocationState {
        private final LocationManager manager;

        LocationState(LocationManager manager) {
            this.manager = manager;
        }

        public boolean locationServicesEnabled() {
            return manager.isLocationEnabled();
        }

        public boolean isAnyProviderAvailable() {
            return !manager.getProviders(true).isEmpty();
        }
    }
}
