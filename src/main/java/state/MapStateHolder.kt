package state

/**
 * What the traffic map is doing: whether a change is to be animated, whether the camera is moving,
 * and whether the crosshair is over an incident.
 */
data class MapStateHolder(val isAnimated: Boolean, val isMoving: Boolean, val isOverArea: Boolean)
