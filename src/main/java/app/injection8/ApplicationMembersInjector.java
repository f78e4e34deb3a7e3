/*
 * Fills ten dependency fields on an already constructed TCSApplication rather than constructing
 * it. Each Provider passed to the constructor is kept until injectMembers runs. That method calls
 * every provider's get() once and hands the result to a matching static setter. The setters assign
 * the application's fields directly, so those fields are visible from this package. Any setter can
 * also be called on its own to set a single field.
 */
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

public final class ApplicationMembersInjector implements MembersInjector<TCSApplication> {
    private final Provider<ApplicationStateController> applicationStateControllerProvider;
    private final Provider<ServerNamesProvider> serverNamesProviderProvider;
    private final Provider<ModuleConfig> moduleConfigProvider;
    private final Provider<AppInitializers> appInitializersProvider;
    private final Provider<ModulesManager> modulesManagerProvider;
    private final Provider<PushModule> pushModuleProvider;
    private final Provider<TCSComponentsProvider> tcsComponentsProviderProvider;
    private final Provider<AppLoginDelegate> appLoginDelegateProvider;
    private final Provider<TCSSDK> tcssdkProvider;
    private final Provider<UnityMultiLanguageApi> unityMultiLanguageApiProvider;

    /**
     * The constructor only stores the ten providers, so a provider that would fail on get() fails
     * later, inside injectMembers.
     */
    public ApplicationMembersInjector(Provider<ApplicationStateController> applicationStateControllerProvider, Provider<ServerNamesProvider> serverNamesProviderProvider, Provider<ModuleConfig> moduleConfigProvider, Provider<AppInitializers> appInitializersProvider, Provider<ModulesManager> modulesManagerProvider, Provider<PushModule> pushModuleProvider, Provider<TCSComponentsProvider> tcsComponentsProviderProvider, Provider<AppLoginDelegate> appLoginDelegateProvider, Provider<TCSSDK> tcssdkProvider, Provider<UnityMultiLanguageApi> unityMultiLanguageApiProvider) {
        this.applicationStateControllerProvider = applicationStateControllerProvider;
        this.serverNamesProviderProvider = serverNamesProviderProvider;
        this.moduleConfigProvider = moduleConfigProvider;
        this.appInitializersProvider = appInitializersProvider;
        this.modulesManagerProvider = modulesManagerProvider;
        this.pushModuleProvider = pushModuleProvider;
        this.tcsComponentsProviderProvider = tcsComponentsProviderProvider;
        this.appLoginDelegateProvider = appLoginDelegateProvider;
        this.tcssdkProvider = tcssdkProvider;
        this.unityMultiLanguageApiProvider = unityMultiLanguageApiProvider;
    }

    /**
     * Static factory equivalent to calling the constructor; its declared return type is the
     * MembersInjector interface, so callers see only injectMembers.
     */
    public static MembersInjector<TCSApplication> create(Provider<ApplicationStateController> applicationStateControllerProvider, Provider<ServerNamesProvider> serverNamesProviderProvider, Provider<ModuleConfig> moduleConfigProvider, Provider<AppInitializers> appInitializersProvider, Provider<ModulesManager> modulesManagerProvider, Provider<PushModule> pushModuleProvider, Provider<TCSComponentsProvider> tcsComponentsProviderProvider, Provider<AppLoginDelegate> appLoginDelegateProvider, Provider<TCSSDK> tcssdkProvider, Provider<UnityMultiLanguageApi> unityMultiLanguageApiProvider) {
        return new ApplicationMembersInjector(applicationStateControllerProvider, serverNamesProviderProvider, moduleConfigProvider, appInitializersProvider, modulesManagerProvider, pushModuleProvider, tcsComponentsProviderProvider, appLoginDelegateProvider, tcssdkProvider, unityMultiLanguageApiProvider);
    }

    @Override
    public void injectMembers(TCSApplication instance) {
        // Fields are set in the order written below, with one provider call each. If a provider
        // throws, the remaining fields stay unset and the earlier assignments are kept. Calling
        // injectMembers twice fetches every dependency again and overwrites the fields, whether
        // the providers hand back new or shared objects.
        setStateController(instance, applicationStateControllerProvider.get());
        setEnvUtils(instance, serverNamesProviderProvider.get());
        setFirebaseConfigManager(instance, moduleConfigProvider.get());
        setInitializers(instance, appInitializersProvider.get());
        setModulesManager(instance, modulesManagerProvider.get());
        setPushSubscriptionsComponentProvider(instance, pushModuleProvider.get());
        setComponentsProvider(instance, tcsComponentsProviderProvider.get());
        setFrameworkDelegateManager(instance, appLoginDelegateProvider.get());
        setSdk(instance, tcssdkProvider.get());
        setUnityMultiLanguageApi(instance, unityMultiLanguageApiProvider.get());
    }


    /**
     * Each static setter below makes a single field assignment with no null check, so passing null
     * clears the field.
     */
    public static void setStateController(TCSApplication application, ApplicationStateController applicationStateController) {
        application.applicationStateController = applicationStateController;
    }

    public static void setEnvUtils(TCSApplication application, ServerNamesProvider namesProvider) {
        // The ServerNamesProvider ends up in the field named envUtils; both the setter name and
        // the field name differ from the type.
        application.envUtils = namesProvider;
    }

    public static void setFirebaseConfigManager(TCSApplication application, ModuleConfig firebaseModule) {
        // A ModuleConfig is stored under firebaseConfigManager; injectMembers feeds it from
        // moduleConfigProvider.
        application.firebaseConfigManager = firebaseModule;
    }

    public static void setInitializers(TCSApplication application, AppInitializers initializers) {
        application.initializers = initializers;
    }

    public static void setModulesManager(TCSApplication application, ModulesManager modulesManager) {
        application.modulesManager = modulesManager;
    }

    public static void setPushSubscriptionsComponentProvider(TCSApplication application, PushModule pushModule) {
        // The PushModule is stored in pushSubscriptionsComponentProvider.
        application.pushSubscriptionsComponentProvider = pushModule;
    }

    public static void setComponentsProvider(TCSApplication application, TCSComponentsProvider tcsComponentsProvider) {
        application.tcsComponentsProvider = tcsComponentsProvider;
    }

    /**
     * Stores the login delegate as the framework delegate manager.
     */
    public static void setFrameworkDelegateManager(TCSApplication application, AppLoginDelegate delegateManager) {
        // The field written is tcsFrameworkDelegateManager, which injectMembers fills from
        // appLoginDelegateProvider.
        application.tcsFrameworkDelegateManager = delegateManager;
    }

    public static void setSdk(TCSApplication application, TCSSDK tcssdk) {
        // The SDK object is written to tcsSdk ninth, after the login delegate and before the
        // language API.
        application.tcsSdk = tcssdk;
    }

    public static void setUnityMultiLanguageApi(TCSApplication application, UnityMultiLanguageApi api) {
        // Last assignment made by injectMembers, so once this field is set, every earlier field
        // has been set too.
        application.unityMultiLanguageApi = api;
    }
}
