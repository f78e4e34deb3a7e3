/*
 * Lock whose lock() polls the wrapped lock, so a cancellation check runs while a thread waits.
 */
package locking

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

internal class CancellableLock(
        lock: Lock,
        private val checkCancelled: Runnable,
        private val interruptedExceptionHandler: (InterruptedException) -> Unit
) : DelegatingLock(lock) {
    /**
     * Wraps a new ReentrantLock.
     */
    constructor(
            checkCancelled: Runnable,
            interruptedExceptionHandler: (InterruptedException) -> Unit
    ) : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

    /**
     * Tries the lock in 50 ms slices and calls checkCancelled after each miss, so waiting ends
     * only when the lock is acquired, checkCancelled throws, or an interrupt is passed to
     * interruptedExceptionHandler.
     */
    override fun lock() {
        try {
            while (true) {
                if (delegate.tryLock(50, TimeUnit.MILLISECONDS)) return
                checkCancelled.run()
            }
        } catch (e: InterruptedException) {
            interruptedExceptionHandler(e)
        }
    }
}
