package performance

import qt.c_2
import tracing.PerformanceTrace

object PerformanceTracker {

  private val firebasePerformance = c_2.c()

  /**
   * Callers depend only on PerformanceTrace, not on the Firebase type.
   */
  fun newTrace(name: String): PerformanceTrace {
    return TraceWrapper(firebasePerformance.e(name))
  }

  fun setCollectionEnabled(isEnabled: Boolean) {
    firebasePerformance.g(isEnabled)
  }
}
