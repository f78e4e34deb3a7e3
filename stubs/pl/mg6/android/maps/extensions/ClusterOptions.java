/*
 * Stand-in for android-maps-extensions 1.x (pl.mg6.android.maps.extensions), which no registry serves under this
 * package; the served 2.x wraps the Google Maps renderer, which needs Google Play services on the device and does
 * not run under Robolectric. See README, "Stand-ins".
 * How a cluster of markers is shown.
 */
package pl.mg6.android.maps.extensions;

import com.google.android.gms.maps.model.BitmapDescriptor;

public class ClusterOptions {
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;

    public ClusterOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public ClusterOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
