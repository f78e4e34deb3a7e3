/*
 * Fans each call out to the registered delegates in the order they were added, and with none added
 * every call does nothing. The copy-on-write list lets delegates be added while another thread
 * iterates, and each forEach sees the list as it stood when it began.
 */
package analytics

import ch.tcs.android.tcsframework.domain.model.StatisticsEvent
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker
import ch.tcs.android.tcsframework.managers.analytics.helpers.TCSAnalyticsDelegate
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

/**
 * Hands every tracked event, screen view, module opening and user property to each delegate the app added.
 */
class TCSAnalyticsManager @Inject constructor() : TCSAnalyticsTracker {
    private val delegates = CopyOnWriteArrayList<TCSAnalyticsDelegate>()

    override fun addDelegate(delegate: TCSAnalyticsDelegate) {
        // addIfAbsent keeps an equal delegate from being registered twice, so no delegate receives
        // the same call twice.
        delegates.addIfAbsent(delegate)
    }

    override fun trackEvent(event: StatisticsEvent) = delegates.forEach { it.trackEvent(event) }

    override fun trackScreenView(screenName: String) = delegates.forEach { it.trackScreenView(screenName) }

    /**
     * Passes an empty map, so delegates only see the two-argument call.
     */
    override fun trackModuleOpenEvent(moduleId: String) = trackModuleOpenEvent(moduleId, emptyMap())

    override fun trackModuleOpenEvent(moduleId: String, params: Map<String, Int>) =
        delegates.forEach { it.trackModuleOpenEvent(moduleId, params) }

    override fun setUserProperty(name: String, value: String?) = delegates.forEach { it.setUserProperty(name, value) }
}
