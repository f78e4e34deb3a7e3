/*
 * Lock and unlock contract, with a factory that chooses the implementation.
 */
package locking

interface LockStrategy {
    fun lock()
    fun unlock()

    companion object {
        // Returns a CancellableLock only when both arguments are non-null; if either is null, it
        // returns a plain DelegatingLock.
        fun createLock(
                checkCancelled: Runnable?,
                interruptedExceptionHandler: ((InterruptedException) -> Unit)?
        ): DelegatingLock {
            return when {
                checkCancelled != null && interruptedExceptionHandler != null ->
                    CancellableLock(checkCancelled, interruptedExceptionHandler)
                else -> DelegatingLock()
            }
        }
    }
}
