/*
 * Extends the maps-utils DefaultClusterRenderer so that marker icons come from a
 * ClusterIconProvider. Only BitmapClusterIcon results are used; any other result leaves the icon
 * null. Item markers are tagged with the app item they stand for.
 */
package clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import map.cluster.ClusterIconProvider
import mapimpl.BitmapClusterIcon

open class MswClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<ClusterItem>,
    private val mapIconGenerator: ClusterIconProvider,
) : com.google.maps.android.clustering.view.DefaultClusterRenderer<ClusterItem>(
    context, map, clusterManager
) {
    override fun onBeforeClusterItemRendered(item: ClusterItem, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        // Items that are not wrapped pass null to the icon provider.
        val zoomItem = item as? MswClusterManagerImpl.ClusterItemWrapper
        val descriptor =
            (mapIconGenerator.getItemIcon(zoomItem?.item) as? BitmapClusterIcon)?.bitmapDescriptor
        // A null descriptor, from a missing or non-bitmap icon, gives the default marker.
        markerOptions.icon(descriptor)
        descriptor?.let {
            markerOptions.icon(it)
        }
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<ClusterItem>, markerOptions: MarkerOptions
    ) {
        // The base method is not called, so the library's count bubble is never built. The icon
        // depends only on the cluster size.
        val descriptor = (mapIconGenerator.getClusterIcon(cluster.size) as? BitmapClusterIcon)?.bitmapDescriptor
        markerOptions.icon(descriptor)
    }

    override fun onClusterItemRendered(clusterItem: ClusterItem, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        val zoomItem = clusterItem as? MswClusterManagerImpl.ClusterItemWrapper
        // The tag ties the marker back to the app item, or is null for unwrapped items.
        marker.tag = zoomItem?.item
    }

    /**
     * Left empty, so an updated cluster keeps the icon it got when it was first rendered.
     */
    override fun onClusterUpdated(cluster: Cluster<ClusterItem>, marker: Marker) {
    }
}
