/*
 * Declares the tracking calls a screen must provide for close, back, refresh, selection, filter,
 * toggle and label events, on top of the module analytics helpers.
 */
package app.analytics.screens

import app.analytics3.ModuleAnalytics

import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker

abstract class ModuleScreenTracker(tcsAnalyticsTracker: TCSAnalyticsTracker): ModuleAnalytics(tcsAnalyticsTracker) {
    abstract fun trackEventLabel(label: String)
    abstract fun trackClose()
    abstract fun trackSelect(selection: String)
    abstract fun trackBack()
    abstract fun trackRefresh()
    abstract fun trackFilter(filter: String)
    abstract fun trackToggle(enabled: Boolean)
}
