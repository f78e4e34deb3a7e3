/*
 * Stand-in for the Mapbox Maps SDK's OnMapReadyCallback (see MapView.java here).
 */
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
