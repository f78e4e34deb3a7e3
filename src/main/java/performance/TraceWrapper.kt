/*
 * Adapts a Firebase Trace to PerformanceTrace; the delegate is cast on each call, so a non-Trace
 * delegate throws ClassCastException.
 */
package performance

import com.google.firebase.perf.metrics.Trace
import tracing.PerformanceTrace

class TraceWrapper(private val delegate: Any) : PerformanceTrace {

  override fun start() {
    (delegate as Trace).start()
  }

  override fun stop() {
    (delegate as Trace).stop()
  }
}
