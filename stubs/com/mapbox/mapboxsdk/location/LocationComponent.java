/*
 * Stand-in for the Mapbox Maps SDK's LocationComponent (see maps/MapView.java): the device's position on the map. Its last known location
 * is the platform's, from the location permission's providers; the puck is not drawn.
 */
package com.mapbox.mapboxsdk.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.mapbox.mapboxsdk.maps.Style;

public final class LocationComponent {
    private final Context context;
    private boolean activated;
    private boolean enabled;
    private int cameraMode;
    private int renderMode;

    public LocationComponent(Context context) {
        this.context = context;
    }

    /**
     * Both arguments are ignored, and the constructor's context is the one queried.
     */
    public void activateLocationComponent(Context context, Style style) {
        activated = true;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void setLocationComponentEnabled(boolean enabled) {
        if (!activated) throw new IllegalStateException("The LocationComponent has to be activated first");
        this.enabled = enabled;
    }

    public int getCameraMode() {
        return cameraMode;
    }

    /**
     * The SDK throws until the component is activated, but camera and render modes can be set here
     * at any time.
     */
    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    @SuppressLint("MissingPermission")
    public Location getLastKnownLocation() {
        if (!activated) return null;
        LocationManager manager = context.getSystemService(LocationManager.class);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return best;
    }
}
