package app.di4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import activitymodules.ActivityModule_ProvideActivityFactory;
import activitymodules.ActivityModule_ProvideActivityNavigatorFactory;
import activitymodules.ActivityModule_ProvideDialogHelperFactory;
import activitymodules.ActivityModule_ProvideShakeDetectorManagerFactory;
import activitymodules.AppIntroModule;
import activitymodules.AppIntroModule_ProvideActivityFactory;
import activitymodules.AppIntroModule_ProvideDialogHelperFactory;
import activitymodules.AppIntroModule_ProvideIntroPresenterFactory;
import activitymodules.ContactsModule;
import activitymodules.ContactsModule_ProvideLanguageProviderFactory;
import activitymodules.EmergencyModule;
import activitymodules.EmergencyModule_ProvideLocationProviderFactory;
import activitymodules.EmergencyModule_ProvideLocationResolverFactory;
import activitymodules.EmergencyModule_ProvidePresenterFactory;
import activitymodules.GasModuleActivityModule;
import activitymodules.GasModuleModule;
import activitymodules.MainActivityModule;
import activitymodules.MainActivityModule_ProvideModuleVisibilityHelperFactory;
import activitymodules.MainActivityModule_ProvideNotificationClickHandlerFactory;
import activitymodules.MainActivityModule_ProvidePresenterFactory;
import activitymodules.MainActivityModule_ProvideShakeDetectorFactory;
import activitymodules.MyTCSCardModule;
import activitymodules.MyTCSCardModule_ProvidePresenterFactory;
import activitymodules.MyTCSModule;
import activitymodules.MyTCSModule_ProvidePresenterFactory;
import activitymodules.MyTCSModule_ProvideShakeDetectorFactory;
import app.di5.NotificationsCenterModule;
import activitymodules.NotificationsCenterModule_ProvidePresenterFactory;
import activitymodules.NotificationsWidgetModule;
import activitymodules.NotificationsWidgetModule_ProvidePresenterFactory;
import activitymodules.SettingsModule;
import activitymodules.SettingsModule_ProvidePresenterFactory;
import activitymodules.SettingsModule_ProvidePushSettingsHelperFactory;
import app.di5.SettingsNotificationsModule;
import activitymodules.SettingsNotificationsModule_ProvidePresenterFactory;
import activitymodules.SupportMailModule;
import activitymodules.TranslationServicesModule;
import activitymodules.TranslationServicesModule_ProvidePresenterFactory;

import analytics.AnalyticsDataSource;
import analytics.AnalyticsEventTracker;
import analytics.AnalyticsEventTracker_Factory;
import app.tracking3.AnalyticsManager;
import analytics.AnalyticsManagerImpl;
import analytics.AnalyticsManagerImpl_Factory;

import appmodule.AppModule;
import appmodule.AppModule_ProvideApplicationFactory;
import appmodule.AppModule_ProvideContextFactory;
import appmodule.AppModule_ProvideExecutorFactory;
import appmodule.AppModule_ProvidePreferencesFactory;
import appmodule.AppModule_ProvideSdkBridgeFactory;
import appmodule.AppModule_ProvideSecondaryPreferencesFactory;
import appmodule.AppModule_ProvideStringResourcesFactory;
import appmodule.AppModule_ProvideTcsSdkFactory;

import application.TCSApplication_MembersInjector;

import appservices.AccountService;
import appservices.ModulesManager;
import appservices.UserLoginController;
import app.preferences.ModulesManagerImpl;
import appservicesimpl.ModulesManagerImpl_Factory;

import basemodule.BaseModule_MembersInjector;
import baseui.BaseActivity_MembersInjector;
import baseui.MainActivity_MembersInjector;

import ch.valneza.unitysdk.language.service.MultiLanguageAutoUpdateCycleHandler;
import ch.tcs.android.TCSApplication;
import ch.tcs.android.misc.controllers.ApplicationStateController;
import ch.tcs.android.presentation.contacts.ContactsActivity;
import ch.tcs.android.presentation.emergency.activities.EmergencyActivity;
import ch.tcs.android.presentation.gas.GasModuleActivity;
import ch.tcs.android.presentation.intro.activities.AppIntroActivity;
import ch.tcs.android.presentation.main.activities.MainActivity;
import ch.tcs.android.presentation.main.modules.GasModule;
import ch.tcs.android.presentation.main.views.impl.NotificationsCenterViewImpl;
import ch.tcs.android.presentation.mytcs.activities.MyTCSActivity;
import ch.tcs.android.presentation.mytcs.activities.MyTCSCardActivity;
import ch.tcs.android.presentation.settings.activities.SettingsActivity;
import ch.tcs.android.presentation.settings.views.impl.SettingsNotificationsViewImpl;
import ch.tcs.android.presentation.translationservices.activities.TranslationServicesActivity;
import ch.tcs.android.tcsframework.base.TCSSDK;
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import clock.Clock_Factory;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import config.FirebaseConfigManager;
import configimpl.FirebaseConfigManagerImpl;
import configimpl.FirebaseConfigManagerImpl_Factory;

import contacts.ContactsLocationProvider;
import contacts.ContactsLocationProvider_Factory;
import contacts.ContactsRepository;
import contacts.ContactsRepository_Factory;
import contactsui.ContactsActivity_MembersInjector;
import app.contacts.di.ContactsViewModel;
import contactsui.ContactsViewModel_Factory;

import contextservice.ContextService;
import contextservice.ContextService_Factory;

import coroutines.CoroutineScopeFactory;

import dialogs2.DialogHelper;
import dialogs.DialogHelperImpl;
import dialogsimpl.DialogHelperImpl_Factory;

import app.emergency.EmergencyPresenter;
import emergencyimpl.EmergencyPresenterImpl;
import emergencyimpl.EmergencyPresenterImpl_Factory;
import emergencyui.EmergencyActivity_MembersInjector;

import firebasemodule.FirebaseModule;
import firebasemodule.FirebaseModule_ProvideRemoteConfigFactory;
import firebasemodule.FirebaseModule_ProvideRemoteConfigSourceFactory;

import framework.FrameworkDelegate;

import gasmodule.GasModule_MembersInjector;
import gasui.GasModuleActivity_MembersInjector;

import helpermodule.HelperModule;
import helpermodule.HelperModule_ProvideCallHelperFactory;
import helpermodule.HelperModule_ProvideDateFormatterFactory;
import helpermodule.HelperModule_ProvideDeepLinkResolverFactory;
import helpermodule.HelperModule_ProvideDeviceInfoFactory;
import helpermodule.HelperModule_ProvideNavigationHandlerFactory;
import helpermodule.HelperModule_ProvideNetworkStateUtilFactory;
import helpermodule.HelperModule_ProvideNotificationIconHelperFactory;
import helpermodule.HelperModule_ProvideNotificationSchedulerFactory;
import helpermodule.HelperModule_ProvideScreenSizeHelperFactory;
import helpermodule.HelperModule_ProvideSessionInfoFactory;
import helpermodule.HelperModule_ProvideSwipeToDeleteUtilsFactory;

import helpers.ActivityNavigator;
import helpers.DeepLinkResolver;
import helpers.DeviceInfo;
import helpers.IntentBuilder_Factory;
import helpers.LocationResolver;
import helpers.MemberCardInfoUtils;
import helpers.MemberCardInfoUtils_Factory;
import helpers.NavigationHandler;
import helpers.NotificationClickHandler;
import helpers.NotificationScheduler;
import helpers.SessionInfo;
import helpers.ShakeDetectorManager;
import helpers.SpanUtils;
import helpers.SwipeToDeleteUtils;
import helpersimpl.DeviceInfoImpl;
import helpersimpl.DeviceInfoImpl_Factory;
import helpersimpl.NotificationClickHandlerImpl;
import helpersimpl.NotificationClickHandlerImpl_Factory;
import helpersimpl.NotificationSchedulerImpl;
import helpersimpl.NotificationSchedulerImpl_Factory;

import app.providers2.AppInitializer;
import app.providers2.AppInitializers;
import initializers.AppInitializers_Factory;
import initializers.DefaultAppInitializer_Factory;

import intro.IntroPresenter;
import introimpl.IntroPresenterImpl_Factory;
import introui.AppIntroActivity_MembersInjector;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import json.GsonJsonConverter;
import json.GsonJsonConverter_Factory;
import json.JsonConverter;
import jsonmodule.JsonModule;
import jsonmodule.JsonModule_ProvideJsonConverterFactory;

import locale.LanguageProvider;
import app.language.UnityMultiLanguageApi;
import languageapi.UnityMultiLanguageApi_Factory;
import languagecycle.AutoUpdateCycleHandler_Factory;
import languagesource.LanguageDataSource_Factory;
import languagestore.ContextHolder;
import languagestore.ContextHolder_Factory;
import languagestore.FileUtilsHolder;
import languagestore.FileUtilsHolder_Factory;
import languagestore.RepositoryHolder;
import languagestore.RepositoryHolder_Factory;
import languagestore.ResourceContextHolder;
import languagestore.ResourceContextHolder_Factory;
import app.language2.LanguageUpdateUseCase;
import languageupdate.LanguageUpdateUseCase_Factory;

import di.presenter.EmergencyLocationProvider;
import locationimpl.EmergencyLocationProviderImpl;
import locationimpl.EmergencyLocationProviderImpl_Factory;

import mail.SupportMailSender;
import mail.SupportMailSender_Factory;

import mainpresenters.MainPresenter;
import mainpresenters.NotificationsCenterPresenter;
import mainpresenters.NotificationsWidgetPresenter;
import mainpresentersimpl.MainPresenterImpl;
import mainpresentersimpl.MainPresenterImpl_Factory;
import mainpresentersimpl.NotificationsCenterPresenterImpl;
import mainpresentersimpl.NotificationsCenterPresenterImpl_Factory;
import mainpresentersimpl.NotificationsWidgetPresenterImpl;
import mainpresentersimpl.NotificationsWidgetPresenterImpl_Factory;

import menu.MenuItemsProvider;
import menuimpl.MenuItemsProviderImpl_Factory;

import modules.AnalyticsModule;
import modules.AnalyticsModule_ProvideAnalyticsManagerFactory;
import di.ComponentsProviderModule;
import modules.ComponentsProviderModule_ProvideComponentsProviderFactory;
import modules.MainModule;
import modules.MainModule_ProvideAccountServiceFactory;
import modules.MainModule_ProvideAnalyticsDataSourceFactory;
import modules.MainModule_ProvideAnalyticsTrackerFactory;
import modules.MainModule_ProvideAppPreferencesFactory;
import modules.MainModule_ProvideApplicationStateControllerFactory;
import modules.MainModule_ProvideFirebaseConfigManagerFactory;
import modules.MainModule_ProvideFrameworkDelegateFactory;
import modules.MainModule_ProvideGsonFactory;
import modules.MainModule_ProvideInAppNotificationsFactory;
import modules.MainModule_ProvideMenuItemsProviderFactory;
import modules.MainModule_ProvideModulesManagerFactory;
import modules.MainModule_ProvideNotificationRepositoryFactory;
import modules.MainModule_ProvideNotificationStoreFactory;
import modules.MainModule_ProvideNotificationsCenterFactory;
import modules.MainModule_ProvidePushNotificationProcessorFactory;
import modules.MainModule_ProvideSecondaryPreferencesFactory;
import modules.MainModule_ProvideTrackingStorageFactory;
import modules.MainModule_ProvideUserInfoUtilsFactory;
import modules.MainModule_ProvideUserLoginControllerFactory;
import di.PermissionModule;
import modules.PermissionModule_ProvidePermissionManagerFactory;

import modulevisibility.ModuleVisibilityHelper;
import modulevisibilityimpl.ModuleVisibilityHelperImpl;
import modulevisibilityimpl.ModuleVisibilityHelperImpl_Factory;

import mytcs.MyTcsCardPresenter;
import mytcs.MyTcsPresenter;
import mytcsimpl.MyTcsCardPresenterImpl;
import mytcsimpl.MyTcsCardPresenterImpl_Factory;
import mytcsimpl.MyTcsPresenterImpl;
import mytcsimpl.MyTcsPresenterImpl_Factory;
import mytcsui.MyTCSActivity_MembersInjector;
import mytcsui.MyTCSCardActivity_MembersInjector;

import notificationbadge.NotificationBadgeHelper;
import notificationbadge.NotificationBadgeHelper_Factory;
import notificationcenterui.NotificationsCenterViewImpl_MembersInjector;

import notifications.InAppNotifications;
import app.di2.NotificationsCenter;
import notifications.PushNotificationProcessor;
import notificationsimpl.InAppNotificationsImpl;
import notificationsimpl.InAppNotificationsImpl_Factory;
import notificationsimpl.NotificationsCenterImpl;
import notificationsimpl.NotificationsCenterImpl_Factory;
import notificationsimpl.PushNotificationProcessorImpl;
import notificationsimpl.PushNotificationProcessorImpl_Factory;

import app.preferences.AppPreferences;
import preferences.NotificationPreferences;
import preferences.NotificationPreferences_Factory;
import preferences.NotificationRepository;
import preferences.NotificationStore;
import preferences.SecondaryPreferences;
import preferencesimpl.AppPreferencesImpl;
import preferencesimpl.AppPreferencesImpl_Factory;
import preferencesimpl.NotificationRepositoryImpl;
import preferencesimpl.NotificationRepositoryImpl_Factory;
import preferencesimpl.NotificationStoreImpl;
import preferencesimpl.NotificationStoreImpl_Factory;
import preferencesimpl.SecondaryPreferencesImpl;
import preferencesimpl.SecondaryPreferencesImpl_Factory;

import javax.inject.Provider;

import app.push.PushMessageHandler;
import push.PushMessageHandler_MembersInjector;

import remoteconfig.RemoteConfigSource;
import remoteconfigimpl.FirebaseRemoteConfigSource;
import remoteconfigimpl.FirebaseRemoteConfigSource_Factory;

import app.strings2.StringResources;

import app.concurrent.RunnableExecutor;
import runner.RunnableExecutor_Factory;

import sdk.SdkBridge;

import settings.SettingsNotificationsPresenter;
import settings.SettingsPresenter;
import settingshelpers.PushSettingsHelper;
import settingsimpl.SettingsNotificationsPresenterImpl;
import settingsimpl.SettingsNotificationsPresenterImpl_Factory;
import settingsimpl.SettingsPresenterImpl;
import settingsimpl.SettingsPresenterImpl_Factory;
import settingsnotificationsui.SettingsNotificationsViewImpl_MembersInjector;
import settingsui.SettingsActivity_MembersInjector;
import settingsui.SettingsTutorialHelper;

import shake.ShakeDetector;
import shakeui.ShakeActivity_MembersInjector;

import subcomponents.GasModuleComponent;
import subcomponents.NotificationsCenterComponent;
import subcomponents.SettingsNotificationsComponent;

import support.CachingProvider;
import support.Checks;
import support.ProviderSetFactory;

import app.presentation.SupportMailFragment;
import supportmail.SupportMailFragment_MembersInjector;
import app.presentation.SupportMailViewModel;
import supportmail.SupportMailViewModel_Factory;

import di.executor.TaskExecutor;
import tasks.TaskExecutor_Factory;

import telephony.CallHelper;

import tracking.ActivityTracker;
import tracking.ActivityTracker_Factory;
import trackingstore.TrackingStorage;

import translation.TranslationServicesPresenter;
import translationimpl.TranslationServicesPresenterImpl;
import translationimpl.TranslationServicesPresenterImpl_Factory;
import translationui.TranslationServicesActivity_MembersInjector;

import userinfo.UserInfoUtils;
import userinfoimpl.UserInfoUtilsImpl;
import userinfoimpl.UserInfoUtilsImpl_Factory;

import app.utils.DateFormatter;
import app.deviceinfo.NotificationIconHelper;
import utils.ScreenSizeHelper;

import app.viewmodel2.AppViewModelFactory;

import widgets.NotificationsWidgetView;
import widgets.NotificationsWidgetView_MembersInjector;

public final class DaggerAppComponent {
    /**
     * Each call returns a new builder. appModule must be set on it before build(), or build()
     * fails in Checks.requireModule.
     */
    public static Builder builder() {
        return new Builder();
    }

    private static final class AppComponentImpl implements AppComponent {
        private Provider<FrameworkDelegate> frameworkDelegateProvider;
        private Provider<SdkBridge> sdkBridgeProvider;
        private Provider<NotificationStoreImpl> notificationStoreImplProvider;
        private Provider<NotificationStore> notificationStoreProvider;
        private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;
        private Provider<NotificationRepository> notificationRepositoryProvider;
        private Provider<Set<AppInitializer>> appInitializerSetProvider;
        private Provider<AppInitializers> appInitializersProvider;
        private Provider<Application> applicationProvider;
        private Provider<ContextHolder> contextHolderProvider;
        private Provider<FileUtilsHolder> fileUtilsHolderProvider;
        private Provider<ResourceContextHolder> resourceContextHolderProvider;
        private Provider<RepositoryHolder> repositoryHolderProvider;
        private Provider<LanguageUpdateUseCase> languageUpdateUseCaseProvider;
        private Provider<MultiLanguageAutoUpdateCycleHandler> multiLanguageAutoUpdateCycleHandlerProvider;
        private Provider<UnityMultiLanguageApi> unityMultiLanguageApiProvider;
        private Provider<DeepLinkResolver> deepLinkResolverProvider;
        private Provider<TCSAnalyticsTracker> tcsAnalyticsTrackerProvider;
        private Provider<TrackingStorage> trackingStorageProvider;
        private Provider<AnalyticsDataSource> analyticsDataSourceProvider;
        private Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;
        private Provider<AnalyticsManagerImpl> analyticsManagerImplProvider;
        private Provider<AnalyticsManager> analyticsManagerProvider;
        private Provider<DateFormatter> dateFormatterProvider;
        private Provider<Executor> executorProvider;
        private Provider<TaskExecutor> taskExecutorProvider;
        private Provider<InAppNotificationsImpl> inAppNotificationsImplProvider;
        private Provider<ApplicationStateController> applicationStateControllerProvider;
        private Provider<InAppNotifications> inAppNotificationsProvider;
        private Provider<Context> contextProvider;
        private Provider<RunnableExecutor> runnableExecutorProvider;
        private Provider<DeviceInfoImpl> deviceInfoImplProvider;
        private Provider<NotificationSchedulerImpl> notificationSchedulerImplProvider;
        private Provider<DeviceInfo> deviceInfoProvider;
        private Provider<NotificationScheduler> notificationSchedulerProvider;
        private Provider<com.google.firebase.remoteconfig.a_2> remoteConfigProvider;
        private Provider<NotificationsCenterImpl> notificationsCenterImplProvider;
        private Provider<FirebaseRemoteConfigSource> firebaseRemoteConfigSourceProvider;
        private Provider<NotificationsCenter> notificationsCenterProvider;
        private Provider<RemoteConfigSource> remoteConfigSourceProvider;
        private Provider<PushNotificationProcessorImpl> pushNotificationProcessorImplProvider;
        private Provider<Gson> gsonProvider;
        private Provider<PushNotificationProcessor> pushNotificationProcessorProvider;
        private Provider<GsonJsonConverter> gsonJsonConverterProvider;
        private Provider<UserInfoUtilsImpl> userInfoUtilsImplProvider;
        private Provider<JsonConverter> jsonConverterProvider;
        private Provider<UserInfoUtils> userInfoUtilsProvider;
        private Provider<FirebaseConfigManagerImpl> firebaseConfigManagerImplProvider;
        private Provider<NavigationHandler> navigationHandlerProvider;
        private Provider<FirebaseConfigManager> firebaseConfigManagerProvider;
        private Provider<MenuItemsProvider> menuItemsProviderProvider;
        private Provider<TCSSDK> tcsSdkProvider;
        private Provider<TCSAndroidPermissionManager> permissionManagerProvider;
        private Provider<TCSComponentsProvider> componentsProviderProvider;
        private Provider<StringResources> stringResourcesProvider;
        private Provider<SharedPreferences> preferencesProvider;
        private Provider<UserLoginController> userLoginControllerProvider;
        private Provider<AppPreferencesImpl> appPreferencesImplProvider;
        private Provider<NotificationPreferences> notificationPreferencesProvider;
        private Provider<AppPreferences> appPreferencesProvider;
        private Provider<NotificationIconHelper> notificationIconHelperProvider;
        private Provider<ScreenSizeHelper> screenSizeHelperProvider;
        private Provider<SwipeToDeleteUtils> swipeToDeleteUtilsProvider;
        private Provider<AccountService> accountServiceProvider;
        private Provider<NetworkStateUtil> networkStateUtilProvider;
        private Provider<ModulesManagerImpl> modulesManagerImplProvider;
        private Provider<CallHelper> callHelperProvider;
        private Provider<ModulesManager> modulesManagerProvider;
        private Provider<SharedPreferences> secondarySharedPreferencesProvider;
        private Provider<SecondaryPreferencesImpl> secondaryPreferencesImplProvider;
        private Provider<SecondaryPreferences> secondaryPreferencesProvider;
        private Provider<SessionInfo> sessionInfoProvider;
        private final AppComponentImpl appComponentImpl = this;

        /**
         * Assignment order matters. Each create(...) call captures the provider fields it is given
         * at that moment, and a field nobody has assigned yet is still null. So every line may
         * only use fields assigned above it. For example, firebaseConfigManagerImplProvider needs
         * applicationStateControllerProvider, deviceInfoProvider, remoteConfigSourceProvider and
         * jsonConverterProvider to be set first. Moving a line above one of its inputs hands that
         * factory a null and the failure only shows when get() is later called. Subcomponents read
         * these same fields directly, so every field they use must be assigned here.
         */
        private void initialize(AppModule appModule, HelperModule helperModule, FirebaseModule firebaseModule, MainModule mainModule, AnalyticsModule analyticsModule, PermissionModule permissionModule, ComponentsProviderModule componentsProviderModule, JsonModule jsonModule) {
            // ApplicationStateController is the first entry assigned because
            // FirebaseConfigManagerImpl, AnalyticsEventTracker, NotificationsCenterImpl,
            // PushNotificationProcessorImpl and several presenters read it. It receives its own
            // Clock_Factory.create() result; DateFormatter gets a separate one further down.
            applicationStateControllerProvider = CachingProvider.of(MainModule_ProvideApplicationStateControllerFactory.create(mainModule, Clock_Factory.create()));
            contextProvider = CachingProvider.of(AppModule_ProvideContextFactory.create(appModule));
            deviceInfoImplProvider = DeviceInfoImpl_Factory.create(contextProvider);
            deviceInfoProvider = CachingProvider.of(HelperModule_ProvideDeviceInfoFactory.create(helperModule, deviceInfoImplProvider));
            // Remote config depends only on contextProvider. It must come after the context line
            // and before FirebaseRemoteConfigSource_Factory, which captures this field.
            remoteConfigProvider = CachingProvider.of(FirebaseModule_ProvideRemoteConfigFactory.create(firebaseModule, contextProvider));
            firebaseRemoteConfigSourceProvider = FirebaseRemoteConfigSource_Factory.create(remoteConfigProvider);
            remoteConfigSourceProvider = CachingProvider.of(FirebaseModule_ProvideRemoteConfigSourceFactory.create(firebaseModule, firebaseRemoteConfigSourceProvider));
            gsonProvider = CachingProvider.of(MainModule_ProvideGsonFactory.create(mainModule));
            gsonJsonConverterProvider = GsonJsonConverter_Factory.create(gsonProvider);
            jsonConverterProvider = CachingProvider.of(JsonModule_ProvideJsonConverterFactory.create(jsonModule, gsonJsonConverterProvider));
            // Firebase config manager inputs, all of which must already be assigned: the state
            // controller, device info, the remote config source and the JSON converter.
            // AppPreferencesImpl and NotificationStoreImpl below take the same cached JSON
            // converter.
            firebaseConfigManagerImplProvider = FirebaseConfigManagerImpl_Factory.create(applicationStateControllerProvider, deviceInfoProvider, remoteConfigSourceProvider, jsonConverterProvider);
            firebaseConfigManagerProvider = CachingProvider.of(MainModule_ProvideFirebaseConfigManagerFactory.create(mainModule, firebaseConfigManagerImplProvider));
            tcsSdkProvider = CachingProvider.of(AppModule_ProvideTcsSdkFactory.create(appModule));
            componentsProviderProvider = CachingProvider.of(ComponentsProviderModule_ProvideComponentsProviderFactory.create(componentsProviderModule));
            preferencesProvider = CachingProvider.of(AppModule_ProvidePreferencesFactory.create(appModule));
            appPreferencesImplProvider = AppPreferencesImpl_Factory.create(preferencesProvider, jsonConverterProvider);
            appPreferencesProvider = CachingProvider.of(MainModule_ProvideAppPreferencesFactory.create(mainModule, appPreferencesImplProvider));
            screenSizeHelperProvider = CachingProvider.of(HelperModule_ProvideScreenSizeHelperFactory.create(helperModule));
            accountServiceProvider = CachingProvider.of(MainModule_ProvideAccountServiceFactory.create(mainModule, componentsProviderProvider));
            // ModulesManagerImpl needs app preferences, the screen-size helper and the account
            // service. All three are assigned just above. AccountService in turn needs
            // componentsProviderProvider, which is why that field is assigned earlier still.
            modulesManagerImplProvider = ModulesManagerImpl_Factory.create(appPreferencesProvider, screenSizeHelperProvider, accountServiceProvider);
            modulesManagerProvider = CachingProvider.of(MainModule_ProvideModulesManagerFactory.create(mainModule, modulesManagerImplProvider));
            secondarySharedPreferencesProvider = CachingProvider.of(AppModule_ProvideSecondaryPreferencesFactory.create(appModule));
            secondaryPreferencesImplProvider = SecondaryPreferencesImpl_Factory.create(secondarySharedPreferencesProvider);
            secondaryPreferencesProvider = CachingProvider.of(MainModule_ProvideSecondaryPreferencesFactory.create(mainModule, secondaryPreferencesImplProvider));
            // SessionInfo is built from the secondary preferences chain (SharedPreferences to
            // SecondaryPreferencesImpl to SecondaryPreferences). That chain has to be in place
            // first. FrameworkDelegate, DialogHelperImpl and MainPresenterImpl all take this
            // cached SessionInfo.
            sessionInfoProvider = CachingProvider.of(HelperModule_ProvideSessionInfoFactory.create(helperModule, secondaryPreferencesProvider));
            // FrameworkDelegate takes five dependencies. The last of them, sessionInfoProvider, is
            // only assigned on the line above, which is why this entry sits this late.
            frameworkDelegateProvider = CachingProvider.of(MainModule_ProvideFrameworkDelegateFactory.create(mainModule, componentsProviderProvider, modulesManagerProvider, accountServiceProvider, appPreferencesProvider, sessionInfoProvider));
            sdkBridgeProvider = CachingProvider.of(AppModule_ProvideSdkBridgeFactory.create(appModule));
            // Here the Impl provider is itself wrapped in CachingProvider, and so is the
            // NotificationRepositoryImpl one below. For most other types only the interface-level
            // provider is wrapped. Code that reaches the Impl provider directly therefore still
            // gets a shared instance for these two.
            notificationStoreImplProvider = CachingProvider.of(NotificationStoreImpl_Factory.create(preferencesProvider, jsonConverterProvider));
            notificationStoreProvider = CachingProvider.of(MainModule_ProvideNotificationStoreFactory.create(mainModule, notificationStoreImplProvider));
            // The notification repository combines the notification store, components provider,
            // Firebase config manager and app preferences. Many later entries read
            // notificationRepositoryProvider, so it must stay above all of them.
            notificationRepositoryImplProvider = CachingProvider.of(NotificationRepositoryImpl_Factory.create(notificationStoreProvider, componentsProviderProvider, firebaseConfigManagerProvider, appPreferencesProvider));
            notificationRepositoryProvider = CachingProvider.of(MainModule_ProvideNotificationRepositoryFactory.create(mainModule, notificationRepositoryImplProvider));
            // The set of app initializers has exactly one member, DefaultAppInitializer. The two
            // arguments to builder go with that single addProvider call. Adding another
            // initializer means adding a provider here and keeping those arguments in step.
            appInitializerSetProvider = ProviderSetFactory.builder(1, 0).addProvider(DefaultAppInitializer_Factory.create()).build();
            // AppInitializers receives the set provider and is wrapped in CachingProvider, so
            // TCSApplication is injected with one shared AppInitializers.
            appInitializersProvider = CachingProvider.of(AppInitializers_Factory.create(appInitializerSetProvider));
            applicationProvider = CachingProvider.of(AppModule_ProvideApplicationFactory.create(appModule));
            contextHolderProvider = ContextHolder_Factory.create(contextProvider);
            fileUtilsHolderProvider = FileUtilsHolder_Factory.create(applicationProvider);
            resourceContextHolderProvider = ResourceContextHolder_Factory.create(contextProvider);
            repositoryHolderProvider = RepositoryHolder_Factory.create(LanguageDataSource_Factory.create(), fileUtilsHolderProvider);
            // the update use case takes the repository holder factory itself
            RepositoryHolder_Factory repositoryHolderFactory = (RepositoryHolder_Factory) repositoryHolderProvider;
            // LanguageUpdateUseCase gets its own CoroutineScopeFactory.create() result.
            // UnityMultiLanguageApi below gets a separate one. The two do not share a scope object
            // through this graph.
            languageUpdateUseCaseProvider = LanguageUpdateUseCase_Factory.create(applicationProvider, contextHolderProvider, fileUtilsHolderProvider, resourceContextHolderProvider, repositoryHolderFactory, CoroutineScopeFactory.create());
            // The auto-update cycle handler is created from the use-case provider, which is not
            // wrapped in CachingProvider itself. The handler is shared, through its
            // CachingProvider, by UnityMultiLanguageApi.
            multiLanguageAutoUpdateCycleHandlerProvider = CachingProvider.of(AutoUpdateCycleHandler_Factory.create(languageUpdateUseCaseProvider));
            unityMultiLanguageApiProvider = CachingProvider.of(UnityMultiLanguageApi_Factory.create(multiLanguageAutoUpdateCycleHandlerProvider, fileUtilsHolderProvider, CoroutineScopeFactory.create()));
            deepLinkResolverProvider = CachingProvider.of(HelperModule_ProvideDeepLinkResolverFactory.create(helperModule));
            tcsAnalyticsTrackerProvider = CachingProvider.of(MainModule_ProvideAnalyticsTrackerFactory.create(mainModule, componentsProviderProvider));
            // Tracking storage uses the secondary preferences provider, not the primary one.
            // ActivityTracker in MainActivityComponentImpl receives this same cached storage.
            trackingStorageProvider = CachingProvider.of(MainModule_ProvideTrackingStorageFactory.create(mainModule, contextProvider, secondaryPreferencesProvider));
            analyticsDataSourceProvider = CachingProvider.of(MainModule_ProvideAnalyticsDataSourceFactory.create(mainModule, trackingStorageProvider));
            // AnalyticsEventTracker reads notificationRepositoryProvider and sessionInfoProvider.
            // Both must be assigned before this line, which is why analytics is wired after the
            // notification and session chains.
            analyticsEventTrackerProvider = CachingProvider.of(AnalyticsEventTracker_Factory.create(tcsAnalyticsTrackerProvider, componentsProviderProvider, applicationStateControllerProvider, analyticsDataSourceProvider, sessionInfoProvider, notificationRepositoryProvider));
            analyticsManagerImplProvider = AnalyticsManagerImpl_Factory.create(tcsAnalyticsTrackerProvider, analyticsEventTrackerProvider, componentsProviderProvider);
            analyticsManagerProvider = CachingProvider.of(AnalyticsModule_ProvideAnalyticsManagerFactory.create(analyticsModule, analyticsManagerImplProvider));
            dateFormatterProvider = CachingProvider.of(HelperModule_ProvideDateFormatterFactory.create(helperModule, Clock_Factory.create()));
            // executorProvider is left unwrapped. It feeds both TaskExecutor_Factory and
            // RunnableExecutor_Factory, so each of those asks the AppModule factory for its own
            // executor.
            executorProvider = AppModule_ProvideExecutorFactory.create(appModule);
            taskExecutorProvider = TaskExecutor_Factory.create(executorProvider);
            // the in-app notifications factory takes the task executor factory itself
            TaskExecutor_Factory taskExecutorFactory = (TaskExecutor_Factory) taskExecutorProvider;
            inAppNotificationsImplProvider = InAppNotificationsImpl_Factory.create(componentsProviderProvider, taskExecutorFactory);
            inAppNotificationsProvider = CachingProvider.of(MainModule_ProvideInAppNotificationsFactory.create(mainModule, inAppNotificationsImplProvider));
            // RunnableExecutor is cached. NotificationSchedulerImpl and NotificationsCenterImpl
            // both receive this same provider.
            runnableExecutorProvider = CachingProvider.of(RunnableExecutor_Factory.create(executorProvider));
            notificationSchedulerImplProvider = NotificationSchedulerImpl_Factory.create(contextProvider, notificationRepositoryProvider, inAppNotificationsProvider, componentsProviderProvider, runnableExecutorProvider);
            notificationSchedulerProvider = CachingProvider.of(HelperModule_ProvideNotificationSchedulerFactory.create(helperModule, notificationSchedulerImplProvider));
            // NotificationsCenterImpl needs the notification scheduler. The scheduler in turn
            // needs the in-app notifications and runnable executor entries, so those three lines
            // must stay above this one in this order.
            notificationsCenterImplProvider = NotificationsCenterImpl_Factory.create(notificationRepositoryProvider, applicationStateControllerProvider, notificationSchedulerProvider, componentsProviderProvider, dateFormatterProvider, runnableExecutorProvider, inAppNotificationsProvider);
            notificationsCenterProvider = CachingProvider.of(MainModule_ProvideNotificationsCenterFactory.create(mainModule, notificationsCenterImplProvider));
            // PushNotificationProcessorImpl reads the notifications center and the analytics
            // manager. It therefore has to follow both chains.
            pushNotificationProcessorImplProvider = PushNotificationProcessorImpl_Factory.create(contextProvider, notificationRepositoryProvider, applicationStateControllerProvider, notificationStoreProvider, componentsProviderProvider, deepLinkResolverProvider, analyticsManagerProvider, dateFormatterProvider, notificationsCenterProvider);
            pushNotificationProcessorProvider = CachingProvider.of(MainModule_ProvidePushNotificationProcessorFactory.create(mainModule, pushNotificationProcessorImplProvider));
            userInfoUtilsImplProvider = UserInfoUtilsImpl_Factory.create(componentsProviderProvider, appPreferencesProvider);
            userInfoUtilsProvider = CachingProvider.of(MainModule_ProvideUserInfoUtilsFactory.create(mainModule, userInfoUtilsImplProvider));
            // IntentBuilder_Factory.create() is passed inline, so this graph has no shared
            // IntentBuilder provider. Each DialogHelperImpl in the subcomponents gets its own.
            navigationHandlerProvider = CachingProvider.of(HelperModule_ProvideNavigationHandlerFactory.create(helperModule, contextProvider, notificationRepositoryProvider, sdkBridgeProvider, componentsProviderProvider, sessionInfoProvider, notificationStoreProvider, modulesManagerProvider, IntentBuilder_Factory.create()));
            menuItemsProviderProvider = CachingProvider.of(MainModule_ProvideMenuItemsProviderFactory.create(mainModule, MenuItemsProviderImpl_Factory.create()));
            permissionManagerProvider = CachingProvider.of(PermissionModule_ProvidePermissionManagerFactory.create(permissionModule));
            stringResourcesProvider = CachingProvider.of(AppModule_ProvideStringResourcesFactory.create(appModule));
            userLoginControllerProvider = CachingProvider.of(MainModule_ProvideUserLoginControllerFactory.create(mainModule, componentsProviderProvider));
            notificationPreferencesProvider = CachingProvider.of(NotificationPreferences_Factory.create(notificationRepositoryProvider, notificationStoreProvider));
            notificationIconHelperProvider = CachingProvider.of(HelperModule_ProvideNotificationIconHelperFactory.create(helperModule, contextProvider));
            swipeToDeleteUtilsProvider = CachingProvider.of(HelperModule_ProvideSwipeToDeleteUtilsFactory.create(helperModule));
            networkStateUtilProvider = CachingProvider.of(HelperModule_ProvideNetworkStateUtilFactory.create(helperModule, contextProvider));
            callHelperProvider = CachingProvider.of(HelperModule_ProvideCallHelperFactory.create(helperModule, contextProvider));
        }

        /**
         * Members are injected into an existing TCSApplication; this method does not create one.
         * Each get() resolves the shared instance from its CachingProvider. Because of that, a
         * call on a second application object would hand it the same instances.
         */
        private TCSApplication injectTCSApplication(TCSApplication application) {
            TCSApplication_MembersInjector.injectFirebaseConfigManager(application, firebaseConfigManagerProvider.get());
            TCSApplication_MembersInjector.injectApplicationStateController(application, applicationStateControllerProvider.get());
            TCSApplication_MembersInjector.injectTcsSdk(application, tcsSdkProvider.get());
            TCSApplication_MembersInjector.injectFrameworkDelegate(application, frameworkDelegateProvider.get());
            TCSApplication_MembersInjector.injectSdkBridge(application, sdkBridgeProvider.get());
            TCSApplication_MembersInjector.injectComponentsProvider(application, componentsProviderProvider.get());
            TCSApplication_MembersInjector.injectSessionInfo(application, sessionInfoProvider.get());
            TCSApplication_MembersInjector.injectNotificationRepository(application, notificationRepositoryProvider.get());
            TCSApplication_MembersInjector.injectAppInitializers(application, appInitializersProvider.get());
            TCSApplication_MembersInjector.injectUnityMultiLanguageApi(application, unityMultiLanguageApiProvider.get());
            return application;
        }

        /**
         * Fills an existing PushMessageHandler. The repository and the processor come from the
         * same cached providers used everywhere else, so the handler and the rest of the app see
         * one repository.
         */
        private PushMessageHandler injectPushMessageHandler(PushMessageHandler pushMessageHandler) {
            PushMessageHandler_MembersInjector.injectNotificationRepository(pushMessageHandler, notificationRepositoryProvider.get());
            PushMessageHandler_MembersInjector.injectPushNotificationProcessor(pushMessageHandler, pushNotificationProcessorProvider.get());
            PushMessageHandler_MembersInjector.injectComponentsProvider(pushMessageHandler, componentsProviderProvider.get());
            return pushMessageHandler;
        }

        @Override
        public AppIntroComponent appIntroComponent(AppIntroModule appIntroModule) {
            // A null module is rejected here, before a subcomponent exists. Each call returns a
            // new subcomponent with its own providers, so activity-level objects are not shared
            // between two calls.
            Checks.requireNonNull(appIntroModule);
            return new AppIntroComponentImpl(appComponentImpl, appIntroModule);
        }

        @Override
        public GasModuleComponent gasModuleComponent(GasModuleModule gasModuleModule) {
            Checks.requireNonNull(gasModuleModule);
            return new GasModuleComponentImpl(appComponentImpl, gasModuleModule);
        }

        @Override
        public ContactsComponent contactsComponent(ContactsModule contactsModule) {
            Checks.requireNonNull(contactsModule);
            return new ContactsComponentImpl(appComponentImpl, contactsModule);
        }

        @Override
        public MainActivityComponent mainActivityComponent(MainActivityModule mainActivityModule) {
            Checks.requireNonNull(mainActivityModule);
            return new MainActivityComponentImpl(appComponentImpl, mainActivityModule);
        }

        @Override
        public TranslationServicesComponent translationServicesComponent(TranslationServicesModule translationServicesModule) {
            Checks.requireNonNull(translationServicesModule);
            return new TranslationServicesComponentImpl(appComponentImpl, translationServicesModule);
        }

        @Override
        public GasModuleActivityComponent gasModuleActivityComponent(GasModuleActivityModule gasModuleActivityModule) {
            Checks.requireNonNull(gasModuleActivityModule);
            return new GasModuleActivityComponentImpl(appComponentImpl, gasModuleActivityModule);
        }

        @Override
        public EmergencyComponent emergencyComponent(EmergencyModule emergencyModule) {
            Checks.requireNonNull(emergencyModule);
            return new EmergencyComponentImpl(appComponentImpl, emergencyModule);
        }

        @Override
        public SupportMailComponent supportMailComponent(SupportMailModule supportMailModule) {
            Checks.requireNonNull(supportMailModule);
            return new SupportMailComponentImpl(appComponentImpl, supportMailModule);
        }

        @Override
        public MyTCSComponent myTCSComponent(MyTCSModule myTCSModule) {
            Checks.requireNonNull(myTCSModule);
            return new MyTCSComponentImpl(appComponentImpl, myTCSModule);
        }

        @Override
        public SettingsComponent settingsComponent(SettingsModule settingsModule) {
            Checks.requireNonNull(settingsModule);
            return new SettingsComponentImpl(appComponentImpl, settingsModule);
        }

        @Override
        public MyTCSCardComponent myTCSCardComponent(MyTCSCardModule myTCSCardModule) {
            Checks.requireNonNull(myTCSCardModule);
            return new MyTCSCardComponentImpl(appComponentImpl, myTCSCardModule);
        }

        /**
         * initialize runs inside the constructor, so every provider field is set before the
         * instance is returned from Builder.build(). Subcomponent factory methods and inject calls
         * therefore never see an unassigned field, as long as initialize is not skipped or split.
         */
        private AppComponentImpl(AppModule appModule, HelperModule helperModule, FirebaseModule firebaseModule, MainModule mainModule, AnalyticsModule analyticsModule, PermissionModule permissionModule, ComponentsProviderModule componentsProviderModule, JsonModule jsonModule) {
            initialize(appModule, helperModule, firebaseModule, mainModule, analyticsModule, permissionModule, componentsProviderModule, jsonModule);
        }

        @Override
        public UserInfoUtils getUserInfoUtils() {
            return userInfoUtilsProvider.get();
        }

        @Override
        public void inject(PushMessageHandler pushMessageHandler) {
            injectPushMessageHandler(pushMessageHandler);
        }

        @Override
        public ApplicationStateController getApplicationStateController() {
            return applicationStateControllerProvider.get();
        }

        @Override
        public void inject(TCSApplication application) {
            injectTCSApplication(application);
        }
    }

    /**
     * Subcomponent for MyTCSCardActivity. It keeps a reference to the app component and reads that
     * component's provider fields directly. Only its presenter is cached per instance of this
     * subcomponent.
     */
    private static final class MyTCSCardComponentImpl implements MyTCSCardComponent {
        private Provider<MyTcsCardPresenterImpl> myTcsCardPresenterImplProvider;
        private Provider<MyTcsCardPresenter> myTcsCardPresenterProvider;
        private final MyTCSCardComponentImpl myTCSCardComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private void initialize(MyTCSCardModule myTCSCardModule) {
            myTcsCardPresenterImplProvider = MyTcsCardPresenterImpl_Factory.create(appComponentImpl.analyticsManagerProvider);
            myTcsCardPresenterProvider = CachingProvider.of(MyTCSCardModule_ProvidePresenterFactory.create(myTCSCardModule, myTcsCardPresenterImplProvider));
        }

        /**
         * Each call to memberCardInfoUtils() creates a new object. The activity's
         * MemberCardInfoUtils and the one inside its ShakeDetectorManager are therefore two
         * separate instances built from the same StringResources.
         */
        private MyTCSCardActivity injectMyTCSCardActivity(MyTCSCardActivity activity) {
            MyTCSCardActivity_MembersInjector.injectPresenter(activity, myTcsCardPresenterProvider.get());
            MyTCSCardActivity_MembersInjector.injectFrameworkDelegate(activity, appComponentImpl.frameworkDelegateProvider.get());
            MyTCSCardActivity_MembersInjector.injectUserInfoUtils(activity, appComponentImpl.userInfoUtilsProvider.get());
            MyTCSCardActivity_MembersInjector.injectMemberCardInfoUtils(activity, memberCardInfoUtils());
            MyTCSCardActivity_MembersInjector.injectShakeDetectorManager(activity, shakeDetectorManager());
            return activity;
        }

        private MyTCSCardComponentImpl(AppComponentImpl appComponentImpl, MyTCSCardModule myTCSCardModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(myTCSCardModule);
        }

        /**
         * A new ShakeDetectorManager on every call; nothing here caches it. Calling inject twice
         * produces two different managers.
         */
        private ShakeDetectorManager shakeDetectorManager() {
            return new ShakeDetectorManager(appComponentImpl.appPreferencesProvider.get(), memberCardInfoUtils());
        }

        private MemberCardInfoUtils memberCardInfoUtils() {
            return new MemberCardInfoUtils(appComponentImpl.stringResourcesProvider.get());
        }

        @Override
        public void inject(MyTCSCardActivity activity) {
            injectMyTCSCardActivity(activity);
        }
    }

    /**
     * The intro screen has its own module factories for activity and dialog helper
     * (AppIntroModule_...), unlike the other screens, which go through ActivityModule_...
     * factories.
     */
    private static final class AppIntroComponentImpl implements AppIntroComponent {
        private Provider<IntroPresenter> introPresenterProvider;
        private Provider<Activity> activityProvider;
        private Provider<DialogHelperImpl> dialogHelperImplProvider;
        private Provider<DialogHelper> dialogHelperProvider;
        private final AppIntroComponentImpl appIntroComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private void initialize(AppIntroModule appIntroModule) {
            introPresenterProvider = CachingProvider.of(AppIntroModule_ProvideIntroPresenterFactory.create(appIntroModule, IntroPresenterImpl_Factory.create()));
            activityProvider = CachingProvider.of(AppIntroModule_ProvideActivityFactory.create(appIntroModule));
            // DialogHelperImpl needs the activity provider assigned just above, plus the app-wide
            // SessionInfo.
            dialogHelperImplProvider = DialogHelperImpl_Factory.create(activityProvider, appComponentImpl.sessionInfoProvider, IntentBuilder_Factory.create());
            dialogHelperProvider = CachingProvider.of(AppIntroModule_ProvideDialogHelperFactory.create(appIntroModule, dialogHelperImplProvider));
        }

        private AppIntroActivity injectAppIntroActivity(AppIntroActivity activity) {
            AppIntroActivity_MembersInjector.injectIntroPresenter(activity, introPresenterProvider.get());
            AppIntroActivity_MembersInjector.injectAppPreferences(activity, appComponentImpl.appPreferencesProvider.get());
            AppIntroActivity_MembersInjector.injectDialogHelper(activity, dialogHelperProvider.get());
            return activity;
        }

        private AppIntroComponentImpl(AppComponentImpl appComponentImpl, AppIntroModule appIntroModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(appIntroModule);
        }

        @Override
        public void inject(AppIntroActivity activity) {
            injectAppIntroActivity(activity);
        }
    }

    private static final class MyTCSComponentImpl implements MyTCSComponent {
        private Provider<Activity> activityProvider;
        private Provider<DialogHelperImpl> dialogHelperImplProvider;
        private Provider<DialogHelper> dialogHelperProvider;
        private Provider<ShakeDetector> shakeDetectorProvider;
        private Provider<MemberCardInfoUtils> memberCardInfoUtilsProvider;
        private Provider<ShakeDetectorManager> shakeDetectorManagerProvider;
        private Provider<MyTcsPresenterImpl> myTcsPresenterImplProvider;
        private Provider<MyTcsPresenter> myTcsPresenterProvider;
        private final MyTCSComponentImpl myTCSComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The activity provider has to be assigned first: the dialog helper captures it. The shake
         * detector and its manager here get the app-level account service and preferences.
         */
        private void initialize(MyTCSModule myTCSModule) {
            activityProvider = CachingProvider.of(ActivityModule_ProvideActivityFactory.create(myTCSModule));
            dialogHelperImplProvider = DialogHelperImpl_Factory.create(activityProvider, appComponentImpl.sessionInfoProvider, IntentBuilder_Factory.create());
            dialogHelperProvider = CachingProvider.of(ActivityModule_ProvideDialogHelperFactory.create(myTCSModule, dialogHelperImplProvider));
            shakeDetectorProvider = CachingProvider.of(MyTCSModule_ProvideShakeDetectorFactory.create(myTCSModule, appComponentImpl.accountServiceProvider));
            memberCardInfoUtilsProvider = MemberCardInfoUtils_Factory.create(appComponentImpl.stringResourcesProvider);
            shakeDetectorManagerProvider = CachingProvider.of(ActivityModule_ProvideShakeDetectorManagerFactory.create(myTCSModule, appComponentImpl.appPreferencesProvider, memberCardInfoUtilsProvider));
            // MyTcsPresenterImpl receives the subcomponent's cached dialog helper, shake detector
            // and shake detector manager. The presenter and anything else that asks this
            // subcomponent therefore see the same instances.
            myTcsPresenterImplProvider = MyTcsPresenterImpl_Factory.create(appComponentImpl.analyticsManagerProvider, dialogHelperProvider, appComponentImpl.menuItemsProviderProvider, appComponentImpl.dateFormatterProvider, appComponentImpl.applicationStateControllerProvider, shakeDetectorProvider, appComponentImpl.appPreferencesProvider, shakeDetectorManagerProvider, appComponentImpl.userLoginControllerProvider, appComponentImpl.accountServiceProvider);
            myTcsPresenterProvider = CachingProvider.of(MyTCSModule_ProvidePresenterFactory.create(myTCSModule, myTcsPresenterImplProvider));
        }

        private MyTCSComponentImpl(AppComponentImpl appComponentImpl, MyTCSModule myTCSModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(myTCSModule);
        }

        private MyTCSActivity injectMyTCSActivity(MyTCSActivity activity) {
            MyTCSActivity_MembersInjector.injectPresenter(activity, myTcsPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(MyTCSActivity activity) {
            injectMyTCSActivity(activity);
        }
    }

    private static final class TranslationServicesComponentImpl implements TranslationServicesComponent {
        private Provider<Activity> activityProvider;
        private Provider<ActivityNavigator> activityNavigatorProvider;
        private Provider<TranslationServicesPresenterImpl> translationServicesPresenterImplProvider;
        private Provider<TranslationServicesPresenter> translationServicesPresenterProvider;
        private final TranslationServicesComponentImpl translationServicesComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private void initialize(TranslationServicesModule translationServicesModule) {
            activityProvider = CachingProvider.of(ActivityModule_ProvideActivityFactory.create(translationServicesModule));
            // The activity navigator combines this screen's activity with the app-wide navigation
            // handler and Firebase config manager. activityProvider must be assigned before this
            // line.
            activityNavigatorProvider = CachingProvider.of(ActivityModule_ProvideActivityNavigatorFactory.create(translationServicesModule, activityProvider, appComponentImpl.navigationHandlerProvider, appComponentImpl.firebaseConfigManagerProvider));
            translationServicesPresenterImplProvider = TranslationServicesPresenterImpl_Factory.create(activityNavigatorProvider, appComponentImpl.analyticsManagerProvider);
            translationServicesPresenterProvider = CachingProvider.of(TranslationServicesModule_ProvidePresenterFactory.create(translationServicesModule, translationServicesPresenterImplProvider));
        }

        private TranslationServicesComponentImpl(AppComponentImpl appComponentImpl, TranslationServicesModule translationServicesModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(translationServicesModule);
        }

        private TranslationServicesActivity injectTranslationServicesActivity(TranslationServicesActivity activity) {
            TranslationServicesActivity_MembersInjector.injectPresenter(activity, translationServicesPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(TranslationServicesActivity activity) {
            injectTranslationServicesActivity(activity);
        }
    }

    private static final class GasModuleComponentImpl implements GasModuleComponent {
        private final GasModuleComponentImpl gasModuleComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The components provider is injected twice: once through the base-class injector and once
         * through GasModule's own. Both calls pass the same cached instance, because the provider
         * is a CachingProvider, and the base-class call runs first.
         */
        private GasModule injectGasModule(GasModule module) {
            BaseModule_MembersInjector.injectComponentsProvider(module, appComponentImpl.componentsProviderProvider.get());
            GasModule_MembersInjector.injectComponentsProvider(module, appComponentImpl.componentsProviderProvider.get());
            return module;
        }

        /**
         * The module argument is only accepted here. This subcomponent's single inject method
         * needs nothing from it.
         */
        private GasModuleComponentImpl(AppComponentImpl appComponentImpl, GasModuleModule gasModuleModule) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(GasModule module) {
            injectGasModule(module);
        }
    }

    private static final class SupportMailComponentImpl implements SupportMailComponent {
        private Provider<ContextService> contextServiceProvider;
        private Provider<SupportMailSender> supportMailSenderProvider;
        private Provider<SupportMailViewModel> supportMailViewModelProvider;
        private final SupportMailComponentImpl supportMailComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * None of these three providers is wrapped in CachingProvider. Each get() on
         * supportMailViewModelProvider goes back to SupportMailViewModel_Factory, and
         * ContextService is created through its own factory each time.
         */
        private void initialize(SupportMailModule supportMailModule) {
            contextServiceProvider = ContextService_Factory.create(appComponentImpl.contextProvider);
            supportMailSenderProvider = SupportMailSender_Factory.create(appComponentImpl.firebaseConfigManagerProvider, appComponentImpl.contextProvider, contextServiceProvider);
            supportMailViewModelProvider = SupportMailViewModel_Factory.create(CoroutineScopeFactory.create(), appComponentImpl.firebaseConfigManagerProvider, appComponentImpl.navigationHandlerProvider, supportMailSenderProvider);
        }

        /**
         * A new AppViewModelFactory is built on every inject call, each over a fresh map.
         */
        private SupportMailFragment injectSupportMailFragment(SupportMailFragment fragment) {
            SupportMailFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            SupportMailFragment_MembersInjector.injectComponentsProvider(fragment, appComponentImpl.componentsProviderProvider.get());
            return fragment;
        }

        private SupportMailComponentImpl(AppComponentImpl appComponentImpl, SupportMailModule supportMailModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(supportMailModule);
        }

        private AppViewModelFactory viewModelFactory() {
            return new AppViewModelFactory(viewModelProviders());
        }

        /**
         * The map has exactly one entry, SupportMailViewModel. Asking this factory for any other
         * ViewModel class finds no provider. The raw Provider cast is what lets the typed
         * provider go into a map of Provider<ViewModel>.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(SupportMailViewModel.class, (Provider) supportMailViewModelProvider);
        }

        @Override
        public void inject(SupportMailFragment fragment) {
            injectSupportMailFragment(fragment);
        }
    }

    private static final class GasModuleActivityComponentImpl implements GasModuleActivityComponent {
        private final GasModuleActivityComponentImpl gasModuleActivityComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private GasModuleActivityComponentImpl(AppComponentImpl appComponentImpl, GasModuleActivityModule gasModuleActivityModule) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Only the analytics manager is injected. This subcomponent sets up no providers of its
         * own.
         */
        private GasModuleActivity injectGasModuleActivity(GasModuleActivity activity) {
            GasModuleActivity_MembersInjector.injectAnalyticsManager(activity, appComponentImpl.analyticsManagerProvider.get());
            return activity;
        }

        @Override
        public void inject(GasModuleActivity activity) {
            injectGasModuleActivity(activity);
        }
    }

    private static final class ContactsComponentImpl implements ContactsComponent {
        private Provider<Activity> activityProvider;
        private Provider<DialogHelperImpl> dialogHelperImplProvider;
        private Provider<DialogHelper> dialogHelperProvider;
        private Provider<ActivityNavigator> activityNavigatorProvider;
        private Provider<ContactsLocationProvider> contactsLocationProviderProvider;
        private Provider<ContactsRepository> contactsRepositoryProvider;
        private Provider<LanguageProvider> languageProviderProvider;
        private Provider<ContactsViewModel> contactsViewModelProvider;
        private final ContactsComponentImpl contactsComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * Assignment order: the activity first, then everything that captures it (dialog helper,
         * navigator, location provider). ContactsViewModel is left unwrapped, so the view model
         * factory asks ContactsViewModel_Factory each time.
         */
        private void initialize(ContactsModule contactsModule) {
            activityProvider = CachingProvider.of(ActivityModule_ProvideActivityFactory.create(contactsModule));
            dialogHelperImplProvider = DialogHelperImpl_Factory.create(activityProvider, appComponentImpl.sessionInfoProvider, IntentBuilder_Factory.create());
            dialogHelperProvider = CachingProvider.of(ActivityModule_ProvideDialogHelperFactory.create(contactsModule, dialogHelperImplProvider));
            activityNavigatorProvider = CachingProvider.of(ActivityModule_ProvideActivityNavigatorFactory.create(contactsModule, activityProvider, appComponentImpl.navigationHandlerProvider, appComponentImpl.firebaseConfigManagerProvider));
            contactsLocationProviderProvider = CachingProvider.of(ContactsLocationProvider_Factory.create(activityProvider, appComponentImpl.permissionManagerProvider, appComponentImpl.componentsProviderProvider));
            contactsRepositoryProvider = CachingProvider.of(ContactsRepository_Factory.create(appComponentImpl.contextProvider, appComponentImpl.jsonConverterProvider, appComponentImpl.firebaseConfigManagerProvider));
            languageProviderProvider = CachingProvider.of(ContactsModule_ProvideLanguageProviderFactory.create(contactsModule));
            contactsViewModelProvider = ContactsViewModel_Factory.create(activityNavigatorProvider, appComponentImpl.analyticsManagerProvider, contactsLocationProviderProvider, contactsRepositoryProvider, appComponentImpl.applicationStateControllerProvider, languageProviderProvider, appComponentImpl.firebaseConfigManagerProvider);
        }

        /**
         * Base-class members (the dialog helper) are set before ContactsActivity's own members.
         * SpanUtils is created with new on every inject, not shared.
         */
        private ContactsActivity injectContactsActivity(ContactsActivity activity) {
            BaseActivity_MembersInjector.injectDialogHelper(activity, dialogHelperProvider.get());
            ContactsActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactory());
            ContactsActivity_MembersInjector.injectSpanUtils(activity, new SpanUtils());
            return activity;
        }

        private ContactsComponentImpl(AppComponentImpl appComponentImpl, ContactsModule contactsModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(contactsModule);
        }

        private AppViewModelFactory viewModelFactory() {
            return new AppViewModelFactory(viewModelProviders());
        }

        /**
         * Single-entry map: only ContactsViewModel can be supplied by the factory built in
         * viewModelFactory().
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(ContactsViewModel.class, (Provider) contactsViewModelProvider);
        }

        @Override
        public void inject(ContactsActivity activity) {
            injectContactsActivity(activity);
        }
    }

    private static final class EmergencyComponentImpl implements EmergencyComponent {
        private Provider<Activity> activityProvider;
        private Provider<DialogHelperImpl> dialogHelperImplProvider;
        private Provider<DialogHelper> dialogHelperProvider;
        private Provider<LocationResolver> locationResolverProvider;
        private Provider<EmergencyLocationProviderImpl> emergencyLocationProviderImplProvider;
        private Provider<EmergencyLocationProvider> emergencyLocationProviderProvider;
        private Provider<ActivityNavigator> activityNavigatorProvider;
        private Provider<EmergencyPresenterImpl> emergencyPresenterImplProvider;
        private Provider<EmergencyPresenter> emergencyPresenterProvider;
        private final EmergencyComponentImpl emergencyComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The location resolver must be assigned before EmergencyLocationProviderImpl_Factory,
         * which captures it. The activity must come before both the dialog helper and the
         * navigator.
         */
        private void initialize(EmergencyModule emergencyModule) {
            activityProvider = CachingProvider.of(ActivityModule_ProvideActivityFactory.create(emergencyModule));
            dialogHelperImplProvider = DialogHelperImpl_Factory.create(activityProvider, appComponentImpl.sessionInfoProvider, IntentBuilder_Factory.create());
            dialogHelperProvider = CachingProvider.of(ActivityModule_ProvideDialogHelperFactory.create(emergencyModule, dialogHelperImplProvider));
            locationResolverProvider = CachingProvider.of(EmergencyModule_ProvideLocationResolverFactory.create(emergencyModule));
            emergencyLocationProviderImplProvider = EmergencyLocationProviderImpl_Factory.create(activityProvider, appComponentImpl.permissionManagerProvider, appComponentImpl.componentsProviderProvider, locationResolverProvider);
            emergencyLocationProviderProvider = CachingProvider.of(EmergencyModule_ProvideLocationProviderFactory.create(emergencyModule, emergencyLocationProviderImplProvider));
            activityNavigatorProvider = CachingProvider.of(ActivityModule_ProvideActivityNavigatorFactory.create(emergencyModule, activityProvider, appComponentImpl.navigationHandlerProvider, appComponentImpl.firebaseConfigManagerProvider));
            // The presenter takes twelve dependencies. Only the location provider and the
            // navigator are local to this subcomponent; the rest are the app-wide cached
            // providers.
            emergencyPresenterImplProvider = EmergencyPresenterImpl_Factory.create(emergencyLocationProviderProvider, appComponentImpl.componentsProviderProvider, appComponentImpl.dateFormatterProvider, appComponentImpl.networkStateUtilProvider, activityNavigatorProvider, appComponentImpl.appPreferencesProvider, appComponentImpl.callHelperProvider, appComponentImpl.analyticsManagerProvider, appComponentImpl.notificationsCenterProvider, appComponentImpl.applicationStateControllerProvider, appComponentImpl.permissionManagerProvider, appComponentImpl.firebaseConfigManagerProvider);
            emergencyPresenterProvider = CachingProvider.of(EmergencyModule_ProvidePresenterFactory.create(emergencyModule, emergencyPresenterImplProvider));
        }

        /**
         * The dialog helper, through BaseActivity, is set before the presenter, SpanUtils and
         * config manager. SpanUtils is a new instance on each call.
         */
        private EmergencyActivity injectEmergencyActivity(EmergencyActivity activity) {
            BaseActivity_MembersInjector.injectDialogHelper(activity, dialogHelperProvider.get());
            EmergencyActivity_MembersInjector.injectPresenter(activity, emergencyPresenterProvider.get());
            EmergencyActivity_MembersInjector.injectSpanUtils(activity, new SpanUtils());
            EmergencyActivity_MembersInjector.injectFirebaseConfigManager(activity, appComponentImpl.firebaseConfigManagerProvider.get());
            return activity;
        }

        private EmergencyComponentImpl(AppComponentImpl appComponentImpl, EmergencyModule emergencyModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(emergencyModule);
        }

        @Override
        public void inject(EmergencyActivity activity) {
            injectEmergencyActivity(activity);
        }
    }

    private static final class SettingsComponentImpl implements SettingsComponent {
        private Provider<PushSettingsHelper> pushSettingsHelperProvider;
        private Provider<Activity> activityProvider;
        private Provider<ActivityNavigator> activityNavigatorProvider;
        private Provider<SettingsPresenterImpl> settingsPresenterImplProvider;
        private Provider<SettingsPresenter> settingsPresenterProvider;
        private final SettingsComponentImpl settingsComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private void initialize(SettingsModule settingsModule) {
            // PushSettingsHelper depends only on the app-wide DateFormatter, so it can be assigned
            // before the activity provider.
            pushSettingsHelperProvider = CachingProvider.of(SettingsModule_ProvidePushSettingsHelperFactory.create(settingsModule, appComponentImpl.dateFormatterProvider));
            activityProvider = CachingProvider.of(ActivityModule_ProvideActivityFactory.create(settingsModule));
            activityNavigatorProvider = CachingProvider.of(ActivityModule_ProvideActivityNavigatorFactory.create(settingsModule, activityProvider, appComponentImpl.navigationHandlerProvider, appComponentImpl.firebaseConfigManagerProvider));
            settingsPresenterImplProvider = SettingsPresenterImpl_Factory.create(appComponentImpl.notificationRepositoryProvider, appComponentImpl.notificationStoreProvider, appComponentImpl.analyticsManagerProvider, pushSettingsHelperProvider, activityNavigatorProvider);
            settingsPresenterProvider = CachingProvider.of(SettingsModule_ProvidePresenterFactory.create(settingsModule, settingsPresenterImplProvider));
        }

        /**
         * SettingsTutorialHelper is built fresh through settingsTutorialHelper(). The presenter,
         * swipe utils and analytics manager are cached instances.
         */
        private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
            SettingsActivity_MembersInjector.injectPresenter(activity, settingsPresenterProvider.get());
            SettingsActivity_MembersInjector.injectSwipeToDeleteUtils(activity, appComponentImpl.swipeToDeleteUtilsProvider.get());
            SettingsActivity_MembersInjector.injectAnalyticsManager(activity, appComponentImpl.analyticsManagerProvider.get());
            SettingsActivity_MembersInjector.injectSettingsTutorialHelper(activity, settingsTutorialHelper());
            return activity;
        }

        @Override
        public SettingsNotificationsComponent settingsNotificationsComponent(SettingsNotificationsModule settingsNotificationsModule) {
            Checks.requireNonNull(settingsNotificationsModule);
            return new SettingsNotificationsComponentImpl(appComponentImpl, settingsComponentImpl, settingsNotificationsModule);
        }

        private SettingsComponentImpl(AppComponentImpl appComponentImpl, SettingsModule settingsModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(settingsModule);
        }

        /**
         * Uses this subcomponent's cached activity, so the helper wraps the same Activity the
         * navigator uses. A new helper is created on each call.
         */
        private SettingsTutorialHelper settingsTutorialHelper() {
            return new SettingsTutorialHelper(activityProvider.get());
        }

        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }
    }

    private static final class SettingsNotificationsComponentImpl implements SettingsNotificationsComponent {
        private Provider<SettingsNotificationsPresenterImpl> settingsNotificationsPresenterImplProvider;
        private Provider<SettingsNotificationsPresenter> settingsNotificationsPresenterProvider;
        private final SettingsNotificationsComponentImpl settingsNotificationsComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final SettingsComponentImpl settingsComponentImpl;

        private void initialize(SettingsNotificationsModule settingsNotificationsModule) {
            // The presenter uses only app-level providers: the notification repository, analytics
            // manager and date formatter.
            settingsNotificationsPresenterImplProvider = SettingsNotificationsPresenterImpl_Factory.create(appComponentImpl.notificationRepositoryProvider, appComponentImpl.analyticsManagerProvider, appComponentImpl.dateFormatterProvider);
            settingsNotificationsPresenterProvider = CachingProvider.of(SettingsNotificationsModule_ProvidePresenterFactory.create(settingsNotificationsModule, settingsNotificationsPresenterImplProvider));
        }

        private SettingsNotificationsComponentImpl(AppComponentImpl appComponentImpl, SettingsComponentImpl settingsComponentImpl, SettingsNotificationsModule settingsNotificationsModule) {
            this.appComponentImpl = appComponentImpl;
            this.settingsComponentImpl = settingsComponentImpl;
            initialize(settingsNotificationsModule);
        }

        private SettingsNotificationsViewImpl injectSettingsNotificationsViewImpl(SettingsNotificationsViewImpl view) {
            SettingsNotificationsViewImpl_MembersInjector.injectPresenter(view, settingsNotificationsPresenterProvider.get());
            return view;
        }

        @Override
        public void inject(SettingsNotificationsViewImpl view) {
            injectSettingsNotificationsViewImpl(view);
        }
    }

    private static final class MainActivityComponentImpl implements MainActivityComponent {
        private Provider<Activity> activityProvider;
        private Provider<DialogHelperImpl> dialogHelperImplProvider;
        private Provider<DialogHelper> dialogHelperProvider;
        private Provider<ShakeDetector> shakeDetectorProvider;
        private Provider<ActivityNavigator> activityNavigatorProvider;
        private Provider<ActivityTracker> activityTrackerProvider;
        private Provider<ModuleVisibilityHelperImpl> moduleVisibilityHelperImplProvider;
        private Provider<ModuleVisibilityHelper> moduleVisibilityHelperProvider;
        private Provider<MemberCardInfoUtils> memberCardInfoUtilsProvider;
        private Provider<ShakeDetectorManager> shakeDetectorManagerProvider;
        private Provider<NotificationBadgeHelper> notificationBadgeHelperProvider;
        private Provider<MainPresenterImpl> mainPresenterImplProvider;
        private Provider<MainPresenter> mainPresenterProvider;
        private Provider<NotificationClickHandlerImpl> notificationClickHandlerImplProvider;
        private Provider<NotificationClickHandler> notificationClickHandlerProvider;
        private final MainActivityComponentImpl mainActivityComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The activity provider comes first because the dialog helper, shake detector, navigator,
         * activity tracker and notification click handler all capture it. The notifications center
         * and widget subcomponents read notificationClickHandlerProvider and shakeDetectorProvider
         * from this object, so those must be set here as well.
         */
        private void initialize(MainActivityModule mainActivityModule) {
            activityProvider = CachingProvider.of(ActivityModule_ProvideActivityFactory.create(mainActivityModule));
            dialogHelperImplProvider = DialogHelperImpl_Factory.create(activityProvider, appComponentImpl.sessionInfoProvider, IntentBuilder_Factory.create());
            dialogHelperProvider = CachingProvider.of(ActivityModule_ProvideDialogHelperFactory.create(mainActivityModule, dialogHelperImplProvider));
            shakeDetectorProvider = CachingProvider.of(MainActivityModule_ProvideShakeDetectorFactory.create(mainActivityModule, activityProvider, appComponentImpl.accountServiceProvider));
            activityNavigatorProvider = CachingProvider.of(ActivityModule_ProvideActivityNavigatorFactory.create(mainActivityModule, activityProvider, appComponentImpl.navigationHandlerProvider, appComponentImpl.firebaseConfigManagerProvider));
            // ActivityTracker is not wrapped in CachingProvider. MainPresenterImpl receives the
            // factory, so it is the factory that is asked each time an instance is needed.
            activityTrackerProvider = ActivityTracker_Factory.create(activityProvider, appComponentImpl.trackingStorageProvider);
            moduleVisibilityHelperImplProvider = ModuleVisibilityHelperImpl_Factory.create(appComponentImpl.notificationRepositoryProvider, appComponentImpl.componentsProviderProvider);
            moduleVisibilityHelperProvider = CachingProvider.of(MainActivityModule_ProvideModuleVisibilityHelperFactory.create(mainActivityModule, moduleVisibilityHelperImplProvider));
            memberCardInfoUtilsProvider = MemberCardInfoUtils_Factory.create(appComponentImpl.stringResourcesProvider);
            shakeDetectorManagerProvider = CachingProvider.of(ActivityModule_ProvideShakeDetectorManagerFactory.create(mainActivityModule, appComponentImpl.appPreferencesProvider, memberCardInfoUtilsProvider));
            notificationBadgeHelperProvider = NotificationBadgeHelper_Factory.create(appComponentImpl.analyticsManagerProvider, appComponentImpl.notificationRepositoryProvider);
            // Every argument must already be assigned at this point. The local ones are the shake
            // detector, navigator, activity tracker, module visibility helper, shake detector
            // manager, dialog helper and badge helper, all set on the lines above.
            mainPresenterImplProvider = MainPresenterImpl_Factory.create(shakeDetectorProvider, appComponentImpl.firebaseConfigManagerProvider, activityNavigatorProvider, appComponentImpl.menuItemsProviderProvider, appComponentImpl.appPreferencesProvider, appComponentImpl.secondaryPreferencesProvider, appComponentImpl.sessionInfoProvider, activityTrackerProvider, appComponentImpl.analyticsManagerProvider, appComponentImpl.applicationStateControllerProvider, appComponentImpl.permissionManagerProvider, appComponentImpl.notificationRepositoryProvider, appComponentImpl.pushNotificationProcessorProvider, moduleVisibilityHelperProvider, appComponentImpl.componentsProviderProvider, appComponentImpl.frameworkDelegateProvider, shakeDetectorManagerProvider, appComponentImpl.dateFormatterProvider, dialogHelperProvider, notificationBadgeHelperProvider, appComponentImpl.accountServiceProvider, appComponentImpl.userLoginControllerProvider, appComponentImpl.notificationPreferencesProvider);
            mainPresenterProvider = CachingProvider.of(MainActivityModule_ProvidePresenterFactory.create(mainActivityModule, mainPresenterImplProvider));
            notificationClickHandlerImplProvider = NotificationClickHandlerImpl_Factory.create(activityProvider, appComponentImpl.notificationsCenterProvider, appComponentImpl.notificationIconHelperProvider);
            notificationClickHandlerProvider = CachingProvider.of(MainActivityModule_ProvideNotificationClickHandlerFactory.create(mainActivityModule, notificationClickHandlerImplProvider));
        }

        /**
         * Injection runs from base class to subclass: BaseActivity (dialog helper), then
         * ShakeActivity (shake detector), then MainActivity's own members. The shake detector
         * given to the activity is the same cached one the presenter holds.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            BaseActivity_MembersInjector.injectDialogHelper(activity, dialogHelperProvider.get());
            ShakeActivity_MembersInjector.injectShakeDetector(activity, shakeDetectorProvider.get());
            MainActivity_MembersInjector.injectPresenter(activity, mainPresenterProvider.get());
            MainActivity_MembersInjector.injectAppPreferences(activity, appComponentImpl.appPreferencesProvider.get());
            return activity;
        }

        @Override
        public NotificationsWidgetComponent notificationsWidgetComponent(NotificationsWidgetModule notificationsWidgetModule) {
            Checks.requireNonNull(notificationsWidgetModule);
            // Child subcomponents get this MainActivityComponentImpl so they can reuse its
            // activity-scoped providers. A null module is rejected first.
            return new NotificationsWidgetComponentImpl(appComponentImpl, mainActivityComponentImpl, notificationsWidgetModule);
        }

        @Override
        public NotificationsCenterComponent notificationsCenterComponent(NotificationsCenterModule notificationsCenterModule) {
            Checks.requireNonNull(notificationsCenterModule);
            return new NotificationsCenterComponentImpl(appComponentImpl, mainActivityComponentImpl, notificationsCenterModule);
        }

        private MainActivityComponentImpl(AppComponentImpl appComponentImpl, MainActivityModule mainActivityModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(mainActivityModule);
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }
    }

    private static final class NotificationsCenterComponentImpl implements NotificationsCenterComponent {
        private Provider<NotificationsCenterPresenterImpl> notificationsCenterPresenterImplProvider;
        private Provider<NotificationsCenterPresenter> notificationsCenterPresenterProvider;
        private final NotificationsCenterComponentImpl notificationsCenterComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivityComponentImpl mainActivityComponentImpl;

        private void initialize(NotificationsCenterModule notificationsCenterModule) {
            // The click handler and the shake detector come from the parent
            // MainActivityComponentImpl. The notifications center view therefore shares them with
            // MainActivity, not with new copies.
            notificationsCenterPresenterImplProvider = NotificationsCenterPresenterImpl_Factory.create(appComponentImpl.notificationRepositoryProvider, appComponentImpl.notificationsCenterProvider, mainActivityComponentImpl.notificationClickHandlerProvider, appComponentImpl.analyticsManagerProvider, mainActivityComponentImpl.shakeDetectorProvider, appComponentImpl.dateFormatterProvider);
            notificationsCenterPresenterProvider = CachingProvider.of(NotificationsCenterModule_ProvidePresenterFactory.create(notificationsCenterModule, notificationsCenterPresenterImplProvider));
        }

        private NotificationsCenterViewImpl injectNotificationsCenterViewImpl(NotificationsCenterViewImpl view) {
            // The presenter is cached per NotificationsCenterComponentImpl. The swipe utils are
            // the app-wide cached instance, the same one SettingsActivity receives.
            NotificationsCenterViewImpl_MembersInjector.injectPresenter(view, notificationsCenterPresenterProvider.get());
            NotificationsCenterViewImpl_MembersInjector.injectSwipeToDeleteUtils(view, appComponentImpl.swipeToDeleteUtilsProvider.get());
            return view;
        }

        private NotificationsCenterComponentImpl(AppComponentImpl appComponentImpl, MainActivityComponentImpl mainActivityComponentImpl, NotificationsCenterModule notificationsCenterModule) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivityComponentImpl = mainActivityComponentImpl;
            initialize(notificationsCenterModule);
        }

        @Override
        public void inject(NotificationsCenterViewImpl view) {
            injectNotificationsCenterViewImpl(view);
        }
    }

    private static final class NotificationsWidgetComponentImpl implements NotificationsWidgetComponent {
        private Provider<NotificationsWidgetPresenterImpl> notificationsWidgetPresenterImplProvider;
        private Provider<NotificationsWidgetPresenter> notificationsWidgetPresenterProvider;
        private final NotificationsWidgetComponentImpl notificationsWidgetComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivityComponentImpl mainActivityComponentImpl;

        private void initialize(NotificationsWidgetModule notificationsWidgetModule) {
            // This presenter only needs app-wide providers. The reference to the parent activity
            // component is stored but nothing here reads it.
            notificationsWidgetPresenterImplProvider = NotificationsWidgetPresenterImpl_Factory.create(appComponentImpl.notificationRepositoryProvider, appComponentImpl.dateFormatterProvider);
            notificationsWidgetPresenterProvider = CachingProvider.of(NotificationsWidgetModule_ProvidePresenterFactory.create(notificationsWidgetModule, notificationsWidgetPresenterImplProvider));
        }

        private NotificationsWidgetComponentImpl(AppComponentImpl appComponentImpl, MainActivityComponentImpl mainActivityComponentImpl, NotificationsWidgetModule notificationsWidgetModule) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivityComponentImpl = mainActivityComponentImpl;
            initialize(notificationsWidgetModule);
        }

        private NotificationsWidgetView injectNotificationsWidgetView(NotificationsWidgetView view) {
            // The presenter comes from this subcomponent's cache. Injecting two widget views
            // through the same subcomponent gives both the same presenter.
            NotificationsWidgetView_MembersInjector.injectPresenter(view, notificationsWidgetPresenterProvider.get());
            return view;
        }

        @Override
        public void inject(NotificationsWidgetView view) {
            injectNotificationsWidgetView(view);
        }
    }

    public static final class Builder {
        private AppModule appModule;
        private HelperModule helperModule;
        private FirebaseModule firebaseModule;
        private MainModule mainModule;
        private AnalyticsModule analyticsModule;
        private PermissionModule permissionModule;
        private ComponentsProviderModule componentsProviderModule;
        private JsonModule jsonModule;

        /**
         * Only appModule is mandatory. Checks.requireModule rejects a missing one before anything
         * else is created. Every other module falls back to a fresh instance with a no-argument
         * constructor. This builder has no setter for those modules, so they are always the
         * default instances.
         */
        public AppComponent build() {
            Checks.requireModule(appModule, AppModule.class);
            if (helperModule == null) {
                helperModule = new HelperModule();
            }
            if (firebaseModule == null) {
                firebaseModule = new FirebaseModule();
            }
            if (mainModule == null) {
                mainModule = new MainModule();
            }
            if (analyticsModule == null) {
                analyticsModule = new AnalyticsModule();
            }
            if (permissionModule == null) {
                permissionModule = new PermissionModule();
            }
            if (componentsProviderModule == null) {
                componentsProviderModule = new ComponentsProviderModule();
            }
            if (jsonModule == null) {
                jsonModule = new JsonModule();
            }
            return new AppComponentImpl(appModule, helperModule, firebaseModule, mainModule, analyticsModule, permissionModule, componentsProviderModule, jsonModule);
        }

        private Builder() {}

        /**
         * Checks.requireNonNull rejects a null module here, so a null cannot reach build() through
         * this setter. A null appModule can only reach build() if this setter is never called, and
         * requireModule catches that case.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Checks.requireNonNull(appModule);
            return this;
        }
    }
}
