/*
 * Wraps a TrafficEvent with display flags and icon resources for one list entry, and compares
 * entries for DiffUtil by event fields and flags.
 */
package ch.tcs.android.traffic2020.model.local.mainwidgets

import app.resources7.ColorResources
import ch.tcs.android.modulebase.data.model.TrafficEvent

class IncidentModel(
    val iconRes: Int,
    val event: TrafficEvent,
    var isNearby: Boolean = false,
    var isVideo: Boolean = false,
    var isFocused: Boolean = false,
    var isFavorite: Boolean = false,
    var iconColorTintRes: Int = ColorResources.black
) : TrafficWidgetModel() {
    /**
     * The new instance refers to the same TrafficEvent object, while its flag values are
     * independent and can change without touching this one.
     */
    fun copy(): IncidentModel = IncidentModel(
        iconRes,
        event,
        isNearby,
        isVideo,
        isFocused,
        isFavorite,
        iconColorTintRes
    )

    override fun areContentTheSame(oldItem: TrafficWidgetModel): Boolean {
        if (oldItem !is IncidentModel) {
            return false
        }
        // iconRes and isNearby are not compared, so a change to only those reports no content
        // change; since identity uses this same check, a changed flag makes DiffUtil see a
        // different item.
        return event.id == oldItem.event.id
                && event.category == oldItem.event.category
                && event.position == oldItem.event.position
                && isVideo == oldItem.isVideo
                && isFavorite == oldItem.isFavorite
                && isFocused == oldItem.isFocused
                && iconColorTintRes == oldItem.iconColorTintRes
    }
}
