/*
 * Turns the process-wide lifecycle into foreground and background callbacks. At construction it
 * posts, to the main thread, the registration of an observer on ProcessLifecycleOwner. That
 * observer maps ON_START to resume and ON_STOP to pause, and passes each event to every registered
 * listener.
 */
package ch.valneza.loggeroverlay.internal

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Observes state changes of the whole application and forwards them to the registered listeners.
 */
class ApplicationStateController {

    interface ApplicationStateListener2 {

        fun onApplicationResume()

        fun onApplicationPause()
    }

    /**
     * A LinkedHashSet keeps registration order and ignores a listener added twice, so each
     * listener gets one call per event.
     */
    private val listeners: MutableSet<ApplicationStateListener2> = LinkedHashSet()

    init {
        // Lifecycle observers must be added on the main thread, so registration is posted there
        // instead of running on the constructing thread.
        Handler(Looper.getMainLooper()).post {
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onMoveToBackground() {
                    notifyListenersPause()
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                fun onMoveToForeground() {
                    notifyListenersResume()
                }
            })
        }
    }

    fun addApplicationStateListener(applicationStateListener: ApplicationStateListener2) {
        listeners.add(applicationStateListener)
    }

    private fun notifyListenersPause() {
        for (listener in listeners) {
            listener.onApplicationPause()
        }
    }

    private fun notifyListenersResume() {
        for (listener in listeners) {
            listener.onApplicationResume()
        }
    }
}
