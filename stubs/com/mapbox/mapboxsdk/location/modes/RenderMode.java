/*
 * Stand-in for the Mapbox Maps SDK's RenderMode (see location/LocationComponent.java): how the device's position is drawn.
 */
package com.mapbox.mapboxsdk.location.modes;

public final class RenderMode {
    public static final int COMPASS = 4;

    private RenderMode() { }
}
