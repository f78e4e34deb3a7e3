package app.di4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Provider;

import app.config.di.RemoteConfigProvider;
import app.contracts.CommonPreferenceManager;
import app.contracts.DataSource;
import app.contracts.NotBackupPreferencesContract;
import app.controllers.AppConfigRepository;
import app.coroutines.AppDispatchers;
import app.deviceinfo.InstallationIdFetcher;
import app.deviceinfo.ServerNamesProvider;
import app.di5.ActivityModule;
import app.di5.ActivityModule2;
import app.di5.ModuleViewHolderModule;
import app.di5.NotificationsCenterModule;
import app.deviceinfo.SwipeDeleteAnimator;
import app.injection.activities.BaseActivityMembersInjector;
import app.injection.activities.MainActivityMembersInjector;
import app.injection6.GasModuleMembersInjector;
import app.injection6.NotificationsCenterViewMembersInjector;
import app.launcher.ScreenLauncher;
import ch.tcs.android.presentation.main.activities.MainActivity;
import menu.MenuPresenter;
import menu.ModuleCardPresenter;
import menu.NotificationCenterPresenter;
import obremex.ModulesPresenter;
import app.presenter.ContentPresenter;
import app.presenter.base.ContentContract;
import app.push.ComponentMembersInjector;
import app.push.PushMessageHandler;
import app.notifications2.NotificationPayloadHandler;
import ch.tcs.android.presentation.intro.activities.AppIntroActivity;
import dialogs.DialogHelperImpl;
import dialogs2.DialogHelper;
import intro.injection.AppIntroMembersInjector;
import app.injection8.ApplicationMembersInjector;
import app.lang.LanguagePrefs;
import app.language.UnityMultiLanguageApi;
import app.language.UpdateCycleFactory;
import app.language2.LanguageUpdateUseCase;
import app.language3.MultiLanguageHandlerProvider;
import app.login2.AppLoginDelegate;
import app.membercard.MemberCardCallbacks;
import app.membercard.shake.MemberCardShakeManager;
import app.notifications.UptimeProvider;
import app.preferences.CacheStoreFactory;
import app.preferences.ModulesManagerImpl;
import app.preferences.PreferencesStoreFactory;
import app.preferences.SessionFactory;
import app.preferences.SettingsStoreFactory;
import app.providers.AppComponent;
import app.providers.ApplicationProvider;
import app.providers.ContextProvider;
import app.providers.SecondarySharedPreferencesProvider;
import app.providers.ServiceProvider;
import app.providers.SharedPreferencesProvider;
import app.providers.TCSSDKProvider;
import app.providers2.AppInitializer;
import app.providers2.AppInitializers;
import app.providers2.SetFactory;
import app.providers2.SingletonFactory;
import app.push3.PushModule;
import app.remoteconfig.FirebaseRemoteConfigRepository;
import app.screen.GasComponentModule;
import app.threading.MainThreadDispatcher;
import app.utils.BaseHandlerHelper;
import app.utils.DateFormatter;
import app.zalnovik.LoginDateStore;
import appconfig.RemoteConfigSource;
import ch.tcs.android.TCSApplication;
import ch.tcs.android.misc.controllers.ApplicationStateController;
import ch.tcs.android.tcsframework.base.TCSSDK;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import di.ComponentsProviderModule;
import json.GsonJsonConverter;
import json.JsonConverter;
import login.UserLoginController;
import modules.ModulesManager;
import modules.config.ModuleConfig;

/**
 * The application's graph, written by hand in the form Dagger generates. appModule (the
 * application's own provider module) must be set before build(). Every app-wide object is created
 * once, on first use, and shared by the screens' components.
 */
public final class DaggerAppComponent {
    public static Builder builder() {
        return new Builder();
    }

    private static final class AppComponentImpl implements app.screen.AppComponent {
        private Provider<Application> applicationProvider;
        private Provider<Context> contextProvider;
        private Provider<SharedPreferences> sharedPreferencesProvider;
        private Provider<SharedPreferences> secondarySharedPreferencesProvider;
        private Provider<TCSSDK> tcsSdkProvider;
        private Provider<PushModule> pushModuleProvider;
        private Provider<TCSComponentsProvider> componentsProvider;
        private Provider<JsonConverter> jsonConverterProvider;
        private Provider<CommonPreferenceManager> commonPreferenceManagerProvider;
        private Provider<DataSource> dataSourceProvider;
        private Provider<NotBackupPreferencesContract> notBackupPreferencesProvider;
        private Provider<ServerNamesProvider> serverNamesProvider;
        private Provider<BaseHandlerHelper> handlerHelperProvider;
        private Provider<ApplicationStateController> applicationStateControllerProvider;
        private Provider<RemoteConfigSource> remoteConfigSourceProvider;
        private Provider<ModuleConfig> moduleConfigProvider;
        private Provider<ModulesManager> modulesManagerProvider;
        private Provider<AppInitializers> appInitializersProvider;
        private Provider<LanguagePrefs> languagePrefsProvider;
        private Provider<LanguageUpdateUseCase> languageUpdateUseCaseProvider;
        private Provider<UnityMultiLanguageApi> unityMultiLanguageApiProvider;
        private Provider<UserLoginController> userLoginControllerProvider;
        private Provider<AppLoginDelegate> appLoginDelegateProvider;
        private Provider<MemberCardCallbacks> memberCardProvider;
        private Provider<NotificationPayloadHandler> notificationPayloadHandlerProvider;
        private Provider<login.LoginLogManager> loginLogManagerProvider;
        private Provider<app.deviceinfo.DeviceInfoUtils> deviceInfoUtilsProvider;
        private Provider<analytics.AnalyticsSdk> analyticsSdkProvider;
        private Provider<app.tracking3.AnalyticsManager> analyticsManagerProvider;
        private Provider<app.notifications2.NotificationCenter> notificationCenterProvider;

        private AppComponentImpl(AppComponent appModule) {
            initialize(appModule);
        }

        /**
         * Each line may use only the providers assigned above it: a factory captures the provider
         * it is given at that moment.
         */
        private void initialize(AppComponent appModule) {
            applicationProvider = ApplicationProvider.create(appModule);
            contextProvider = ContextProvider.create(appModule);
            sharedPreferencesProvider = SharedPreferencesProvider.create(appModule);
            secondarySharedPreferencesProvider = SecondarySharedPreferencesProvider.create(appModule);
            tcsSdkProvider = TCSSDKProvider.create(appModule);
            pushModuleProvider = ServiceProvider.create(appModule);
            componentsProvider = DoubleCheck.provider(() -> new ComponentsProviderModule().provideComponentsProvider());
            jsonConverterProvider = DoubleCheck.provider(() -> new GsonJsonConverter(new Gson()));
            commonPreferenceManagerProvider = DoubleCheck.provider(
                    (Provider) PreferencesStoreFactory.create(sharedPreferencesProvider, jsonConverterProvider));
            dataSourceProvider = DoubleCheck.provider(
                    (Provider) SettingsStoreFactory.create(sharedPreferencesProvider, jsonConverterProvider));
            notBackupPreferencesProvider = DoubleCheck.provider(
                    (Provider) CacheStoreFactory.create(secondarySharedPreferencesProvider));
            serverNamesProvider = DoubleCheck.provider(() -> new ServerNamesProvider(notBackupPreferencesProvider.get()));
            handlerHelperProvider = DoubleCheck.provider(MainThreadDispatcher::new);
            applicationStateControllerProvider = DoubleCheck.provider(
                    () -> new ApplicationStateController(handlerHelperProvider.get()));
            remoteConfigSourceProvider = DoubleCheck.provider(() -> new RemoteConfigProvider().toConfigRepository(
                    new FirebaseRemoteConfigRepository(new RemoteConfigProvider().getRemoteConfig(contextProvider.get()))));
            moduleConfigProvider = DoubleCheck.provider(() -> new AppConfigRepository(
                    applicationStateControllerProvider.get(), new UptimeProvider(contextProvider.get()),
                    remoteConfigSourceProvider.get(), jsonConverterProvider.get()));
            modulesManagerProvider = DoubleCheck.provider((Provider) SessionFactory.create(
                    dataSourceProvider, componentsProvider, moduleConfigProvider, commonPreferenceManagerProvider));
            appInitializersProvider = DoubleCheck.provider(SetFactory.setProvider(() -> {
                Set<AppInitializer> initializers = new LinkedHashSet<>();
                initializers.add(SingletonFactory.create());
                return initializers;
            }));
            languagePrefsProvider = DoubleCheck.provider(() -> new LanguagePrefs(applicationProvider.get()));
            languageUpdateUseCaseProvider = () -> new LanguageUpdateUseCase(applicationProvider.get(),
                    new app.lang.LanguageRemoteSource(contextProvider.get()), languagePrefsProvider.get(),
                    () -> new app.lang.LanguageUnzipper(contextProvider.get()),
                    () -> new app.lang.LanguageStringsLoader(new di.singletons.StringResourceParser(), languagePrefsProvider.get()),
                    new AppDispatchers());
            unityMultiLanguageApiProvider = DoubleCheck.provider(UpdateCycleFactory.create(
                    DoubleCheck.provider(MultiLanguageHandlerProvider.create(languageUpdateUseCaseProvider)),
                    (Provider) languagePrefsProvider, AppDispatchers::new));
            userLoginControllerProvider = DoubleCheck.provider(() -> new UserLoginController(componentsProvider.get()));
            appLoginDelegateProvider = DoubleCheck.provider(() -> new AppLoginDelegate(componentsProvider.get(),
                    loginLogManagerProvider.get(), userLoginControllerProvider.get(),
                    commonPreferenceManagerProvider.get(), serverNamesProvider.get()));
            loginLogManagerProvider = DoubleCheck.provider(() -> new LoginDateStore(
                    commonPreferenceManagerProvider.get(), new DateFormatter(), userLoginControllerProvider.get()));
            deviceInfoUtilsProvider = DoubleCheck.provider(() -> new app.deviceinfo.DeviceInfoUtils(contextProvider.get(),
                    modulesManagerProvider.get(), pushModuleProvider.get(), componentsProvider.get(), serverNamesProvider.get(),
                    dataSourceProvider.get(), loginLogManagerProvider.get(), new InstallationIdFetcher()));
            analyticsSdkProvider = DoubleCheck.provider(
                    () -> new di.AppModule().provideAnalyticsSdk(contextProvider.get(), notBackupPreferencesProvider.get()));
            analyticsManagerProvider = DoubleCheck.provider(() -> new app.tracking3.FirebaseAnalyticsTracker(
                    new di.AppModule().provideAnalyticsTracker(componentsProvider.get()),
                    new app.tracking3.FirebaseAnalyticsDelegate(contextProvider.get()), componentsProvider.get()));
            notificationCenterProvider = DoubleCheck.provider(() -> new app.di2.NotificationsCenter(modulesManagerProvider.get(),
                    applicationStateControllerProvider.get(), new notificationitems.DeviceInfoUtil(contextProvider.get()),
                    componentsProvider.get(), handlerHelperProvider.get(), new async.ApplicationAsyncManager(),
                    new app.di2.AppInfoNotificationCache(sharedPreferencesProvider.get(), jsonConverterProvider.get())));
            notificationPayloadHandlerProvider = DoubleCheck.provider(() -> new app.di2.PushNotificationHandler(
                    contextProvider.get(), modulesManagerProvider.get(), applicationStateControllerProvider.get(),
                    dataSourceProvider.get(), componentsProvider.get(), new app.deviceinfo.NotificationIconHelper(),
                    analyticsManagerProvider.get(), handlerHelperProvider.get(), notificationCenterProvider.get()));
            memberCardProvider = DoubleCheck.provider(
                    () -> new MemberCardShakeManager(componentsProvider.get(), commonPreferenceManagerProvider.get()));
        }

        /**
         * The dashboard presenter (MenuPresenter) with its collaborators; the activity-bound ones
         * come from the screen's component.
         */
        private MenuPresenter menuPresenter(Activity activity, ScreenLauncher navigator, DialogHelper dialogHelper) {
            return new MenuPresenter(navigator, moduleConfigProvider.get(),
                    new app.deviceinfo.EventsApi2(activity, deviceInfoUtilsProvider.get(), moduleConfigProvider.get()),
                    new performance.PerformanceManager(), commonPreferenceManagerProvider.get(),
                    notBackupPreferencesProvider.get(), serverNamesProvider.get(),
                    new app.analytics.AnalyticsScreenTracker(activity, analyticsSdkProvider.get()),
                    analyticsManagerProvider.get(), applicationStateControllerProvider.get(),
                    tcsSdkProvider.get().getTCSAndroidPermissionManager(), modulesManagerProvider.get(),
                    notificationPayloadHandlerProvider.get(), new app.deeplink.DynamicLinkRouter(modulesManagerProvider.get(), componentsProvider.get()),
                    componentsProvider.get(), appLoginDelegateProvider.get(),
                    new app.deviceinfo.MemberCardFactory(commonPreferenceManagerProvider.get(),
                            new app.deviceinfo.ProductSubscriptionHelper(app.strings2.StringResources.getInstance())),
                    handlerHelperProvider.get(), dialogHelper,
                    new app.core2.NotificationClickTracker(analyticsManagerProvider.get(), modulesManagerProvider.get()),
                    userLoginControllerProvider.get(), new user.UserInfoManager(componentsProvider.get()),
                    new preferences.ErasePreferencesManager(applicationProvider.get()));
        }

        private TCSApplication injectTCSApplication(TCSApplication application) {
            ApplicationMembersInjector.setAnalytics(application, moduleConfigProvider.get());
            ApplicationMembersInjector.setStateController(application, applicationStateControllerProvider.get());
            ApplicationMembersInjector.setSdk(application, tcsSdkProvider.get());
            ApplicationMembersInjector.setLocationProvider(application, appLoginDelegateProvider.get());
            ApplicationMembersInjector.setPreferences(application, pushModuleProvider.get());
            ApplicationMembersInjector.setComponentsProvider(application, componentsProvider.get());
            ApplicationMembersInjector.setWorkManager(application, serverNamesProvider.get());
            ApplicationMembersInjector.setNetworkClient(application, modulesManagerProvider.get());
            ApplicationMembersInjector.setSettings(application, appInitializersProvider.get());
            ApplicationMembersInjector.setRepository(application, unityMultiLanguageApiProvider.get());
            return application;
        }

        @Override
        public void inject(TCSApplication application) {
            injectTCSApplication(application);
        }

        @Override
        public IntroComponent createIntroComponent(ActivityModule module) {
            return new IntroComponentImpl(this, Preconditions.checkNotNull(module));
        }

        @Override
        public GasModuleMembersInjector add(GasComponentModule module) {
            Preconditions.checkNotNull(module);
            return gasModule -> gasModule.componentsProvider = componentsProvider.get();
        }

        @Override
        public ActivityComponent createActivityComponent(ActivityModule2 module) {
            return new ActivityComponentImpl(this, Preconditions.checkNotNull(module));
        }

        @Override
        public void registerPushListener(PushMessageHandler handler) {
            ComponentMembersInjector.injectNotificationDispatcher(handler, modulesManagerProvider.get());
            ComponentMembersInjector.injectSystemNotificationsManager(handler, notificationPayloadHandlerProvider.get());
            ComponentMembersInjector.injectComponentsProvider(handler, componentsProvider.get());
        }

        @Override
        public MemberCardCallbacks memberCardProvider() {
            return memberCardProvider.get();
        }

        @Override
        public ApplicationStateController applicationLifecycle() {
            return applicationStateControllerProvider.get();
        }
    }

    /** Graph of the launcher and intro screen: its dialogs, presenter and the app's settings. */
    private static final class IntroComponentImpl implements IntroComponent {
        private final AppComponentImpl appComponentImpl;
        private final Provider<Activity> activityProvider;
        private final Provider<DialogHelper> dialogHelperProvider;
        private final Provider<ContentContract> presenterProvider;

        private IntroComponentImpl(AppComponentImpl appComponentImpl, ActivityModule module) {
            this.appComponentImpl = appComponentImpl;
            activityProvider = DoubleCheck.provider(module::provideActivity);
            dialogHelperProvider = DoubleCheck.provider(() -> module.provideDialogHelper(new DialogHelperImpl(
                    activityProvider.get(), appComponentImpl.serverNamesProvider.get(), new InstallationIdFetcher())));
            presenterProvider = DoubleCheck.provider(() -> module.providePresenter(new ContentPresenter()));
        }

        @Override
        public void inject(AppIntroActivity activity) {
            AppIntroMembersInjector.injectPresenter(activity, presenterProvider.get());
            AppIntroMembersInjector.injectAnalyticsHelper(activity, appComponentImpl.commonPreferenceManagerProvider.get());
            AppIntroMembersInjector.injectDialogHelper(activity, dialogHelperProvider.get());
        }
    }

    /**
     * Graph of the dashboard screen: the drawer's navigator and dialogs, the dashboard presenter,
     * and the components of its cards and notification centre.
     */
    private static final class ActivityComponentImpl implements ActivityComponent {
        private final AppComponentImpl app;
        private final ActivityModule2 module;
        private final Provider<Activity> activityProvider;
        private final Provider<DialogHelper> dialogHelperProvider;
        private final Provider<ScreenLauncher> screenLauncherProvider;
        private final Provider<ModulesPresenter> presenterProvider;

        private ActivityComponentImpl(AppComponentImpl app, ActivityModule2 module) {
            this.app = app;
            this.module = module;
            activityProvider = DoubleCheck.provider(module::provideActivity);
            dialogHelperProvider = DoubleCheck.provider(() -> module.provideDialogHelper(new DialogHelperImpl(
                    activityProvider.get(), app.serverNamesProvider.get(), new InstallationIdFetcher())));
            screenLauncherProvider = DoubleCheck.provider(
                    () -> module.provideUserLoginController(activityProvider.get(), app.userLoginControllerProvider.get()));
            presenterProvider = DoubleCheck.provider(() -> module.provideMainActivityPresenter(app.menuPresenter(
                    activityProvider.get(), screenLauncherProvider.get(), dialogHelperProvider.get())));
        }

        @Override
        public void inject(MainActivity activity) {
            BaseActivityMembersInjector.injectController(activity, dialogHelperProvider.get());
            activity.navigator = screenLauncherProvider.get();
            MainActivityMembersInjector.injectNavigator(activity, app.commonPreferenceManagerProvider.get());
            MainActivityMembersInjector.injectSessionManager(activity, presenterProvider.get());
        }

        @Override
        public ModuleViewHolderComponent plus(ModuleViewHolderModule viewHolderModule) {
            return viewHolder -> viewHolder.moduleViewHolderPresenter =
                    viewHolderModule.provideModuleViewHolderPresenter(new ModuleCardPresenter(app.modulesManagerProvider.get(), app.handlerHelperProvider.get()));
        }

        @Override
        public NotificationsCenterViewMembersInjector add(NotificationsCenterModule centerModule) {
            return view -> {
                view.presenter = centerModule.provideNotificationsCenterPresenter(new NotificationCenterPresenter(
                        app.modulesManagerProvider.get(), app.notificationCenterProvider.get(),
                        module.provideNotificationsCenterHelper(new app.notifications.NotificationCenterPresenter(
                                app.notificationCenterProvider.get(), app.handlerHelperProvider.get())),
                        app.analyticsManagerProvider.get(), screenLauncherProvider.get(), app.handlerHelperProvider.get()));
                view.swipeToDeleteUtils = new SwipeDeleteAnimator();
            };
        }
    }

    public static final class Builder {
        private AppComponent appModule;

        private Builder() {
        }

        public Builder appModule(AppComponent appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public app.screen.AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppComponent.class);
            return new AppComponentImpl(appModule);
        }
    }
}
