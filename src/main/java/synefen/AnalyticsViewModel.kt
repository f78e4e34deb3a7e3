/*
 * Exposes a single call that makes the events tracker track its current event.
 */
package synefen

import androidx.lifecycle.ViewModel
import app.analytics4.EventsTracker

class AnalyticsViewModel(private val firebaseAnalyticsTracker: EventsTracker) : ViewModel() {

    fun flushTracking() {
        firebaseAnalyticsTracker.trackCurrentEvent()
    }
}
