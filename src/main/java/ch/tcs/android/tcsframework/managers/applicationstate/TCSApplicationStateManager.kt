package ch.tcs.android.tcsframework.managers.applicationstate

/* Interface to manage / observe the application state */
interface TCSApplicationStateManager {
    /* Communicate app resumed */
    fun onApplicationResumed()

    /* Communicate app paused */
    fun onApplicationPaused()

    /* Returns true if the app is still visible and false otherwise */
    fun isAppInForeground(): Boolean

    /* Adds a listener for application state changes*/
    fun addApplicationStateListener(listener: ApplicationStateListener)

    /* Removes a listener for application state changes.*/
    fun removeApplicationStateListener(listener: ApplicationStateListener)

    /* Return the current application version code.*/
    var currentAppVersion: Int
}
