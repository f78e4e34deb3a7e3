/*
 * Measures a loading time: startTrace creates and starts a new trace, replacing any earlier one,
 * and stopTrace stops the latest.
 */
package app.singleton

import performance.LoadingTimeTracking
import performance.PerformanceTracker
import tracing.PerformanceTrace

class LoadingTimeTracer :
    LoadingTimeTracking {
    private var trace: PerformanceTrace? = null
    override fun startTrace() {
        trace = PerformanceTracker.newTrace("my_tcs_loading_time")
        trace?.start()
    }

    override fun stopTrace() {
        trace?.stop()
    }
}
