/*
 * Stand-in for android-maps-extensions 1.x (pl.mg6.android.maps.extensions), which no registry serves under this
 * package; the served 2.x wraps the Google Maps renderer, which needs Google Play services on the device and does
 * not run under Robolectric. See README, "Stand-ins".
 * A marker on the stand-in map.
 */
package pl.mg6.android.maps.extensions;

import com.google.android.gms.maps.model.LatLng;

public class Marker {
    private final GoogleMap map;
    private final MarkerOptions options;

    Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    /** The stand-in map shows every marker on its own. */
    public boolean isCluster() {
        // Always false, as this stub never clusters, whereas the library gives true for a marker
        // standing for a cluster.
        return false;
    }

    public void remove() {
        map.removeMarker(this);
    }
}
