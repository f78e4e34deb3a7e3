package listeners

/**
 * What the traffic map tells its screen: the user moved it, or it began to follow the location.
 */
interface MapEventsListener {
    fun onFollowStarted()

    fun onUserInteraction()
}
