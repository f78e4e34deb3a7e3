/*
 * Iterates a copy under a caller-supplied lock, so a change to the collection does not break the
 * loop.
 */
package concurrency

/**
 * Runs the action on each item of a snapshot of the collection while holding the lock, so the
 * action may change the collection (e.g. remove the entry it is given).
 */
fun <T> forEachSynchronized(items: Collection<T>, lock: Any, action: (T) -> Unit) {
    synchronized(lock) {
        // The action runs while the lock is held, so other users of the same lock wait until every
        // item has been handled.
        items.toList().forEach(action)
    }
}
