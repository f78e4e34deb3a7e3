/*
 * Receiver of the tracker's forwarded calls; here, module-open events always carry a params map,
 * unlike the tracker's single-argument overload.
 */
package ch.tcs.android.tcsframework.managers.analytics.helpers

import ch.tcs.android.tcsframework.domain.model.StatisticsEvent

interface TCSAnalyticsDelegate {

    fun trackEvent(event: StatisticsEvent)

    fun trackScreenView(screenName: String)

    fun trackModuleOpenEvent(moduleId: String, params: Map<String, Int>)

    fun setUserProperty(name: String, value: String?)

}
