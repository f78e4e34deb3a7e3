/*
 * Connects the app's cluster items, icons and listeners to the Google Maps utility ClusterManager.
 * Items are wrapped in ClusterItemWrapper before they are added. The inner renderer hides markers
 * while paused, stores the latest cluster set for findClusterAt and notifies clustersListener.
 * After attachToMap, each camera-idle event passes through ZoomClusterManager, which records the
 * settled zoom in lastZoom and then calls onZoomSettled. That lastZoom, together with currentZoom,
 * decides whether groups are drawn as clusters.
 */
package clustering

import android.content.Context
import ch.valneza.map.model.MswLatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import map.MapController
import map.camera.ClusterIcon
import map.camera.MarkerBuilder
import map.cluster.ClusterFilter
import map.cluster.ClusterIconProvider
import map.cluster.ClusterItem
import map.cluster.ClustersListener
import map.cluster.ItemFilter
import overlays.GoogleMarker

open class MswClusterManagerImpl<T : ClusterItem>(
    private val context: Context, val map: MapController,
) {
    private val clusterManager: ZoomClusterManager
    private var iconGenerator: ClusterIconProvider? = null
    open var clustersListener: ClustersListener? = null
    /**
     * Zero keeps the library's normal clustering. Any other value allows clusters only while
     * lastZoom is below it.
     */
    var currentZoom: Float = 0f
    /**
     * Set only on camera idle. It starts at 0, so before the first idle event any non-zero
     * currentZoom still allows clustering.
     */
    private var lastZoom = 0f
    private var active = true
    private val renderer: ZoomClusterRenderer
    /**
     * The set from the most recent render, or null until the first one. findClusterAt searches
     * only this set.
     */
    private var clusters: Set<Cluster<com.google.maps.android.clustering.ClusterItem>>? = null


    /**
     * Both the ZoomClusterManager and the renderer need the map as a GoogleMap, so the casts throw
     * if nativeMap is some other type. setRenderer must run after the renderer is built.
     */
    init {
       val clusterManager = ZoomClusterManager(
                context,
                map.nativeMap as GoogleMap,
                MarkerManager(map.nativeMap as GoogleMap)
            )
       this.clusterManager = clusterManager
        renderer = ZoomClusterRenderer(
            context,
            map.nativeMap as GoogleMap,
            clusterManager,
            IconGeneratorDelegate()
        )
        clusterManager.setRenderer(renderer)
    }

    /**
     * Reveals markers hidden by pause, including those the renderer created invisible while
     * paused.
     */
    open fun resume() {
        active = true
        clusterManager.markerCollection.showAll()
        clusterManager.clusterMarkerCollection.showAll()
    }

    /**
     * Adds to the existing items without clearing them. The display changes only on the next
     * recluster or camera idle.
     */
    open fun setItems(items: List<ClusterItem>) {
        clusterManager.addItems(items.map {
            ClusterItemWrapper(it)
        })
    }

    open fun findClusterAt(lat: Double, lng: Double): MarkerBuilder? {
        // the last cluster holding an item at the given position
        val cluster = clusters?.lastOrNull { cluster ->
            cluster.items.any {
                it.position.latitude == lat && it.position.longitude == lng
            }
        }

        // Matches cluster markers by exact coordinate equality with the found cluster. The last
        // match wins.
        val marker = cluster?.let { cluster ->
            clusterManager.clusterMarkerCollection.markers.lastOrNull {
                it.position.latitude == cluster.position.latitude && it.position.longitude == cluster.position.longitude
            }
        }
        return marker?.let {
            GoogleMarker().also { it1 -> it1.delegate = it }
        }
    }

    /**
     * Searches only single-item markers. An item currently drawn inside a cluster has no marker of
     * its own, so this returns null. If several markers share the position, the first is used.
     */
    open fun findMarker(item: T): MarkerBuilder? {
        val position = com.google.android.gms.maps.model.LatLng(
            item.getPosition().latitude,
            item.getPosition().longitude
        )
        val result = clusterManager.markerCollection.markers.filter {
            position == it.position
        }
        return if (result.isNotEmpty()) {
            GoogleMarker().also { marker ->
                marker.delegate = result.first()
            }
        } else null
    }

    /**
     * Hides the markers that already exist. Markers rendered later are hidden through the `active`
     * flag.
     */
    open fun pause() {
        active = false
        clusterManager.markerCollection.hideAll()
        clusterManager.clusterMarkerCollection.hideAll()
    }

    /**
     * Checks only single-item markers, with exact double equality. A position covered only by a
     * cluster marker counts as free.
     */
    open fun isPositionFree(position: MswLatLng) =
        clusterManager.markerCollection.markers.none {
            it.position.latitude == position.latitude &&
                    it.position.longitude == position.longitude
        }

    /**
     * Hook for subclasses. It runs after every camera idle, once lastZoom has been updated.
     */
    open fun onZoomSettled() {
    }

    open fun setIconGenerator(generator: ClusterIconProvider) {
        iconGenerator = generator
    }

    open fun setMinClusterSize(minClusterSize: Int) =
        renderer.setMinClusterSize(minClusterSize)

    /**
     * Replaces any camera-idle listener already set on the map. Without this call, lastZoom and
     * onZoomSettled are never updated.
     */
    open fun attachToMap() =
        (map.nativeMap as GoogleMap).setOnCameraIdleListener(clusterManager)

    open fun setOnClusterClickListener(listener: ClusterFilter<T>) {

        // The adapter keeps the raw maps-utils cluster and reads its position only when asked.
        clusterManager.setOnClusterClickListener { cluster ->

            listener.accept(ClusterAdapter(cluster))
        }
    }

    open fun setOnClusterItemClickListener(listener: ItemFilter<T>) {
        // An unchecked cast: the item is handed on as T even though setItems accepts any
        // ClusterItem.
        clusterManager.setOnClusterItemClickListener { item ->
            listener.accept((item as ClusterItemWrapper).item as T)
        }
    }


    open fun setupMarkerClicks() {
        map.setOnMarkerClickListener(object : MapController.OnMarkerClickListener {
            override fun onMarkerClick(marker: MarkerBuilder): Boolean {
                // Every marker reaching this listener must be a GoogleMarker. ClusterManager then
                // dispatches the click to the cluster or item click listener.
                return clusterManager.onMarkerClick((marker as GoogleMarker).delegate)
            }
        })
    }

    open fun recluster() {
        clusterManager.cluster()
    }

    open fun clearClusters() {
        clusterManager.clearItems()
    }

    /**
     * Converts the wrapped item's position on every call and reports no z-index.
     */
    class ClusterItemWrapper(val item: ClusterItem) : com.google.maps.android.clustering.ClusterItem {
        override fun getPosition(): com.google.android.gms.maps.model.LatLng =
            item.getPosition().let {
                com.google.android.gms.maps.model.LatLng(
                    it.latitude,
                    it.longitude
                )
            }

        override fun getTitle(): String = item.getTitle()

        override fun getSnippet(): String = item.getSnippet()

        override fun getZIndex(): Float? = null
    }

    /**
     * Reads iconGenerator at call time, so a generator set after construction applies to the next
     * render. With no generator set, it returns null.
     */
    private inner class IconGeneratorDelegate : ClusterIconProvider {
        override fun getItemIcon(item: ClusterItem?): ClusterIcon? =
            iconGenerator?.getItemIcon(item)

        override fun getClusterIcon(count: Int): ClusterIcon? =
            iconGenerator?.getClusterIcon(count)
    }

    private inner class ZoomClusterManager (context: Context, map: GoogleMap, markerManager: MarkerManager)
        : ClusterManager<com.google.maps.android.clustering.ClusterItem>(context, map, markerManager) {

        /**
         * The zoom is read from the camera after the library has processed the idle event.
         */
        override fun onCameraIdle() {
            super.onCameraIdle()
            lastZoom = map.cameraPosition.zoom
            onZoomSettled()
        }
    }

    private inner class ZoomClusterRenderer (
        context: Context,
        map: GoogleMap,
        clusterManager: ZoomClusterManager,
        iconGenerator: IconGeneratorDelegate
    ) : MswClusterRenderer(context, map, clusterManager, iconGenerator) {
        override fun onClusterItemRendered(clusterItem: com.google.maps.android.clustering.ClusterItem, marker: Marker) {
            // Hiding the marker before the base callback keeps markers created during a pause
            // invisible until resume.
            if (!active) {
                marker.isVisible = false
            }
            super.onClusterItemRendered(clusterItem, marker)
        }

        override fun onClusterRendered(cluster: Cluster<com.google.maps.android.clustering.ClusterItem>, marker: Marker) {
            if (!active) {
                marker.isVisible = false
            }
            super.onClusterRendered(cluster, marker)
        }

        override fun onClustersChanged(set: Set<Cluster<com.google.maps.android.clustering.ClusterItem>>?) {
            super.onClustersChanged(set)
            // Stored after the base class has handled the new set, then listeners are told.
            clusters = set
            clustersListener?.onClustersChanged()
        }

        override fun shouldRenderAsCluster(cluster: Cluster<com.google.maps.android.clustering.ClusterItem>): Boolean {
            // For example, with currentZoom 14, a settled zoom of 12 allows clusters, while 14 or
            // 16 draws every item on its own.
            if (currentZoom == 0f)
                return super.shouldRenderAsCluster(cluster)

            // a non-zero currentZoom limits clustering to settled zoom levels below it
            return super.shouldRenderAsCluster(cluster) && lastZoom < currentZoom
        }
    }
}
