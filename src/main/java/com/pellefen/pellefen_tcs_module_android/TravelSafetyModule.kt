/*
 * Implements a dashboard module for the TCS framework that sets up the Pellefen tracking SDK,
 * Mapbox, logging and notifications when `init` runs. `init` must come before any other member,
 * because nearly every field is `lateinit` and is assigned there or in `initPellefen`. For
 * members, it wires login and logout callbacks and push-token forwarding. Preferences keyed by
 * `TAG` hold the last environment, the per-POI-type toggles and geofence visibility. The dashboard
 * card shows a terms view unless the user is authenticated and active and the environment is
 * unchanged, and dashboard lifecycle events are forwarded to that card.
 */
package com.pellefen.pellefen_tcs_module_android

import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import ch.tcs.android.tcsframework.base.TCSSDK
import ch.tcs.android.tcsframework.components.TCSUserComponent
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker
import ch.tcs.android.tcsframework.managers.dashboardstate.TCSDashboardStateListener
import ch.tcs.android.tcsframework.managers.dynamiclinks.TCSDynamicLinksHandler
import ch.tcs.android.tcsframework.presentation.TCSModule
import ch.tcs.android.tcsframework.presentation.TCSModuleView
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider

import com.mapbox.mapboxsdk.Mapbox
import com.pellefen.pellefen_tcs_module_android.module_view.TravelSafetyModuleView
import com.pellefen.pellefen_tcs_module_android.notifications.TravelSafetyModuleNotificationEmitter
import com.pellefen.pellefen_tcs_module_android.notifications.TravelSafetyModuleNotificationsProvider
import com.pellefen.pellefen_tcs_module_android.utils.TravelSafetyModuleUtils

import app.parse.ParseController
import app.core.Logger2
import app.core.CommonUtils
import app.tracking2.TrackingAction
import poi.PoiType
import pellefen.core.PellefenController

import java.util.Date

class TravelSafetyModule : TCSModule {

    /**
     * Created in `initPellefen` and handed to `PellefenController` inside its settings.
     */
    internal lateinit var travelSafetyModuleNotificationEmitter: TravelSafetyModuleNotificationEmitter
    /**
     * Appended to `TAG` to form a preference key; with `TAG` "TravelSafetyModule" the key is
     * "TravelSafetyModule_last_environment".
     */
    private val LAST_ENV_KEY = "_last_environment"

    /**
     * Reading any of these `lateinit` fields before `init` has assigned them throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var context: Context
    lateinit var componentsProvider: TCSComponentsProvider
    lateinit var userComponent: TCSUserComponent
    lateinit var analyticsTracker: TCSAnalyticsTracker
    lateinit var travelSafetyUserManager: TravelSafetyUserManager
    internal lateinit var navigator: TravelSafetyModuleNavigator
    override lateinit var notificationsProvider: TravelSafetyModuleNotificationsProvider

    private fun initPellefen(context: Context) {
        // Runs first because every other framework component below is obtained from this provider.
        componentsProvider = TCSSDK.getInstance().initModule(id)
        userComponent = componentsProvider.provideUserComponent()
        val prod = userComponent.isUsedProductionEnvironment()
        // Debug logging is on only when the user component reports a non-production environment.
        Logger2.getInstance().init(context, !prod)
        analyticsTracker = componentsProvider.provideTCSAnalyticsComponent().provideTCSAnalyticsTracker()
        travelSafetyUserManager = TravelSafetyUserManager.instance.init(context, userComponent)
        notificationsProvider = TravelSafetyModuleNotificationsProvider(context)
        // The access token is read through `this.context`, which is why `init` assigns that field
        // before calling this method.
        Mapbox.getInstance(
            context,
            this.context.getString(R.string.access_token)
        )
        // The current environment is stored here at every init, so `environmentHasChanged` reports
        // true only if the user component's environment differs from this value later in the
        // session.
        setLastEnvironmentIsProd(context, prod)
        val notificationManager = this.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        travelSafetyModuleNotificationEmitter = TravelSafetyModuleNotificationEmitter(context, notificationManager)
        // The fourth argument follows the same `!prod` rule as the logger.
        val settings: PellefenController.Settings2 = PellefenController.Settings2(
            false,
            false,
            travelSafetyModuleNotificationEmitter,
            !prod,
            TrackingAction.ACTIVE_TRACKING,
            TrackingAction.PASSIVE_TRACKING,
            TrackingAction.CROSS_BORDER
        )
        PellefenController.initialize(context, settings)
        // Production uses the production Parse config, and any other environment uses the dev
        // config.
        val parseConfig = if (prod) TravelSafetyModuleUtils.getParseConfig(context)
        else TravelSafetyModuleUtils.getDevParseConfig(context)
        // `start` is called only after `initialize` has been given the settings above.
        PellefenController.start(context, parseConfig, null)
        // Both `true` and `null` take the setup path below.
        TravelSafetyUserManager.instance.isMember { isMember ->
            // Only an explicit non-member result skips the setup
            if (isMember != false) {
                // Declared `var` because `onAuthSuccess` re-reads the language string and sends it
                // again after each successful auth.
                var currentLang = this.context.getString(R.string.currentLanguage)
                ParseController.getInstance().updateUserLanguage(currentLang)
                Logger2.logDebugWithFlag(TAG, true, "Environment is prod: $prod")
                // The sync runs only when the connected user is active and the SDK is enabled; the
                // language update runs on every auth success.
                travelSafetyUserManager.onAuthSuccess = {
                    if (ParseController.getInstance().isConnectedUserActive
                        && PellefenController.isSdkEnabled(this.context.applicationContext)
                    ) {
                        // Posting to the main looper runs `syncSdkState` on the main thread,
                        // whatever thread invokes the callback.
                        val handler = Handler(this.context.mainLooper)
                        handler.post {
                            PellefenController.syncSdkState(this.context.applicationContext)
                        }
                    }
                    currentLang = this.context.getString(R.string.currentLanguage)
                    ParseController.getInstance().updateUserLanguage(currentLang)
                }
                travelSafetyUserManager.onLoggedOut = {
                    PellefenController.getSdk().disable()
                }
                // Called after both callbacks are assigned, so any result it reports reaches them.
                travelSafetyUserManager.checkLoginStatus(null, null)
                // Push token forwarding is set up only on the member path.
                this.setupPushNotifications(context)
            }
        }
    }

    /**
     * Returns `true` when nothing is stored yet, so a first run counts as production.
     */
    private fun lastEnvironmentIsProd(context: Context): Boolean {
        return CommonUtils.getPreferences(context).getBoolean("$TAG$LAST_ENV_KEY", true)
    }

    private fun setLastEnvironmentIsProd(context: Context, prod: Boolean) {
        CommonUtils.getPreferences(context).edit().putBoolean("$TAG$LAST_ENV_KEY", prod).apply()
    }

    /**
     * Removes the listener that `displayOnDashboard` registers.
     */
    override fun disable() {
        PellefenController.disableSdk(context)
        componentsProvider.provideTCSDashboardStateComponent().removeDashboardStateListener(dashboardStateListener)
    }

    /**
     * Writes `false` under a key such as "TravelSafetyModule_poiTypeEnabled_<type name>";
     * `isStaticPoiTypeEnabled` reads that same key.
     */
    fun disableStaticPoiType(type: PoiType) {
        CommonUtils.getPreferences(context).edit().putBoolean("${TAG}_${STATIC_POI_TYPE_ENABLED_KEY}_${type.name}", false).apply()
    }

    /**
     * Creates the card view only on the first call, then registers the dashboard listener.
     */
    override fun displayOnDashboard(activityContext: Context) {
        tcsModuleView.setActivityContext(activityContext)
        componentsProvider.provideTCSDashboardStateComponent()
            .addDashboardStateListener(dashboardStateListener)
    }

    fun enableStaticPoiType(type: PoiType) {
        CommonUtils.getPreferences(context).edit().putBoolean("${TAG}_${STATIC_POI_TYPE_ENABLED_KEY}_${type.name}", true).apply()
    }

    /**
     * It has a side effect: when the environment differs, the Parse installation is force-cleared.
     * The stored flag is not updated here, so each later call returns true and clears again until
     * `initPellefen` writes the flag.
     */
    fun environmentHasChanged(context: Context): Boolean {
        val result =
            lastEnvironmentIsProd(context) != userComponent.isUsedProductionEnvironment()
        if (result) {
            Logger2.logDebugWithFlag(
                TAG, true,
                "Last env is prod:${lastEnvironmentIsProd(context)}, " +
                        "new env is prod: ${userComponent.isUsedProductionEnvironment()}"
            )
            ParseController.getInstance().forceClearInstallation()
        }
        return result
    }

    override fun init(context: Context) {
        // Wall-clock start time, used only for the init-duration log below.
        val startTime: Long = (Date().time)
        Log.d(TAG, "Module init")

        Log.d(TAG, "Version : 1.2.79")

        // Assigned before initPellefen because that method reads this.context, not only its
        // parameter.
        this.context = context

        initPellefen(context)

        Log.d(TAG, "TCS module inited, time: ${(Date().time) - startTime}")
        Log.d(
            TAG, "App lang is: ${context.getString(R.string.currentLanguage)}"
        )


        // Created only after initPellefen returns. openModuleDetails reads it, so the module view
        // must not open details before init completes.
        navigator = TravelSafetyModuleNavigator(context)
    }


    /**
     * Each read builds a new handler object, and that handler ignores every link it receives.
     */
    override val dynamicLinksHandler: TCSDynamicLinksHandler
        get() = object : TCSDynamicLinksHandler {
            override fun handleDynamicLink(
                rootComponent: String,
                pathComponents: List<String>,
                moduleParams: HashMap<String, String>
            ) {
            }
        }


    /**
     * The `!!` throws if the drawable resource cannot be loaded.
     */
    override val icon: Drawable
        get() = ContextCompat.getDrawable(
            context,
            R.drawable.travel_safety_module_icon_shield
        )!!

    override val id: String
        get() = MODULE_ID

    override val name: String
        get() = context.getString(R.string.module_name)


    /**
     * Visible by default when no value has been stored.
     */
    fun isGeofenceVisible(): Boolean {
        return CommonUtils.getPreferences(context).getBoolean("${TAG}_${GEOFENCE_VISIBLE_KEY}", true)
    }

    /**
     * Any POI type with no stored value counts as enabled.
     */
    fun isStaticPoiTypeEnabled(type: PoiType): Boolean {
        return CommonUtils.getPreferences(context).getBoolean("${TAG}_${STATIC_POI_TYPE_ENABLED_KEY}_${type.name}", true)
    }

    override val moduleView: TCSModuleView
        get() = tcsModuleView

    fun setGeofenceVisible(visible: Boolean) {
        CommonUtils.getPreferences(context).edit().putBoolean("${TAG}_${GEOFENCE_VISIBLE_KEY}", visible).apply()
    }


    /**
     * On login-screen success, the login status is checked again. The auth callbacks it may
     * trigger are assigned only if `initPellefen` took the member path.
     */
    fun showTCSLogin() {
        Logger2.logDebugWithFlag(TAG, true, "Showing TCS login screen")
        userComponent.showLoginScreen({ task ->
            Logger2.logDebugWithFlag(TAG, true, "login screen success callback")
            travelSafetyUserManager.checkLoginStatus(null, null)
        })
    }

    private fun setupPushNotifications(context: Context) {
        componentsProvider.providePushComponent().subscribeOnPushTokenUpdates { pushToken ->
            Logger2.logDebugWithFlag(TAG, true, "Got push token : ${if (pushToken != null) "***" else "null"}")
            // A `null` token is logged but not forwarded to Parse.
            if (pushToken != null) {
                ParseController.getInstance().setDeviceToken(pushToken, "tcs-android")
            }
        }
    }

    /**
     * Holds at most one `TravelSafetyModuleView`, created lazily by `setActivityContext`.
     */
    private val tcsModuleView = object : TCSModuleView {
        var view: TravelSafetyModuleView? = null
        // The `!!` throws if `displayOnDashboard` has not yet created the view.
        override val contentView: View get() {
            Logger2.logDebug(
                "TCSModuleView",
                "getContentView, instance is : $this"
            )
            checkTermsView()
            return view!!
        }

        // Short-circuit evaluation means `environmentHasChanged`, with its clearing side effect,
        // runs only when the user is authenticated and active. If any of the three checks fails,
        // the terms view is shown.
        fun checkTermsView() {
            if (TravelSafetyUserManager.instance.isAuthenticated
                && ParseController.getInstance().isConnectedUserActive
                && !environmentHasChanged(context)
            ) {
                view?.toggleTermsView(false)
            } else {
                view?.toggleTermsView(true)
            }
        }

        // The first activity context is kept; later calls with another activity do not replace the
        // view.
        fun setActivityContext(activityContext: Context) {
            if (view == null) {
                view = TravelSafetyModuleView(activityContext) {
                    openModuleDetails()
                }
            }
        }

        // The terms state is refreshed before the active flag is passed on to the view.
        override fun updateState(isActive: Boolean) {
            Logger2.logDebug(
                "TCSModuleView",
                "updateState, instance is : $this"
            )
            checkTermsView()
            view?.updateState(isActive)
        }

        override fun displayFreshContent() {
            checkTermsView()
        }

        // `navigator` is assigned at the end of `init`, so this throws if it is called earlier.
        override fun openModuleDetails() {
            this@TravelSafetyModule.navigator.showTravelSafetyModuleActivity()
        }
    }

    /**
     * Forwards each dashboard lifecycle event to the card view if one exists, then logs it.
     */
    private val dashboardStateListener: TCSDashboardStateListener =
        object : TCSDashboardStateListener {
            override fun onDashboardDestroy() {
                tcsModuleView.view?.onDashboardDestroy()
                Logger2.logDebug(
                    "TCSDashboardStateListener",
                    "onDashboardDestroy"
                )
            }

            override fun onDashboardLowMemory() {
                tcsModuleView.view?.onDashboardLowMemory()
                Logger2.logDebug(
                    "TCSDashboardStateListener",
                    "onDashboardLowMemory"
                )
            }

            override fun onDashboardPause() {
                tcsModuleView.view?.onDashboardPause()
                Logger2.logDebug(
                    "TCSDashboardStateListener",
                    "onDashboardPause"
                )
            }

            override fun onDashboardResume() {
                // Resume re-evaluates the terms view before the view itself resumes.
                tcsModuleView.checkTermsView()
                tcsModuleView.view?.onDashboardResume()
                Logger2.logDebug(
                    "TCSDashboardStateListener",
                    "onDashboardResume"
                )
            }

            override fun onDashboardSavedInstanceState(bundle: Bundle?) {
                tcsModuleView.view?.onDashboardSavedInstanceState(bundle)
                Logger2.logDebug(
                    "TCSDashboardStateListener",
                    "onDashboardSavedInstanceState"
                )
            }

            override fun onDashboardStart() {
                tcsModuleView.view?.onDashboardStart()
                Logger2.logDebug(
                    "TCSDashboardStateListener",
                    "onDashboardStart"
                )
            }

            override fun onDashboardStop() {
                tcsModuleView.view?.onDashboardStop()
                Logger2.logDebug("TCSDashboardStateListener", "onDashboardStop")
            }
        }

    /**
     * Holds the module ID, the preference key parts and the shared instance.
     */
    companion object {
        const val MODULE_ID = "travel_safety_module"
        internal val TAG = TravelSafetyModule::class.java.simpleName

        private val STATIC_POI_TYPE_ENABLED_KEY = "poiTypeEnabled"
        private val GEOFENCE_VISIBLE_KEY = "geofenceVisible"

        /**
         * The default `lazy` mode is synchronized, so concurrent first calls to `getInstance` get
         * the same object. `init` still has to be called on it.
         */
        private val module: TravelSafetyModule by lazy { TravelSafetyModule() }

        fun getInstance(): TravelSafetyModule {
            return module
        }

    }
}
