/*
 * Wraps a TCSAnalyticsTracker for subclasses: they build a Bundle with a category, an action and
 * an optional label, then pass it with an event name to trackEvent, which sends it as a
 * StatisticsEvent. User properties, module opens and screen views go straight to the tracker.
 */
package app.analytics3

import android.os.Bundle

import ch.tcs.android.tcsframework.core.TCSAnalyticsConstants
import ch.tcs.android.tcsframework.domain.model.StatisticsEvent
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker

/**
 * Base class that provides utility methods to build and track analytics events.
 */
abstract class BaseAnalytics(private val tracker: TCSAnalyticsTracker) {

    protected fun getBundleWithEventParams(category: String, action: String, label: String? = null) = Bundle() .also { bundle ->
        bundle.putString(TCSAnalyticsConstants.EVENT_CATEGORY_KEY, category)
        bundle.putString(TCSAnalyticsConstants.EVENT_ACTION_KEY, action)
        // A null label leaves the label key out of the bundle rather than storing a null value
        // under it.
        if (label != null) {
            bundle.putString(TCSAnalyticsConstants.EVENT_LABEL_KEY, label)
        }
    }

    protected fun trackEvent(eventName: String, bundle: Bundle) {
        tracker.trackEvent(StatisticsEvent(eventName, bundle))
    }

    protected fun setUserProperty(propertyName: String, propertyValue: String) {
        tracker.setUserProperty(propertyName, propertyValue)
    }

    /**
     * A null map is replaced by an empty map, so the tracker gets a map on every call.
     */
    protected fun trackModuleOpenEvent(moduleID: String, additionalParams: Map<String, Int>? = null) {
        tracker.trackModuleOpenEvent(moduleID, additionalParams ?: emptyMap())
    }

    protected fun trackScreenView(screenName: String) {
        tracker.trackScreenView(screenName)
    }
}
