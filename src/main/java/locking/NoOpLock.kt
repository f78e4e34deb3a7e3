/*
 * LockStrategy whose lock and unlock return at once without synchronizing.
 */
package locking

internal object NoOpLock : LockStrategy {
    override fun lock() = Unit
    override fun unlock() = Unit
}
