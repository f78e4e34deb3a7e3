/*
 * Supplies the analytics objects: the framework tracker comes from the components provider's
 * analytics component, and that tracker is wrapped in an EventsTracker for reporting.
 */
package analytics.di

import app.analytics4.EventsTracker
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider

class AnalyticsModule() {
    fun provideAnalyticsReporter(tracker: TCSAnalyticsTracker): EventsTracker =
        EventsTracker(tracker)

    fun provideAnalyticsTracker(componentsProvider: TCSComponentsProvider): TCSAnalyticsTracker =
        componentsProvider.provideTCSAnalyticsComponent().provideTCSAnalyticsTracker()
}
