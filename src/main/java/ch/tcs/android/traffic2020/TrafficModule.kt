/*
 * Integrates the traffic feature into the host framework as a single shared module. init stores
 * the context and hands the module to a component built lazily from AppModule(context, id). The
 * @Inject fields are lateinit, so init must run before disable or displayOnDashboard.
 * displayOnDashboard builds the navigator and the card module, attaches the managers, keeps the
 * screen on, resets push state and resumes the duration timer; disable later clears the screen-on
 * flag and stops the tracker.
 */
package ch.tcs.android.traffic2020

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.managers.dynamiclinks.TCSDynamicLinksHandler
import ch.tcs.android.tcsframework.presentation.TCSModule
import ch.tcs.android.tcsframework.presentation.TCSModuleView
import ch.tcs.android.traffic2020.ui.card.TrafficCardView
import app.helpers.TrafficCardModule
import app.ids.DrawableResources
import app.resources7.StringResources2
import injection.AppComponent
import app.traffic2.ModuleBinder
import app.di10.AppModule
import navigation.Navigator
import traffic.notifications.TrafficNotificationsManager
import app.preferences2.PreferenceBase
import app.preferences2.TrafficPreferences
import app.push5.PushGroupRepository
import app.zaltevel.ZaltevelManager
import app.screen.KeepScreenOnManager
import app.strings2.StringResources
import app.traffic4.ScreenDurationTracker
import java.util.HashMap
import javax.inject.Inject

class TrafficModule : TCSModule {
    /**
     * Clears keep-screen-on only when the card's content view is a TrafficCardView whose context
     * is an Activity. If the dashboard was never shown, cardModule is null and that step is
     * skipped, but the tracker call still needs the injected field.
     */
    override fun disable() {
        // Release the keep-screen-on constraint held by the card's activity
        (cardModule?.moduleView?.contentView as? TrafficCardView)?.context?.let {
            if (it is Activity) keepScreenOnManager.clearKeepScreenOn(it)
        }

        trafficMapScreenDurationTracker.stopListening()
    }

    override fun displayOnDashboard(activityContext: Context) {
        // The cast throws ClassCastException for a non-Activity context. The same navigator is
        // shared with the notifications manager and the card module.
        navigator = Navigator(activityContext as Activity)
        notificationsManager.setModule(navigator)
        cardModule = TrafficCardModule(
            context = activityContext,
            navigator = navigator,
            trafficMapScreenDurationTracker = trafficMapScreenDurationTracker,
        )

        /**
         * Activating the Zaltevel manager configuration by attaching the
         * underlying activity.
         */
        zaltevelManager.attachActivity(activityContext)

        /**
         * Keep the screen on while the Traffic screen is shown.
         */
        keepScreenOnManager.applyKeepScreenOn(activityContext)

        /**
         * Reset the push state.
         */
        trafficPushManager.resetState()

        /***
         * Resume the screen duration timer.
         */
        trafficMapScreenDurationTracker.resumeTimer()
    }

    /**
     * The context is assigned before moduleComponent is first read, because the lazy initializer
     * reads both context and id.
     */
    override fun init(context: Context) {
        this.context = context
        moduleComponent.attachTrafficModule(this)
    }

    lateinit var context: Context
    /**
     * Built once on first access; later init calls reuse this component even if they pass a
     * different context.
     */
    val moduleComponent: ModuleBinder by lazy {
        AppComponent.newBuilder()
            .appModule(AppModule(context, id))
            .build()
    }

    /**
     * Stays null until displayOnDashboard runs; moduleView and disable handle that case with safe
     * calls.
     */
    private var cardModule: TrafficCardModule? = null
    lateinit var navigator: Navigator

    @Inject
    lateinit var trafficPushManager: PushGroupRepository

    @Inject
    lateinit var zaltevelManager: ZaltevelManager

    @Inject
    lateinit var keepScreenOnManager: KeepScreenOnManager

    @Inject
    lateinit var notificationsManager: TrafficNotificationsManager

    @Inject
    lateinit var trafficMapScreenDurationTracker: ScreenDurationTracker

    @Inject
    lateinit var trafficPreferences: TrafficPreferences

    @Inject
    lateinit var pushPreferences: PreferenceBase

    /**
     * Clears only the tutorial-shown flag; push preferences are left as they are.
     */
    fun resetPreferences() {
        trafficPreferences.clearTutorialShown()
    }

    /**
     * Each read of this property creates a new handler, and the handler ignores the path and
     * params it receives.
     */
    override val dynamicLinksHandler: TCSDynamicLinksHandler
        get() = object : TCSDynamicLinksHandler {
            override fun handleDynamicLink(
                rootComponent: String,
                pathComponents: List<String>,
                moduleParams: HashMap<String, String>
            ) {
                // Swallows any failure, including the lateinit navigator being unset when no
                // dynamic link has arrived after displayOnDashboard.
                runCatching {
                    navigator.show()
                }
            }
        }

    /**
     * The !! throws NullPointerException if the drawable cannot be resolved.
     */
    override val icon: Drawable
        get() = ContextCompat.getDrawable(context, DrawableResources.ic_traffic)!!

    /**
     * This id is also passed into AppModule, so changing it changes what the component is built
     * with.
     */
    override val id: String
        get() = "trafficmodule"

    override val moduleView: TCSModuleView?
        get() = cardModule?.moduleView

    override val name: String
        get() = StringResources.getInstance().getString(StringResources2.Traffic)

    override val notificationsProvider: TCSModuleNotificationsProvider
        get() = notificationsManager.notificationsProvider

    companion object {
        val instance: TrafficModule
            get() = instanceLazy.value

        /**
         * The module is created on the first read of instance and reused after that.
         */
        private val instanceLazy: Lazy<TrafficModule> = lazy { TrafficModule() }
    }
}
