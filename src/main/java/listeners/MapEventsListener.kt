/*
 * Callbacks for the map's follow state and for user gestures. Each event has its own method with
 * no arguments.
 */
package listeners

/**
 * Told when the parking map starts or stops following the user's location, and when the user moves
 * the map.
 */
interface MapEventsListener {
    fun onFollowLocationEnabled()
    fun onFollowLocationDisabled()
    fun onFollowStarted()
    fun onUserInteraction()
}
