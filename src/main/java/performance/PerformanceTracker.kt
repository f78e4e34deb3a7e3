/*
 * Singleton around FirebasePerformance that creates named traces wrapped as PerformanceTrace and
 * turns performance data collection on or off.
 */
package performance

import com.google.firebase.perf.FirebasePerformance
import tracing.PerformanceTrace

object PerformanceTracker {

  /**
   * Obtained once, when the object is first accessed.
   */
  private val firebasePerformance = FirebasePerformance.getInstance()

  fun newTrace(name: String): PerformanceTrace {
    return TraceWrapper(firebasePerformance.newTrace(name))
  }

  fun setCollectionEnabled(isEnabled: Boolean) {
    firebasePerformance.setPerformanceCollectionEnabled(isEnabled)
  }
}
