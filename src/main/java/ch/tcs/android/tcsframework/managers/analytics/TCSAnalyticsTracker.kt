package ch.tcs.android.tcsframework.managers.analytics

import ch.tcs.android.tcsframework.domain.model.StatisticsEvent
import ch.tcs.android.tcsframework.managers.analytics.helpers.TCSAnalyticsDelegate

/**
 * Facade for analytics; delegates added here receive the tracked calls.
 */
interface TCSAnalyticsTracker {

    /*
        Add a delegate to the analytics
     */
    fun addDelegate(delegate: TCSAnalyticsDelegate)

    /*
        Track an event
     */
    fun trackEvent(event: StatisticsEvent)

    /*
        Track a screen view
     */
    fun trackScreenView(screenName: String)

    /*
        Track module open event
     */
    fun trackModuleOpenEvent(moduleId: String)

    /*
        Track module open event with params...
     */
    fun trackModuleOpenEvent(moduleId: String, params: Map<String, Int>)

    /*
        Set a user property.
     */
    fun setUserProperty(name: String, value: String?)

}
