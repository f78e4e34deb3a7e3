/*
 * Stand-in for the Mapbox Maps SDK's UiSettings (see MapView.java here): whether the map's gestures are on.
 */
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {
    private boolean gesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }
}
