/*
 * Stand-in for the Mapbox Maps SDK's VisibleRegion (see maps/MapView.java): the bounds the map view shows.
 */
package com.mapbox.mapboxsdk.geometry;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
