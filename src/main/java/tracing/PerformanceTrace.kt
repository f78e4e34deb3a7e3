/*
 * Declares a section timed between start and stop.
 */
package tracing

/**
 * A timed section of the app, as PerformanceTracker hands it out.
 */
interface PerformanceTrace {
    fun start()

    fun stop()
}
