/*
 * Adapts a NearByTransport and its map position to the clustering library's ClusterItem so nearby
 * transports can be grouped on a map; title and snippet both show the transport's name.
 */
package com.bratatix.sdk.ui.hereandnow;

import com.google.android.gms.maps.model.LatLng;
import com.bratatix.sdk.models.hereandnow.NearByTransport;

import com.google.maps.android.clustering.ClusterItem;

public class NearByTransportClusterItem implements ClusterItem {
    private final LatLng position;
    private final NearByTransport nearByTransport;

    /**
     * nearByTransport must be non-null, since getTitle and getSnippet call getName on it.
     */
    public NearByTransportClusterItem(LatLng position, NearByTransport nearByTransport) {
        this.position = position;
        this.nearByTransport = nearByTransport;
    }

    public NearByTransport getNearByTransport() {
        return nearByTransport;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getSnippet() {
        return nearByTransport.getName();
    }


    @Override

    public Float getZIndex() {

        // No z-index is supplied for this item.
        return null;

    }

    @Override
    public String getTitle() {
        return nearByTransport.getName();
    }
}
