/*
 * Wires the app's object graph. Builder gathers the modules, AppComponentImpl turns them into
 * Provider fields in one ordered initialize pass, and a nested class per screen adds that screen's
 * providers on top. Most app-wide providers are wrapped in DoubleCheck, so the first get() builds
 * an instance and later calls return it. Callers go through builder(), appModule(...) and build(),
 * then ask the component for subcomponents, whose inject methods pull instances with get() into
 * activities, views or fragments. Subcomponents read the parent's fields through their
 * appComponentImpl reference, so they share its cached instances. In the shown code, get() is
 * called inside inject methods, lambdas and public accessors, never during initialize.
 */
package app.di4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import app.contact.SyncFactory;
import app.contact.TranslationServicesActivityMembersInjector;
import app.contacts.di.ContactsActivityMembersInjector;
import app.contacts.di.ContactsPresenterFactory;
import app.contacts.di.ContactsViewModel;
import app.deviceinfo.EmergencyLocationResolver;
import app.deviceinfo.PermissionMessageBinder;
import app.di5.ContactOptionsModule;
import app.di5.EmergencyActivityModule;
import app.di5.SimpleActivityModule;
import app.emergency.DashboardFactory;
import app.emergency.EmergencyActivityMembersInjector;
import app.emergency.EmergencyPresenter;
import app.presentation2.ViewPresenter;
import app.viewmodel2.AppViewModelFactory;
import ch.tcs.android.presentation.contacts.ContactsActivity;
import ch.tcs.android.presentation.emergency.activities.EmergencyActivity;
import ch.tcs.android.presentation.translationservices.activities.TranslationServicesActivity;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import di.presenter.EmergencyLocationProvider;
import di.presenter.PresenterFactory;
import java.util.Collections;
import location.EmergencyLocationSource;
import support.ContactsProvider;
import support.LocationTracker;

import app.analytics.AnalyticsScreenTracker;
import app.analytics.AnalyticsScreenTracker_Factory;
import app.bulletins.link.DeepLinkHandler;
import app.concurrent.ExecutorFactory;
import app.concurrent.RunnableExecutor;
import app.config.di.ConfigServiceFactory;
import app.config.di.RemoteConfigProvider;
import app.contracts.CommonPreferenceManager;
import app.contracts.DataSource;
import app.contracts.NotBackupPreferencesContract;
import app.controllers.AppConfigRepository;
import app.controllers.ControllerFactory;
import app.core2.ModelFactory;
import app.core2.NotificationClickTracker;
import app.coroutines.AppDispatchers_Factory;
import app.deeplink.DynamicLinkRouter;
import app.deeplink.DynamicLinkRouter_Factory;
import app.deviceinfo.DeviceInfoUtils;
import app.deviceinfo.EventsApi2;
import app.deviceinfo.InstallationIdFetcher_Factory;
import app.deviceinfo.MemberCardFactory;
import app.deviceinfo.NotificationIconHelper;
import app.deviceinfo.NotificationListener;
import app.deviceinfo.ProductSubscriptionHelper;
import app.deviceinfo.ProductSubscriptionHelper_Factory;
import app.deviceinfo.ServerNamesProvider;
import app.deviceinfo.SwipeDeleteAnimator;
import app.deviceinfo.SwipeMenuListener;
import app.deviceinfo.TimeProvider;
import app.di2.AppInfoNotificationCache;
import app.di2.ComponentHostFactory;
import app.di2.NotificationsCenter;
import app.di2.PushNotificationHandler;
import app.di2.ScreenFactory;
import app.di2.ScreenHostFactory;
import app.di5.ActivityModule;
import app.di5.ActivityModule2;
import app.di5.ActivityModule2_ProvideDynamicLinksManagerFactory;
import app.di5.ActivityModule2_ProvideMainActivityPresenterFactory;
import app.di5.ActivityModule2_ProvideNotificationsCenterHelperFactory;
import app.di5.ActivityModule2_ProvideUserLoginControllerFactory;
import app.di5.ActivityModule_ProvideActivityFactory;
import app.di5.ActivityModule_ProvideDialogHelperFactory;
import app.di5.ActivityModule_ProvidePresenterFactory;
import app.di5.BaseActivityModule_ProvideActivityFactory;
import app.di5.BaseActivityModule_ProvideDeviceInfoUtilsFactory;
import app.di5.BaseActivityModule_ProvideDialogHelperFactory;
import app.di5.BaseActivityModule_ProvideUserInfoManagerFactory;
import app.di5.ModuleViewHolderModule;
import app.di5.ModuleViewHolderModule_ProvideModuleViewHolderPresenterFactory;
import app.di5.NotificationsCenterModule;
import app.di5.NotificationsCenterModule_ProvideNotificationsCenterPresenterFactory;
import app.di6.AppModule_ProvideAppControllerFactory;
import app.di6.AppModule_ProvideAppUtilsFactory;
import app.di6.AppModule_ProvideDeviceInfoFactory;
import app.di6.AppModule_ProvideLocaleUtilsFactory;
import app.di6.AppModule_ProvideNavigationUtilsFactory;
import app.di6.AppModule_ProvideNetworkStateUtilFactory;
import app.di6.AppModule_ProvideNotificationsCenterUtilsFactory;
import app.di6.AppModule_ProvidePreferenceUtilsFactory;
import app.di6.AppModule_ProvideStorageUtilsFactory;
import app.di6.AppModule_ProvideTrackingUtilsFactory;
import app.features.ComponentHolder;
import app.features.ModelProvider;
import app.gas.injection.GasModuleMembersInjector;
import app.injection.activities.BaseActivityMembersInjector;
import app.injection.activities.MainActivityMembersInjector;
import app.injection6.NotificationsCenterViewMembersInjector;
import app.injection8.ApplicationMembersInjector;
import app.lang.LanguagePrefs_Factory;
import app.lang.LanguageRemoteSource_Factory;
import app.lang.LanguageStringsLoader_Factory;
import app.lang.LanguageUnzipper_Factory;
import app.language.UnityMultiLanguageApi;
import app.language.UpdateCycleFactory;
import app.language2.LanguageUpdateUseCase;
import app.language2.LanguageUpdateUseCase_Factory;
import app.language3.MultiLanguageHandlerProvider;
import app.launcher.ScreenLauncher;
import app.login2.AppLoginDelegate;
import app.membercard.MemberCardCallbacks;
import app.membercard.shake.MemberCardShakeManager;
import app.membercard.shake.MemberCardShakeManager_Factory;
import app.modules.TcsModuleBaseMembersInjector;
import app.notifications.ContextViewFactory;
import app.notifications.ActivityViewFactory;
import app.notifications.ComponentViewFactory;
import app.notifications.InAppNotificationsProvider;
import app.notifications.UptimeProvider;
import app.notifications2.AppInfoNotificationRepository;
import app.notifications2.NotificationCenter;
import app.notifications2.NotificationPayloadHandler;
import app.preferences.AppPreferences;
import app.preferences.CacheStoreFactory;
import app.preferences.ModuleStatePreferences;
import app.preferences.ModulesManagerImpl;
import app.preferences.NotBackupAppPreferences;
import app.preferences.PreferencesStoreFactory;
import app.preferences.SessionFactory;
import app.preferences.SettingsStoreFactory;
import app.presenter.ContentPresenter_Factory;
import app.presenter.base.ContentContract;
import app.providers.AppComponent;
import app.providers.ApplicationProvider;
import app.providers.ContextProvider;
import app.providers.CoreServiceProvider;
import app.providers.ExecutorProvider;
import app.providers.SecondarySharedPreferencesProvider;
import app.providers.ServiceProvider;
import app.providers.SharedPreferencesProvider;
import app.providers.TCSSDKProvider;
import app.providers2.AppInitializer;
import app.providers2.AppInitializers;
import app.providers2.SetFactory;
import app.providers2.SingletonFactory;
import app.push.ComponentMembersInjector;
import app.push.PushMessageHandler;
import app.push3.PushModule;
import app.remoteconfig.ConfigValueFactory;
import app.remoteconfig.FirebaseRemoteConfigRepository;
import app.screen.GasComponentModule;
import app.strings2.StringResources;
import app.threading.NoArgFactory;
import app.tracking3.AnalyticsManager;
import app.tracking3.EventHandlerFactory;
import app.tracking3.FirebaseAnalyticsDelegate;
import app.tracking3.FirebaseAnalyticsTracker;
import app.tracking3.TrackingPresenterFactory;
import app.utils.BaseHandlerHelper;
import app.utils.DateFormatter;
import app.utils.ScreenSize;
import app.zalnovik.LoginDateStore;
import app.zalnovik.LoginDateStore_Factory;
import app.tracking3.AnalyticsWrapper;
import analytics.AnalyticsSdk;
import appconfig.RemoteConfigSource;
import ch.tcs.android.TCSApplication;
import ch.tcs.android.misc.controllers.ApplicationStateController;
import ch.tcs.android.presentation.base.AppShakeBaseActivity_MembersInjector;
import ch.tcs.android.presentation.intro.activities.AppIntroActivity;
import ch.tcs.android.presentation.main.activities.MainActivity;
import ch.tcs.android.presentation.main.modules.GasModule;
import ch.tcs.android.presentation.main.views.impl.NotificationsCenterViewImpl;
import ch.tcs.android.presentation.main.views.impl.NotificationsCenterViewImpl_MembersInjector;
import ch.tcs.android.tcsframework.base.TCSSDK;
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import ch.valneza.unitysdk.language.service.MultiLanguageAutoUpdateCycleHandler;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import di.AnalyticsTrackerProvider;
import di.ApplicationStateProvider;
import di.AuthProvider;
import di.CacheProvider;
import di.ClientProvider;
import di.ComponentsProviderModule;
import di.ComponentsProviderProvider;
import di.DataSourceProvider;
import di.FirebaseAnalyticsModule;
import di.GsonProvider;
import di.MainControllerProvider;
import di.NotificationProvider;
import di.PermissionManagerProvider;
import di.PermissionModule;
import di.ProfileProvider;
import di.RepositoryProvider;
import di.SessionProvider;
import di.SettingsProvider;
import di.StorageProvider;
import di.TrackerProvider;
import di.UserProvider;
import di.ViewModelProvider;
import di.singletons.StringResourceParser_Factory;
import dialogs.DialogHelperImpl;
import dialogs.DialogHelperImpl_Factory;
import dialogs2.DialogHelper;
import injection.GsonJsonConverterFactory;
import intro.injection.AppIntroMembersInjector;
import json.GsonJsonConverter;
import json.JsonConverter;
import login.LoginLogManager;
import login.UserLoginController;
import menu.ChatControllerFactory;
import menu.MenuPresenter;
import menu.ModuleCardPresenter;
import menu.NotificationCenterPresenter;
import menu.ParkingServiceFactory;
import menu.ParkingViewModelFactory;
import modules.ModulesManager;
import modules.config.ModuleConfig;
import obremex.ModuleItemPresenter;
import obremex.ModulesPresenter;
import obremex.NotificationItemPresenter;
import performance.PerformanceManager;
import performance.PerformanceManager_Factory;
import preferences.ErasePreferencesManager;
import preferences.ErasePreferencesManager_Factory;
import tcs.viewholders.ModuleViewHolder;
import tcs.viewholders.ModuleViewHolder_MembersInjector;
import user.UserInfoManager;
import user.UserInfoManager_Factory;

import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * The application's Dagger graph. Its providers, modules and members injectors are the tree's
 * own: the app.providers, di, app.di5 and app.di6 modules and their factories.
 */
public final class DaggerAppComponent {
    /**
     * Each call returns a new builder. appModule must be set on it before build(), or build()
     * fails in Preconditions.checkBuilderRequirement.
     */
    public static Builder builder() {
        // A fresh builder holds no modules. Two builders give two separate graphs with separate
        // caches, because nothing is shared between them.
        return new Builder();
    }

    /**
     * Holds one Provider field per app-wide binding. Fields are assigned only in initialize, which
     * the constructor runs. Subcomponents read them through their appComponentImpl reference, and
     * Java allows that even though the fields are private, because every class here is nested in
     * DaggerAppComponent.
     */
    private static final class AppComponentImpl implements app.screen.AppComponent {
        /**
         * Cached AppLoginDelegate. It is injected into TCSApplication as the framework delegate
         * manager, passed to the main menu presenter factory and set directly on the member card
         * activity.
         */
        private Provider<AppLoginDelegate> frameworkDelegateProvider;
        /**
         * Cached PushModule taken from appModule. injectTCSApplication and the DeviceInfoUtils
         * factory both read this one instance.
         */
        private Provider<PushModule> pushModuleProvider;
        private Provider<ModuleStatePreferences> moduleStatePreferencesProvider;
        private Provider<DataSource> dataSourceProvider;
        private Provider<ModulesManagerImpl> modulesManagerImplProvider;
        /**
         * Interface-level modules manager, and the most widely read field. Notifications,
         * analytics, push handling, DeviceInfoUtils, link routing and several screen presenters
         * all receive this one cached instance.
         */
        private Provider<ModulesManager> modulesManagerProvider;
        private Provider<Set<AppInitializer>> appInitializerSetProvider;
        private Provider<AppInitializers> appInitializersProvider;
        private Provider<Application> applicationProvider;
        private Provider<app.lang.LanguageRemoteSource> languageRemoteSourceProvider;
        private Provider<app.lang.LanguagePrefs> languagePrefsProvider;
        private Provider<app.lang.LanguageUnzipper> languageUnzipperProvider;
        private Provider<app.lang.LanguageStringsLoader> languageStringsLoaderProvider;
        private Provider<LanguageUpdateUseCase> languageUpdateUseCaseProvider;
        private Provider<MultiLanguageAutoUpdateCycleHandler> multiLanguageAutoUpdateCycleHandlerProvider;
        private Provider<UnityMultiLanguageApi> unityMultiLanguageApiProvider;
        private Provider<NotificationIconHelper> notificationIconHelperProvider;
        private Provider<TCSAnalyticsTracker> tcsAnalyticsTrackerProvider;
        private Provider<AnalyticsSdk> analyticsSdkProvider;
        private Provider<AnalyticsWrapper> analyticsWrapperProvider;
        private Provider<FirebaseAnalyticsDelegate> firebaseAnalyticsDelegateProvider;
        /**
         * Holds the uncached FirebaseAnalyticsTracker from EventHandlerFactory. Its only reader is
         * analyticsManagerProvider, which is cached, so the app still sees one analytics manager.
         */
        private Provider<FirebaseAnalyticsTracker> analyticsManagerImplProvider;
        private Provider<AnalyticsManager> analyticsManagerProvider;
        private Provider<BaseHandlerHelper> baseHandlerHelperProvider;
        private Provider<Executor> executorProvider;
        /**
         * Two RunnableExecutor providers exist. This one is uncached and feeds only the app-info
         * notification cache. runnableExecutorProvider is cached and feeds the in-app
         * notifications provider and the notification centre.
         */
        private Provider<RunnableExecutor> taskExecutorProvider;
        private Provider<AppInfoNotificationCache> appInfoNotificationCacheProvider;
        private Provider<ApplicationStateController> applicationStateControllerProvider;
        private Provider<AppInfoNotificationRepository> appInfoNotificationRepositoryProvider;
        /**
         * Cached Context from appModule. Readers include the uptime provider, remote config, the
         * language remote source and unzipper, the analytics SDK, the notification and push
         * chains, DeviceInfoUtils, screen size, network state, the contacts repository and the
         * support mail sender.
         */
        private Provider<Context> contextProvider;
        private Provider<RunnableExecutor> runnableExecutorProvider;
        private Provider<UptimeProvider> uptimeProviderProvider;
        private Provider<InAppNotificationsProvider> inAppNotificationsProviderProvider;
        private Provider<TimeProvider> timeProviderProvider;
        private Provider<NotificationListener> notificationListenerProvider;
        private Provider<FirebaseRemoteConfig> remoteConfigProvider;
        private Provider<NotificationsCenter> notificationsCenterImplProvider;
        private Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigSourceProvider;
        /**
         * Interface-level notification centre. The push handler, the emergency presenter,
         * MainActivity's notification centre presenter and the notifications centre subcomponent
         * share this cached instance.
         */
        private Provider<NotificationCenter> notificationsCenterProvider;
        private Provider<RemoteConfigSource> remoteConfigSourceProvider;
        private Provider<PushNotificationHandler> pushNotificationProcessorImplProvider;
        private Provider<Gson> gsonProvider;
        private Provider<NotificationPayloadHandler> pushNotificationProcessorProvider;
        private Provider<GsonJsonConverter> gsonJsonConverterProvider;
        private Provider<MemberCardShakeManager> memberCardShakeManagerProvider;
        private Provider<JsonConverter> jsonConverterProvider;
        private Provider<MemberCardCallbacks> memberCardCallbacksProvider;
        /**
         * Uncached repository implementation. firebaseConfigManagerProvider wraps it as a cached
         * ModuleConfig, and that wrapper is the field the rest of the graph reads.
         */
        private Provider<AppConfigRepository> firebaseConfigManagerImplProvider;
        private Provider<DeviceInfoUtils> deviceInfoUtilsProvider;
        private Provider<ModuleConfig> firebaseConfigManagerProvider;
        private Provider<PerformanceManager> performanceManagerProvider;
        private Provider<TCSSDK> tcsSdkProvider;
        private Provider<TCSAndroidPermissionManager> permissionManagerProvider;
        private Provider<TCSComponentsProvider> componentsProviderProvider;
        private Provider<StringResources> stringResourcesProvider;
        /**
         * Primary SharedPreferences, backing AppPreferences and ModuleStatePreferences.
         * secondarySharedPreferencesProvider is a separate instance that backs the not-backed-up
         * chain.
         */
        private Provider<SharedPreferences> preferencesProvider;
        private Provider<UserInfoManager> userInfoManagerProvider;
        private Provider<AppPreferences> appPreferencesImplProvider;
        private Provider<ErasePreferencesManager> erasePreferencesManagerProvider;
        private Provider<CommonPreferenceManager> appPreferencesProvider;
        private Provider<ScreenSize> screenSizeProvider;
        private Provider<DateFormatter> dateFormatterProvider;
        private Provider<SwipeDeleteAnimator> swipeDeleteAnimatorProvider;
        private Provider<UserLoginController> userLoginControllerProvider;
        private Provider<NetworkStateUtil> networkStateUtilProvider;
        private Provider<LoginDateStore> loginDateStoreProvider;
        private Provider<LoginLogManager> loginLogManagerProvider;
        private Provider<SharedPreferences> secondarySharedPreferencesProvider;
        private Provider<NotBackupAppPreferences> secondaryPreferencesImplProvider;
        private Provider<NotBackupPreferencesContract> secondaryPreferencesProvider;
        private Provider<ServerNamesProvider> serverNamesProviderProvider;
        /**
         * Self-reference handed to each subcomponent constructor so the subcomponent can read this
         * object's provider fields.
         */
        private final AppComponentImpl appComponentImpl = this;

        /**
         * Assignment order matters. Each create(...) call captures the provider fields it is given
         * at that moment, and a field nobody has assigned yet is still null. So every line may
         * only use fields assigned above it. For example, firebaseConfigManagerImplProvider needs
         * applicationStateControllerProvider, timeProviderProvider, remoteConfigSourceProvider and
         * jsonConverterProvider to be set first. Moving a line above one of its inputs hands that
         * factory a null and the failure only shows when get() is later called. Subcomponents read
         * these same fields directly, so every field they use must be assigned here.
         */
        private void initialize(AppComponent appModule, app.di6.AppModule helperModule, RemoteConfigProvider firebaseModule, di.AppModule mainModule, FirebaseAnalyticsModule analyticsModule, PermissionModule permissionModule, ComponentsProviderModule componentsProviderModule, ComponentHolder jsonModule) {
            // ApplicationStateController is the first entry assigned because
            // AppConfigRepository, FirebaseAnalyticsDelegate, NotificationsCenter,
            // PushNotificationHandler and several presenters read it. It receives its own
            // MainThreadDispatcher; the app's BaseHandlerHelper gets a separate one further down.
            applicationStateControllerProvider = DoubleCheck.provider(ApplicationStateProvider.create(mainModule, NoArgFactory.getInstance()));
            // Cached context from appModule. It is assigned second because the uptime provider,
            // remote config, language sources and several later factories capture this field.
            contextProvider = DoubleCheck.provider(ContextProvider.create(appModule));
            // Uncached UptimeProvider. Its only reader is the TimeProvider factory on the next
            // line.
            uptimeProviderProvider = ContextViewFactory.create(contextProvider);
            // The cached TimeProvider is the time source the remote-config repository receives.
            timeProviderProvider = DoubleCheck.provider(AppModule_ProvideAppUtilsFactory.create(helperModule, uptimeProviderProvider));
            // Remote config depends only on contextProvider. It must come after the context line
            // and before ConfigValueFactory, which captures this field.
            remoteConfigProvider = DoubleCheck.provider(app.config.di.RemoteConfigFactory.create(firebaseModule, contextProvider));
            // Uncached repository over remote config. It is read only by ConfigServiceFactory on
            // the next line, whose result is cached as the RemoteConfigSource.
            firebaseRemoteConfigSourceProvider = ConfigValueFactory.create(remoteConfigProvider);
            remoteConfigSourceProvider = DoubleCheck.provider(ConfigServiceFactory.create(firebaseModule, firebaseRemoteConfigSourceProvider));
            // Cached Gson. Its only reader here is GsonJsonConverterFactory, so one Gson backs the
            // cached JsonConverter.
            gsonProvider = DoubleCheck.provider(GsonProvider.create(mainModule));
            gsonJsonConverterProvider = GsonJsonConverterFactory.create(gsonProvider);
            // Cached JsonConverter. Besides the preference stores and the remote-config
            // repository, the contacts repository reads it through this field.
            jsonConverterProvider = DoubleCheck.provider(ModelProvider.create(jsonModule, gsonJsonConverterProvider));
            // Remote-config repository inputs, all of which must already be assigned: the state
            // controller, the uptime clock, the remote config source and the JSON converter.
            // AppPreferences and ModuleStatePreferences below take the same cached JSON
            // converter.
            firebaseConfigManagerImplProvider = ControllerFactory.create(applicationStateControllerProvider, timeProviderProvider, remoteConfigSourceProvider, jsonConverterProvider);
            // Cached ModuleConfig over the repository above. The modules manager, every events
            // API, the menu, contacts and emergency presenters, the emergency activity and the
            // support mail view model all take this field.
            firebaseConfigManagerProvider = DoubleCheck.provider(RepositoryProvider.create(mainModule, firebaseConfigManagerImplProvider));
            // Cached TCSSDK from appModule. injectTCSApplication is its only reader.
            tcsSdkProvider = DoubleCheck.provider(TCSSDKProvider.create(appModule));
            // Built from componentsProviderModule alone, so it has no inputs to wait for. It must
            // still precede the many later entries that capture it.
            componentsProviderProvider = DoubleCheck.provider(ComponentsProviderProvider.create(componentsProviderModule));
            // Cached primary SharedPreferences. AppPreferences and ModuleStatePreferences both
            // read it, so they share one SharedPreferences instance.
            preferencesProvider = DoubleCheck.provider(SharedPreferencesProvider.create(appModule));
            // Uncached AppPreferences. It is read only through the cached CommonPreferenceManager
            // on the next line, so the app sees one preference manager.
            appPreferencesImplProvider = PreferencesStoreFactory.create(preferencesProvider, jsonConverterProvider);
            appPreferencesProvider = DoubleCheck.provider(SettingsProvider.create(mainModule, appPreferencesImplProvider));
            // Cached DateFormatter. LoginDateStore is its only reader here.
            dateFormatterProvider = DoubleCheck.provider(AppModule_ProvideTrackingUtilsFactory.create(helperModule));
            // Cached UserLoginController built from the components provider. LoginDateStore, the
            // framework delegate, the screen launcher, and the menu and account presenters take
            // it.
            userLoginControllerProvider = DoubleCheck.provider(TrackerProvider.create(mainModule, componentsProviderProvider));
            // LoginDateStore needs the common preferences, the date formatter and the user login
            // controller. All three are assigned just above. UserLoginController in turn needs
            // componentsProviderProvider, which is why that field is assigned earlier still.
            loginDateStoreProvider = LoginDateStore_Factory.create(appPreferencesProvider, dateFormatterProvider, userLoginControllerProvider);
            // Cached LoginLogManager over the uncached LoginDateStore. The framework delegate and
            // DeviceInfoUtils read it.
            loginLogManagerProvider = DoubleCheck.provider(ClientProvider.create(mainModule, loginDateStoreProvider));
            // Second SharedPreferences from appModule, separate from the primary one. It backs the
            // not-backed-up chain on the next two lines.
            secondarySharedPreferencesProvider = DoubleCheck.provider(SecondarySharedPreferencesProvider.create(appModule));
            secondaryPreferencesImplProvider = CacheStoreFactory.create(secondarySharedPreferencesProvider);
            secondaryPreferencesProvider = DoubleCheck.provider(ProfileProvider.create(mainModule, secondaryPreferencesImplProvider));
            // ServerNamesProvider is built from the not-backed-up preferences chain
            // (SharedPreferences to NotBackupAppPreferences to NotBackupPreferencesContract). That
            // chain has to be in place first. AppLoginDelegate, DialogHelperImpl and MenuPresenter
            // all take this cached ServerNamesProvider.
            serverNamesProviderProvider = DoubleCheck.provider(AppModule_ProvidePreferenceUtilsFactory.create(helperModule, secondaryPreferencesProvider));
            // AppLoginDelegate takes five dependencies. The last of them, serverNamesProviderProvider, is
            // only assigned on the line above, which is why this entry sits this late.
            frameworkDelegateProvider = DoubleCheck.provider(MainControllerProvider.create(mainModule, componentsProviderProvider, loginLogManagerProvider, userLoginControllerProvider, appPreferencesProvider, serverNamesProviderProvider));
            // Cached PushModule from appModule. It is read by injectTCSApplication and by the
            // DeviceInfoUtils factory, so both get the same object.
            pushModuleProvider = DoubleCheck.provider(ServiceProvider.create(appModule));
            // Here the ModuleStatePreferences provider is itself cached, and so is the
            // ModulesManagerImpl one below. For most other types only the interface-level provider
            // is cached. Code that reaches the class's provider directly therefore still gets a
            // shared instance for these two.
            moduleStatePreferencesProvider = DoubleCheck.provider(SettingsStoreFactory.create(preferencesProvider, jsonConverterProvider));
            // Cached DataSource over the module state preferences. The modules manager, the push
            // handler, DeviceInfoUtils and the settings presenter read it.
            dataSourceProvider = DoubleCheck.provider(UserProvider.create(mainModule, moduleStatePreferencesProvider));
            // The modules manager combines the module states, components provider, remote-config
            // repository and common preferences. Many later entries read
            // modulesManagerProvider, so it must stay above all of them.
            modulesManagerImplProvider = DoubleCheck.provider(SessionFactory.create(dataSourceProvider, componentsProviderProvider, firebaseConfigManagerProvider, appPreferencesProvider));
            modulesManagerProvider = DoubleCheck.provider(SessionProvider.create(mainModule, modulesManagerImplProvider));
            // The set of app initializers has exactly one member, CoreInitializer. The two
            // arguments to builder go with that single addProvider call. Adding another
            // initializer means adding a provider here and keeping those arguments in step.
            appInitializerSetProvider = dagger.internal.SetFactory.<AppInitializer>builder(1, 0).addProvider(SingletonFactory.getInstance()).build();
            // AppInitializers receives the set provider and is cached, so TCSApplication is
            // injected with one shared AppInitializers.
            appInitializersProvider = DoubleCheck.provider(SetFactory.setProvider(appInitializerSetProvider));
            // Cached Application from appModule. The language preferences, the language update use
            // case and ErasePreferencesManager take it.
            applicationProvider = DoubleCheck.provider(ApplicationProvider.create(appModule));
            // The language remote source, preferences, unzipper and strings loader are not wrapped
            // in DoubleCheck. The update use case that combines them is read only by the cached
            // cycle handler.
            languageRemoteSourceProvider = LanguageRemoteSource_Factory.create(contextProvider);
            languagePrefsProvider = LanguagePrefs_Factory.create(applicationProvider);
            languageUnzipperProvider = LanguageUnzipper_Factory.create(contextProvider);
            // The strings parser factory is created inline, so no field holds it and only the
            // strings loader uses it.
            languageStringsLoaderProvider = LanguageStringsLoader_Factory.create(StringResourceParser_Factory.create(), languagePrefsProvider);
            // LanguageUpdateUseCase gets its own AppDispatchers. UnityMultiLanguageApi below gets a
            // separate one. The two do not share a dispatcher object through this graph.
            languageUpdateUseCaseProvider = LanguageUpdateUseCase_Factory.create(applicationProvider, languageRemoteSourceProvider, languagePrefsProvider, languageUnzipperProvider, languageStringsLoaderProvider, AppDispatchers_Factory.create());
            // The auto-update cycle handler is created from the use-case provider, which is not
            // cached itself. The handler is shared, through its cache, by UnityMultiLanguageApi.
            multiLanguageAutoUpdateCycleHandlerProvider = DoubleCheck.provider(MultiLanguageHandlerProvider.create(languageUpdateUseCaseProvider));
            // Cached UnityMultiLanguageApi. It takes the shared cycle handler, the uncached
            // language preferences provider and a fresh AppDispatchers factory, and
            // injectTCSApplication is its reader.
            unityMultiLanguageApiProvider = DoubleCheck.provider(UpdateCycleFactory.create(multiLanguageAutoUpdateCycleHandlerProvider, (Provider) languagePrefsProvider, AppDispatchers_Factory.create()));
            // Cached NotificationIconHelper. The push notification handler is its only reader.
            notificationIconHelperProvider = DoubleCheck.provider(AppModule_ProvideLocaleUtilsFactory.create(helperModule));
            // Cached TCSAnalyticsTracker from the components provider. Both the analytics delegate
            // and the analytics manager factory capture it.
            tcsAnalyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerProvider.create(mainModule, componentsProviderProvider));
            // The analytics SDK uses the not-backed-up preferences, not the primary ones.
            // AnalyticsScreenTracker in the dashboard's component receives this same cached SDK.
            analyticsSdkProvider = DoubleCheck.provider(StorageProvider.create(mainModule, contextProvider, secondaryPreferencesProvider));
            // Cached AnalyticsWrapper over the shared analytics SDK. The analytics delegate on the
            // following lines is its reader.
            analyticsWrapperProvider = DoubleCheck.provider(DataSourceProvider.create(mainModule, analyticsSdkProvider));
            // FirebaseAnalyticsDelegate reads modulesManagerProvider and
            // serverNamesProviderProvider. Both must be assigned before this line, which is why analytics
            // is wired after the modules and server-name chains.
            firebaseAnalyticsDelegateProvider = DoubleCheck.provider(TrackingPresenterFactory.create(tcsAnalyticsTrackerProvider, componentsProviderProvider, applicationStateControllerProvider, analyticsWrapperProvider, serverNamesProviderProvider, modulesManagerProvider));
            // Uncached tracker. Only the cached AnalyticsManager on the next line reads it, so the
            // app sees one analytics manager.
            analyticsManagerImplProvider = EventHandlerFactory.create(tcsAnalyticsTrackerProvider, firebaseAnalyticsDelegateProvider, componentsProviderProvider);
            analyticsManagerProvider = DoubleCheck.provider(ViewModelProvider.create(analyticsModule, analyticsManagerImplProvider));
            // Cached BaseHandlerHelper. The notification centre, push handler, widget, menu,
            // account, emergency and settings presenters share it.
            baseHandlerHelperProvider = DoubleCheck.provider(AppModule_ProvideNavigationUtilsFactory.create(helperModule, NoArgFactory.getInstance()));
            // executorProvider is left unwrapped. It feeds both runnable and task executors, so
            // each of those asks the app module's factory for its own executor.
            executorProvider = ExecutorProvider.create(appModule);
            // Wraps the unwrapped executor provider into an uncached RunnableExecutor provider.
            // Its one reader is the app-info notification cache.
            taskExecutorProvider = ExecutorFactory.executorProvider(executorProvider);
            // Uncached cache over the components provider and task executor. It is read only by
            // CacheProvider on the next line, whose repository is cached.
            appInfoNotificationCacheProvider = ComponentHostFactory.create(componentsProviderProvider, taskExecutorProvider);
            appInfoNotificationRepositoryProvider = DoubleCheck.provider(CacheProvider.create(mainModule, appInfoNotificationCacheProvider));
            // RunnableExecutor is cached. InAppNotificationsProvider and NotificationsCenter both
            // receive this same provider.
            runnableExecutorProvider = DoubleCheck.provider(di.executor.ExecutorFactory.create(executorProvider));
            // Uncached InAppNotificationsProvider. Its sole reader is the cached
            // NotificationListener on the next line.
            inAppNotificationsProviderProvider = ComponentViewFactory.create(contextProvider, modulesManagerProvider, appInfoNotificationRepositoryProvider, componentsProviderProvider, runnableExecutorProvider);
            notificationListenerProvider = DoubleCheck.provider(AppModule_ProvideNotificationsCenterUtilsFactory.create(helperModule, inAppNotificationsProviderProvider));
            // NotificationsCenter needs the notification listener. The listener in turn needs the
            // app-info notifications and task executor entries, so those three lines must stay
            // above this one in this order.
            notificationsCenterImplProvider = ScreenFactory.create(modulesManagerProvider, applicationStateControllerProvider, notificationListenerProvider, componentsProviderProvider, baseHandlerHelperProvider, runnableExecutorProvider, appInfoNotificationRepositoryProvider);
            // Cached NotificationCenter over the uncached implementation above, so every reader
            // shares one notification centre.
            notificationsCenterProvider = DoubleCheck.provider(di.PreferencesProvider.create(mainModule, notificationsCenterImplProvider));
            // PushNotificationHandler reads the notification centre and the analytics manager. It
            // therefore has to follow both chains.
            pushNotificationProcessorImplProvider = ScreenHostFactory.create(contextProvider, modulesManagerProvider, applicationStateControllerProvider, dataSourceProvider, componentsProviderProvider, notificationIconHelperProvider, analyticsManagerProvider, baseHandlerHelperProvider, notificationsCenterProvider);
            // Cached NotificationPayloadHandler. The push message handler and the main menu
            // presenter receive it.
            pushNotificationProcessorProvider = DoubleCheck.provider(NotificationProvider.create(mainModule, pushNotificationProcessorImplProvider));
            // Uncached shake manager over the components provider and common preferences. It is
            // read only by the cached MemberCardCallbacks on the next line, which
            // memberCardProvider() and the member card screen both return.
            memberCardShakeManagerProvider = MemberCardShakeManager_Factory.create(componentsProviderProvider, appPreferencesProvider);
            memberCardCallbacksProvider = DoubleCheck.provider(AuthProvider.create(mainModule, memberCardShakeManagerProvider));
            // InstallationIdFetcher_Factory.create() is passed inline, so this graph has no shared
            // InstallationIdFetcher provider. Each DialogHelperImpl in the subcomponents gets its
            // own.
            deviceInfoUtilsProvider = DoubleCheck.provider(AppModule_ProvideAppControllerFactory.create(helperModule, contextProvider, modulesManagerProvider, pushModuleProvider, componentsProviderProvider, serverNamesProviderProvider, dataSourceProvider, loginLogManagerProvider, InstallationIdFetcher_Factory.create()));
            // Cached PerformanceManager. InstanceFactory wraps the fixed string as a provider that
            // returns that same value on every get, and InstanceFactory rejects a null value.
            performanceManagerProvider = DoubleCheck.provider(PerformanceManager_Factory.create(InstanceFactory.create("dashboard_loading_time")));
            // Cached permission manager from permissionModule. The menu presenter, the contacts
            // location tracker and the emergency screen use it.
            permissionManagerProvider = DoubleCheck.provider(PermissionManagerProvider.create(permissionModule));
            // Cached StringResources from appModule. The ProductSubscriptionHelper factories on
            // the main menu, account and member card screens read it.
            stringResourcesProvider = DoubleCheck.provider(CoreServiceProvider.create(appModule));
            // Cached UserInfoManager from the components provider. The menu and account presenters
            // receive it.
            userInfoManagerProvider = DoubleCheck.provider(UserInfoManager_Factory.create(componentsProviderProvider));
            // Cached ErasePreferencesManager built from the Application. Only the main menu
            // presenter takes it.
            erasePreferencesManagerProvider = DoubleCheck.provider(ErasePreferencesManager_Factory.create(applicationProvider));
            // Cached ScreenSize built from the context. MainActivity's notification centre
            // presenter reads it.
            screenSizeProvider = DoubleCheck.provider(AppModule_ProvideStorageUtilsFactory.create(helperModule, contextProvider));
            // Cached SwipeDeleteAnimator. The notification centre view and the settings activity
            // receive the same instance.
            swipeDeleteAnimatorProvider = DoubleCheck.provider(AppModule_ProvideDeviceInfoFactory.create(helperModule));
            // Cached NetworkStateUtil, read here only by the emergency presenter. It is the last
            // assignment, so nothing else in initialize depends on it.
            networkStateUtilProvider = DoubleCheck.provider(AppModule_ProvideNetworkStateUtilFactory.create(helperModule, contextProvider));
        }

        /**
         * Members are injected into an existing TCSApplication; this method does not create one.
         * Each get() resolves the shared instance from its cached provider. Because of that, a
         * call on a second application object would hand it the same instances.
         */
        private TCSApplication injectTCSApplication(TCSApplication application) {
            // The first get() on a cached provider builds its whole chain. Here the repository
            // pulls in the state controller, the time provider with its uptime source, the remote
            // config source with remote config and context, and the JSON converter with Gson.
            // Later setters reuse whatever this call already built.
            ApplicationMembersInjector.setFirebaseConfigManager(application, firebaseConfigManagerProvider.get());
            ApplicationMembersInjector.setStateController(application, applicationStateControllerProvider.get());
            ApplicationMembersInjector.setSdk(application, tcsSdkProvider.get());
            ApplicationMembersInjector.setFrameworkDelegateManager(application, frameworkDelegateProvider.get());
            // Same PushModule instance that DeviceInfoUtils receives, since both read the cached
            // pushModuleProvider.
            ApplicationMembersInjector.setPushSubscriptionsComponentProvider(application, pushModuleProvider.get());
            ApplicationMembersInjector.setComponentsProvider(application, componentsProviderProvider.get());
            ApplicationMembersInjector.setEnvUtils(application, serverNamesProviderProvider.get());
            ApplicationMembersInjector.setModulesManager(application, modulesManagerProvider.get());
            ApplicationMembersInjector.setInitializers(application, appInitializersProvider.get());
            ApplicationMembersInjector.setUnityMultiLanguageApi(application, unityMultiLanguageApiProvider.get());
            // Returns the argument itself. inject(TCSApplication) discards the result.
            return application;
        }

        /**
         * Fills an existing PushMessageHandler. The modules manager and the payload handler come
         * from the same cached providers used everywhere else, so the handler and the rest of the
         * app see one modules manager.
         */
        private PushMessageHandler injectPushMessageHandler(PushMessageHandler pushMessageHandler) {
            ComponentMembersInjector.injectNotificationDispatcher(pushMessageHandler, modulesManagerProvider.get());
            // The first call here may build the push notification chain, including the
            // notification centre, analytics manager and icon helper, if nothing has requested
            // them yet.
            ComponentMembersInjector.injectSystemNotificationsManager(pushMessageHandler, pushNotificationProcessorProvider.get());
            ComponentMembersInjector.injectComponentsProvider(pushMessageHandler, componentsProviderProvider.get());
            // Returns the same handler it was given. registerPushListener ignores the result.
            return pushMessageHandler;
        }

        @Override
        public IntroComponent createIntroComponent(ActivityModule appIntroModule) {
            // Preconditions.checkNotNull throws NullPointerException for a null module before any
            // subcomponent object exists. Each factory method below follows this pattern and
            // builds a new subcomponent per call. Two calls therefore give two separate sets of
            // screen-level caches that still share the app-wide ones.
            Preconditions.checkNotNull(appIntroModule);
            return new AppIntroComponentImpl(appComponentImpl, appIntroModule);
        }

        @Override
        public app.injection6.GasModuleMembersInjector add(GasComponentModule gasModuleModule) {
            Preconditions.checkNotNull(gasModuleModule);
            // The module is checked for null. The injector built next reads only the app-wide
            // components provider.
            return new GasModuleComponentImpl(appComponentImpl, gasModuleModule);
        }

        @Override
        public ContactsComponent activityComponent(SimpleActivityModule contactsModule) {
            Preconditions.checkNotNull(contactsModule);
            // New contacts subcomponent per call, with its own cached activity, dialog helper,
            // location tracker and repository.
            return new ContactsComponentImpl(appComponentImpl, contactsModule);
        }

        @Override
        public ActivityComponent createActivityComponent(ActivityModule2 mainActivityModule) {
            Preconditions.checkNotNull(mainActivityModule);
            // New MainActivityComponentImpl per call. The notifications centre subcomponent made
            // from it shares its screen launcher and swipe listener.
            return new MainActivityComponentImpl(appComponentImpl, mainActivityModule);
        }

        @Override
        public TranslationServicesComponent plus(ContactOptionsModule translationServicesModule) {
            Preconditions.checkNotNull(translationServicesModule);
            // New translation services subcomponent per call, so its cached presenter belongs to
            // that one object.
            return new TranslationServicesComponentImpl(appComponentImpl, translationServicesModule);
        }

        @Override
        public EmergencyComponent emergencyComponent(EmergencyActivityModule emergencyModule) {
            Preconditions.checkNotNull(emergencyModule);
            // New emergency subcomponent per call, each with its own cached location source and
            // presenter.
            return new EmergencyComponentImpl(appComponentImpl, emergencyModule);
        }

        private AppComponentImpl(AppComponent appModule, app.di6.AppModule helperModule, RemoteConfigProvider firebaseModule, di.AppModule mainModule, FirebaseAnalyticsModule analyticsModule, PermissionModule permissionModule, ComponentsProviderModule componentsProviderModule, ComponentHolder jsonModule) {
            // All provider fields are assigned here, before the constructor returns, so a
            // component returned by build() can serve any factory or inject call.
            initialize(appModule, helperModule, firebaseModule, mainModule, analyticsModule, permissionModule, componentsProviderModule, jsonModule);
        }

        @Override
        public MemberCardCallbacks memberCardProvider() {
            // Cached, so every call returns the same MemberCardCallbacks that the member card
            // screen also receives.
            return memberCardCallbacksProvider.get();
        }

        @Override
        public void registerPushListener(PushMessageHandler pushMessageHandler) {
            // Fills the given handler in place. Nothing is returned to the caller.
            injectPushMessageHandler(pushMessageHandler);
        }

        @Override
        public ApplicationStateController applicationLifecycle() {
            // Returns the same cached controller that the application and most presenters hold.
            return applicationStateControllerProvider.get();
        }

        @Override
        public void inject(TCSApplication application) {
            // Discards injectTCSApplication's return value, because the argument itself is filled
            // in.
            injectTCSApplication(application);
        }

        // The graphs of the settings, fuel map, support mail, My account and member card screens:
        @Override
        public MyTCSComponent accountObserverFor(app.di5.AccountActivityModule module) {
            // My account screen. Its subcomponent builds the presenter at the first inject and
            // caches it per component.
            Preconditions.checkNotNull(module);
            return new MyTCSComponentImpl(appComponentImpl, module);
        }

        @Override
        public MyTCSCardComponent activityInjectorFor(app.di5.PresenterBindingModule module) {
            // Member card screen. Its subcomponent keeps the module and builds helpers on each
            // inject call.
            Preconditions.checkNotNull(module);
            return new MyTCSCardComponentImpl(appComponentImpl, module);
        }

        @Override
        public component.ComponentModule plus(app.di5.MainActivityModule module) {
            Preconditions.checkNotNull(module);
            // Settings screen. The returned subcomponent assembles and caches its presenter per
            // instance.
            return new SettingsComponentImpl(appComponentImpl, module);
        }

        @Override
        public components.ActivityComponent createActivityComponent(app.di5.EmptyActivityModule module) {
            Preconditions.checkNotNull(module);
            // The fuel map subcomponent is built from the parent alone, and its inject sets one
            // field.
            return new GasModuleActivityComponentImpl(appComponentImpl);
        }

        @Override
        public SupportMailComponent addModule(app.di.SupportMailModule module) {
            Preconditions.checkNotNull(module);
            // The support mail subcomponent is built from the parent alone and assembles its view
            // model providers on each inject call.
            return new SupportMailComponentImpl(appComponentImpl);
        }
    }

    /**
     * The intro screen has its own module factories for activity and dialog helper
     * (ActivityModule_...), unlike the other screens, which go through BaseActivityModule_...
     * factories.
     */
    private static final class AppIntroComponentImpl implements IntroComponent {
        /**
         * Presenter, activity and dialog helper are cached per intro component. The common
         * preference manager comes from the parent.
         */
        private Provider<ContentContract> introPresenterProvider;
        private Provider<Activity> activityProvider;
        private Provider<DialogHelperImpl> dialogHelperImplProvider;
        private Provider<DialogHelper> dialogHelperProvider;
        private final AppIntroComponentImpl appIntroComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private void initialize(ActivityModule appIntroModule) {
            // ContentPresenter_Factory supplies the presenter that the module wraps. Because of
            // the cache, later inject calls on this component get the same presenter.
            introPresenterProvider = DoubleCheck.provider(ActivityModule_ProvidePresenterFactory.create(appIntroModule, ContentPresenter_Factory.create()));
            activityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(appIntroModule));
            // DialogHelperImpl needs the activity provider assigned just above, plus the app-wide
            // ServerNamesProvider.
            dialogHelperImplProvider = DialogHelperImpl_Factory.create(activityProvider, appComponentImpl.serverNamesProviderProvider, InstallationIdFetcher_Factory.create());
            // The uncached DialogHelperImpl is read only through this cached provider, so there is
            // one dialog helper per intro component.
            dialogHelperProvider = DoubleCheck.provider(ActivityModule_ProvideDialogHelperFactory.create(appIntroModule, dialogHelperImplProvider));
        }

        private AppIntroActivity injectAppIntroActivity(AppIntroActivity activity) {
            AppIntroMembersInjector.injectPresenter(activity, introPresenterProvider.get());
            // The common preference manager is the parent's cached instance, shared with
            // MainActivity and the menu presenter.
            AppIntroMembersInjector.injectCommonPreferenceManager(activity, appComponentImpl.appPreferencesProvider.get());
            AppIntroMembersInjector.injectDialogHelper(activity, dialogHelperProvider.get());
            return activity;
        }

        private AppIntroComponentImpl(AppComponentImpl appComponentImpl, ActivityModule appIntroModule) {
            // The parent must be stored before initialize runs, because initialize reads
            // appComponentImpl.serverNamesProviderProvider. Swapping the two lines would throw
            // NullPointerException.
            this.appComponentImpl = appComponentImpl;
            initialize(appIntroModule);
        }

        @Override
        public void inject(AppIntroActivity activity) {
            // Fills the activity in place. Repeated calls on this component pass the same cached
            // presenter and dialog helper.
            injectAppIntroActivity(activity);
        }
    }

    /**
     * Injector for GasModule objects. It holds only the parent and sets the components provider on
     * each module passed to inject.
     */
    private static final class GasModuleComponentImpl implements app.injection6.GasModuleMembersInjector {
        private final GasModuleComponentImpl gasModuleComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The components provider is injected twice: once through the base-class injector and once
         * through GasModule's own. Both calls pass the same cached instance, because the provider
         * is cached, and the base-class call runs first.
         */
        private GasModule injectGasModule(GasModule module) {
            TcsModuleBaseMembersInjector.injectComponentsProvider(module, appComponentImpl.componentsProviderProvider.get());
            GasModuleMembersInjector.injectComponentsProvider(module, appComponentImpl.componentsProviderProvider.get());
            return module;
        }

        private GasModuleComponentImpl(AppComponentImpl appComponentImpl, GasComponentModule gasModuleModule) {
            // Only the parent is kept, and nothing is built at construction.
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(GasModule module) {
            injectGasModule(module);
        }
    }

    /**
     * Main screen subcomponent. It caches the activity, dialog helper, screen launcher, events
     * API, link handler, member card factory, main presenter and swipe listener per instance, and
     * lends the launcher and swipe listener to the notifications centre subcomponent.
     */
    private static final class MainActivityComponentImpl implements ActivityComponent {
        private Provider<Activity> activityProvider;
        private Provider<DialogHelperImpl> dialogHelperImplProvider;
        private Provider<DialogHelper> dialogHelperProvider;
        private Provider<ScreenLauncher> screenLauncherProvider;
        private Provider<EventsApi2> activityNavigatorProvider;
        private Provider<AnalyticsScreenTracker> activityTrackerProvider;
        private Provider<DynamicLinkRouter> dynamicLinkRouterProvider;
        private Provider<DeepLinkHandler> deepLinkHandlerProvider;
        private Provider<ProductSubscriptionHelper> productSubscriptionHelperProvider;
        private Provider<MemberCardFactory> memberCardFactoryProvider;
        private Provider<NotificationClickTracker> notificationBadgeHelperProvider;
        private Provider<MenuPresenter> mainPresenterImplProvider;
        private Provider<ModulesPresenter> mainPresenterProvider;
        private Provider<app.notifications.NotificationCenterPresenter> notificationCenterPresenterProvider;
        private Provider<SwipeMenuListener> swipeMenuListenerProvider;
        private final MainActivityComponentImpl mainActivityComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The activity provider comes first because the dialog helper, screen launcher, events
         * API, screen tracker and notification swipe presenter all capture it. The notification
         * centre and card subcomponents read swipeMenuListenerProvider and
         * screenLauncherProvider from this object, so those must be set here as well.
         */
        private void initialize(ActivityModule2 mainActivityModule) {
            activityProvider = DoubleCheck.provider(BaseActivityModule_ProvideActivityFactory.create(mainActivityModule));
            // Uncached. It is read only through the cached dialog helper on the next line, so the
            // main screen has one dialog helper per component.
            dialogHelperImplProvider = DialogHelperImpl_Factory.create(activityProvider, appComponentImpl.serverNamesProviderProvider, InstallationIdFetcher_Factory.create());
            dialogHelperProvider = DoubleCheck.provider(BaseActivityModule_ProvideDialogHelperFactory.create(mainActivityModule, dialogHelperImplProvider));
            // Cached ScreenLauncher built from the activity and the app-wide UserLoginController.
            // MainActivity, the menu presenter and the notification centre presenter share it.
            screenLauncherProvider = DoubleCheck.provider(ActivityModule2_ProvideUserLoginControllerFactory.create(mainActivityModule, activityProvider, appComponentImpl.userLoginControllerProvider));
            // Cached EventsApi2 built from the activity, DeviceInfoUtils and the config
            // repository. The menu presenter reads it.
            activityNavigatorProvider = DoubleCheck.provider(BaseActivityModule_ProvideDeviceInfoUtilsFactory.create(mainActivityModule, activityProvider, appComponentImpl.deviceInfoUtilsProvider, appComponentImpl.firebaseConfigManagerProvider));
            // AnalyticsScreenTracker is not cached. MenuPresenter receives the factory, so it is
            // the factory that is asked each time an instance is needed.
            activityTrackerProvider = AnalyticsScreenTracker_Factory.create(activityProvider, (Provider) appComponentImpl.analyticsSdkProvider);
            // Uncached router over the modules manager and components provider. It is read only by
            // the cached DeepLinkHandler on the next line.
            dynamicLinkRouterProvider = DynamicLinkRouter_Factory.create(appComponentImpl.modulesManagerProvider, appComponentImpl.componentsProviderProvider);
            deepLinkHandlerProvider = DoubleCheck.provider(ActivityModule2_ProvideDynamicLinksManagerFactory.create(mainActivityModule, dynamicLinkRouterProvider));
            // Uncached helper over string resources. Only the cached MemberCardFactory on the next
            // line reads it.
            productSubscriptionHelperProvider = ProductSubscriptionHelper_Factory.create(appComponentImpl.stringResourcesProvider);
            memberCardFactoryProvider = DoubleCheck.provider(BaseActivityModule_ProvideUserInfoManagerFactory.create(mainActivityModule, appComponentImpl.appPreferencesProvider, productSubscriptionHelperProvider));
            // Uncached NotificationClickTracker over the analytics and modules managers, handed to
            // the menu presenter factory.
            notificationBadgeHelperProvider = ModelFactory.create(appComponentImpl.analyticsManagerProvider, appComponentImpl.modulesManagerProvider);
            // Every argument must already be assigned at this point. The local ones are the screen
            // launcher, events API, screen tracker, link handler, member card factory, dialog
            // helper and click tracker, all set on the lines above.
            mainPresenterImplProvider = ParkingViewModelFactory.create(screenLauncherProvider, appComponentImpl.firebaseConfigManagerProvider, activityNavigatorProvider, appComponentImpl.performanceManagerProvider, appComponentImpl.appPreferencesProvider, appComponentImpl.secondaryPreferencesProvider, appComponentImpl.serverNamesProviderProvider, activityTrackerProvider, appComponentImpl.analyticsManagerProvider, appComponentImpl.applicationStateControllerProvider, appComponentImpl.permissionManagerProvider, appComponentImpl.modulesManagerProvider, appComponentImpl.pushNotificationProcessorProvider, deepLinkHandlerProvider, appComponentImpl.componentsProviderProvider, appComponentImpl.frameworkDelegateProvider, memberCardFactoryProvider, appComponentImpl.baseHandlerHelperProvider, dialogHelperProvider, notificationBadgeHelperProvider, appComponentImpl.userLoginControllerProvider, appComponentImpl.userInfoManagerProvider, appComponentImpl.erasePreferencesManagerProvider);
            // Cached per component, so MainActivity gets one ModulesPresenter per
            // MainActivityComponentImpl even though the MenuPresenter provider underneath is
            // uncached.
            mainPresenterProvider = DoubleCheck.provider(ActivityModule2_ProvideMainActivityPresenterFactory.create(mainActivityModule, mainPresenterImplProvider));
            // Uncached presenter that needs the activity, notification centre and screen size. Its
            // only reader is the cached swipe listener on the next line.
            notificationCenterPresenterProvider = ActivityViewFactory.create(activityProvider, appComponentImpl.notificationsCenterProvider, appComponentImpl.screenSizeProvider);
            swipeMenuListenerProvider = DoubleCheck.provider(ActivityModule2_ProvideNotificationsCenterHelperFactory.create(mainActivityModule, notificationCenterPresenterProvider));
        }

        /**
         * Injection runs from base class to subclass: BaseActivity (dialog helper), then
         * AppShakeBaseActivity (screen launcher), then MainActivity's own members. The screen
         * launcher given to the activity is the same cached one the presenter holds.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            BaseActivityMembersInjector.injectController(activity, dialogHelperProvider.get());
            AppShakeBaseActivity_MembersInjector.injectNavigator(activity, screenLauncherProvider.get());
            MainActivityMembersInjector.injectMainActivityPresenter(activity, mainPresenterProvider.get());
            // The common preference manager is the app-wide cached instance, the same one the
            // intro screen and menu presenter receive.
            MainActivityMembersInjector.injectCommonPreferenceManager(activity, appComponentImpl.appPreferencesProvider.get());
            return activity;
        }

        @Override
        public ModuleViewHolderComponent plus(ModuleViewHolderModule notificationsWidgetModule) {
            Preconditions.checkNotNull(notificationsWidgetModule);
            // The widget subcomponent receives both the app component and this one. Its presenter
            // reads only app-wide fields.
            return new NotificationsWidgetComponentImpl(appComponentImpl, mainActivityComponentImpl, notificationsWidgetModule);
        }

        @Override
        public NotificationsCenterViewMembersInjector add(NotificationsCenterModule notificationsCenterModule) {
            Preconditions.checkNotNull(notificationsCenterModule);
            // The notifications centre subcomponent receives this component so it can read the
            // screen launcher and swipe listener cached here.
            return new NotificationsCenterComponentImpl(appComponentImpl, mainActivityComponentImpl, notificationsCenterModule);
        }

        private MainActivityComponentImpl(AppComponentImpl appComponentImpl, ActivityModule2 mainActivityModule) {
            // Parent first, because initialize reads appComponentImpl fields on most of its lines.
            this.appComponentImpl = appComponentImpl;
            initialize(mainActivityModule);
        }

        @Override
        public void inject(MainActivity activity) {
            // Fills the activity in place. Repeated calls reuse this component's cached presenter,
            // launcher and dialog helper.
            injectMainActivity(activity);
        }
    }

    /**
     * Notifications centre view subcomponent, with one cached presenter per instance.
     */
    private static final class NotificationsCenterComponentImpl implements NotificationsCenterViewMembersInjector {
        private Provider<NotificationCenterPresenter> notificationsCenterPresenterImplProvider;
        private Provider<NotificationItemPresenter> notificationsCenterPresenterProvider;
        private final NotificationsCenterComponentImpl notificationsCenterComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivityComponentImpl mainActivityComponentImpl;

        private void initialize(NotificationsCenterModule notificationsCenterModule) {
            // The swipe presenter and the screen launcher come from the parent
            // MainActivityComponentImpl. The notification centre view therefore shares them with
            // MainActivity, not with new copies.
            notificationsCenterPresenterImplProvider = ParkingServiceFactory.create(appComponentImpl.modulesManagerProvider, appComponentImpl.notificationsCenterProvider, mainActivityComponentImpl.swipeMenuListenerProvider, appComponentImpl.analyticsManagerProvider, mainActivityComponentImpl.screenLauncherProvider, appComponentImpl.baseHandlerHelperProvider);
            // Caches the module-wrapped presenter. The ParkingServiceFactory provider it wraps is
            // uncached.
            notificationsCenterPresenterProvider = DoubleCheck.provider(NotificationsCenterModule_ProvideNotificationsCenterPresenterFactory.create(notificationsCenterModule, notificationsCenterPresenterImplProvider));
        }

        private NotificationsCenterViewImpl injectNotificationsCenterViewImpl(NotificationsCenterViewImpl view) {
            // The presenter is cached per NotificationsCenterComponentImpl. The swipe animator is
            // the app-wide cached instance.
            NotificationsCenterViewImpl_MembersInjector.injectPresenter(view, notificationsCenterPresenterProvider.get());
            NotificationsCenterViewImpl_MembersInjector.injectSwipeToDeleteUtils(view, appComponentImpl.swipeDeleteAnimatorProvider.get());
            return view;
        }

        private NotificationsCenterComponentImpl(AppComponentImpl appComponentImpl, MainActivityComponentImpl mainActivityComponentImpl, NotificationsCenterModule notificationsCenterModule) {
            // Both parents must be stored before initialize, which reads fields of each.
            this.appComponentImpl = appComponentImpl;
            this.mainActivityComponentImpl = mainActivityComponentImpl;
            initialize(notificationsCenterModule);
        }

        @Override
        public void inject(NotificationsCenterViewImpl view) {
            // Fills the view in place. Repeated calls on this component reuse the same presenter.
            injectNotificationsCenterViewImpl(view);
        }
    }

    /**
     * Widget card subcomponent. Its presenter is built over the modules manager and handler helper
     * and cached per instance.
     */
    private static final class NotificationsWidgetComponentImpl implements ModuleViewHolderComponent {
        private Provider<ModuleCardPresenter> notificationsWidgetPresenterImplProvider;
        private Provider<ModuleItemPresenter> notificationsWidgetPresenterProvider;
        private final NotificationsWidgetComponentImpl notificationsWidgetComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivityComponentImpl mainActivityComponentImpl;

        private void initialize(ModuleViewHolderModule notificationsWidgetModule) {
            // Uncached ModuleCardPresenter provider. It is read only by the cached module-wrapped
            // provider on the next line.
            notificationsWidgetPresenterImplProvider = ChatControllerFactory.create(appComponentImpl.modulesManagerProvider, appComponentImpl.baseHandlerHelperProvider);
            notificationsWidgetPresenterProvider = DoubleCheck.provider(ModuleViewHolderModule_ProvideModuleViewHolderPresenterFactory.create(notificationsWidgetModule, notificationsWidgetPresenterImplProvider));
        }

        private NotificationsWidgetComponentImpl(AppComponentImpl appComponentImpl, MainActivityComponentImpl mainActivityComponentImpl, ModuleViewHolderModule notificationsWidgetModule) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivityComponentImpl = mainActivityComponentImpl;
            initialize(notificationsWidgetModule);
        }

        private ModuleViewHolder injectNotificationsWidgetView(ModuleViewHolder view) {
            // The presenter comes from this subcomponent's cache. Injecting two cards through the
            // same subcomponent gives both the same presenter.
            ModuleViewHolder_MembersInjector.injectPresenter(view, notificationsWidgetPresenterProvider.get());
            return view;
        }

        @Override
        public void inject(ModuleViewHolder view) {
            // Fills the view holder in place.
            injectNotificationsWidgetView(view);
        }
    }

    /**
     * Collects the eight modules for AppComponentImpl. Only appModule has a setter.
     */
    public static final class Builder {
        private AppComponent appModule;
        private app.di6.AppModule helperModule;
        private RemoteConfigProvider firebaseModule;
        private di.AppModule mainModule;
        private FirebaseAnalyticsModule analyticsModule;
        private PermissionModule permissionModule;
        private ComponentsProviderModule componentsProviderModule;
        private ComponentHolder jsonModule;

        /**
         * Only appModule is mandatory. Preconditions.checkBuilderRequirement rejects a missing
         * one before anything else is created. Every other module falls back to a fresh instance
         * with a no-argument constructor. This builder has no setter for those modules, so they
         * are always the default instances.
         */
        public app.screen.AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppComponent.class);
            if (helperModule == null) {
                helperModule = new app.di6.AppModule();
            }
            if (firebaseModule == null) {
                firebaseModule = new RemoteConfigProvider();
            }
            if (mainModule == null) {
                mainModule = new di.AppModule();
            }
            if (analyticsModule == null) {
                analyticsModule = new FirebaseAnalyticsModule();
            }
            if (permissionModule == null) {
                permissionModule = new PermissionModule();
            }
            if (componentsProviderModule == null) {
                componentsProviderModule = new ComponentsProviderModule();
            }
            if (jsonModule == null) {
                jsonModule = new ComponentHolder();
            }
            // Modules go to the constructor in its parameter order. build() stores the defaults in
            // the builder's fields, so a second build() on the same builder reuses those module
            // objects. The new AppComponentImpl still gets its own providers and caches.
            return new AppComponentImpl(appModule, helperModule, firebaseModule, mainModule, analyticsModule, permissionModule, componentsProviderModule, jsonModule);
        }

        /**
         * Private, so builder() is the one way to obtain a Builder.
         */
        private Builder() {}

        /**
         * Preconditions.checkNotNull rejects a null module here, so a null cannot reach build()
         * through this setter. A null appModule can only reach build() if this setter is never
         * called, and checkBuilderRequirement catches that case.
         */
        public Builder appModule(AppComponent appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            // Returns this builder so the call can be chained into build().
            return this;
        }
    }

    /**
     * Translation services screen subcomponent. The activity, events API and presenter are each
     * cached per instance.
     */
    private static final class TranslationServicesComponentImpl implements TranslationServicesComponent {
        private Provider<Activity> activityProvider;
        private Provider<EventsApi2> activityNavigatorProvider;
        private Provider<ViewPresenter> translationServicesPresenterProvider;
        private final AppComponentImpl appComponentImpl;

        private void initialize(ContactOptionsModule translationServicesModule) {
            activityProvider = DoubleCheck.provider(BaseActivityModule_ProvideActivityFactory.create(translationServicesModule));
            // Cached EventsApi2 built from the activity, DeviceInfoUtils and config repository.
            // The presenter below reads it.
            activityNavigatorProvider = DoubleCheck.provider(BaseActivityModule_ProvideDeviceInfoUtilsFactory.create(translationServicesModule, activityProvider, appComponentImpl.deviceInfoUtilsProvider, appComponentImpl.firebaseConfigManagerProvider));
            // Local, uncached provider of the ContactOptionsPresenter. The lambda on the next line
            // captures it, so no field holds it.
            Provider<app.contact.ContactOptionsPresenter> presenterImplProvider = SyncFactory.create(activityNavigatorProvider, appComponentImpl.analyticsManagerProvider);
            // DoubleCheck caches the first result, so the lambda calls providePresenter at most
            // once. That call builds the presenter implementation and wraps it as a ViewPresenter.
            translationServicesPresenterProvider = DoubleCheck.provider(() -> translationServicesModule.providePresenter(presenterImplProvider.get()));
        }

        private TranslationServicesComponentImpl(AppComponentImpl appComponentImpl, ContactOptionsModule translationServicesModule) {
            this.appComponentImpl = appComponentImpl;
            // initialize reads appComponentImpl, so the parent is set first.
            initialize(translationServicesModule);
        }

        @Override
        public void inject(TranslationServicesActivity activity) {
            // Only the presenter is injected. Later calls on this component pass the same cached
            // presenter.
            TranslationServicesActivityMembersInjector.injectPresenter(activity, translationServicesPresenterProvider.get());
        }
    }

    /**
     * The contacts screen's view model comes from the view model factory, which asks
     * ContactsPresenterFactory for a new one; the location tracker, contacts source and language
     * provider are the screen's own.
     */
    private static final class ContactsComponentImpl implements ContactsComponent {
        private Provider<Activity> activityProvider;
        private Provider<DialogHelperImpl> dialogHelperImplProvider;
        private Provider<DialogHelper> dialogHelperProvider;
        private Provider<EventsApi2> activityNavigatorProvider;
        private Provider<LocationTracker> contactsLocationProviderProvider;
        private Provider<ContactsProvider> contactsRepositoryProvider;
        private Provider<locale.LanguageProvider> languageProviderProvider;
        private Provider<ContactsViewModel> contactsViewModelProvider;
        private final AppComponentImpl appComponentImpl;

        /**
         * The activity, dialog helper, events API, location tracker, contacts repository and
         * language provider are cached per contacts component. The view model provider is not.
         */
        private void initialize(SimpleActivityModule contactsModule) {
            activityProvider = DoubleCheck.provider(BaseActivityModule_ProvideActivityFactory.create(contactsModule));
            dialogHelperImplProvider = DialogHelperImpl_Factory.create(activityProvider, appComponentImpl.serverNamesProviderProvider, InstallationIdFetcher_Factory.create());
            dialogHelperProvider = DoubleCheck.provider(BaseActivityModule_ProvideDialogHelperFactory.create(contactsModule, dialogHelperImplProvider));
            activityNavigatorProvider = DoubleCheck.provider(BaseActivityModule_ProvideDeviceInfoUtilsFactory.create(contactsModule, activityProvider, appComponentImpl.deviceInfoUtilsProvider, appComponentImpl.firebaseConfigManagerProvider));
            // Builds the LocationTracker at the first get() from the screen's activity and the
            // app-wide permission manager and components provider.
            contactsLocationProviderProvider = DoubleCheck.provider(() -> new LocationTracker(activityProvider.get(), appComponentImpl.permissionManagerProvider.get(), appComponentImpl.componentsProviderProvider.get()));
            // The contacts repository reads the app-wide context, JSON converter and config
            // repository, and is cached per contacts component.
            contactsRepositoryProvider = DoubleCheck.provider(() -> new ContactsProvider(appComponentImpl.contextProvider.get(), appComponentImpl.jsonConverterProvider.get(), appComponentImpl.firebaseConfigManagerProvider.get()));
            // A method reference used as a provider. Because of the cache, provideLoginManager
            // runs at most once per component.
            languageProviderProvider = DoubleCheck.provider(contactsModule::provideLoginManager);
            // Left uncached, so each get() asks ContactsPresenterFactory again. The view model
            // factory reaches it through the map built in viewModelFactory().
            contactsViewModelProvider = ContactsPresenterFactory.create(activityNavigatorProvider, appComponentImpl.analyticsManagerProvider, contactsLocationProviderProvider, contactsRepositoryProvider, appComponentImpl.applicationStateControllerProvider, languageProviderProvider, appComponentImpl.firebaseConfigManagerProvider);
        }

        private ContactsComponentImpl(AppComponentImpl appComponentImpl, SimpleActivityModule contactsModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(contactsModule);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private AppViewModelFactory viewModelFactory() {
            // Builds a new factory per call over an immutable one-entry map from
            // ContactsViewModel.class to the uncached provider. The raw cast lets the typed
            // provider fit the map's Provider<ViewModel> value type.
            return new AppViewModelFactory(Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ContactsViewModel.class, (Provider) contactsViewModelProvider));
        }

        @Override
        public void inject(ContactsActivity activity) {
            // The base-class member goes first: the screen's cached dialog helper.
            BaseActivityMembersInjector.injectController(activity, dialogHelperProvider.get());
            // The injector gets a supplier for viewModelFactory() and a constructor reference for
            // PermissionMessageBinder. When it invokes them is decided inside the injector.
            new ContactsActivityMembersInjector(this::viewModelFactory, PermissionMessageBinder::new).injectMembers(activity);
        }
    }

    /**
     * The location resolver comes before the location provider, which captures it; the presenter
     * takes the screen's location source and events API and the app-wide rest.
     */
    private static final class EmergencyComponentImpl implements EmergencyComponent {
        private Provider<Activity> activityProvider;
        private Provider<DialogHelperImpl> dialogHelperImplProvider;
        private Provider<DialogHelper> dialogHelperProvider;
        private Provider<EmergencyLocationResolver> locationResolverProvider;
        private Provider<EmergencyLocationProvider> emergencyLocationProviderImplProvider;
        private Provider<EmergencyLocationSource> emergencyLocationProviderProvider;
        private Provider<EventsApi2> activityNavigatorProvider;
        private Provider<EmergencyPresenter> emergencyPresenterProvider;
        private final AppComponentImpl appComponentImpl;

        private void initialize(EmergencyActivityModule emergencyModule) {
            // Cached activity from the module. The dialog helper, location provider and events API
            // all capture it.
            activityProvider = DoubleCheck.provider(BaseActivityModule_ProvideActivityFactory.create(emergencyModule));
            dialogHelperImplProvider = DialogHelperImpl_Factory.create(activityProvider, appComponentImpl.serverNamesProviderProvider, InstallationIdFetcher_Factory.create());
            dialogHelperProvider = DoubleCheck.provider(BaseActivityModule_ProvideDialogHelperFactory.create(emergencyModule, dialogHelperImplProvider));
            // A method reference used as a provider. DoubleCheck makes provideEmergencyHelper run
            // at most once per component, and the location provider on the next line captures it.
            locationResolverProvider = DoubleCheck.provider(emergencyModule::provideEmergencyHelper);
            // Uncached EmergencyLocationProvider. It is read only through the lambda on the next
            // line, whose result is cached.
            emergencyLocationProviderImplProvider = PresenterFactory.create(activityProvider, appComponentImpl.permissionManagerProvider, appComponentImpl.componentsProviderProvider, locationResolverProvider);
            // The module turns the provider implementation into an EmergencyLocationSource, and
            // the presenter takes this cached source.
            emergencyLocationProviderProvider = DoubleCheck.provider(() -> emergencyModule.provideEmergencyModelProvider(emergencyLocationProviderImplProvider.get()));
            activityNavigatorProvider = DoubleCheck.provider(BaseActivityModule_ProvideDeviceInfoUtilsFactory.create(emergencyModule, activityProvider, appComponentImpl.deviceInfoUtilsProvider, appComponentImpl.firebaseConfigManagerProvider));
            // Cached EmergencyPresenter. PhoneNumberUtil::getInstance serves as the provider for
            // the phone-number utility, so the presenter gets the library's shared instance. The
            // other inputs are the screen's location source and events API plus app-wide
            // providers.
            emergencyPresenterProvider = DoubleCheck.provider(DashboardFactory.create(emergencyLocationProviderProvider, appComponentImpl.componentsProviderProvider, appComponentImpl.baseHandlerHelperProvider, appComponentImpl.networkStateUtilProvider, activityNavigatorProvider, appComponentImpl.appPreferencesProvider, PhoneNumberUtil::getInstance, appComponentImpl.analyticsManagerProvider, appComponentImpl.notificationsCenterProvider, appComponentImpl.applicationStateControllerProvider, appComponentImpl.permissionManagerProvider, appComponentImpl.firebaseConfigManagerProvider));
        }

        private EmergencyComponentImpl(AppComponentImpl appComponentImpl, EmergencyActivityModule emergencyModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(emergencyModule);
        }

        @Override
        public void inject(EmergencyActivity activity) {
            // Dialog helper first, as on the other screens that use BaseActivityMembersInjector,
            // then the emergency-specific members.
            BaseActivityMembersInjector.injectController(activity, dialogHelperProvider.get());
            EmergencyActivityMembersInjector.injectPresenter(activity, emergencyPresenterProvider.get());
            // A new PermissionMessageBinder is made on each inject call.
            EmergencyActivityMembersInjector.injectSpanUtils(activity, new PermissionMessageBinder());
            // The config repository is the app-wide cached instance, the same one the presenter
            // received.
            EmergencyActivityMembersInjector.injectFirebaseConfigManager(activity, appComponentImpl.firebaseConfigManagerProvider.get());
        }
    }

    /**
     * The settings screen's graph: its presenter (ActiveModulesPresenter, with a removal handler of
     * its own) is cached, so the activity and its tutorial see the same instance.
     */
    private static final class SettingsComponentImpl implements component.ComponentModule {
        private final AppComponentImpl appComponentImpl;
        private final app.di5.MainActivityModule module;
        private final Provider<Activity> activityProvider;
        private final Provider<app.presenters.ModulePresenter> presenterProvider;

        /**
         * Everything is assembled in the constructor instead of an initialize method. The provider
         * fields are final, so they are set once.
         */
        private SettingsComponentImpl(AppComponentImpl appComponentImpl, app.di5.MainActivityModule module) {
            this.appComponentImpl = appComponentImpl;
            this.module = module;
            activityProvider = DoubleCheck.provider(BaseActivityModule_ProvideActivityFactory.create(module));
            // Local cached EventsApi2. Only the presenter implementation factory captures it.
            Provider<EventsApi2> eventsApiProvider = DoubleCheck.provider(BaseActivityModule_ProvideDeviceInfoUtilsFactory.create(module, activityProvider, appComponentImpl.deviceInfoUtilsProvider, appComponentImpl.firebaseConfigManagerProvider));
            // Not cached, so each get() calls provideHandlerUtil again with the shared
            // BaseHandlerHelper. It is read when the presenter implementation is built.
            Provider<ui.swipe.DelayedRemovalHandler> removalHandlerProvider = () -> module.provideHandlerUtil(appComponentImpl.baseHandlerHelperProvider.get());
            // Uncached ActiveModulesPresenter provider. Its reader is the cached lambda on the
            // next line, so it is asked once per component.
            Provider<modules.presentation.ActiveModulesPresenter> presenterImplProvider = modules.presentation.PushSettingsFactory.create(appComponentImpl.modulesManagerProvider, appComponentImpl.dataSourceProvider, appComponentImpl.analyticsManagerProvider, removalHandlerProvider, eventsApiProvider);
            presenterProvider = DoubleCheck.provider(() -> module.provideMainActivityPresenter(presenterImplProvider.get()));
        }

        @Override
        public void inject(ch.tcs.android.presentation.settings.activities.SettingsActivity activity) {
            // The activity's fields are assigned directly, without a members-injector class.
            activity.settingsPresenter = presenterProvider.get();
            activity.deleteLayoutUtils = appComponentImpl.swipeDeleteAnimatorProvider.get();
            activity.firebaseAnalyticsTracker = appComponentImpl.analyticsManagerProvider.get();
            // A new tooltip helper per inject call, built on this component's cached activity.
            activity.settingsTutorialHelper = new app.telnolia.TelnoLiaTooltips(activityProvider.get());
        }

        @Override
        public app.injection6.SettingsNotificationsViewMembersInjector plus(app.di5.SettingsNotificationsModule notificationsModule) {
            Preconditions.checkNotNull(notificationsModule);
            // Returns a lambda injector that builds a new presenter on each call from the app-wide
            // cached modules manager, analytics manager and handler helper. Nothing is cached at
            // this level.
            return view -> view.presenter = notificationsModule.provideSettingsNotificationsPresenter(
                    modules.presentation.PushDialogFactory.newInstance(appComponentImpl.modulesManagerProvider.get(), appComponentImpl.analyticsManagerProvider.get(), appComponentImpl.baseHandlerHelperProvider.get()));
        }
    }

    /** The fuel map screen's graph: only the analytics manager is injected. */
    private static final class GasModuleActivityComponentImpl implements components.ActivityComponent {
        private final AppComponentImpl appComponentImpl;

        private GasModuleActivityComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(ch.tcs.android.presentation.gas.GasModuleActivity activity) {
            // The same cached AnalyticsManager that the other screens receive.
            activity.firebaseAnalyticsManager = appComponentImpl.analyticsManagerProvider.get();
        }
    }

    /** The support mail form's graph: a view model factory that makes SupportMailViewModel. */
    private static final class SupportMailComponentImpl implements SupportMailComponent {
        private final AppComponentImpl appComponentImpl;

        private SupportMailComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(app.presentation.SupportMailFragment fragment) {
            // Uncached lambda, so each get() makes a new email sender and HttpClientFactory. The
            // context it passes twice is the same cached Context.
            Provider<app.mailgun.MailgunEmailSender> senderProvider = () -> new app.mailgun.MailgunEmailSender(appComponentImpl.firebaseConfigManagerProvider.get(), appComponentImpl.contextProvider.get(), new app.context.HttpClientFactory(appComponentImpl.contextProvider.get()));
            // A lambda supplies a new AppDispatchers each time the factory asks. The config
            // repository and DeviceInfoUtils are app-wide cached.
            Provider<app.presentation.SupportMailViewModel> viewModelProvider = app.presentation.SearchStateFactory.create(() -> new app.coroutines.AppDispatchers(), appComponentImpl.firebaseConfigManagerProvider, appComponentImpl.deviceInfoUtilsProvider, senderProvider);
            // The map and AppViewModelFactory are rebuilt on each inject call.
            // viewModelProvider::get adapts the typed provider to Provider<ViewModel>.
            java.util.Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> creators =
                    java.util.Collections.singletonMap(app.presentation.SupportMailViewModel.class, viewModelProvider::get);
            app.presentation.SearchInjector.injectFactory(fragment, new app.viewmodel2.AppViewModelFactory(creators));
            // The components provider is the app-wide cached instance.
            app.presentation.SearchInjector.injectProvider(fragment, appComponentImpl.componentsProviderProvider.get());
        }
    }

    /** My account's graph: AccountPresenter with the screen's dialog helper, launcher and member card factory. */
    private static final class MyTCSComponentImpl implements MyTCSComponent {
        /**
         * Cached presenter, built by the constructor's lambda at the first inject.
         */
        private final Provider<app.menu.MenuPresenter> presenterProvider;

        private MyTCSComponentImpl(AppComponentImpl appComponentImpl, app.di5.AccountActivityModule module) {
            // The activity and dialog helper providers are locals cached per component. Only the
            // presenter lambda captures them.
            Provider<Activity> activityProvider = DoubleCheck.provider(BaseActivityModule_ProvideActivityFactory.create(module));
            Provider<DialogHelper> dialogHelperProvider = DoubleCheck.provider(BaseActivityModule_ProvideDialogHelperFactory.create(module, DialogHelperImpl_Factory.create(activityProvider, appComponentImpl.serverNamesProviderProvider, InstallationIdFetcher_Factory.create())));
            // Uncached MemberCardFactory provider. It is read inside the presenter lambda, which
            // runs once per component.
            Provider<MemberCardFactory> memberCardFactoryProvider = BaseActivityModule_ProvideUserInfoManagerFactory.create(module, appComponentImpl.appPreferencesProvider, ProductSubscriptionHelper_Factory.create(appComponentImpl.stringResourcesProvider));
            // userLoginControllerProvider.get() is called twice but returns one cached instance.
            // The first copy passes through provideUserLoginController before it reaches the
            // presenter.
            presenterProvider = DoubleCheck.provider(() -> module.providePresenter(new account.AccountPresenter(
                    appComponentImpl.analyticsManagerProvider.get(), dialogHelperProvider.get(), appComponentImpl.performanceManagerProvider.get(),
                    appComponentImpl.baseHandlerHelperProvider.get(), appComponentImpl.applicationStateControllerProvider.get(),
                    module.provideUserLoginController(appComponentImpl.userLoginControllerProvider.get()), appComponentImpl.appPreferencesProvider.get(),
                    memberCardFactoryProvider.get(), appComponentImpl.userInfoManagerProvider.get(), appComponentImpl.userLoginControllerProvider.get())));
        }

        @Override
        public void inject(ch.tcs.android.presentation.mytcs.activities.MyTCSActivity activity) {
            // Each inject call on this component hands over the same cached presenter.
            activity.presenter = presenterProvider.get();
        }
    }

    /** The member card's graph: the card presenter and the app-wide card and login helpers. */
    private static final class MyTCSCardComponentImpl implements MyTCSCardComponent {
        private final AppComponentImpl appComponentImpl;
        private final app.di5.PresenterBindingModule module;

        /**
         * Stores the parent and the module. Nothing is built until inject.
         */
        private MyTCSCardComponentImpl(AppComponentImpl appComponentImpl, app.di5.PresenterBindingModule module) {
            this.appComponentImpl = appComponentImpl;
            this.module = module;
        }

        @Override
        public void inject(ch.tcs.android.presentation.mytcs.activities.MyTCSCardActivity activity) {
            // One ProductSubscriptionHelper is built per inject. It is reused for the
            // userInfoUtils field and for the new MemberCardFactory below.
            app.deviceinfo.ProductSubscriptionHelper userInfoUtils = ProductSubscriptionHelper_Factory.create(appComponentImpl.stringResourcesProvider).get();
            // The same cached MemberCardCallbacks that memberCardProvider() returns.
            activity.shakeDetectorManager = appComponentImpl.memberCardCallbacksProvider.get();
            // A new MemberCardPresenter per inject, wrapped by the module. Only the analytics
            // manager is shared.
            activity.presenter = module.provideViewPresenter(new account.MemberCardPresenter(appComponentImpl.analyticsManagerProvider.get()));
            activity.userInfoUtils = userInfoUtils;
            // The app-wide AppLoginDelegate that TCSApplication also receives.
            activity.frameworkDelegate = appComponentImpl.frameworkDelegateProvider.get();
            // A new MemberCardFactory per inject, built from the cached common preferences and the
            // helper created above.
            activity.memberCardInfoUtils = new MemberCardFactory(appComponentImpl.appPreferencesProvider.get(), userInfoUtils);
        }
    }
}
