/*
 * A process-wide, insertion-ordered list of push listeners, guarded by the object's lock.
 */
package pushregistry

import push.PushListener

/**
 * The listeners that the application registers for push messages and tokens.
 */
object PushListenerRegistry {
    private val listeners = mutableListOf<PushListener>()

    @Synchronized
    fun register(listener: PushListener) {
        // Duplicates are judged by equals, so registering the same listener twice keeps one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @Synchronized
    fun getListeners(): List<PushListener> = listeners.toList()
}
