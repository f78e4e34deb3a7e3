/*
 * Stand-in for the Mapbox Maps SDK's CameraUpdate (see maps/MapView.java): a change of the camera, worked out for a map.
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
