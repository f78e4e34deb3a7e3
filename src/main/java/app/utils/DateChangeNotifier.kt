/*
 * A process-wide singleton that keeps a duplicate-free list of listeners and calls each one with a
 * date string.
 */
package app.utils

class DateChangeNotifier {
    private val listeners = mutableListOf<(String) -> Unit>()

    fun addListener(listener: (String) -> Unit) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @Synchronized
    fun notifyDateChanged(date: String) {
        // Iterates over a copy, so a listener can add listeners without disturbing the loop.
        listeners.toList().forEach { listener ->
            listener.invoke(date)
        }
    }

    companion object {
        private val INSTANCE = DateChangeNotifier()

        @JvmStatic
        val instance: DateChangeNotifier
            get() = INSTANCE
    }
}
