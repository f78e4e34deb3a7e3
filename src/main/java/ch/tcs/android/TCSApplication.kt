/*
 * Boots the app's services in a fixed order each time the process starts, and supplies the
 * language API to callers through getInstance. onCreate starts AppCenter, registers the push
 * handler and initializes the SDK. It then builds the Dagger graph, which fills every @Inject
 * field, so each later step that reads those fields must run after initAppComponent. The steps
 * after that set up modules, push subscriptions, locale, remote config, app-state tracking and the
 * security provider. The app language is applied to the base context before onCreate and again on
 * every configuration change.
 */
package ch.tcs.android

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import app.providers.AppComponent as AppModule
import ch.tcs.android.misc.controllers.ApplicationStateController
import ch.tcs.android.misc.initializers.FirebaseInitializer
import ch.tcs.android.tcsframework.base.TCSSDK
import ch.tcs.android.tcsframework.misc.language.LocaleManager
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import com.google.android.gms.security.ProviderInstaller
import com.valneZa.tcs.R
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.distribute.Distribute
import modules.config.ModuleConfig
import crash.CrashConfig
import crash.CrashInitRequest
import crash.CrashReporter
import app.deviceinfo.ServerNamesProvider
import app.screen.AppComponent
import app.di4.DaggerAppComponent
import app.util2.getAppVersionCode
import javax.inject.Inject
import app.language.UnityMultiLanguageApi
import lifecycle.ApplicationLifecycleListener
import logging.Logger
import app.login2.AppLoginDelegate
import modules.ModulesManager
import app.push3.PushModule
import app.push.PushMessageHandler
import pushregistry.PushListenerRegistry
import app.providers2.AppInitializers

open class TCSApplication : Application(), UnityMultiLanguageApi.UnityMultiLanguageApiProvider {

    /**
     * Assigned only in initAppComponent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    @Inject
    lateinit var firebaseConfigManager: ModuleConfig

    @Inject
    lateinit var applicationStateController: ApplicationStateController

    @Inject
    lateinit var tcsSdk: TCSSDK

    @Inject
    lateinit var tcsFrameworkDelegateManager: AppLoginDelegate

    @Inject
    lateinit var pushSubscriptionsComponentProvider: PushModule

    @Inject
    lateinit var tcsComponentsProvider: TCSComponentsProvider

    @Inject
    lateinit var envUtils: ServerNamesProvider

    @Inject
    lateinit var modulesManager: ModulesManager

    @Inject
    lateinit var initializers: AppInitializers

    @Inject
    lateinit var unityMultiLanguageApi: UnityMultiLanguageApi

    private var initialized = false

    override fun onCreate() {
        super.onCreate()
        initAppCenter()

        PushListenerRegistry.register(PushMessageHandler())

        try {
            // A second IllegalStateException from the retry is not caught and escapes onCreate.
            TCSSDK.getInstance().init(this)
        } catch (e: IllegalStateException) {
            // Firebase was not set up yet: set it up and retry
            FirebaseInitializer.setup(this)
            TCSSDK.getInstance().init(this)
        }

        // Must come before the next line, because initializers is only injected here.
        initAppComponent()
        initializers.initialize(this)
        initCommonComponents()

        pushSubscriptionsComponentProvider.initialize(this)

        tcsFrameworkDelegateManager.registerActivityCallbacks(this)

        tcsSdk.initAzureConfig()

        // Reset on every process start, so a custom server set never carries over to the next
        // launch; before the modules start, so that they see the environment the app then uses.
        envUtils.setCustomServerSet(false)
        initModules()
        initFirebase()
        initLocale()

        fetchFirebaseConfig()
        setupAppStateTracking()
        installSecurityProvider()
    }

    private fun initCommonComponents() {
        // Each time this lambda runs, the crash reporter is reset and set up again with the config
        // manager's version at that moment.
        firebaseConfigManager.observeRequest {
            CrashReporter.reset()

            val crashConfig = CrashConfig.newBuilder()
                .withTag(TCSApplication::class.java.simpleName)
                .withContext(applicationContext)
                .withVersion(firebaseConfigManager.version)
                .build()
            CrashReporter.init(CrashInitRequest(crashConfig))
        }
    }

    private fun fetchFirebaseConfig() {
        // Runs after initCommonComponents has registered its observer, so the observer is already
        // in place when this refresh starts.
        firebaseConfigManager.refresh()
    }

    private fun initAppCenter() {
        // Any exception from the AppCenter setup is logged and swallowed, so startup continues
        // without it.
        try {
            Distribute.setUpdateTrack(2)

            AppCenter.start(
                this, getString(R.string.hockeyapp_id),
                Analytics::class.java, Crashes::class.java
            )
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    private fun setupAppStateTracking() {
        val appStateManager = tcsSdk.getTCSApplicationStateManager()
        appStateManager.currentAppVersion = getAppVersionCode().toInt()
        // The listener is never removed, so pause and resume reach the SDK state manager for the
        // life of the process.
        applicationStateController.addListener(object : ApplicationLifecycleListener {
            override fun onApplicationPause() {
                appStateManager.onApplicationPaused()
            }

            override fun onApplicationResume() {
                appStateManager.onApplicationResumed()
            }
        })
    }

    private fun initFirebase() {
        try {
            // Subscriptions are cleared on every start; if this throws, Firebase is set up and the
            // call is tried once more, and a second failure is not caught.
            pushSubscriptionsComponentProvider.getSubscriptionsComponent().clearSubscriptions()
        } catch (e: Exception) {
            FirebaseInitializer.setup(this)

            pushSubscriptionsComponentProvider.getSubscriptionsComponent().clearSubscriptions()
        }
    }

    private fun installSecurityProvider() {
        try {
            // The result arrives only through the listener, and both outcomes are just logged:
            // errorCode and recoveryIntent are ignored and startup does not wait.
            ProviderInstaller.installIfNeededAsync(
                this,
                object : ProviderInstaller.ProviderInstallListener {

                    override fun onProviderInstalled() {
                        Log.i(TCSApplication::class.java.simpleName, "New security provider installed.")
                    }

                    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
                        Log.i(TCSApplication::class.java.simpleName, "New security provider install failed.")
                    }
                }
            )
        } catch (exception: Exception) {
            Log.i(TCSApplication::class.java.simpleName, "Unknown issue trying to install a new security provider", exception)
        }
    }

    /**
     * Overrides must still assign appComponent and inject this object, or the first read of an
     * injected field in onCreate throws.
     */
    protected open fun initAppComponent() {
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
        appComponent.inject(this)
        initialized = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the app's chosen language again after a configuration change; the returned
        // Context is not used here.
        LocaleManager.setApplicationLanguage(this)
    }

    private fun initModules() {
        modulesManager.initModules(this)
    }

    private fun initLocale() {
        LocaleManager.init(this, unityMultiLanguageApi)
    }

    /**
     * Throws if called before initAppComponent has injected the field.
     */
    override fun getInstance(): UnityMultiLanguageApi {
        return unityMultiLanguageApi
    }

    override fun attachBaseContext(base: Context) {
        // Runs before onCreate, so no injected field exists yet and LocaleManager is used
        // statically; resources come in the app language from the start.
        super.attachBaseContext(LocaleManager.setApplicationLanguage(base))
    }
}
