/*
 * Fans dashboard lifecycle events out to registered listeners. The object returned by listener
 * forwards each callback to every registered listener. It iterates over a copy taken under the
 * dispatcher's lock, so a listener may add or remove registrations during dispatch without
 * disturbing the loop. Adding ignores duplicates, and removing an unknown listener does nothing.
 */
package app.dashboard

import android.os.Bundle
import ch.tcs.android.tcsframework.managers.dashboardstate.TCSDashboardStateListener
import ch.tcs.android.tcsframework.misc.ui.BaseHandlerUtils
import dashboard.DashboardStateListeners

class DashboardStateDispatcher(private val handlerUtils: BaseHandlerUtils) : DashboardStateListeners {

    /**
     * Guarded by the dispatcher's monitor: addListener and removeListener are synchronized on it,
     * and copyListeners reads the list inside the same lock.
     */
    private val listeners = ArrayList<TCSDashboardStateListener>()
    private val dashboardListener: TCSDashboardStateListener = object : TCSDashboardStateListener {
        // These @Synchronized methods lock the anonymous listener object, not the dispatcher.
        // Lifecycle callbacks therefore run one at a time, while registration uses a separate
        // lock.
        @Synchronized
        override fun onDashboardDestroy() {
            listenersSnapshot.forEach {
                it.onDashboardDestroy()
            }
        }

        @Synchronized
        override fun onDashboardLowMemory() {
            listenersSnapshot.forEach {
                it.onDashboardLowMemory()
            }
        }

        @Synchronized
        override fun onDashboardPause() {
            listenersSnapshot.forEach {
                it.onDashboardPause()
            }
        }

        @Synchronized
        override fun onDashboardResume() {
            listenersSnapshot.forEach {
                it.onDashboardResume()
            }
        }

        @Synchronized
        override fun onDashboardSavedInstanceState(outState: Bundle?) {
            listenersSnapshot.forEach {
                it.onDashboardSavedInstanceState(outState)
            }
        }

        @Synchronized
        override fun onDashboardStart() {
            listenersSnapshot.forEach {
                it.onDashboardStart()
            }
        }

        @Synchronized
        override fun onDashboardStop() {
            listenersSnapshot.forEach {
                it.onDashboardStop()
            }
        }

        // Each read builds a fresh copy, so every callback reaches the listeners registered at the
        // moment it starts.
        private val listenersSnapshot: List<TCSDashboardStateListener>
            get() = copyListeners()
    }

    // Copy under the lock so listeners can be added or removed while dispatching
    private fun copyListeners(): List<TCSDashboardStateListener> =
            ArrayList<TCSDashboardStateListener>().apply {
                // The qualified this is required because inside apply, this is the new list;
                // locking the list would not exclude addListener or removeListener.
                synchronized(this@DashboardStateDispatcher) {
                    addAll(listeners)
                }
            }

    @Synchronized
    override fun removeListener(dashboardStateListener: TCSDashboardStateListener) {
        listeners.remove(dashboardStateListener)
    }

    @Synchronized
    override fun addListener(dashboardStateListener: TCSDashboardStateListener) {
        // The contains check keeps each listener in the list once, so it receives each event once.
        if (!listeners.contains(dashboardStateListener)) {
            listeners.add(dashboardStateListener)
        }
    }

    /**
     * Returns the same object on every read, so a caller can register and later unregister it
     * consistently.
     */
    override val listener get() = dashboardListener
}
