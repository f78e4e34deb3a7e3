package ch.tcs.android.tcsframework.managers.applicationstate

/* Interface to listen to application state changes. */
interface ApplicationStateListener {
    /**
     * Called when the whole application goes to the background.
     */
    fun onApplicationPause()
    /**
     * Called when the whole application comes back to the foreground.
     */
    fun onApplicationResume()
}
