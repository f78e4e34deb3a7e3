package app.analytics.factory

import app.analytics.base.BaseFeedAnalyticsTracker
import app.analytics2.FeedClickEvents
import app.analytics2.FeedScreenNames
import ch.tcs.android.newsmodule.NewsModule
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker

/**
 * Sends feed click and screen events for the news module through the shared base tracker.
 */
class NewsAnalyticsTracker(
    tcsAnalyticsTracker: TCSAnalyticsTracker
) : BaseFeedAnalyticsTracker(tcsAnalyticsTracker) {

    // Tracks the screen and tags it with the news module id
    private fun trackNewsScreen(screenName: String) {
        trackScreen(screenName)
        // Every news screen event is followed by the module id, so screens can be attributed to
        // news.
        trackModule(NewsModule.getInstance().id)
    }

    override fun trackPageClick(pageTitle: String) {
        val bundle = createLabelBundle(pageTitle)
        logEvent(FeedClickEvents.pageClick(), bundle)
    }

    override fun trackFeedClick(feedTitle: String) {
        val bundle = createFeedBundle(feedTitle)
        logEvent(FeedClickEvents.feedClick(), bundle)
    }

    override fun trackRefresh() {
        val bundle = createBundle()
        logEvent(FeedClickEvents.refresh(), bundle)
    }

    /**
     * The scheme string is sent as the event label.
     */
    override fun trackEventLabel(scheme: String) {
        val bundle = createLabelBundle(scheme)
        logEvent(FeedClickEvents.schemeClick(), bundle)
    }

    override fun trackToggle(toggledState: Boolean) {
        // Maps the toggle to a "subscribe" or "unsubscribe" label, e.g. true gives "subscribe".
        val bundle = createLabelBundle(if (toggledState) "subscribe" else "unsubscribe")
        logEvent(FeedClickEvents.subscriptionToggle(), bundle)
    }

    override fun trackPrimaryScreen() {
        trackNewsScreen(FeedScreenNames.primaryScreen())
    }

    override fun trackSecondaryScreen() {
        trackNewsScreen(FeedScreenNames.secondaryScreen())
    }
}
