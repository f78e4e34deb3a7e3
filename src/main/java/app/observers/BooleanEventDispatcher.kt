/*
 * Notification walks a snapshot of the copy-on-write list, so a listener may add or remove
 * listeners while it is being called. The change applies from the next notifyListeners.
 */
package app.observers

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the login state (true = logged in) to every registered listener; a listener added twice is
 * called once.
 */
class BooleanEventDispatcher {
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    fun addListener(listener: (Boolean) -> Unit) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }

    fun notifyListeners(value: Boolean) {
        listeners.forEach { it(value) }
    }
}
