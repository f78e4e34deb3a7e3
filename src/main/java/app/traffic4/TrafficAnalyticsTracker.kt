/*
 * Sends traffic module analytics events through ModuleAnalytics: screen duration in seconds under
 * a module-category bundle, and zoom level changes under a button-click bundle. Both values are
 * sent as strings.
 */
package app.traffic4

import app.analytics3.ModuleAnalytics
import ch.tcs.android.tcsframework.core.TCSAnalyticsConstants
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker

class TrafficAnalyticsTracker(tcsAnalyticsTracker: TCSAnalyticsTracker) : ModuleAnalytics(tcsAnalyticsTracker) {

    fun logScreenDuration(duration: Int) {
        trackEvent("event_traffic_map_screen_duration", getBundleWithEventParams(TCSAnalyticsConstants.EVENT_CATEGORY_MODULE, "screen_duration", duration.toString()))
    }


    fun logZoomLevelChange(zoomLevel: Float) {
        trackEvent("traffic_zoom_level_change", getButtonClickBundle(zoomLevel.toString()))
    }

}
