/*
 * Turns the app's tracked actions into calls on TCSAnalyticsTracker through four routes.
 * trackEvent wraps a name and a Bundle in a StatisticsEvent; trackScreenView and setUserProperty
 * pass straight through; trackModuleOpenEvent picks its overload by whether densities exist. Most
 * concrete helpers send a named event whose Bundle buildEventBundle fills with a category, an
 * action and an optional label. Subclasses implement the abstract hooks and may reuse these
 * protected builders for them.
 */
package app.tracking3

import android.os.Bundle
import app.bulletins.config.AnalyticsNames
import ch.tcs.android.tcsframework.core.TCSAnalyticsConstants
import ch.tcs.android.tcsframework.domain.model.StatisticsEvent
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker

/**
 * The app's analytics: every event goes to the framework's TCSAnalyticsTracker, which hands it on
 * to its delegates. Subclasses give each tracked action its event name and parameters; the events
 * that only some screens send are sent here under their own names.
 */
abstract class AnalyticsManager(private val tcsAnalyticsTracker: TCSAnalyticsTracker) {

    /**
     * Each subclass chooses the event name and parameters for these hooks.
     * trackDeleteAccountResult reuses trackCallbackResult, so that result is sent under whatever
     * the subclass maps it to.
     */
    abstract fun trackPrimaryButtonClick()
    abstract fun trackItemClick()
    abstract fun trackSecondaryItemClick()
    abstract fun trackToggleButtonClick(isOn: Boolean)
    abstract fun trackCallbackResult(success: Boolean)
    abstract fun trackItemTap()
    abstract fun trackNotificationClick(notificationTitle: String, moduleId: String)
    abstract fun trackNotificationShown(notificationTitle: String, moduleId: String)
    abstract fun trackNotificationAction(notificationTitle: String, moduleId: String)
    abstract fun trackNotificationSwipe(notificationTitle: String, moduleId: String)
    abstract fun trackAppOpen(isAppResumedFromBackground: Boolean, isLoggedIn: Boolean, userId: String?, density: Int?)
    abstract fun trackModuleOpen(moduleId: String)
    abstract fun trackModuleList(modulesList: String)
    abstract fun trackModuleLoad(moduleId: String)
    abstract fun trackModuleRefresh(moduleId: String)
    abstract fun trackModuleVisibility(moduleId: String, isVisible: Boolean)
    abstract fun trackModuleClose(moduleId: String)
    abstract fun trackModuleAction(moduleId: String)
    abstract fun trackModuleDismiss(moduleId: String)
    abstract fun trackMenuOpen()
    abstract fun trackMenuClose()
    abstract fun trackSearchOpen()
    abstract fun trackSearchClose()
    abstract fun trackRefreshEvent()
    abstract fun trackLaunchEvent()
    abstract fun trackSyncEvent()
    abstract fun trackHomeOpen()
    abstract fun trackProfileOpen()
    abstract fun trackDefaultButton()
    abstract fun trackSectionExpansion(isExpanded: Boolean, moduleId: String)
    abstract fun trackModuleView(moduleId: String)
    abstract fun trackModuleShare(moduleId: String)
    abstract fun trackButtonPress()
    abstract fun trackScrollDirection(isUp: Boolean, moduleId: String)
    abstract fun trackModuleWithDimensions(moduleId: String, customDimenMap: Map<String, String>)
    abstract fun trackPushOptIn()
    abstract fun trackPushOptOut()
    abstract fun trackLocationOptIn()
    abstract fun trackLocationOptOut()
    abstract fun trackCameraOptIn()
    abstract fun trackCameraOptOut()
    abstract fun trackStorageOptIn()
    abstract fun trackStorageOptOut()
    abstract fun trackContactsOptIn()
    abstract fun trackContactsOptOut()
    abstract fun trackModuleDensity(moduleID: String, densities: Map<String, Int>?)

    /** The dashboard's back press, cache clearing, end, loading and collapse, and the logout. */
    fun trackBackPressed() = trackNamedEvent("back_pressed")
    fun trackClearCache() = trackNamedEvent("clear_cache")
    fun trackDestroyed() = trackNamedEvent("dashboard_closed")
    fun trackLoading() = trackNamedEvent("loading")
    fun trackLoadingHidden() = trackNamedEvent("loading_hidden")
    fun trackCollapsed() = trackNamedEvent("collapsed")
    fun trackLogout() = trackNamedEvent("logout")
    fun trackLogoutSuccess() = trackNamedEvent("logout_success")
    /**
     * Unlike the named events, this puts the module id in as the action and the switch state as
     * the label, "on" or "off", under the module category.
     */
    fun trackNotificationToggle(moduleId: String, enabled: Boolean) =
        trackEvent("notification_toggle", buildEventBundle(TCSAnalyticsConstants.EVENT_CATEGORY_MODULE, moduleId, if (enabled) "on" else "off"))

    /** The account, member card and emergency screens' events. */
    fun trackMenuCreated() = trackNamedEvent("account_menu")
    fun trackScreenEnter() = trackNamedEvent("account_enter")
    fun trackScreenExit() = trackNamedEvent("account_exit")
    fun trackDeleteAccountClicked() = trackNamedEvent("delete_account")
    fun trackDeleteAccountSupport() = trackNamedEvent("delete_account_support")
    fun trackDeleteAccountResult(success: Boolean) = trackCallbackResult(success)
    fun trackMemberCardClosed() = trackNamedEvent("member_card_closed")
    /**
     * Sent as a screen view named "emergency", not as an event, so it takes the tracker's
     * screen-view path.
     */
    fun trackEmergencyScreen() = trackScreenView("emergency")
    fun trackPhoneNumberSubmitted() = trackNamedEvent("emergency_phone_number")
    fun trackEmergencyCall() = trackNamedEvent("emergency_call")

    /**
     * Screen views skip buildEventBundle; only the screen name reaches the tracker.
     */
    fun trackScreenView(screenName: String) {
        tcsAnalyticsTracker.trackScreenView(screenName)
    }

    protected fun setUserProperty(name: String, value: String?) {
        tcsAnalyticsTracker.setUserProperty(name, value)
    }

    /**
     * Every event helper here ends in this call. A null params Bundle is passed on as it is.
     */
    protected fun trackEvent(event: String, params: Bundle?) {
        tcsAnalyticsTracker.trackEvent(StatisticsEvent(event, params))
    }

    /** A module open with its densities, or without them where there are none. */
    protected fun trackModuleOpenEvent(moduleId: String, densities: Map<String, Int>?) {
        // A null map takes the overload without densities. An empty map is still a map and takes
        // the overload with them.
        if (densities == null) {
            tcsAnalyticsTracker.trackModuleOpenEvent(moduleId)
        } else {
            tcsAnalyticsTracker.trackModuleOpenEvent(moduleId, densities)
        }
    }

    /** The category, the action and, where there is one, the label of an event. */
    protected fun buildEventBundle(category: String, action: String, label: String? = null): Bundle {
        val bundle = Bundle()
        bundle.putString(TCSAnalyticsConstants.EVENT_CATEGORY_KEY, category)
        bundle.putString(TCSAnalyticsConstants.EVENT_ACTION_KEY, action)
        // A null label leaves the label key out of the Bundle instead of storing a null value.
        label?.let { bundle.putString(TCSAnalyticsConstants.EVENT_LABEL_KEY, it) }
        return bundle
    }

    /**
     * Every named event shares the category from AnalyticsNames.eventCategory() and the
     * button-click action, with no label. trackLogout, for example, sends the event "logout" with
     * just those two entries.
     */
    private fun trackNamedEvent(event: String) {
        trackEvent(event, buildEventBundle(AnalyticsNames.eventCategory(), TCSAnalyticsConstants.EVENT_ACTION_CLICK_BUTTON))
    }

    /** Whether an account deletion the user confirmed is under way, kept as a user property. */
    fun setDeleteInProgress(inProgress: Boolean) = setUserProperty("delete_account_in_progress", inProgress.toString())

    /** A notification's click with its module and the extra parameters its payload gave. */
    fun trackNotificationClick(moduleId: String, params: Map<String, String>) {
        // This Map overload is separate from the abstract trackNotificationClick(title, moduleId).
        // Here the module id is the label, and the event name comes from
        // AnalyticsNames.notificationClickEvent().
        val bundle = buildEventBundle(AnalyticsNames.eventCategory(), TCSAnalyticsConstants.EVENT_ACTION_CLICK_ITEM, moduleId)
        // Payload entries are added after the standard keys. A payload key equal to the category,
        // action or label key replaces that entry.
        params.forEach { (key, value) -> bundle.putString(key, value) }
        trackEvent(AnalyticsNames.notificationClickEvent(), bundle)
    }

    /** The settings screen's tabs and module list changes. */
    fun trackActiveTab() = trackNamedEvent("settings_active_modules")
    fun trackInactiveTab() = trackNamedEvent("settings_available_modules")
    fun trackModuleShown(moduleId: String) = trackModuleEvent("module_shown", moduleId)
    fun trackModuleAttached(moduleId: String) = trackModuleEvent("module_attached", moduleId)
    fun trackModuleDetailsOpened(moduleId: String) = trackModuleEvent("module_drag_started", moduleId)
    fun trackModuleAdded(moduleId: String) = trackModuleEvent("module_added", moduleId)

    /**
     * Settings-screen module events use the module category, with the module id as the action and
     * no label. For example, trackModuleAdded("x") sends "module_added" with category module and
     * action "x".
     */
    private fun trackModuleEvent(event: String, moduleId: String) =
        trackEvent(event, buildEventBundle(TCSAnalyticsConstants.EVENT_CATEGORY_MODULE, moduleId))
}
