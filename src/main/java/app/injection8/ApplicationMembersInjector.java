package app.injection8;

import javax.inject.Provider;

import app.deviceinfo.ServerNamesProvider;

import ch.tcs.android.TCSApplication;
import ch.tcs.android.misc.controllers.ApplicationStateController;
import ch.tcs.android.tcsframework.base.TCSSDK;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import app.language.UnityMultiLanguageApi;
import app.login2.AppLoginDelegate;
import app.providers2.AppInitializers;
import app.push3.PushModule;
import modules.ModulesManager;
import modules.config.ModuleConfig;
import dagger.MembersInjector;

/**
 * Static setters write straight into fields of an already built application object; each call
 * replaces the previous value, and null is stored as given.
 */
public final class ApplicationMembersInjector implements MembersInjector<TCSApplication> {
    private final Provider<ApplicationStateController> provider0;
    private final Provider<ServerNamesProvider> provider1;
    private final Provider<ModuleConfig> provider2;
    private final Provider<AppInitializers> provider3;
    private final Provider<ModulesManager> provider4;
    private final Provider<PushModule> provider5;
    private final Provider<TCSComponentsProvider> provider6;
    private final Provider<AppLoginDelegate> provider7;
    private final Provider<TCSSDK> provider8;
    private final Provider<UnityMultiLanguageApi> provider9;

    public ApplicationMembersInjector(Provider<ApplicationStateController> provider0, Provider<ServerNamesProvider> provider1, Provider<ModuleConfig> provider2, Provider<AppInitializers> provider3, Provider<ModulesManager> provider4, Provider<PushModule> provider5, Provider<TCSComponentsProvider> provider6, Provider<AppLoginDelegate> provider7, Provider<TCSSDK> provider8, Provider<UnityMultiLanguageApi> provider9) {
        this.provider0 = provider0;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
        this.provider9 = provider9;
    }

    public static MembersInjector<TCSApplication> create(Provider<ApplicationStateController> provider0, Provider<ServerNamesProvider> provider1, Provider<ModuleConfig> provider2, Provider<AppInitializers> provider3, Provider<ModulesManager> provider4, Provider<PushModule> provider5, Provider<TCSComponentsProvider> provider6, Provider<AppLoginDelegate> provider7, Provider<TCSSDK> provider8, Provider<UnityMultiLanguageApi> provider9) {
        return new ApplicationMembersInjector(provider0, provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    @Override
    public void injectMembers(TCSApplication instance) {
        setStateController(instance, provider0.get());
        setWorkManager(instance, provider1.get());
        setAnalytics(instance, provider2.get());
        setSettings(instance, provider3.get());
        setNetworkClient(instance, provider4.get());
        setPreferences(instance, provider5.get());
        setComponentsProvider(instance, provider6.get());
        setLocationProvider(instance, provider7.get());
        setSdk(instance, provider8.get());
        setRepository(instance, provider9.get());
    }


    public static void setStateController(TCSApplication application, ApplicationStateController applicationStateController) {
        application.applicationStateController = applicationStateController;
    }

    /**
     * The method name does not match what it sets: the value goes into envUtils.
     */
    public static void setWorkManager(TCSApplication application, ServerNamesProvider namesProvider) {
        application.envUtils = namesProvider;
    }

    /**
     * Stores the module config into firebaseConfigManager, whatever the method name suggests.
     */
    public static void setAnalytics(TCSApplication application, ModuleConfig firebaseModule) {
        application.firebaseConfigManager = firebaseModule;
    }

    public static void setSettings(TCSApplication application, AppInitializers initializers) {
        application.initializers = initializers;
    }

    /**
     * Despite the name, this assigns the modules manager.
     */
    public static void setNetworkClient(TCSApplication application, ModulesManager modulesManager) {
        application.modulesManager = modulesManager;
    }

    /**
     * Stores the push module as the subscriptions component provider.
     */
    public static void setPreferences(TCSApplication application, PushModule pushModule) {
        application.pushSubscriptionsComponentProvider = pushModule;
    }

    public static void setComponentsProvider(TCSApplication application, TCSComponentsProvider tcsComponentsProvider) {
        application.tcsComponentsProvider = tcsComponentsProvider;
    }

    /**
     * Stores the login delegate into tcsFrameworkDelegateManager.
     */
    public static void setLocationProvider(TCSApplication application, AppLoginDelegate delegateManager) {
        application.tcsFrameworkDelegateManager = delegateManager;
    }

    public static void setSdk(TCSApplication application, TCSSDK tcssdk) {
        application.tcsSdk = tcssdk;
    }

    public static void setRepository(TCSApplication application, UnityMultiLanguageApi api) {
        application.unityMultiLanguageApi = api;
    }
}
