/*
 * A single callback with no arguments, so it carries no data about the new clusters.
 */
package map.cluster

/** Told each time the cluster manager has regrouped the map's items into clusters. */
interface ClustersListener {
    fun onClustersChanged()
}
