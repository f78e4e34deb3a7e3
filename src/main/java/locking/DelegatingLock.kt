/*
 * LockStrategy that forwards to a wrapped Lock, a new ReentrantLock by default; subclasses reach
 * it through delegate.
 */
package locking

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class DelegatingLock(
        private val lock: Lock = ReentrantLock()
) : LockStrategy {
    protected val delegate
        get(): Lock = lock

    override fun lock() = lock.lock()

    override fun unlock() = lock.unlock()
}
