/*
 * Caps each randomized delay from ExponentialBackoff at maxSleepTimeMs; attempt counting and
 * exponential growth stay inherited, and the no-argument constructor uses a 5000 ms base, a 15000
 * ms cap and 10 attempts.
 */
package ch.tcs.android.tcsframework.misc.retry

import kotlin.math.min

/**
 * Exponential backoff whose sleep time never exceeds [maxSleepTimeMs].
 */
class BoundedExponentialBackoff(baseSleepTimeMs: Long, val maxSleepTimeMs: Long, max: Int) : ExponentialBackoff(baseSleepTimeMs, max) {

    companion object {
        private const val MAX_RETRY = 10
        private const val BASE_SLEEP_TIME_MS = 5000
        private const val MAX_SLEEP_TIME_MS = 15000
    }

    constructor() : this (BASE_SLEEP_TIME_MS.toLong(), MAX_SLEEP_TIME_MS.toLong(), MAX_RETRY)

    /**
     * With the defaults, a raw draw of 4 × 5000 = 20000 ms is cut to 15000.
     */
    override val sleepTimeMs: Long
        get() = min(maxSleepTimeMs, super.sleepTimeMs)
}
