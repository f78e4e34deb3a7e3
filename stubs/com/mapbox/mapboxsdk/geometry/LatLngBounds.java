/*
 * Stand-in for the Mapbox Maps SDK's LatLngBounds (see maps/MapView.java): a box between a south-west and a north-east corner.
 */
package com.mapbox.mapboxsdk.geometry;

public final class LatLngBounds {
    private final LatLng southWest;
    private final LatLng northEast;

    private LatLngBounds(LatLng southWest, LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public static LatLngBounds from(double latNorth, double lonEast, double latSouth, double lonWest) {
        return new LatLngBounds(new LatLng(latSouth, lonWest), new LatLng(latNorth, lonEast));
    }

    public LatLng getSouthWest() {
        return southWest;
    }

    public LatLng getNorthEast() {
        return northEast;
    }
}
