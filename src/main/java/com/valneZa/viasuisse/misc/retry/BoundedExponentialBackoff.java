/*
 * Extends the framework's exponential backoff so that every sleep time it reports is capped at a
 * fixed maximum. The default constructor uses a 5000 ms base, a 15000 ms cap and 10 retries.
 */
package com.valneZa.viasuisse.misc.retry;

import ch.tcs.android.tcsframework.misc.retry.ExponentialBackoff;

public class BoundedExponentialBackoff extends ExponentialBackoff {
	public static final int BASE_SLEEP_TIME_MS = 5000;
	public static final int MAX_SLEEP_TIME_MS = 15000;
	public static final int MAX_RETRY = 10;

	private final long maxSleepTimeMs;

	public BoundedExponentialBackoff() {
		super(BASE_SLEEP_TIME_MS, MAX_RETRY);
		maxSleepTimeMs = MAX_SLEEP_TIME_MS;
	}

	public BoundedExponentialBackoff(long baseSleepTimeMs, long maxSleepTimeMs, int maxRetries) {
		super(baseSleepTimeMs, maxRetries);
		this.maxSleepTimeMs = maxSleepTimeMs;
	}

	@Override
	public long getSleepTimeMs() {
		// Takes the parent's delay and clamps it. For example, if the parent yields 20000 ms, the
		// default cap returns 15000 ms, and 5000 ms passes through unchanged.
		return Math.min(maxSleepTimeMs, super.getSleepTimeMs());
	}

	public long getMaxSleepTimeMs() {
		return maxSleepTimeMs;
	}
}
