/*
 * Casts the wrapped object to a Google Maps utility Cluster each time `position` is read and
 * returns its coordinates as an MswLatLng.
 */
package clustering

import ch.valneza.map.model.MswLatLng
import map.cluster.Cluster
import map.cluster.ClusterItem

class ClusterAdapter<T : ClusterItem>(private val any: Any) : Cluster<T> {
    override val position: MswLatLng
        get() = (any as com.google.maps.android.clustering.Cluster<*>).position.let {
            MswLatLng(it.latitude, it.longitude)
        }
}
