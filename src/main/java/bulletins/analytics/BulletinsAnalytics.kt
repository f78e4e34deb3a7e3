/*
 * Sends this module's user actions to the shared analytics tracker. Screen views and module opens
 * use the inherited helpers. Every other override goes through the private trackEvent, which
 * builds a bundle under the module event category with an action and an optional label. It then
 * adds any extra string parameters and passes the bundle to the inherited trackEvent(name,
 * bundle).
 */
package bulletins.analytics

import analytics.AnalyticsTracker
import logging.Logger2
import ch.tcs.android.audiobulletinsmodule.DalnoNorModule
import ch.tcs.android.tcsframework.core.TCSAnalyticsConstants
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker

class BulletinsAnalytics(
    tcsAnalyticsTracker: TCSAnalyticsTracker
) : AnalyticsTracker(tcsAnalyticsTracker) {

    private val tag = Logger2.tagFor(this::class.java)

    /**
     * Extra params are written into the same bundle after buildEventBundle, so a param whose key
     * matches a key already there replaces its value. Null params adds nothing, and a null label
     * is passed on unchanged.
     */
    private fun trackEvent(eventName: String, action: String, label: String? = null, params: Map<String, String>? = null) {
        val bundle = buildEventBundle(TCSAnalyticsConstants.EVENT_CATEGORY_MODULE, action, label)
        params?.forEach { (k, v) -> bundle.putString(k, v) }
        trackEvent(eventName, bundle)
    }

    override fun trackPlayItem(itemTitle: String, audioKey: String?, audioLanguage: String) {
        // A null audioKey is sent as an empty string, so both the audioKey and audioLanguage
        // parameters are always present on the event.
        trackEvent("bulletins_play_item", "playback", itemTitle,
            mapOf("audioKey" to (audioKey ?: ""), "audioLanguage" to audioLanguage))
    }

    override fun trackScreenView(screenName: String) {
        sendScreenView(screenName)
    }

    override fun trackModuleOpen() {
        // Uses the id of the shared DalnoNorModule instance rather than a fixed string.
        trackModuleOpenEvent(DalnoNorModule.instance.id)
    }

    override fun trackCallTrafficReporter() = trackEvent("bulletins_call_traffic_reporter", TCSAnalyticsConstants.EVENT_ACTION_CLICK_BUTTON)
    override fun trackPlayAllItems() = trackEvent("bulletins_play_all_items", "playback")
    /**
     * The boolean becomes the label: true gives "enable", false gives "disable".
     */
    override fun trackPushSubscription(enabled: Boolean) = trackEvent("bulletins_push_subscription", TCSAnalyticsConstants.EVENT_ACTION_CLICK_BUTTON, if (enabled) "enable" else "disable")
    override fun trackSubscribeLanguageGroup(groupName: String) = trackEvent("bulletins_subscribe_language_group", TCSAnalyticsConstants.EVENT_ACTION_CLICK_BUTTON, groupName)
    /**
     * The nullable value is used directly as the label. The schedule events below follow the same
     * pattern, differing only in event name and action.
     */
    override fun trackPushScheduleDayItem(value: String?) = trackEvent("click_bulletins_push_schedule_day_item", TCSAnalyticsConstants.EVENT_ACTION_CLICK_ITEM, value)
    override fun trackPushScheduleSave(value: String?) = trackEvent("click_bulletins_push_schedule_save_button", TCSAnalyticsConstants.EVENT_ACTION_CLICK_BUTTON, value)
    override fun trackPushScheduleDeactivate(value: String?) = trackEvent("click_bulletins_push_schedule_deactivate_button", TCSAnalyticsConstants.EVENT_ACTION_CLICK_BUTTON, value)
    override fun trackFullDayScheduleDisable(value: String?) = trackEvent("disable_bulletins_push_schedule_full_day", TCSAnalyticsConstants.EVENT_ACTION_CLICK_BUTTON, value)
    override fun trackFullDayScheduleEnable(value: String?) = trackEvent("enable_bulletins_push_schedule_full_day", TCSAnalyticsConstants.EVENT_ACTION_CLICK_BUTTON, value)
    override fun trackUnsubscribeLanguageGroup(groupName: String) = trackEvent("bulletins_unsubscribe_language_group", TCSAnalyticsConstants.EVENT_ACTION_CLICK_BUTTON, groupName)
    /**
     * The action is the literal "pull-to-refresh" rather than one of the TCSAnalyticsConstants
     * actions.
     */
    override fun trackRefreshList() = trackEvent("bulletins_refresh_list", "pull-to-refresh")
}
