package app.injection8;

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
import injector.MembersInjector;

/**
 * Static setters write straight into fields of an already built application object; each call
 * replaces the previous value, and null is stored as given.
 */
public final class ApplicationMembersInjector implements MembersInjector<TCSApplication> {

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
