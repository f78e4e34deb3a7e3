/*
 * Stand-in for the Mapbox Maps SDK's CameraUpdateFactory (see maps/MapView.java): the camera that shows given bounds.
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() { }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return map -> map.getCameraForLatLngBounds(bounds, new int[] {padding, padding, padding, padding});
    }
}
