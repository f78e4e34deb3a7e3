/*
 * Wires the SDK's dependency graph by hand, in the style of Dagger-generated code. Builder
 * collects the modules, and the private implementation's constructor runs initialize once to link
 * every provider field. onSdkReady then pushes concrete objects into a TCSSDK. Most providers are
 * wrapped in DoubleCheck, so each yields one shared object per graph, built on its first get();
 * the unwrapped ones build a new object on every call. initialize must assign each provider field
 * before any factory that captures it. The SDK receives eight concrete objects plus the components
 * provider itself, so components are resolved on demand rather than at injection time.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import app.activity.ActivityTrackerImplFactory;
import app.analytics.AnalyticsTrackerImplFactory;
import app.applicationstate.ApplicationStateManagerImplFactory;
import app.concurrent.RunnableExecutor;
import app.auth3.LoginRepositoryImpl;
import app.auth3.LoginRepositoryImplFactory;
import app.auth3.TokenAuthenticatorFactory;
import app.observers.AzureFlowManager;
import azure.auth.AzureEndpoints;
import app.azure.auth.AzureEndpointsFactory;
import app.components2.AnalyticsComponent;
import app.components2.AnalyticsComponentCreator;
import app.components2.ApplicationDelegateComponent;
import app.components2.ApplicationDelegateComponentCreator;
import app.components2.ApplicationStateComponent;
import app.components2.ApplicationStateComponentCreator;
import app.components2.DashboardStateComponent;
import app.components2.DashboardStateComponentCreator;
import app.components2.GpsComponent;
import app.components2.GpsComponentCreator;
import app.components2.NotificationsCenterComponent;
import app.components2.NotificationsCenterComponentCreator;
import app.components2.PushTokenComponent;
import app.components2.PushTokenComponentCreator;
import app.components2.TCSUserComponentImpl;
import app.components2.UserComponentCreator;
import azure.mapping.AzureMapper;
import app.portfolio.PortfolioService;
import app.config.impl.ConfigRepositoryImplFactory;
import app.context.LoginApiService;
import app.context.HttpClientFactory;
import app.dashboard.DashboardStateDispatcher;
import app.dashboard.DashboardStateDispatcherFactory;
import dashboard.DashboardStateListeners;
import app.di7.PermissionDialogHostFactory;
import app.di7.AnalyticsComponentFactory;
import app.di7.AnalyticsTrackerFactory;
import app.di7.AndroidPermissionManagerFactory;
import app.di7.ApiServiceFactory;
import app.di7.ApplicationDelegateComponentFactory;
import app.di7.ApplicationStateComponentFactory;
import app.di7.AppStateProviderFactory;
import app.di7.AsyncManagerFactory;
import app.di7.BooleanEventDispatcherFactory;
import app.di7.ServiceGraphFactory;
import app.di7.HandlerUtilsProviderFactory;
import app.di7.ComponentModule;
import app.di7.ComponentsProviderHelperFactory;
import app.di7.MapperProviderFactory;
import app.di7.ContextProviderFactory;
import app.di7.DashboardStateComponentFactory;
import app.di7.DashboardProviderFactory;
import app.di7.DateFormatProviderFactory;
import app.di7.ExecutorFactory;
import app.di7.GpsComponentFactory;
import app.di7.GsonProviderFactory;
import app.di7.LanguageContextWrapperFactory;
import app.di7.NetworkModule;
import app.di7.NetworkStateUtilFactory;
import app.di7.NotificationsComponentFactory;
import app.di7.NotificationsStoreFactory;
import app.di7.ObjectMapperFactory;
import app.di7.OkHttpClientFactory;
import app.di7.PermissionManagerFactory;
import app.di7.PreferenceManagerFactory;
import app.di7.PushComponentFactory;
import app.di7.PushEventListenerFactory;
import app.di7.RepositoryFactory;
import app.di7.RemoteConfigFactory;
import app.di7.ServiceModule;
import app.di7.SessionRepositoryFactory;
import app.di7.SharedPreferencesFactory;
import app.di7.SdkServiceProviderFactory;
import app.di7.TextHolderFactory;
import app.di7.TokenStoreProviderFactory;
import app.di7.UserComponentFactory;
import app.welretor.LoginStateBridge;
import app.auth.JwtValidator;
import app.delegate.AppDelegate;
import app.dialog.PermissionDialogHost;
import app.observers.BooleanEventDispatcher;
import azure.auth.AzureMetaConfigLoader;
import app.welretor.LoginStateBridgeFactory;
import og.permissions.AndroidPermissionManager;
import app.permissions.AndroidPermissionManagerImplFactory;
import app.permissions.PermissionManager;
import app.permissions.PermissionManagerImplFactory;
import preferences.PreferenceManager;
import galvalin.PreferencesStorage;
import galvalin.PreferencesStoreFactory;
import app.push2.PushEventListener;
import app.push.impl.PushManagerImplFactory;
import firebase.remoteconfig.RemoteConfig;
import firebase.remoteconfig.SingletonFactory;
import app.remote.AzureApiClient;
import app.retrofit.RetrofitServiceFactory;
import serialization.GsonObjectMapper;
import app.serialization.GsonObjectMapperFactory;
import serialization.ObjectMapper;
import app.text.TextHolder;
import app.emergency3.EmergencyPhoneRepository;
import app.emergency3.GatewayFactory;
import app.storage.TokenStore;
import app.network3.AzureApi;
import app.user.impl.UserRepositoryImplFactory;
import app.storage.NotificationsStore;
import app.storage2.NotificationsCenterStorage;
import app.userstorage.impl.NotificationsStorageImplFactory;
import app.storage2.AccessTokenStorage;
import app.userstorage.impl.UserDataStorageImplFactory;

import ch.tcs.android.tcsframework.base.TCSSDK;
import ch.tcs.android.tcsframework.base.TCSSDK_MembersInjector;
import ch.tcs.android.tcsframework.components.TCSAnalyticsComponent;
import ch.tcs.android.tcsframework.components.TCSApplicationDelegateComponent;
import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent;
import ch.tcs.android.tcsframework.components.TCSDashboardStateComponent;
import ch.tcs.android.tcsframework.components.TCSGPSComponent;
import ch.tcs.android.tcsframework.components.TCSNotificationsComponent;
import ch.tcs.android.tcsframework.components.TCSPushComponent;
import ch.tcs.android.tcsframework.components.TCSUserComponent;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import ch.tcs.android.tcsframework.managers.permissions.TCSPermissionManager;
import ch.tcs.android.tcsframework.misc.language.LanguageContextWrapper;
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;
import ch.tcs.android.tcsframework.misc.ui.BaseHandlerUtils;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import ch.tcs.android.tcsframework.providers.TCSComponentsProviderHelper;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider_Factory;
import ch.tcs.android.tcsframework.providers.impl.TCSComponentsProviderHelperImpl;
import ch.tcs.android.tcsframework.providers.impl.TCSComponentsProviderHelperImpl_Factory;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Dependency graph of the SDK; builds all providers once and injects them into {@link TCSSDK}.
 */
public final class TcsSdkComponent {
    /**
     * Entry point of the graph: callers must call setModule before build, because build rejects a
     * missing TCSSDKModule.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the whole graph as provider fields and exposes it only through the SdkListener
     * callback. Each instance of this class is an independent graph, so two built components never
     * share memoised objects.
     */
    private static final class TcsSdkComponentImpl implements SdkListener {
        /**
         * Every provider field is written only inside initialize. Fields filled from
         * DoubleCheck.provider hand out one instance per graph; the others, such as the creator
         * and impl factories, make a new object on each get() and are normally reached only
         * through a memoised wrapper.
         */
        private Provider<RemoteConfig> remoteConfigProvider;
        private Provider<PortfolioService> portfolioServiceProvider;
        private Provider<AzureMapper> azureMapperProvider;
        private Provider<NetworkStateUtil> networkStateUtilProvider;
        private Provider<LoginRepositoryImpl> loginRepositoryImplProvider;
        private Provider<AzureApi> azureApiProvider;
        private Provider<SharedPreferences> sharedPreferencesProvider;
        private Provider<GsonObjectMapper> gsonObjectMapperProvider;
        private Provider<ObjectMapper> objectMapperProvider;
        private Provider<PreferencesStorage> preferencesStorageProvider;
        private Provider<PreferenceManager> preferenceManagerProvider;
        private Provider<EmergencyPhoneRepository> emergencyPhoneRepositoryProvider;
        /**
         * This memoised TextHolder sits on the emergency phone repository and is shared by the
         * user component and the application delegate component.
         */
        private Provider<TextHolder> emergencyUserPhoneManagerProvider;
        private Provider<AccessTokenStorage> accessTokenStorageProvider;
        private Provider<TokenStore> tokenStoreProvider;
        private Provider<AzureMetaConfigLoader> azureMetaConfigLoaderProvider;
        private Provider<JwtValidator> jwtValidatorProvider;
        private Provider<AzureFlowManager> azureFlowManagerProvider;
        private Provider<Executor> executorProvider;
        private Provider<RunnableExecutor> asyncManagerProvider;
        /**
         * Unscoped on its own; it is read only by the memoised provider in the next field, so in
         * normal use one user component impl is built.
         */
        private Provider<TCSUserComponentImpl> tcsUserComponentImplProvider;
        private Provider<TCSUserComponent> tcsUserComponentProvider;
        private Provider<ApplicationStateComponent> applicationStateComponentProvider;
        private Provider<TCSApplicationStateComponent> tcsApplicationStateComponentProvider;
        private Provider<DashboardStateComponent> dashboardStateComponentProvider;
        private Provider<TCSDashboardStateComponent> tcsDashboardStateComponentProvider;
        private Provider<TCSAnalyticsTracker> tcsAnalyticsTrackerProvider;
        private Provider<TCSApplicationStateManager> applicationStateManagerProvider;
        private Provider<AnalyticsComponent> analyticsComponentProvider;
        private Provider<BaseHandlerUtils> baseHandlerUtilsProvider;
        private Provider<TCSAnalyticsComponent> tcsAnalyticsComponentProvider;
        private Provider<DashboardStateDispatcher> dashboardStateDispatcherProvider;
        private Provider<NotificationsCenterStorage> notificationsCenterStorageProvider;
        /**
         * Memoised dashboard state holder, shared by the Android permission manager, the dashboard
         * state component and TCSSDK.
         */
        private Provider<DashboardStateListeners> dashboardStateManagerProvider;
        private Provider<NotificationsStore> notificationsStoreProvider;
        private Provider<PermissionDialogHost> permissionDialogHostProvider;
        private Provider<NotificationsCenterComponent> notificationsCenterComponentProvider;
        private Provider<AndroidPermissionManager> androidPermissionManagerImplProvider;
        private Provider<TCSNotificationsComponent> tcsNotificationsComponentProvider;
        private Provider<TCSAndroidPermissionManager> tcsAndroidPermissionManagerProvider;
        private Provider<ApplicationDelegateComponent> applicationDelegateComponentProvider;
        /**
         * Memoised context from the SDK module. It is the most widely shared provider in the
         * graph, so it is assigned early in initialize, before every factory that captures it.
         */
        private Provider<Context> contextProvider;
        private Provider<TCSApplicationDelegateComponent> tcsApplicationDelegateComponentProvider;
        private Provider<PermissionManager> permissionManagerImplProvider;
        private Provider<TCSComponentsProviderHelperImpl> tcsComponentsProviderHelperImplProvider;
        private Provider<TCSPermissionManager> tcsPermissionManagerProvider;
        private Provider<TCSComponentsProviderHelper> tcsComponentsProviderHelperProvider;
        private Provider<PushEventListener> pushEventListenerProvider;
        /**
         * This is the one provider handed to TCSSDK as a provider rather than as an instance; it
         * is not memoised.
         */
        private Provider<TCSComponentsProvider> tcsComponentsProvider;
        private Provider<PushTokenComponent> pushTokenComponentProvider;
        private Provider<LanguageContextWrapper> languageContextWrapperProvider;
        private Provider<TCSPushComponent> tcsPushComponentProvider;
        private Provider<GpsComponent> gpsComponentProvider;
        private Provider<TCSGPSComponent> tcsGPSComponentProvider;
        private Provider<HttpClientFactory> httpClientFactoryProvider;
        private Provider<OkHttpClient> okHttpClientProvider;
        /**
         * Memoised dispatcher shared by the endpoints chain, the Azure flow manager and the user
         * component, so all three observe the same login status events.
         */
        private Provider<BooleanEventDispatcher> loginStatusControllerProvider;
        private Provider<LoginStateBridge> loginStateBridgeProvider;
        private Provider<AppDelegate> applicationDelegateProvider;
        private Provider<AzureEndpoints> azureEndpointsProvider;
        private Provider<AzureApiClient> azureApiClientProvider;
        private Provider<LoginApiService> apiServiceProvider;
        private Provider<DateFormat> dateFormatProvider;
        private Provider<Gson> gsonProvider;
        private final TcsSdkComponentImpl tcsSdkComponentImpl = this;

        /**
         * Factories capture the provider objects passed to them at call time, not the fields. A
         * factory created before its dependency's field is assigned would therefore hold null and
         * fail only on a later get(). The statements run in dependency order for that reason.
         * Nested assignments store each intermediate provider in its field while passing it
         * inward. Objects behind DoubleCheck wrappers are created lazily on first get(), not here.
         */
        private void initialize(TCSSDKModule module, ComponentModule componentModule, ServiceModule serviceModule, NetworkModule networkModule) {
            // This comes first because the permission manager, the GPS component, the application
            // state component and TCSSDK all capture this provider.
            applicationStateManagerProvider = DoubleCheck.provider(AppStateProviderFactory.create(module, ApplicationStateManagerImplFactory.create()));
            // Handler utils are memoised. The dispatcher factory is unscoped but is reached only
            // through the memoised dashboard provider, so one dispatcher is normally built.
            dashboardStateManagerProvider = DoubleCheck.provider(DashboardProviderFactory.create(module,
                    dashboardStateDispatcherProvider = DashboardStateDispatcherFactory.create(
                            baseHandlerUtilsProvider = DoubleCheck.provider(HandlerUtilsProviderFactory.create(module)))));
            // The Android permission manager depends on the permission dialog host and on both state
            // managers. Those managers must already be assigned above, otherwise null providers
            // would be captured here.
            tcsAndroidPermissionManagerProvider = DoubleCheck.provider(AndroidPermissionManagerFactory.create(module,
                    androidPermissionManagerImplProvider = AndroidPermissionManagerImplFactory.create(
                            permissionDialogHostProvider = DoubleCheck.provider(PermissionDialogHostFactory.create(module, ActivityTrackerImplFactory.create())),
                            dashboardStateManagerProvider, applicationStateManagerProvider)));
            // The first assignment of contextProvider happens inside this chain. Every later
            // factory that captures contextProvider relies on this statement running before it.
            tcsPermissionManagerProvider = DoubleCheck.provider(PermissionManagerFactory.create(module,
                    permissionManagerImplProvider = PermissionManagerImplFactory.create(
                            contextProvider = DoubleCheck.provider(ContextProviderFactory.create(module)))));
            // The push manager is memoised, so the push component and the application delegate
            // component further down share one PushEventListener.
            tcsPushComponentProvider = DoubleCheck.provider(PushComponentFactory.create(componentModule,
                    pushTokenComponentProvider = PushTokenComponentCreator.create(
                            pushEventListenerProvider = DoubleCheck.provider(PushEventListenerFactory.create(module, PushManagerImplFactory.create())),
                            contextProvider)));
            // GPS takes the memoised Android permission manager, so the GPS component and TCSSDK
            // (via injection) share one permission manager instance.
            tcsGPSComponentProvider = DoubleCheck.provider(GpsComponentFactory.create(componentModule,
                    gpsComponentProvider = GpsComponentCreator.create(applicationStateManagerProvider, tcsAndroidPermissionManagerProvider)));
            // Its HttpClientFactory needs contextProvider, so this must follow the context
            // assignment.
            okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule,
                    httpClientFactoryProvider = DoubleCheck.provider(ApiServiceFactory.create(networkModule, contextProvider))));
            // Nested assignments build the chain login status controller -> login state bridge ->
            // application delegate -> endpoints. The outer local keeps a handle on the endpoints for
            // the Retrofit factory below. The application delegate and login status controller are
            // memoised; the login state bridge is not.
            Provider<AzureEndpoints> azureEndpoints = azureEndpointsProvider = DoubleCheck.provider(TokenAuthenticatorFactory.create(
                    applicationDelegateProvider = DoubleCheck.provider(SdkServiceProviderFactory.create(module,
                            loginStateBridgeProvider = AzureEndpointsFactory.create(
                                    loginStatusControllerProvider = DoubleCheck.provider(BooleanEventDispatcherFactory.create(module)))))));
            // Retrofit gets the shared OkHttp client and the endpoints. AzureApiClient itself is
            // unscoped, but LoginApiService is memoised, so Retrofit is normally built once through it.
            apiServiceProvider = DoubleCheck.provider(RepositoryFactory.create(serviceModule,
                    azureApiClientProvider = RetrofitServiceFactory.create(okHttpClientProvider, azureEndpoints)));
            // Gson is built with the memoised DateFormat. It must precede the config repository,
            // the Gson object mapper and the meta config loader, which all capture gsonProvider.
            gsonProvider = DoubleCheck.provider(GsonProviderFactory.create(module,
                    dateFormatProvider = DoubleCheck.provider(DateFormatProviderFactory.create(module))));
            // Remote config is assigned before the portfolio service, which captures it through
            // the local alias.
            Provider<RemoteConfig> remoteConfig = remoteConfigProvider = DoubleCheck.provider(RemoteConfigFactory.create(module, SingletonFactory.getInstance()));
            // The mapper is memoised over an unscoped portfolio service. It is shared by the login
            // repository, the JWT validator chain and the user component.
            azureMapperProvider = DoubleCheck.provider(MapperProviderFactory.create(serviceModule,
                    portfolioServiceProvider = ConfigRepositoryImplFactory.create(gsonProvider, remoteConfig)));
            // The network-state provider is reused later by the JWT validator through its field.
            Provider<NetworkStateUtil> networkState = networkStateUtilProvider = DoubleCheck.provider(NetworkStateUtilFactory.create(module, contextProvider));
            // The Azure API needs the login API service, the mapper and the network
            // state, all assigned above.
            azureApiProvider = DoubleCheck.provider(SessionRepositoryFactory.create(serviceModule,
                    loginRepositoryImplProvider = UserRepositoryImplFactory.create(apiServiceProvider, azureMapperProvider, networkState)));
            // Feeds only the preferences storage below. Its position before that chain matters
            // because PreferencesStoreFactory captures this field's current value.
            sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(module));
            // Memoised object mapper shared by the preferences storage, the access token storage,
            // the notifications storage and the components helper.
            Provider<ObjectMapper> objectMapper = objectMapperProvider = DoubleCheck.provider(ObjectMapperFactory.create(module,
                    gsonObjectMapperProvider = GsonObjectMapperFactory.create(gsonProvider)));
            // The emergency phone repository sits on the memoised PreferenceManager. That
            // PreferenceManager is assigned here and is later shared by the user and delegate
            // components.
            emergencyUserPhoneManagerProvider = DoubleCheck.provider(TextHolderFactory.create(module,
                    emergencyPhoneRepositoryProvider = GatewayFactory.create(
                            preferenceManagerProvider = DoubleCheck.provider(PreferenceManagerFactory.create(module,
                                    preferencesStorageProvider = PreferencesStoreFactory.create(sharedPreferencesProvider, objectMapper))))));
            // Memoised, so TCSSDK (via injection) and the Azure flow manager hold the same token
            // store.
            tokenStoreProvider = DoubleCheck.provider(TokenStoreProviderFactory.create(serviceModule,
                    accessTokenStorageProvider = UserDataStorageImplFactory.create(contextProvider, objectMapperProvider)));
            // The JWT validator provider is cast to its concrete factory type because
            // ServiceGraphFactory takes it in that form. Because it is not memoised, each
            // get() yields a new JwtValidator.
            LoginStateBridgeFactory loginStateBridgeFactory = (LoginStateBridgeFactory) (jwtValidatorProvider = LoginStateBridgeFactory.create(
                    azureMetaConfigLoaderProvider = DoubleCheck.provider(LoginRepositoryImplFactory.create(apiServiceProvider, gsonProvider)),
                    networkStateUtilProvider, azureMapperProvider));
            // The Azure flow manager must follow the token store, application delegate, permission
            // dialog host, JWT validator and endpoints, since it captures all of them.
            azureFlowManagerProvider = DoubleCheck.provider(ServiceGraphFactory.create(serviceModule, tokenStoreProvider, contextProvider,
                    loginStatusControllerProvider, applicationDelegateProvider, permissionDialogHostProvider, loginStateBridgeFactory, azureEndpointsProvider));
            // The executor is memoised and owned by the RunnableExecutor provider.
            Provider<RunnableExecutor> asyncManager = asyncManagerProvider = DoubleCheck.provider(AsyncManagerFactory.create(module,
                    executorProvider = DoubleCheck.provider(ExecutorFactory.create(module))));
            // The user component captures eight providers, all assigned earlier in this method. It
            // uses the asyncManager local alias for the RunnableExecutor.
            tcsUserComponentProvider = DoubleCheck.provider(UserComponentFactory.create(componentModule,
                    tcsUserComponentImplProvider = UserComponentCreator.create(azureApiProvider, preferenceManagerProvider, emergencyUserPhoneManagerProvider,
                            applicationDelegateProvider, azureFlowManagerProvider, asyncManager, azureMapperProvider, loginStatusControllerProvider)));
            // A thin memoised wrapper exposing the shared application state manager as a
            // component.
            tcsApplicationStateComponentProvider = DoubleCheck.provider(ApplicationStateComponentFactory.create(componentModule,
                    applicationStateComponentProvider = ApplicationStateComponentCreator.create(applicationStateManagerProvider)));
            // A thin memoised wrapper exposing the shared dashboard state holder as a component.
            tcsDashboardStateComponentProvider = DoubleCheck.provider(DashboardStateComponentFactory.create(componentModule,
                    dashboardStateComponentProvider = DashboardStateComponentCreator.create(dashboardStateManagerProvider)));
            // The analytics tracker is memoised and used only by this component chain.
            tcsAnalyticsComponentProvider = DoubleCheck.provider(AnalyticsComponentFactory.create(componentModule,
                    analyticsComponentProvider = AnalyticsComponentCreator.create(
                            tcsAnalyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(module, AnalyticsTrackerImplFactory.create())))));
            // The notifications storage shares the context and object-mapper providers with the
            // access token storage.
            tcsNotificationsComponentProvider = DoubleCheck.provider(NotificationsComponentFactory.create(componentModule,
                    notificationsCenterComponentProvider = NotificationsCenterComponentCreator.create(
                            notificationsStoreProvider = DoubleCheck.provider(NotificationsStoreFactory.create(module,
                                    notificationsCenterStorageProvider = NotificationsStorageImplFactory.create(contextProvider, objectMapperProvider))))));
            // The delegate component shares the application delegate, emergency phone, preferences, push listener
            // and flow manager with the other components. It does not own separate copies.
            Provider<TCSApplicationDelegateComponent> delegateComponent = tcsApplicationDelegateComponentProvider = DoubleCheck.provider(ApplicationDelegateComponentFactory.create(componentModule,
                    applicationDelegateComponentProvider = ApplicationDelegateComponentCreator.create(applicationDelegateProvider, emergencyUserPhoneManagerProvider,
                            preferenceManagerProvider, pushEventListenerProvider, azureFlowManagerProvider)));
            // Every one of the ten providers handed to the helper is memoised, so anything it
            // obtains from them is a single instance per graph. Every component provider it takes
            // has already been assigned above.
            Provider<TCSComponentsProviderHelper> providerHelper = tcsComponentsProviderHelperProvider = DoubleCheck.provider(ComponentsProviderHelperFactory.create(componentModule,
                    tcsComponentsProviderHelperImplProvider = TCSComponentsProviderHelperImpl_Factory.create(tcsPushComponentProvider, tcsGPSComponentProvider,
                            tcsUserComponentProvider, tcsApplicationStateComponentProvider, tcsDashboardStateComponentProvider, tcsAnalyticsComponentProvider,
                            tcsNotificationsComponentProvider, delegateComponent, contextProvider, objectMapperProvider)));
            // Not wrapped in DoubleCheck, so each get() creates a new TCSComponentsProvider. All
            // of them share the memoised permission manager and helper.
            tcsComponentsProvider = TCSComponentsProvider_Factory.create(tcsPermissionManagerProvider, providerHelper);
            // This has no dependencies on other fields. It only needs to run before injection
            // reads it.
            languageContextWrapperProvider = DoubleCheck.provider(LanguageContextWrapperFactory.create(module));
        }

        /**
         * Reading these providers triggers lazy construction of each memoised object and whatever
         * it pulls from its captured providers. For example, the Azure flow manager's get() may
         * build the token store, endpoints and login dispatcher chain on first use. Every provider
         * read with get() here is memoised, so repeated injection supplies the same objects.
         */
        private TCSSDK injectTCSSDK(TCSSDK tcssdk) {
            TCSSDK_MembersInjector.injectApplicationStateManager(tcssdk, applicationStateManagerProvider.get());
            TCSSDK_MembersInjector.injectDashboardStateManager(tcssdk, dashboardStateManagerProvider.get());
            TCSSDK_MembersInjector.injectTcsAndroidPermissionManager(tcssdk, tcsAndroidPermissionManagerProvider.get());
            // Passes the provider itself rather than calling get(), so TCSSDK decides when to
            // create component providers. Each retrieval creates a fresh wrapper over shared
            // internals.
            TCSSDK_MembersInjector.injectComponentsProvider(tcssdk, tcsComponentsProvider);
            TCSSDK_MembersInjector.injectTcsAzureFlowManager(tcssdk, azureFlowManagerProvider.get());
            TCSSDK_MembersInjector.injectUserDataStorage(tcssdk, tokenStoreProvider.get());
            TCSSDK_MembersInjector.injectPreferenceManager(tcssdk, preferenceManagerProvider.get());
            TCSSDK_MembersInjector.injectRemoteConfig(tcssdk, remoteConfigProvider.get());
            TCSSDK_MembersInjector.injectLanguageContextWrapper(tcssdk, languageContextWrapperProvider.get());
            return tcssdk;
        }

        /**
         * The constructor is reachable only from Builder.build. It finishes initialize before the
         * object escapes, so onSdkReady never sees unassigned fields.
         */
        private TcsSdkComponentImpl(TCSSDKModule module, ComponentModule componentModule, ServiceModule serviceModule, NetworkModule networkModule) {
            initialize(module, componentModule, serviceModule, networkModule);
        }

        /**
         * Callback through which the SDK hands itself to the graph. Calling it again on the same
         * instance injects identical memoised objects, and on a different TCSSDK it shares them.
         */
        @Override
        public void onSdkReady(TCSSDK tcssdk) {
            injectTCSSDK(tcssdk);
        }
    }

    /**
     * Only the SDK module can be supplied. The other three modules have no setters and are always
     * defaulted by build.
     */
    public static final class Builder {
        private TCSSDKModule tcssdkModule;
        private ComponentModule componentModule;
        private ServiceModule serviceModule;
        private NetworkModule networkModule;

        /**
         * For example, builder().setModule(m).build() passes m plus a new ComponentModule,
         * ServiceModule and NetworkModule. Without setModule, this check throws before any graph
         * is built. build stores the defaults in the builder's fields, so a second build reuses
         * those same module objects but creates a separate graph.
         */
        public SdkListener build() {
            Preconditions.checkBuilderRequirement(tcssdkModule, TCSSDKModule.class);
            if (componentModule == null) {
                this.componentModule = new ComponentModule();
            }
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new TcsSdkComponentImpl(tcssdkModule, componentModule, serviceModule, networkModule);
        }

        /**
         * Private so that builder() is the only way to start a builder.
         */
        private Builder() {
        }

        /**
         * A null module is rejected here with NullPointerException instead of failing later in
         * build.
         */
        public Builder setModule(TCSSDKModule tcssdkModule) {
            this.tcssdkModule = Preconditions.checkNotNull(tcssdkModule);
            return this;
        }
    }
}
