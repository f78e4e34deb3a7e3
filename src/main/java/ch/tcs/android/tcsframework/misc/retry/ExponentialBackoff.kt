/*
 * allowRetry blocks the calling thread for a random delay and then counts the attempt, returning
 * false once maxAttempts is reached or the sleep is interrupted.
 */
package ch.tcs.android.tcsframework.misc.retry

import java.util.Random
import kotlin.math.max
import kotlin.math.min

/**
 * Retry helper that sleeps a random, exponentially growing time between attempts.
 * A [maxAttempts] of -1 allows retrying indefinitely.
 */
open class ExponentialBackoff(val baseSleepTimeMs: Long, private val maxAttempts: Int) {

    private val maxShift    = 30

    var attemptCount = 0
        private set

    private val random      = Random()

    fun allowRetry(): Boolean {
        if (maxAttempts == -1 || attemptCount < maxAttempts) {
            try {
                Thread.sleep(sleepTimeMs)
            } catch (e: InterruptedException) {
                // Restores the interrupt flag so callers can still see it; the interrupted attempt
                // is not counted.
                Thread.currentThread().interrupt()
                return false
            }

            attemptCount++
            return true
        }
        return false
    }

    open val sleepTimeMs: Long
        get() {
            val retryCount = attemptCount + 1
            // maxShift keeps the shift at 30 or below, so the bound stays a positive Int.
            val sleepTime = 1.shl(min(maxShift, retryCount))
            // Third retry: attemptCount 2 gives a bound of 8, nextInt returns 0..7, and 0 is
            // raised to 1, so the wait is 1 to 7 times the base.
            return baseSleepTimeMs * max(1, random.nextInt(sleepTime))
        }
}
