/*
 * Supplies the app's dependencies through plain factory methods that keep no state. Most methods
 * take an existing implementation and return it typed as an interface, so dependents see only the
 * contract. The rest build objects from a TCSComponentsProvider, which feeds the analytics
 * tracker, the login log manager and the user login controller. The login delegate is assembled
 * from such results plus preference and server-name dependencies. Analytics setup reads the
 * not-backed-up preferences, because their opt-out flag decides whether the SDK gets enabled.
 */
package di

import analytics.AnalyticsConfig
import analytics.AnalyticsSdk
import android.content.Context
import ch.tcs.android.misc.controllers.ApplicationStateController
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import com.google.gson.Gson
import app.controllers.AppConfigRepository
import app.deviceinfo.ServerNamesProvider
import login.LoginLogManager
import login.LoginLogManagerImpl
import login.UserLoginController
import app.zalnovik.LoginDateStore
import app.login2.AppLoginDelegate
import app.membercard.MemberCardCallbacks
import app.membercard.shake.MemberCardShakeManager
import modules.config.ModuleConfig
import app.di2.AppInfoNotificationCache
import app.di2.NotificationsCenter
import app.di2.PushNotificationHandler
import app.notifications2.AppInfoNotificationRepository
import app.notifications2.NotificationCenter
import app.notifications2.NotificationPayloadHandler
import app.logger.overlay.OverlayOptions
import performance.LoadingTimeTracking
import app.preferences.AppPreferences
import app.preferences.ModuleStatePreferences
import app.preferences.ModulesManagerImpl
import app.preferences.NotBackupAppPreferences
import app.contracts.CommonPreferenceManager
import app.contracts.DataSource
import modules.ModulesManager
import app.contracts.NotBackupPreferencesContract
import app.threading.MainThreadDispatcher
import app.singleton.LoadingTimeTracer
import app.tracking3.AnalyticsWrapper

class AppModule {

    /**
     * Gets the SDK instance for the context and configures it with autotracking off, debug off and
     * default overlay options before the opt-out check. Both branches return the same configured
     * instance, so callers always receive an SDK; only enabling depends on the flag.
     */
    fun provideAnalyticsSdk(context: Context, notBackupPreferenceManager: NotBackupPreferencesContract): AnalyticsSdk {
        val analyticsWrapper = AnalyticsSdk.getInstance(context)
        val overlay = OverlayOptions.Builder().build()
        analyticsWrapper.configure(AnalyticsConfig(
            enableAutotracking = false,
            isDebug = false,
            overlayOptions = overlay
        ))
        // An opted-out user gets a configured SDK that is never enabled here. Otherwise enable
        // runs with the same context used to obtain the instance.
        if (!notBackupPreferenceManager.isOptedOut) {
            analyticsWrapper.enable(context)
            return analyticsWrapper
        }
        return analyticsWrapper
    }

    fun provideAnalyticsWrapper(analyticsSdk: AnalyticsSdk): AnalyticsWrapper {
        return AnalyticsWrapper(analyticsSdk)
    }

    /**
     * Returns the repository unchanged, typed as ModuleConfig; this compiles only because
     * AppConfigRepository is a ModuleConfig.
     */
    fun provideAppConfig(appConfigManager: AppConfigRepository): ModuleConfig {
        return appConfigManager
    }

    fun provideApplicationStateController(utils: MainThreadDispatcher): ApplicationStateController {
        return ApplicationStateController(utils)
    }

    fun provideCommonPreferenceManager(commonPreferenceManager: AppPreferences): CommonPreferenceManager {
        return commonPreferenceManager
    }

    fun provideLoadingTimeTracking(manager: LoadingTimeTracer): LoadingTimeTracking {
        return manager
    }

    /**
     * Builds a new Gson with default settings on every call.
     */
    fun provideGson(): Gson {
        return Gson()
    }

    fun provideAppInfoNotificationRepository(manager: AppInfoNotificationCache): AppInfoNotificationRepository {
        return manager
    }

    /**
     * Binds the LoginLogManager interface to LoginDateStore. This is a different type from the
     * LoginLogManagerImpl that provideLoginLogManager constructs.
     */
    fun provideLoginDateManager(manager: LoginDateStore): LoginLogManager {
        return manager
    }

    fun provideModulesManager(moduleManager: ModulesManagerImpl): ModulesManager {
        return moduleManager
    }

    fun provideDataSource(moduleManager: ModuleStatePreferences): DataSource {
        return moduleManager
    }

    fun providePreferenceManager(preferenceManager: NotBackupAppPreferences): NotBackupPreferencesContract {
        return preferenceManager
    }

    fun provideNotificationsCenterManager(notificationsCenterManager: NotificationsCenter): NotificationCenter {
        return notificationsCenterManager
    }

    fun provideMemberCardCallbacks(manager: MemberCardShakeManager): MemberCardCallbacks {
        return manager
    }

    fun provideSystemNotificationsManager(systemNotificationsManager: PushNotificationHandler): NotificationPayloadHandler {
        return systemNotificationsManager
    }

    /**
     * Passes the five dependencies to AppLoginDelegate in this order, including the
     * CommonPreferenceManager that provideCommonPreferenceManager exposes from AppPreferences.
     */
    fun provideLoginLogger(componentsProvider: TCSComponentsProvider, loginLogManager: LoginLogManager, userLoginController: UserLoginController, commonPreferenceManager: CommonPreferenceManager, envUtils: ServerNamesProvider): AppLoginDelegate {
        return AppLoginDelegate(componentsProvider, loginLogManager, userLoginController, commonPreferenceManager, envUtils)
    }

    /**
     * Reaches the tracker by first asking the provider for its analytics component, then asking
     * that component for the tracker.
     */
    fun provideAnalyticsTracker(tcsComponentsProvider: TCSComponentsProvider): TCSAnalyticsTracker {
        return tcsComponentsProvider.provideTCSAnalyticsComponent().provideTCSAnalyticsTracker()
    }

    /**
     * Constructs a new LoginLogManagerImpl on each call from the given components provider.
     */
    fun provideLoginLogManager(componentsProvider: TCSComponentsProvider): LoginLogManagerImpl {
        return LoginLogManagerImpl(componentsProvider)
    }

    fun provideUserLoginController(tcsComponentsProvider: TCSComponentsProvider): UserLoginController {
        return UserLoginController(tcsComponentsProvider)
    }

}
