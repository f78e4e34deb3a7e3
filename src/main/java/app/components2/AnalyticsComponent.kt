/*
 * Adapts a TCSAnalyticsTracker to the framework's TCSAnalyticsComponent interface by returning, on
 * every request, the tracker it was constructed with.
 */
package app.components2

import ch.tcs.android.tcsframework.components.TCSAnalyticsComponent
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker

class AnalyticsComponent(
    private val analyticsTracker: TCSAnalyticsTracker,
) : TCSAnalyticsComponent {

    override fun provideTCSAnalyticsTracker(): TCSAnalyticsTracker = analyticsTracker
}
