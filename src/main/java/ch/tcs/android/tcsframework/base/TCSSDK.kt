/*
 * Holds one process-wide SDK object, created lazily through getInstance, that builds the
 * framework's dependency graph and hands out its managers. init must be called first. It keeps the
 * context, initializes string resources with the application, builds the component and calls
 * onSdkReady with this object, then clears legacy user data and fetches remote config. The @Inject
 * fields are read right after the component is built, so they are expected to be filled during
 * that step. Any getter or initModule used before init throws UninitializedPropertyAccessException
 * on its lateinit field.
 */
package ch.tcs.android.tcsframework.base

import android.app.Application
import android.content.Context
import app.observers.AzureFlowManager
import javax.inject.Provider
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.tcsframework.misc.language.LanguageContextWrapper
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import app.listeners.SdkListener
import app.listeners.TcsSdkComponent
import dashboard.DashboardStateListeners
import javax.inject.Inject
import preferences.PreferenceManager
import firebase.remoteconfig.RemoteConfig
import app.storage.TokenStore
import app.strings2.StringResources

/**
 * The BASE TCSSDK Class
 *
 */
class TCSSDK private constructor() {
    private lateinit var context: Context

    internal lateinit var tcsSdkComponent: SdkListener

    @Inject
    internal lateinit var applicationStateManager: TCSApplicationStateManager

    @Inject
    internal lateinit var dashboardStateManager: DashboardStateListeners

    @Inject
    internal lateinit var userDataStorage: TokenStore

    @Inject
    internal lateinit var remoteConfig: RemoteConfig

    @Inject
    internal lateinit var preferenceManager: PreferenceManager

    @Inject
    internal lateinit var languageContextWrapper: LanguageContextWrapper

    @Inject
    internal lateinit var tcsAndroidPermissionManager : TCSAndroidPermissionManager

    @Inject
    internal lateinit var tcsAzureFlowManager: AzureFlowManager

    @Inject
    internal lateinit var componentsProvider: Provider<TCSComponentsProvider>

    /**
     * The module gets the stored context, so init has to assign it before this runs.
     */
    private fun createComponent() {
        tcsSdkComponent = TcsSdkComponent
            .builder()
            .setModule(TCSSDKModule(context))
            .build()
        tcsSdkComponent.onSdkReady(this)
    }

    /**
     * Initialize the TCSSDK
     */
    fun init(context: Context) {
        this.context = context

        StringResources.getInstance().init(
            context.applicationContext as Application
        )

        createComponent()

        // Runs only when legacy storage still returns a token whose access token is non-null; the
        // storage is then cleared and the cleared flag is written to preferences.
        if (userDataStorage.getLegacyUserDataAccessToken()?.accessToken != null) {
            userDataStorage.clear()
            preferenceManager.setLegacyUserDataCleared(true)
        }

        //remote config
        remoteConfig.fetchRemoteConfig()
    }

    /**
     * Each call resolves a provider through Provider and sets it up with the given module id.
     */
    fun initModule(moduleId: String) : TCSComponentsProvider {
        return componentsProvider.get().apply {
            setupWithModuleId(moduleId)
        }
    }

    /**
     * With no argument, null is passed on to initMsal unchanged.
     */
    fun initAzureConfig(configRes: Int? = null) {
        tcsAzureFlowManager.initMsal(configRes)
    }

    fun getTCSApplicationStateManager() = applicationStateManager

    fun getTCSDashboardStateManager() = dashboardStateManager

    fun getLanguageWrapper() = languageContextWrapper

    fun getTCSAndroidPermissionManager() = tcsAndroidPermissionManager


    /**
     * Singleton implementation
     */


    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * create a single instance; with the private constructor this is the only way to obtain
         * one.
         */
        private val sdk: TCSSDK by lazy { TCSSDK() }

        fun getInstance(): TCSSDK = sdk
    }
}
