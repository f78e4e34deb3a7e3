/*
 * Abstract switches for the map's gestures and on-map buttons, each taking a boolean.
 * MapController.getUiSettings returns an instance, and the provider's adapter maps each call onto
 * its own settings.
 */
package map;

/**
 * The map's gestures and on-map controls.
 */
public abstract class MapUiSettings {
    public abstract void setScrollGesturesEnabled(boolean enabled);

    public abstract void setTiltGesturesEnabled(boolean enabled);

    public abstract void setRotateGesturesEnabled(boolean enabled);

    public abstract void setZoomGesturesEnabled(boolean enabled);

    public abstract void setZoomControlsEnabled(boolean enabled);

    public abstract void setMyLocationButtonEnabled(boolean enabled);

    public abstract void setIndoorLevelPickerEnabled(boolean enabled);

    public abstract void setCompassEnabled(boolean enabled);

    /**
     * Sets all the gestures at once rather than one by one.
     */
    public abstract void setAllGesturesEnabled(boolean enabled);
}
