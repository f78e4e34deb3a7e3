/*
 * Keeps at most one trace open under traceName.
 */
package performance

import tracing.PerformanceTrace

/**
 * Times how long a screen takes to show its data: reset starts a new trace, stopTimer ends it.
 */
class PerformanceManager(private val traceName: String) {
    private var trace: PerformanceTrace? = null

    fun reset() {
        // A trace still running is stopped first, so a repeated reset never leaves one open.
        trace?.stop()
        trace = PerformanceTracker.newTrace(traceName).also { it.start() }
    }

    fun stopTimer() {
        trace?.stop()
        // Cleared so that a second stopTimer does nothing.
        trace = null
    }
}
