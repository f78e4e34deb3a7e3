/*
 * Declares a clustered map marker, which exposes only its drawing position.
 */
package map.cluster

import ch.valneza.map.model.MswLatLng

/**
 * Interface used for clustering concept.
 * Item is [Cluster] if collection of one or many [ClusterItem]
 */
interface Cluster<T : ClusterItem> {
    val position: MswLatLng
}
