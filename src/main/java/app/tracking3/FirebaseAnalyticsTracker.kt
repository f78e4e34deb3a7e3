/*
 * Sends user-interaction analytics events through an inherited reporting pipeline. Each overridden
 * hook picks an event name from AnalyticsNames, builds a Bundle of parameters, and hands both to
 * the inherited trackEvent. Every Bundle is built by the inherited buildEventBundle, reached
 * either directly or through a chain of private helpers that fill in default category and action
 * values. The init block registers the supplied delegate with the tracker when the object is
 * constructed, so that registration is in place before any track method can run on this instance.
 * componentsProvider is read only when the login state is reported.
 */
package app.tracking3

import android.os.Build
import android.os.Bundle
import app.bulletins.config.AnalyticsNames
import app.bulletins.config.AnalyticsTopics
import ch.tcs.android.tcsframework.core.TCSAnalyticsConstants
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider

/**
 * The tracker and delegate are plain constructor parameters used only during construction. Only
 * componentsProvider is kept as a field, and it is queried on demand rather than cached.
 */
class FirebaseAnalyticsTracker(
    tcsAnalyticsTracker: TCSAnalyticsTracker,
    firebaseAnalyticsDelegate: FirebaseAnalyticsDelegate,
    private val componentsProvider: TCSComponentsProvider
) : AnalyticsManager(tcsAnalyticsTracker) {

    init {
        // The registration happens once per instance, so building two trackers over the same
        // TCSAnalyticsTracker calls addDelegate twice with the same delegate.
        tcsAnalyticsTracker.addDelegate(delegate = firebaseAnalyticsDelegate.delegate)
    }

    override fun trackPrimaryButtonClick() {
        trackEvent(
            event = AnalyticsNames.primaryButtonClickEvent(),
            params = buildEventBundle(AnalyticsNames.eventCategory(), TCSAnalyticsConstants.EVENT_ACTION_CLICK_BUTTON)
        )
    }

    override fun trackItemClick() {
        trackEvent(
            event = AnalyticsNames.itemClickEvent(),
            params = buildEventBundle(AnalyticsNames.eventCategory(), TCSAnalyticsConstants.EVENT_ACTION_CLICK_ITEM)
        )
    }

    override fun trackSecondaryItemClick() {
        trackEvent(
            event = AnalyticsNames.secondaryItemClickEvent(),
            params = buildEventBundle(AnalyticsNames.eventCategory(), TCSAnalyticsConstants.EVENT_ACTION_CLICK_ITEM)
        )
    }

    /**
     * The boolean becomes the label, so turning the toggle on sends "yes" and turning it off sends
     * "no", with the click-button action.
     */
    override fun trackToggleButtonClick(isOn: Boolean) {
        trackEvent(
            event = AnalyticsNames.toggleButtonEvent(),
            params = buildEventBundle(
                AnalyticsNames.eventCategory(),
                TCSAnalyticsConstants.EVENT_ACTION_CLICK_BUTTON,
                if (isOn) "yes" else "no"
            )
        )
    }

    /**
     * The outcome goes into the label as "success" or "failure", under the framework's callback
     * action rather than a click action.
     */
    override fun trackCallbackResult(success: Boolean) {
        trackEvent(
            event = AnalyticsNames.callbackEvent(),
            params = buildEventBundle(
                AnalyticsNames.eventCategory(),
                TCSAnalyticsConstants.EVENT_ACTION_CALLBACK,
                if (success) "success" else "failure"
            )
        )
    }

    override fun trackItemTap() {
        trackEvent(
            event = AnalyticsNames.itemTapEvent(),
            params = buildEventBundle(AnalyticsNames.eventCategory(), TCSAnalyticsConstants.EVENT_ACTION_CLICK_ITEM)
        )
    }

    /**
     * The label is the notification title, under the click-item action. The module id is added as
     * an extra moduleKey entry after the base bundle is built.
     */
    override fun trackNotificationClick(notificationTitle: String, moduleId: String) {
        val params = buildActionBundle(TCSAnalyticsConstants.EVENT_ACTION_CLICK_ITEM, notificationTitle)
        params.putString(AnalyticsNames.moduleKey(), moduleId)
        trackEvent(
            event = AnalyticsNames.notificationClickEvent(),
            params = params
        )
    }

    /**
     * The bundle comes from buildModuleBundle, so it carries the click-button action rather than
     * click-item, with the title as label and the module id under moduleKey.
     */
    override fun trackNotificationShown(notificationTitle: String, moduleId: String) {
        val params = buildModuleBundle(moduleId, notificationTitle)
        trackEvent(
            event = AnalyticsNames.notificationShownEvent(),
            params = params
        )
    }

    override fun trackNotificationAction(notificationTitle: String, moduleId: String) {
        val params = buildActionBundle(AnalyticsNames.actionName(), notificationTitle)
        params.putString(AnalyticsNames.moduleKey(), moduleId)
        trackEvent(
            event = AnalyticsNames.notificationActionEvent(),
            params = params
        )
    }

    override fun trackNotificationSwipe(notificationTitle: String, moduleId: String) {
        val params = buildModuleBundle(moduleId, notificationTitle)
        trackEvent(
            event = AnalyticsNames.notificationSwipeEvent(),
            params = params
        )
    }

    /**
     * The action is chosen from the resume flag and the label from the login flag. For example, a
     * background resume by a signed-in user gives the resumedLabel() action and the label
     * "loggedIn".
     */
    override fun trackAppOpen(
        isAppResumedFromBackground: Boolean,
        isLoggedIn: Boolean,
        userId: String?,
        density: Int?
    ) {
        val params = buildEventBundle(
            AnalyticsNames.appOpenCategory(),
            if(isAppResumedFromBackground) AnalyticsNames.resumedLabel() else AnalyticsNames.backgroundLabel(),
            if(isLoggedIn) "loggedIn" else "anonymous"
        )

        // userId and density are added only when they are non-null, so a missing value leaves its
        // key out of the bundle rather than storing a placeholder.
        userId?.let { params.putString(AnalyticsNames.userIdKey(), it) }
        params.putString("device_model", Build.MODEL)
        density?.let { params.putInt(AnalyticsNames.densityKey(), it) }
        // This event name is a literal string, while the other hooks look their names up in
        // AnalyticsNames.
        trackEvent(event = "app_open", params = params)
    }

    override fun trackModuleOpen(moduleId: String) {
        trackEvent(
            event = AnalyticsNames.moduleOpenEvent(),
            params = buildEventBundle(
                AnalyticsNames.eventCategory(),
                AnalyticsNames.moduleOpenAction(),
                moduleId
            )
        )
    }

    override fun trackModuleList(modulesList: String) {
        trackEvent(
            event = AnalyticsNames.moduleListEvent(),
            params = buildActionBundle(AnalyticsNames.moduleListAction(), modulesList)
        )
    }

    override fun trackModuleLoad(moduleId: String) {
        trackEvent(
            event = AnalyticsNames.moduleLoadEvent(),
            params = buildLabelBundle(moduleId)
        )
    }

    override fun trackModuleRefresh(moduleId: String) {
        trackEvent(
            event = AnalyticsNames.moduleRefreshEvent(),
            params = buildLabelBundle(moduleId)
        )
    }

    override fun trackModuleVisibility(moduleId: String, isVisible: Boolean) {
        // The visibility flag chooses the event name itself rather than a label. For example,
        // moduleId "m1" with isVisible false sends moduleHiddenEvent() with eventCategory(), the
        // click-button action and label "m1".
        val key = if (isVisible) {
            AnalyticsNames.moduleVisibleEvent()
        } else {
            AnalyticsNames.moduleHiddenEvent()
        }
        trackEvent(
            event = key,
            params = buildLabelBundle(moduleId)
        )
    }

    override fun trackModuleClose(moduleId: String) {
        trackEvent(
            event = AnalyticsNames.moduleCloseEvent(),
            params = buildLabelBundle(moduleId)
        )
    }

    override fun trackModuleAction(moduleId: String) {
        trackEvent(
            event = AnalyticsNames.moduleActionEvent(),
            params = buildActionBundle(AnalyticsNames.actionName(), moduleId)
        )
    }

    override fun trackModuleDismiss(moduleId: String) {
        trackEvent(
            event = AnalyticsNames.moduleDismissEvent(),
            params = buildLabelBundle(moduleId)
        )
    }

    override fun trackMenuOpen() {
        // Passing null as the label means these menu and search events carry only the default
        // category and click-button action.
        trackEvent(
            event = AnalyticsNames.menuOpenEvent(),
            params = buildLabelBundle(null)
        )
    }

    override fun trackMenuClose() {
        trackEvent(
            event = AnalyticsNames.menuCloseEvent(),
            params = buildLabelBundle(null)
        )
    }

    override fun trackSearchOpen() {
        trackEvent(
            event = AnalyticsNames.searchOpenEvent(),
            params = buildLabelBundle(null)
        )
    }

    override fun trackSearchClose() {
        trackEvent(
            event = AnalyticsNames.searchCloseEvent(),
            params = buildLabelBundle(null)
        )
    }

    override fun trackRefreshEvent() {
        trackEvent(
            event = AnalyticsNames.refreshEvent(),
            params = buildEventBundle(AnalyticsNames.eventCategory(), "")
        )
    }

    override fun trackLaunchEvent() {
        trackEvent(
            event = AnalyticsNames.launchEvent(),
            params = buildEventBundle(AnalyticsNames.eventCategory(), "")
        )
    }

    override fun trackSyncEvent() {
        trackEvent(
            event = AnalyticsNames.syncEvent(),
            params = buildEventBundle(AnalyticsNames.eventCategory(), "")
        )
    }

    override fun trackHomeOpen() {
        trackEvent(
            event = AnalyticsNames.homeOpenEvent(),
            params = buildPageBundle(AnalyticsNames.homeOpenEvent(), null)
        )
        // The login-state user property is refreshed after the home-open event has been queued.
        // The same homeOpenEvent() string serves both as the event name and as the page action.
        trackLoginState()
    }

    override fun trackProfileOpen() {
        trackEvent(
            event = AnalyticsNames.profileOpenEvent(),
            params = buildLabelBundle(null)
        )
    }

    override fun trackDefaultButton() {
        trackEvent(
            event = AnalyticsNames.defaultButtonEvent(),
            params = buildActionBundle(TCSAnalyticsConstants.EVENT_ACTION_CLICK_BUTTON, null)
        )
    }

    override fun trackSectionExpansion(isExpanded: Boolean, moduleId: String) {
        // The expansion state becomes the label, "expanded" or "collapsed", and the module id goes
        // under moduleKey through buildModuleBundle.
        val action = if (isExpanded) {
            "expanded"
        } else {
            "collapsed"
        }
        trackEvent(
            event = AnalyticsNames.sectionExpansionEvent(),
            params = buildModuleBundle(moduleId, action)
        )
    }

    override fun trackModuleView(moduleId: String) {
        trackEvent(
            event = AnalyticsNames.moduleViewEvent(),
            params = buildEventBundle(TCSAnalyticsConstants.EVENT_CATEGORY_MODULE, AnalyticsNames.moduleViewAction(), moduleId)
        )
    }

    override fun trackModuleShare(moduleId: String) {
        trackEvent(
            event = AnalyticsNames.moduleShareEvent(),
            params = buildLabelBundle(moduleId)
        )
    }

    override fun trackButtonPress() {
        trackEvent(
            event = AnalyticsNames.buttonPressEvent(),
            params = buildActionBundle(TCSAnalyticsConstants.EVENT_ACTION_CLICK_BUTTON, null)
        )
    }

    override fun trackScrollDirection(isUp: Boolean, moduleId: String) {
        // The label is "up" or "down", and the module id is added afterwards under moduleKey.
        val params = buildActionBundle(
            AnalyticsNames.scrollDirectionAction(),
            if (isUp) "up" else "down"
        )
        params.putString(AnalyticsNames.moduleKey(), moduleId)
        trackEvent(
            event = AnalyticsNames.scrollDirectionEvent(),
            params = params
        )
    }

    /**
     * Custom dimensions are written after the base entries. Bundle.putString replaces any existing
     * value, so a map key equal to a base key overrides that base value, and an empty map leaves
     * the base bundle unchanged.
     */
    override fun trackModuleWithDimensions(
        moduleId: String,
        customDimenMap: Map<String, String>
    ) {
        // Start with the base bundle
        val params = buildEventBundle(
            AnalyticsNames.eventCategory(),
            AnalyticsNames.moduleWithDimensionsAction(),
            moduleId
        )

        // Add each custom dimension as its own parameter
        customDimenMap.forEach { (key, value) ->
            params.putString(key, value)
        }

        trackEvent(
            event = AnalyticsNames.moduleWithDimensionsEvent(),
            params = params
        )
    }


    /**
     * The state is read from the user component on every call, so it always reflects the current
     * session. It is sent as a user property rather than as an event.
     */
    fun trackLoginState() {
        val loginState = if (componentsProvider.provideUserComponent().isLoggedIn()) {
            "loggedIn"
        } else {
            "anonymous"
        }
        setUserProperty(AnalyticsNames.loginStateKey(), loginState)
    }

    /**
     * Each opt-in and opt-out hook forwards only a topic from AnalyticsTopics to the inherited
     * trackScreenView, with no parameter bundle.
     */
    override fun trackPushOptIn() { trackScreenView(AnalyticsTopics.pushOptInTopic())}

    override fun trackPushOptOut() { trackScreenView(AnalyticsTopics.pushOptOutTopic())}

    override fun trackLocationOptIn() { trackScreenView(AnalyticsTopics.locationOptInTopic())}

    override fun trackLocationOptOut() { trackScreenView(AnalyticsTopics.locationOptOutTopic())}

    override fun trackCameraOptIn() { trackScreenView(AnalyticsTopics.cameraOptInTopic())}

    override fun trackCameraOptOut() { trackScreenView(AnalyticsTopics.cameraOptOutTopic())}

    override fun trackStorageOptIn() { trackScreenView(AnalyticsTopics.storageOptInTopic())}

    override fun trackStorageOptOut() { trackScreenView(AnalyticsTopics.storageOptOutTopic())}

    override fun trackContactsOptIn() { trackScreenView(AnalyticsTopics.contactsOptInTopic())}

    override fun trackContactsOptOut() { trackScreenView(AnalyticsTopics.contactsOptOutTopic())}

    override fun trackModuleDensity(moduleID: String, densities: Map<String, Int>?) {
        // The module id and the possibly null density map are passed through unchanged to the
        // inherited trackModuleOpenEvent.
        trackModuleOpenEvent(moduleID, densities)
    }

    /**
     * This helper fixes the category to eventCategory(), so the callers choose only the action and
     * the optional label.
     */
    private fun buildActionBundle(action: String, label: String?): Bundle {
        return buildEventBundle(AnalyticsNames.eventCategory(), action, label)
    }

    /**
     * The module id is stored under moduleKey on top of a label bundle, so the action is always
     * click-button here.
     */
    private fun buildModuleBundle(moduleId: String, eventLabel: String) : Bundle {
        val params = buildLabelBundle(eventLabel)
        params.putString(AnalyticsNames.moduleKey(), moduleId)
        return params
    }

    /**
     * This is the most-used default: eventCategory() with the click-button action, and only the
     * label varies.
     */
    private fun buildLabelBundle(eventLabel: String?): Bundle {
        return buildActionBundle(TCSAnalyticsConstants.EVENT_ACTION_CLICK_BUTTON, eventLabel)
    }

    /**
     * Like buildActionBundle, but with pageCategory() as the category. It is used only by
     * trackHomeOpen.
     */
    private fun buildPageBundle(action: String, label: String?): Bundle {
        return buildEventBundle(AnalyticsNames.pageCategory(), action, label)
    }
}
