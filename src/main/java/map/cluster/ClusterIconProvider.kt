/*
 * Supplies nullable marker icons, either for a single item or per cluster size.
 */
package map.cluster

import map.camera.ClusterIcon

interface ClusterIconProvider {
    fun getItemIcon(item: ClusterItem?): ClusterIcon?

    fun getClusterIcon(itemsCount: Int): ClusterIcon?
}
