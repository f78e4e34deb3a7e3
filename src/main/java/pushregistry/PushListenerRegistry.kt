package pushregistry

import push.PushListener

/**
 * The listeners the push service hands its messages and tokens to; the application registers
 * its handler at start.
 */
object PushListenerRegistry {
    private val listeners = mutableListOf<PushListener>()

    @JvmStatic
    fun register(listener: PushListener) {
        synchronized(listeners) { if (!listeners.contains(listener)) listeners.add(listener) }
    }

    @JvmStatic
    fun unregister(listener: PushListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    @JvmStatic
    fun listeners(): List<PushListener> = synchronized(listeners) { listeners.toList() }
}
