/*
 * Stand-in for android-maps-extensions 1.x (pl.mg6.android.maps.extensions), which no registry serves under this
 * package; the served 2.x wraps the Google Maps renderer, which needs Google Play services on the device and does
 * not run under Robolectric. See README, "Stand-ins".
 * How markers close to each other are grouped.
 */
package pl.mg6.android.maps.extensions;

public class ClusteringSettings {
    private ClusterOptionsProvider clusterOptionsProvider;
    private boolean addMarkersDynamically;
    private double clusterSize = 180.0;

    public ClusteringSettings clusterOptionsProvider(ClusterOptionsProvider provider) {
        clusterOptionsProvider = provider;
        return this;
    }

    public ClusteringSettings addMarkersDynamically(boolean addMarkersDynamically) {
        this.addMarkersDynamically = addMarkersDynamically;
        return this;
    }

    public ClusteringSettings clusterSize(double clusterSize) {
        this.clusterSize = clusterSize;
        return this;
    }

    public ClusterOptionsProvider getClusterOptionsProvider() {
        return clusterOptionsProvider;
    }

    public boolean isAddMarkersDynamically() {
        return addMarkersDynamically;
    }

    public double getClusterSize() {
        return clusterSize;
    }
}
