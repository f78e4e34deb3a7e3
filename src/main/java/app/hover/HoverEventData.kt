/*
 * Bundles three independent boolean flags into one immutable data-class value.
 */
package app.hover

data class HoverEventData(
    val isAnimated: Boolean,
    val isMoving: Boolean,
    val isOverArea: Boolean
)
