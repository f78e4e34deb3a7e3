/*
 * Adapts the framework's TCSAnalyticsDelegate callbacks onto AnalyticsWrapper, turning each
 * callback into a logEvent or setUserProperty call. Framework events keep their own name and
 * Bundle. Screen views and module openings are rebuilt as the events "screen_view" and
 * "module_open", with Bundles made here. The single delegate object is created with this instance
 * and serves every callback.
 */
package app.tracking3

import android.os.Bundle
import app.deviceinfo.ServerNamesProvider
import ch.tcs.android.misc.controllers.ApplicationStateController
import ch.tcs.android.tcsframework.domain.model.StatisticsEvent
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker
import ch.tcs.android.tcsframework.managers.analytics.helpers.TCSAnalyticsDelegate
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import modules.ModulesManager

/**
 * The analytics delegate that hands every event, screen view and module opening the framework's
 * tracker receives on to the analytics wrapper.
 */
class FirebaseAnalyticsDelegate(
    private val tcsAnalyticsTracker: TCSAnalyticsTracker,
    private val componentsProvider: TCSComponentsProvider,
    private val applicationStateController: ApplicationStateController,
    private val analyticsWrapper: AnalyticsWrapper,
    private val serverNamesProvider: ServerNamesProvider,
    private val modulesManager: ModulesManager
) {

    val delegate: TCSAnalyticsDelegate = object : TCSAnalyticsDelegate {
        override fun trackEvent(event: StatisticsEvent) {
            analyticsWrapper.logEvent(event.eventName, event.bundle)
        }

        override fun trackScreenView(screenName: String) {
            // The screen name travels as the "screen_name" string of a new Bundle, so the wrapper
            // sees it like any other event.
            analyticsWrapper.logEvent(SCREEN_VIEW_EVENT, Bundle().apply { putString(SCREEN_NAME_KEY, screenName) })
        }

        override fun trackModuleOpenEvent(moduleId: String, params: Map<String, Int>) {
            val bundle = Bundle().apply { putString(MODULE_ID_KEY, moduleId) }
            // Densities go in as ints after the module id. A density key of "module_id" would
            // replace the id, since a Bundle keeps one value per key.
            params.forEach { (key, value) -> bundle.putInt(key, value) }
            analyticsWrapper.logEvent(MODULE_OPEN_EVENT, bundle)
        }

        override fun setUserProperty(name: String, value: String?) {
            analyticsWrapper.setUserProperty(name, value)
        }
    }

    private companion object {
        const val SCREEN_VIEW_EVENT = "screen_view"
        const val SCREEN_NAME_KEY = "screen_name"
        const val MODULE_OPEN_EVENT = "module_open"
        const val MODULE_ID_KEY = "module_id"
    }
}
