/*
 * Map state carrying only whether the map is visible.
 */
package app.cars

class VisibilityState(val isVisible: Boolean) : MapStateBase()
