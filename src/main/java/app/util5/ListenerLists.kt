/*
 * Listener-list helpers that all synchronize on the caller's owner object, so every call on one
 * list must pass the same owner.
 */
package app.util5

/**
 * Adds the listener unless it is already registered; the owner is the lock shared with
 * forEachAndMaybeRemove.
 */
fun <T> MutableList<T>.addIfAbsent(owner: Any, element: T) {
    synchronized(owner) {
        if (!contains(element)) add(element)
    }
}

/**
 * Takes every registered listener out of the list and then calls each one; a listener that a call
 * registers again stays for the next round.
 */
fun <T> MutableList<T>.forEachAndMaybeRemove(owner: Any, remove: Boolean = true, action: (T) -> Unit) {
    val current = synchronized(owner) {
        toList().also { if (remove) removeAll(it) }
    }
    // Actions run after the lock is released.
    current.forEach(action)
}

fun <T> MutableList<T>.remove(owner: Any, element: T) {
    // Inside the lock, remove resolves to the list's own member function rather than this
    // extension, so it does not recurse.
    synchronized(owner) { remove(element) }
}
