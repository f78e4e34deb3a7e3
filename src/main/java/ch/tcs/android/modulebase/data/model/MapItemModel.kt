package ch.tcs.android.modulebase.data.model

import ch.valneza.map.model.MswLatLng

import map.cluster.ClusterItem

/**
 * rawModel carries the source object; isFavorite is the only mutable flag.
 */
open class MapItemModel(
    override val position: MswLatLng,
    override val title: String?,
    override val snippet: String?,
    val rawModel: Any,
    val isFocused: Boolean = false,
    var isFavorite: Boolean,
    val isVideo: Boolean
) : ClusterItem
