/*
 * Records a module-open analytics event for the events module, using the id of its shared module
 * instance.
 */
package app.analytics4

import app.analytics3.ModuleAnalytics
import ch.tcs.android.tcsevents.EventsModule
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker

class EventsTracker(tcsAnalyticsTracker: TCSAnalyticsTracker) : ModuleAnalytics(tcsAnalyticsTracker) {

    fun trackCurrentEvent() {
        trackModuleOpen(EventsModule.getInstance().id)
    }
}
