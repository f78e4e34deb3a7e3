/*
 * Stand-in for android-maps-extensions 1.x (pl.mg6.android.maps.extensions), which no registry serves under this
 * package; the served 2.x wraps the Google Maps renderer, which needs Google Play services on the device and does
 * not run under Robolectric. See README, "Stand-ins".
 * Gives the look of a cluster from its markers.
 */
package pl.mg6.android.maps.extensions;

import java.util.List;

public interface ClusterOptionsProvider {
    ClusterOptions getClusterOptions(List<Marker> markers);
}
