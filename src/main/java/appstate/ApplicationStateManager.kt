/*
 * Tracks foreground state through onApplicationResumed and onApplicationPaused. Each sets the flag
 * before notifying every registered listener, so listeners that query isAppInForeground already
 * see the new value.
 */
package appstate

import ch.tcs.android.tcsframework.managers.applicationstate.ApplicationStateListener
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

/**
 * Keeps whether the app is in the foreground and tells its listeners when it is paused or resumed.
 */
class ApplicationStateManager @Inject constructor() : TCSApplicationStateManager {
    /**
     * Iteration runs over a snapshot of this copy-on-write list, so a listener may add or remove
     * listeners during a notification without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<ApplicationStateListener>()
    /**
     * False until the first resume call.
     */
    private var inForeground = false

    override var currentAppVersion: Int = 0

    override fun onApplicationResumed() {
        inForeground = true
        listeners.forEach { it.onApplicationResume() }
    }

    override fun onApplicationPaused() {
        inForeground = false
        listeners.forEach { it.onApplicationPause() }
    }

    override fun isAppInForeground(): Boolean = inForeground

    override fun addApplicationStateListener(listener: ApplicationStateListener) {
        // addIfAbsent keeps a listener from being registered, and so notified, twice.
        listeners.addIfAbsent(listener)
    }

    override fun removeApplicationStateListener(listener: ApplicationStateListener) {
        listeners.remove(listener)
    }
}
