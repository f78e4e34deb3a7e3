/*
 * Plugs one feature module into the host framework's dashboard. init stores the context and
 * display name, builds the injection component, injects the dependencies and creates the view
 * controller. displayOnDashboard then binds the activity, enables the push handler and registers
 * dashboard and application listeners, which record the top activity on dashboard stop and app
 * resume. Dashboard destruction or disable() reverses these steps through unregisterListeners.
 * init must run first, because nearly every member reads lateinit state that it sets.
 */
package ch.tcs.android.bratatix

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable

import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.domain.notifications.TCSNotificationUpdatesListener
import ch.tcs.android.tcsframework.managers.applicationstate.ApplicationStateListener
import ch.tcs.android.tcsframework.managers.dashboardstate.TCSDashboardStateListener
import ch.tcs.android.tcsframework.managers.dynamiclinks.TCSDynamicLinksHandler
import ch.tcs.android.tcsframework.presentation.TCSModule
import ch.tcs.android.tcsframework.presentation.TCSModuleView
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider

import app.bulletins.ext.getDrawableCompat
import bratatix.listeners.ComponentBuilder
import bratatix.listeners.BratatixModuleListener
import app.bratatix.BratatixAnalytics
import app.bratatix.BratatixPushHandler
import app.components.ModuleServices
import bratatix.BratatixViewController
import app.resources.DrawableIds
import app.resources7.StringResources2
import app.strings2.StringResources

import javax.inject.Inject

internal class BratatixModule : TCSModule {

    // Set by the injection component in init()
    @Inject
    lateinit var tcsComponentsProvider: TCSComponentsProvider

    /**
     * Filled by component.inject in init; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bratatixSDKManager: BratatixPushHandler

    @Inject
    lateinit var bratatixAnalyticsManager: BratatixAnalytics

    /**
     * Each read creates a new handler instance.
     */
    override val dynamicLinksHandler: TCSDynamicLinksHandler
        get() = BratatixDynamicLinksHandler()

    private lateinit var context: Context

    private lateinit var moduleName: String
    /**
     * Null until init, so the view calls in displayOnDashboard and unregisterListeners are skipped
     * before then.
     */
    private var view: BratatixViewController? = null
    private var activity: Activity? = null

    companion object {
        // Shared module instance, created on first access
        val instance: BratatixModule by lazy { BratatixModule() }
    }

    /**
     * Built on first access from context and id, so the first access must come after init assigns
     * context, or the lateinit read throws.
     */
    val component: BratatixModuleListener by lazy {
        ComponentBuilder.builder()
            .module(ModuleServices(context, id))
            .build()
    }

    /**
     * Kept in a field so that removal passes the same object that was added.
     */
    private val dashboardStateListener: TCSDashboardStateListener = object : TCSDashboardStateListener {
        override fun onDashboardStop() {
            super.onDashboardStop()
            run {
                // Uses the context stored in init, not the dashboard activity.
                bratatixAnalyticsManager.trackTopActivity(context)
            }
        }

        override fun onDashboardDestroy() {
            // Dashboard destruction runs the same teardown as disable().
            unregisterListeners()
        }
    }

    private val applicationStateListener: ApplicationStateListener = object : ApplicationStateListener {
        override fun onApplicationPause() {}

        override fun onApplicationResume() {
            bratatixAnalyticsManager.trackTopActivity(context)
        }
    }

    override fun displayOnDashboard(activityContext: Context) {
        // Throws ClassCastException if the caller passes a context that is not an Activity.
        activity = activityContext as Activity
        // Replaces the init context on the existing view with the activity context.
        view?.context = activityContext
        bratatixSDKManager.onModuleEnabled(activityContext)

        tcsComponentsProvider.provideTCSDashboardStateComponent().addDashboardStateListener(dashboardStateListener)
        tcsComponentsProvider.provideApplicationStateComponent().addApplicationStateListener(applicationStateListener)
    }

    /**
     * Teardown order: destroy the view, disable the push handler, then remove both listeners. The
     * view reference itself is kept.
     */
    fun unregisterListeners() {
        view?.destroy()

        bratatixSDKManager.onModuleDisabled()

        tcsComponentsProvider.provideTCSDashboardStateComponent().removeDashboardStateListener(dashboardStateListener)
        tcsComponentsProvider.provideApplicationStateComponent().removeApplicationStateListener(applicationStateListener)
    }

    override fun disable() {
        unregisterListeners()
    }

    /**
     * Each read builds a new provider. Push is always reported as receivable, in-app notifications
     * are never added automatically, and only system notifications are acted on.
     */
    override val notificationsProvider : TCSModuleNotificationsProvider
        get() = object : TCSModuleNotificationsProvider {
            override fun isPushNotificationsCanBeReceived(): Boolean {
                    return true
                }

            // Requires init, because moduleName is lateinit.
            override fun settingsDisplayTitle() = moduleName

            override fun notificationRemoved(notification: InAppNotificationsCenterMessage) { }

            override fun getPushSubscriptionStatus(callback: (status: String) -> Unit)  { }

            override fun shouldAutomaticallyAddInAppNotification(): Boolean {
                return false
            }

            override fun setNotificationUpdatesListener(notificationsListener: TCSNotificationUpdatesListener) { }

            override fun updateReceivePushNotificationsStatus(receivePushNotifications: Boolean) { }

            override fun notificationClicked(notification: InAppNotificationsCenterMessage) { }

            override fun handleSystemNotification(notification: InAppNotificationsCenterMessage)  {
                // Forwards the notification to the push handler.
                bratatixSDKManager.onNotificationReceived(notification)
            }
        }

    override fun init(context: Context) {
        this.context = context
        // Resolved once in init and kept after that.
        this.moduleName =  StringResources.getInstance().getString(StringResources2.BratatixEinfach)
        // Triggers the lazy component build, which needs the context assigned two lines above.
        this.component.inject(this)
        // Created after component setup, so inject runs while view is still null.
        this.view = BratatixViewController(context)
    }

    /**
     * Constant id, also passed into ModuleServices when the component is built.
     */
    override val id: String get() = "routerankmodule"

    override val name: String get() = moduleName

    override val icon: Drawable?
        get() = context.getDrawableCompat(DrawableIds.ic_bratatix)

    override val moduleView: TCSModuleView?
        get() = view?.moduleView
}
