/*
 * Declares only the two calls and leaves what gets recorded to each implementation.
 */
package performance

/**
 * Times how long a screen takes to load: a trace starts with startTrace and ends with stopTrace.
 */
interface LoadingTimeTracking {
    fun startTrace()

    fun stopTrace()
}
