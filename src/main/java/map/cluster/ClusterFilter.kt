/*
 * Declares a predicate that accepts or rejects whole clusters on a map.
 */
package map.cluster

interface ClusterFilter<T : ClusterItem> {

    /**
     * Decides whether the given cluster is accepted.
     */
    fun accept(cluster: Cluster<ClusterItem>): Boolean
}
