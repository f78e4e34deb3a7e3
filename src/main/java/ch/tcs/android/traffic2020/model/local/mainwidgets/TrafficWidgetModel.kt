/*
 * Sealed base for list entries; identity defaults to content equality unless a subclass overrides
 * areItemsTheSame.
 */
package ch.tcs.android.traffic2020.model.local.mainwidgets

sealed class TrafficWidgetModel {
    abstract fun areContentTheSame(oldItem: TrafficWidgetModel): Boolean
    open fun areItemsTheSame(oldItem: TrafficWidgetModel): Boolean = areContentTheSame(oldItem)
}
