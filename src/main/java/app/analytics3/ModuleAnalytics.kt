/*
 * Adds preset bundles for module events: each uses the module category with a fixed action (button
 * click, callback or item click) and an optional label. Subclasses send them through trackEvent,
 * and trackModuleOpen makes the module open call public.
 */
package app.analytics3

import ch.tcs.android.tcsframework.core.TCSAnalyticsConstants
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker

/**
 * Convenient base class to build module based analytics.
 */
abstract class ModuleAnalytics(tcsAnalyticsTracker: TCSAnalyticsTracker) : BaseAnalytics(tcsAnalyticsTracker) {
    /**
     * Only the button bundle defaults its label to null; the other two need the label passed,
     * though they accept null.
     */
    protected fun getButtonClickBundle(eventLabelValue: String? = null) =
            getBundleWithEventParams(TCSAnalyticsConstants.EVENT_CATEGORY_MODULE, TCSAnalyticsConstants.EVENT_ACTION_CLICK_BUTTON, eventLabelValue)

    protected fun callbackBundle(eventLabelValue: String?) =
            getBundleWithEventParams(TCSAnalyticsConstants.EVENT_CATEGORY_MODULE, TCSAnalyticsConstants.EVENT_ACTION_CALLBACK, eventLabelValue)

    protected fun clickItemBundle(eventLabelValue: String?) =
            getBundleWithEventParams(TCSAnalyticsConstants.EVENT_CATEGORY_MODULE, TCSAnalyticsConstants.EVENT_ACTION_CLICK_ITEM, eventLabelValue)

    fun trackModuleOpen(moduleID: String, additionalParams: Map<String, Int>? = null) {
        trackModuleOpenEvent(moduleID, additionalParams)
    }
}
