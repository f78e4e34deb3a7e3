/*
 * Pager data: list entries, the position to focus, and whether scrolling to it is smooth.
 */
package ch.tcs.android.traffic2020.model.local.mainwidgets

class IncidentsPagerModel(
    val items: List<TrafficWidgetModel>,
    val focusPosition: Int,
    val smoothScroll: Boolean
)
