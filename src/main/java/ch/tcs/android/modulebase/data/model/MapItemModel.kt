/*
 * Adapts a position, an optional title and an optional snippet to ClusterItem, with rawModel
 * carrying the source object and flags for focus, favorite and video.
 */
package ch.tcs.android.modulebase.data.model

import ch.valneza.map.model.MswLatLng

import map.cluster.ClusterItem

open class MapItemModel(
    private val itemPosition: MswLatLng,
    private val itemTitle: String?,
    private val itemSnippet: String?,
    val rawModel: Any,
    val isFocused: Boolean = false,
    var isFavorite: Boolean,
    val isVideo: Boolean
) : ClusterItem {
    override fun getPosition(): MswLatLng = itemPosition

    /**
     * A null title or snippet is reported as an empty string.
     */
    override fun getTitle(): String = itemTitle ?: ""

    override fun getSnippet(): String = itemSnippet ?: ""
}
