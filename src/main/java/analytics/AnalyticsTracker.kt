/*
 * Subclasses implement the abstract events through the protected helpers, which are their only
 * route to the framework tracker because the tracker is held privately. buildEventBundle and
 * trackEvent carry events, sendScreenView carries screen views and trackModuleOpenEvent carries
 * module openings. The two concrete methods are shorthands that map onto abstract events.
 */
package analytics

import android.os.Bundle
import ch.tcs.android.tcsframework.core.TCSAnalyticsConstants
import ch.tcs.android.tcsframework.domain.model.StatisticsEvent
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker

/**
 * The audio bulletins' analytics events, sent through the framework's tracker; a module's subclass
 * says how each is reported.
 */
abstract class AnalyticsTracker(private val tcsAnalyticsTracker: TCSAnalyticsTracker) {

    abstract fun trackPlayItem(itemTitle: String, audioKey: String?, audioLanguage: String)
    abstract fun trackScreenView(screenName: String)
    abstract fun trackModuleOpen()
    abstract fun trackCallTrafficReporter()
    abstract fun trackPlayAllItems()
    abstract fun trackPushSubscription(enabled: Boolean)
    abstract fun trackSubscribeLanguageGroup(groupName: String)
    abstract fun trackUnsubscribeLanguageGroup(groupName: String)
    abstract fun trackPushScheduleDayItem(value: String?)
    abstract fun trackPushScheduleSave(value: String?)
    abstract fun trackPushScheduleDeactivate(value: String?)
    abstract fun trackFullDayScheduleDisable(value: String?)
    abstract fun trackFullDayScheduleEnable(value: String?)
    abstract fun trackRefreshList()

    /** The player started a bulletin (the first of its queue). */
    fun trackBulletinStart(title: String?, key: String?, language: String?) =
        trackPlayItem(title ?: "", key, language ?: "")

    /** The user started the whole list again. */
    fun trackPlaybackResume() = trackPlayAllItems()

    /**
     * Category and action are always put, while the label key is left out entirely when label is
     * null; buildEventBundle("a", "b") therefore yields a bundle with two keys.
     */
    protected fun buildEventBundle(category: String, action: String, label: String? = null): Bundle {
        val bundle = Bundle()
        bundle.putString(TCSAnalyticsConstants.EVENT_CATEGORY_KEY, category)
        bundle.putString(TCSAnalyticsConstants.EVENT_ACTION_KEY, action)
        label?.let { bundle.putString(TCSAnalyticsConstants.EVENT_LABEL_KEY, it) }
        return bundle
    }

    /**
     * Wraps the bundle in a StatisticsEvent named eventName and hands it to the framework tracker.
     */
    protected fun trackEvent(eventName: String, bundle: Bundle) =
        tcsAnalyticsTracker.trackEvent(StatisticsEvent(eventName, bundle))

    protected fun sendScreenView(screenName: String) = tcsAnalyticsTracker.trackScreenView(screenName)

    /**
     * Uses the tracker's one-argument form, which carries no parameters.
     */
    protected fun trackModuleOpenEvent(moduleId: String) = tcsAnalyticsTracker.trackModuleOpenEvent(moduleId)
}
