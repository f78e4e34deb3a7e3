/*
 * Per-item counterpart of ClusterFilter, testing one ClusterItem at a time.
 */
package map.cluster

interface ItemFilter<T : ClusterItem> {

    /**
     * Decides whether the given single item (not a cluster) is accepted.
     */
    fun accept(item: ClusterItem): Boolean
}
