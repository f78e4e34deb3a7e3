/*
 * Stand-in for android-maps-extensions 1.x (pl.mg6.android.maps.extensions), which no registry serves under this
 * package; the served 2.x wraps the Google Maps renderer, which needs Google Play services on the device and does
 * not run under Robolectric. See README, "Stand-ins".
 * An image laid over the stand-in map.
 */
package pl.mg6.android.maps.extensions;

public class GroundOverlay {
    private final GoogleMap map;
    private final GroundOverlayOptions options;
    private boolean visible = true;

    GroundOverlay(GoogleMap map, GroundOverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public GroundOverlayOptions getOptions() {
        return options;
    }

    public void remove() {
        visible = false;
        map.removeGroundOverlay(this);
    }
}
