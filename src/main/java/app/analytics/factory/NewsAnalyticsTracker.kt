/*
 * Maps the feed screen's user actions onto analytics calls of the inherited ModuleScreenTracker.
 * Select, label, filter, toggle and back actions each send one click event with a bundle built
 * from their string. Close and refresh instead record a screen view, followed by a module-open tag
 * carrying the news module's id. All sending goes through the base class's trackEvent,
 * trackScreenView and trackModuleOpen.
 */
package app.analytics.factory

import app.analytics.screens.ModuleScreenTracker
import app.analytics2.FeedClickEvents
import app.analytics2.FeedScreenNames
import ch.tcs.android.newsmodule.NewsModule
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker

class NewsAnalyticsTracker(
    tcsAnalyticsTracker: TCSAnalyticsTracker
) : ModuleScreenTracker(tcsAnalyticsTracker) {

    // Tracks the screen and tags it with the news module id
    private fun trackNewsScreen(screenName: String) {
        trackScreenView(screenName)
        trackModuleOpen(NewsModule.getInstance().id)
    }

    override fun trackSelect(selection: String) {
        val bundle = clickItemBundle(selection)
        trackEvent(FeedClickEvents.itemClickEvent, bundle)
    }

    override fun trackEventLabel(label: String) {
        val bundle = getButtonClickBundle(label)
        trackEvent(FeedClickEvents.settingsButtonClickEvent, bundle)
    }

    override fun trackFilter(filter: String) {
        val bundle = getButtonClickBundle(filter)
        trackEvent(FeedClickEvents.shareButtonClickEvent, bundle)
    }

    override fun trackToggle(enabled: Boolean) {
        // The boolean becomes a label, so true sends "subscribe" and false sends "unsubscribe",
        // both under the same subscribe event.
        val bundle = getButtonClickBundle(if (enabled) "subscribe" else "unsubscribe")
        trackEvent(FeedClickEvents.subscribeButtonClickEvent, bundle)
    }

    override fun trackBack() {
        // Back uses the bundle builder with no label argument.
        trackEvent(FeedClickEvents.backButtonClickEvent, getButtonClickBundle())
    }

    override fun trackClose() {
        trackNewsScreen(FeedScreenNames.detailScreenName)
    }

    override fun trackRefresh() {
        trackNewsScreen(FeedScreenNames.settingsScreenName)
    }
}
