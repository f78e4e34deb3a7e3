/*
 * Declares one map point with its position, title and snippet strings.
 */
package map.cluster

import ch.valneza.map.model.MswLatLng

interface ClusterItem {
    fun getPosition(): MswLatLng
    fun getSnippet(): String
    fun getTitle(): String
}
