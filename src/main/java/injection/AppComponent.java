/*
 * Wires the app's object graph by hand. The Builder fills in default modules and creates one
 * app-level graph, whose initialize method turns each binding into a Provider and wraps most of
 * them in DoubleCheck so they yield one instance per graph. The app graph hands out three kinds of
 * child graph: push-time settings, the main activity scope, and a card scope keyed on a
 * ModuleSource. The main scope in turn creates one small graph per fragment or dialog. Child
 * graphs keep a reference to their parent and read its Provider fields directly, so parent
 * singletons are shared, while objects built by the create methods are new for each injection.
 * View models reach screens through a ViewModelFactory that is built from a class-to-provider map
 * each time a screen is injected.
 */
package injection;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModel;


import app.traffic4.TrafficAnalyticsTracker;
import app.traffic4.ScreenDurationTracker;

import app.di10.AppModule;

import app.traffic6.TrafficViewModel;


import traffic.TrafficCardViewModel;


import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent;
import ch.tcs.android.tcsframework.components.TCSGPSComponent;
import ch.tcs.android.tcsframework.components.TCSKVStorage;
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import ch.tcs.android.traffic2020.TrafficModule;
import ch.tcs.android.traffic2020.data.remote.PushService;
import ch.tcs.android.traffic2020.data.remote.TrafficService;
import ch.tcs.android.traffic2020.ui.MainActivity;
import ch.tcs.android.traffic2020.ui.PushTimeSettingsActivity;
import ch.tcs.android.traffic2020.ui.card.TrafficCardMapController;
import ch.tcs.android.traffic2020.ui.card.TrafficCardView;
import ch.tcs.android.traffic2020.ui.card.TrafficDashboardMap;
import ch.tcs.android.traffic2020.ui.dialogs.WebcamDialogFragment;
import ch.tcs.android.traffic2020.ui.main.MainFragment;
import ch.tcs.android.traffic2020.ui.settings.SettingsMainFragment;
import ch.tcs.android.traffic2020.ui.settings.audio.SettingsAudioFragment;
import ch.tcs.android.traffic2020.ui.settings.audio.car.SettingsCarAudioFragment;
import ch.tcs.android.traffic2020.ui.settings.push.PushCategoryFragment;
import ch.tcs.android.traffic2020.ui.settings.push.PushDialogFragment;
import ch.tcs.android.traffic2020.ui.settings.push.PushDialogOptionsFragment;
import ch.tcs.android.traffic2020.ui.settings.push.SettingsPushFragment;

import app.injection7.TrafficFilterDialogFragment;
import app.injection7.TrafficMapScreenMembersInjector;
import app.injection7.TrafficFilterViewModel;
import app.injection7.DualServiceFactory;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.utils.PlacesUrlProvider;
import app.utils.BaseHandlerHelper;

import app.push3.PushSubscriptions;
import app.push4.PushSettingsStore;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import app.ui.dialogs.AlertDialogController;

import app.viewmodel.ViewModelFactory;

import app.features.ActivityProvider;
import app.features.FeatureProvider;

import fragmentcomponent.AudioSubcomponent;
import fragmentcomponent.CarAudioSubcomponent;
import fragmentcomponent.ChartSubcomponent;
import fragmentcomponent.DialogInjector;
import fragmentcomponent.MainFragmentSubcomponent;
import fragmentcomponent.PushCategorySubcomponent;
import fragmentcomponent.PushDialogOptionsSubcomponent;
import fragmentcomponent.PushDialogSubcomponent;
import fragmentcomponent.PushSettingsSubcomponent;
import fragmentcomponent.SettingsMainSubcomponent;
import fragmentcomponent.SheetSubcomponent;

import fragmentmodule.AudioModule;
import fragmentmodule.CarAudioModule;
import fragmentmodule.ChartModule;
import fragmentmodule.MainFragmentModule;
import fragmentmodule.PushCategoryModule;
import fragmentmodule.PushDialogModule;
import fragmentmodule.PushDialogOptionsModule;
import fragmentmodule.PushSettingsModule;
import fragmentmodule.SettingsMainModule;
import fragmentmodule.SheetModule;
import fragmentmodule.WebcamDialogModule;

import incident.widget.IncidentListFragment;
import incident.widget.ParkingFragmentInjector;

import java.util.Map;
import app.welrevel.PushGroupRepositoryImpl;
import app.search2.BottomSearchBar;
import schedule.AlertStore;
import app.helpers.PushCategoryPresenter;
import app.helpers.MapMarkerFactory;
import app.zaltevel.ZaltevelController;
import traffic.viewmodel.MainFragmentViewModel;

import javax.inject.Provider;
import app.traffic2.ModuleBinder;
import app.remoteconfig2.ConfigRepository;
import main.MenuViewModel;
import sound.AudioHelper;
import app.timer.RefreshTimer;
import map.hovering.HoveringHelper;
import helpers.FbrcUtil;
import in.madapps.placesautocomplete.PlaceAPI;

import json.GsonJsonConverter;
import json.JsonConverter;

import app.context2.LanguageProvider;


import app.di3.PushTimeSettingsInjector;

import app.favorites.FavoritesManager;

import menu.MainMenuView;

import app.navigation3.SettingsMainFragmentInjector;

import app.traffic3.NetworkModule;
import app.traffic3.TrafficPreferencesModule;

import traffic.notifications.TrafficNotificationsManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;



import app.preferences2.AudioPreferences;
import app.preferences2.ContextFactory;
import app.preferences2.PreferenceBase;
import app.preferences2.TrafficPreferences;

import app.di.providers.ProvidersModule;

import app.injection3.DataFactory;
import app.injection3.PushCategoryAdapter;
import app.injection3.PushCategoryViewModel;
import app.injection3.HandlerFactory;
import app.injection3.PushDataInjector;
import app.injection3.PushDialogInjector;
import app.injection3.PushDialogOptionsInjector;
import app.injection3.PushSettingsViewModel;
import app.injection3.ScheduleViewModel;
import app.injection3.SettingsFactory;
import app.injection3.SettingsPushInjector;

import app.push5.PushGroupRepository;

import app.config.RemoteTrafficConfig;

import app.zaltevel.PermissionHelper;
import app.zaltevel.ZaltevelManager;
import app.zaltevel.TtsManager;

import app.config.RemoteConfigWrapperFactory;

import app.data.repository.PushCategoryRepository;
import app.data.repository.TrafficRepository;
import app.data.repository.TrafficTokenRepository;

import retrofit2.Retrofit;

import router.ModuleRouter;

import app.screen.KeepScreenOnManager;

import app.search2.PlaceSearchView;

import app.service.ModuleServiceFactory;
import app.service.ModuleSource;

import settings.MainMenuPresenter;
import settings.PushTimeSettingsPresenter;

import app.traffic5.TrafficShowcaseController;



import app.filter.FilterRepository;

import app.push4.PushSettingsStore;
import app.push4.StorageBackedFactory;

import app.tcs.ApplicationStateComponentFactory;
import app.tcs.ComponentsProviderFactory;
import app.tcs.KvStorageFactory;
import app.tcs.PermissionManagerFactory;
import app.tcs.TcsModuleProvider;


import app.traffic.RetrofitFactory;
import app.traffic.TrafficTokenHolder;

import traffic2.TrafficDataProvider;

import app.ids.TrafficModuleInjector;


import traffic.viewmodel.MainFragmentViewModel;
import traffic.viewmodel.TrafficMapController;

import app.webcam.WebcamDialogViewModel;

/**
 * Dependency graph of the app and of its activity, fragment and card scopes.
 */
public final class AppComponent {
  /**
   * Entry point for building the graph. Only appModule has to be supplied before build(); the
   * other modules get default instances.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * App-level graph and the ModuleBinder that build() returns. Every nested child class reads
   * these private Provider fields directly through the enclosing class, so a change to a field's
   * type or scoping here also changes what each child receives.
   */
  private static final class AppComponentImpl implements ModuleBinder {
    /**
     * Passed to the child graphs created below so that they refer back to this instance.
     */
    private final AppComponentImpl self = this;

    /**
     * Each field below is assigned exactly once, in initialize. A field that is not wrapped in
     * DoubleCheck builds a new object on each get(), unless its only consumer is itself cached.
     */
    private Provider<PushSubscriptions> pushSubscriptions;

    /**
     * Cached, so the same Context reaches preferences, text-to-speech, notifications, marker
     * factory and presenters.
     */
    private Provider<Context> context;

    private Provider<PushGroupRepositoryImpl> pushGroupRepositoryImpl;

    /**
     * Cached group repository. It is shared by the traffic module, the push settings store, the
     * notifications manager, every PushCategoryPresenter and several view models.
     */
    private Provider<PushGroupRepository> welreVelRepository;

    private Provider<AudioPreferences> audioPreferences;

    private Provider<TCSAndroidPermissionManager> permissionManager;

    private Provider<PermissionHelper> permissionHelper;

    private Provider<LanguageProvider> languageProvider;

    private Provider<TtsManager> ttsManager;

    private Provider<ZaltevelManager> zaltevelManager;

    private Provider<Gson> gson;

    private Provider<GsonJsonConverter> gsonJsonConverter;

    /**
     * Cached, although it is built from the unscoped gsonJsonConverter; the converter created on
     * the first get() is the one kept.
     */
    private Provider<JsonConverter> jsonConverter;

    /**
     * One of the most widely shared bindings. Screen, token, keep-screen-on, filter and map code
     * all read this single instance.
     */
    private Provider<TrafficPreferences> trafficPreferences;

    private Provider<KeepScreenOnManager> keepScreenOnManager;

    private Provider<HttpLoggingInterceptor> loggingInterceptor;

    private Provider<String> userAgent;

    private Provider<Interceptor> headerInterceptor;

    /**
     * Single HTTP client. Through retrofitFactory it backs both the traffic and the push Retrofit
     * instances.
     */
    private Provider<OkHttpClient> okHttpClient;

    private Provider<RetrofitFactory> retrofitFactory;

    private Provider<String> trafficBaseUrl;

    /**
     * Two Retrofit bindings exist, trafficRetrofit and pushRetrofit. They share the type and the
     * factory and are told apart only by field and base URL.
     */
    private Provider<Retrofit> trafficRetrofit;

    private Provider<TrafficService> trafficService;

    /**
     * Cached, so the token repository and the traffic repository hold the same holder instance.
     */
    private Provider<TrafficTokenHolder> trafficTokenHolder;

    private Provider<TrafficTokenRepository> trafficTokenRepository;

    private Provider<TrafficRepository> trafficRepository;

    private Provider<String> appName;

    private Provider<TCSComponentsProvider> componentsProvider;

    private Provider<TCSApplicationStateComponent> applicationStateComponent;

    private Provider<FilterRepository> filterRepository;

    private Provider<TrafficDataProvider> trafficDataProvider;

    private Provider<TCSKVStorage> kvStorage;

    private Provider<PushSettingsStore> pushSettingsStore;

    private Provider<PreferenceBase> pushPreferences;

    private Provider<TCSAnalyticsTracker> analyticsTracker;

    private Provider<TrafficAnalyticsTracker> trafficAnalyticsTracker;

    private Provider<ScreenDurationTracker> screenDurationTracker;

    private Provider<FavoritesManager> favoritesManager;

    private Provider<MapMarkerFactory> mapMarkerFactory;

    private Provider<FirebaseRemoteConfig> remoteConfig;

    /**
     * Unscoped: each get() builds a new ConfigRepository over the cached remote config and Gson.
     */
    private Provider<ConfigRepository> configRepository;

    private Provider<PlacesUrlProvider> placesUrlProvider;

    private Provider<PlaceAPI> placeApi;

    private Provider<String> pushBaseUrl;

    private Provider<Retrofit> pushRetrofit;

    private Provider<PushService> pushService;

    private Provider<PushCategoryPresenter> pushCategoryPresenter;

    private Provider<PushCategoryRepository> pushCategoryRepository;

    private Provider<BaseHandlerHelper> handlerHelper;

    private Provider<AlertStore> alertStore;

    private Provider<TCSGPSComponent> gpsComponent;

    private Provider<FbrcUtil> fbrcUtil;

    private Provider<HoveringHelper> hoveringHelper;

    private Provider<RemoteTrafficConfig> remoteTrafficConfig;

    /**
     * The modules are only passed on to initialize and are not stored. Every binding must
     * therefore be created there in one pass.
     */
    private AppComponentImpl(AppModule appModule, TcsModuleProvider tcsModule, NetworkModule networkModule,
        ProvidersModule providersModule, TrafficPreferencesModule trafficPreferencesModule) {

      initialize(appModule, tcsModule, networkModule, providersModule, trafficPreferencesModule);
    }

    /**
     * DoubleCheck.provider memoises a factory: the first get() builds the object, and every later
     * get(), from any thread, returns that same object. The factories receive Provider objects
     * rather than values, so nothing is constructed during this method; objects come into being on
     * the first get() made by an injection. Each factory captures a field's value at the moment it
     * is called, so a provider passed as an argument must already be assigned above. Moving a line
     * below its consumer would hand that factory a null reference.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModule, final TcsModuleProvider tcsModule,
        final NetworkModule networkModule, final ProvidersModule providersModule,
        final TrafficPreferencesModule trafficPreferencesModule) {
      // pushSubscriptions and context depend only on appModule, which is why they lead the chain
      // that the group repository needs.
      this.pushSubscriptions = DoubleCheck.provider(AppModuleAppConfigFactory.create(appModule));
      this.context = DoubleCheck.provider(AppModuleContextFactory.create(appModule));
      // Not cached, so each get() yields a new PushGroupRepositoryImpl. Its only consumer here,
      // welreVelRepository, is cached, so in practice it is built once, when that repository is
      // first requested.
      this.pushGroupRepositoryImpl = LanguageProviderFactory.create(pushSubscriptions, context);
      this.welreVelRepository =
          DoubleCheck.provider(AppModulePushGroupRepositoryFactory.create(appModule, pushGroupRepositoryImpl));
      // Audio preferences need only the context. zaltevelManager and the traffic view model read
      // them later.
      this.audioPreferences = DoubleCheck.provider(ContextFactory.of(context));
      this.permissionManager = DoubleCheck.provider(PermissionManagerFactory.create(tcsModule));
      // Unscoped, so each get() builds a helper, but every helper wraps the one cached permission
      // manager.
      this.permissionHelper = PermissionHelperFactory.create(permissionManager);
      // Language provider used by the text-to-speech manager, by zaltevelManager and by the
      // traffic repository, so it must precede all three.
      this.languageProvider =
          DoubleCheck.provider(ProvidersModuleDeviceStatusFactory.create(providersModule, context));
      this.ttsManager = DoubleCheck.provider(TtsManagerFactory.create(context, languageProvider));
      // zaltevelManager is cached, so the permission helper, the audio preferences and the
      // text-to-speech manager it receives are each fixed at its first creation.
      this.zaltevelManager =
          DoubleCheck.provider(
              AppModuleQuandopassoManagerFactory.create(
                  appModule, audioPreferences, permissionHelper, ttsManager, languageProvider));
      // Single Gson shared by the JSON converter, the Retrofit factory and the config repository.
      this.gson = DoubleCheck.provider(ProvidersModuleGsonFactory.create(providersModule));
      // Unscoped; its only consumer is the cached jsonConverter on the next line.
      this.gsonJsonConverter = GsonJsonConverterFactory.create(gson);
      this.jsonConverter =
          DoubleCheck.provider(ProvidersModuleJsonConverterFactory.create(providersModule, gsonJsonConverter));
      // Needs both the context and the JSON converter, so it can only be assigned after them.
      this.trafficPreferences =
          DoubleCheck.provider(
              ProvidersModuleTrafficPreferencesFactory.create(providersModule, context, jsonConverter));
      // Cached keep-screen-on manager over the traffic preferences. The traffic module, card view,
      // settings fragment and main fragment all get this instance.
      this.keepScreenOnManager =
          DoubleCheck.provider(AppModuleKeepScreenOnManagerFactory.create(appModule, trafficPreferences));
      // Start of the HTTP stack. The logging interceptor and the header interceptor, which carries
      // the userAgent derived from the context, are combined into one OkHttpClient.
      this.loggingInterceptor =
          DoubleCheck.provider(NetworkModuleLoggingInterceptorFactory.create(networkModule));
      this.userAgent = DoubleCheck.provider(NetworkModuleUserAgentFactory.create(networkModule, context));
      this.headerInterceptor =
          DoubleCheck.provider(NetworkModuleHeaderInterceptorFactory.create(networkModule, userAgent));
      this.okHttpClient =
          DoubleCheck.provider(
              NetworkModuleOkHttpClientFactory.create(networkModule, loggingInterceptor, headerInterceptor));
      // Pairs the shared client with the shared Gson. Both Retrofit instances below come from this
      // one factory.
      this.retrofitFactory =
          DoubleCheck.provider(NetworkModuleRetrofitFactoryFactory.create(networkModule, okHttpClient, gson));
      this.trafficBaseUrl = DoubleCheck.provider(NetworkModuleTrafficBaseUrlFactory.create(networkModule));
      // Traffic Retrofit, built from the factory plus the traffic base URL. The traffic service is
      // created from it.
      this.trafficRetrofit =
          DoubleCheck.provider(
              NetworkModuleTrafficRetrofitFactory.create(networkModule, retrofitFactory, trafficBaseUrl));
      this.trafficService =
          DoubleCheck.provider(NetworkModuleTrafficServiceFactory.create(networkModule, trafficRetrofit));
      this.trafficTokenHolder = DoubleCheck.provider(TrafficTokenHolderFactory.create());
      // Token repository over the traffic service, token holder, traffic preferences and JSON
      // converter, so all four have to be assigned first.
      this.trafficTokenRepository =
          DoubleCheck.provider(
              TrafficTokenRepositoryFactory.create(
                  trafficService, trafficTokenHolder, trafficPreferences, jsonConverter));
      // Uses the same cached token holder as the token repository above, plus the language
      // provider.
      this.trafficRepository =
          DoubleCheck.provider(
              TrafficRepositoryFactory.create(
                  trafficService, trafficTokenRepository, trafficTokenHolder, languageProvider));
      // componentsProvider is keyed on appName and feeds the application state, key-value storage,
      // analytics, screen duration tracker, favourites and GPS bindings. It must therefore be assigned
      // before all of them.
      this.appName = DoubleCheck.provider(AppModuleAppNameFactory.create(appModule));
      this.componentsProvider = DoubleCheck.provider(ComponentsProviderFactory.create(tcsModule, appName));
      // Application state component taken from the cached components provider.
      this.applicationStateComponent =
          DoubleCheck.provider(ApplicationStateComponentFactory.create(tcsModule, componentsProvider));
      // Filter store over the traffic preferences. It feeds the traffic data provider, the marker
      // factory and two view models of the main scope.
      this.filterRepository =
          DoubleCheck.provider(AppModuleSettingsStoreFactory.create(appModule, trafficPreferences));
      // Combines the traffic repository, the application state and the filters. The card scope and
      // the main scope receive this provider object itself.
      this.trafficDataProvider =
          DoubleCheck.provider(
              AppModulePreferenceStoreFactory.create(
                  appModule, trafficRepository, applicationStateComponent, filterRepository));
      // Key-value storage from the components provider. It is only read through pushSettingsStore
      // below.
      this.kvStorage = DoubleCheck.provider(KvStorageFactory.create(tcsModule, componentsProvider));
      // Unscoped, but it is only consumed by the cached pushPreferences, so one subscription
      // object backs the push preferences.
      this.pushSettingsStore = StorageBackedFactory.create(kvStorage, welreVelRepository);
      // Cached push preferences. The traffic module, each notifications manager, the push settings
      // fragment and the push category view model all read this single instance.
      this.pushPreferences =
          DoubleCheck.provider(
              TrafficPreferencesModulePushPreferencesFactory.create(trafficPreferencesModule, pushSettingsStore));
      // Analytics chain: the base tracker feeds trafficAnalyticsTracker, which feeds
      // screenDurationTracker, so the three must stay in this order.
      this.analyticsTracker =
          DoubleCheck.provider(AppModuleAnalyticsTrackerFactory.create(appModule, componentsProvider));
      this.trafficAnalyticsTracker =
          DoubleCheck.provider(AppModuleAlertRepositoryFactory.create(appModule, analyticsTracker));
      // The screen duration tracker also takes the traffic preferences and the components provider
      // directly, not only through the analytics tracker.
      this.screenDurationTracker =
          DoubleCheck.provider(
              AppModuleAlertStoreFactory.create(appModule, trafficPreferences, componentsProvider, trafficAnalyticsTracker));
      // Favourites manager from the components provider. The marker factory, the main fragment
      // view model and the webcam view model share it.
      this.favoritesManager =
          DoubleCheck.provider(ProvidersModuleMapSettingsFactory.create(providersModule, componentsProvider));
      // Marker factory over context, favourites and filters. Card view models, map controllers and
      // the main fragment view model share it.
      this.mapMarkerFactory =
          DoubleCheck.provider(
              AppModuleTrafficDataProviderFactory.create(appModule, context, favoritesManager, filterRepository));
      // Cached remote config. The config repository, fbrcUtil and the remote traffic config all
      // read this instance.
      this.remoteConfig = DoubleCheck.provider(ProvidersModuleRemoteConfigFactory.create(providersModule));
      this.configRepository = ConfigRepositoryFactory.create(remoteConfig, gson);
      // Also unscoped, but its only consumer is the cached placeApi, so in practice one config
      // repository and one URL provider are built, when the place API is first requested.
      this.placesUrlProvider = ConfigProviderFactory.create(configRepository);
      // The place API is reached by the main fragment view model and by each PlaceSearchView.
      this.placeApi =
          DoubleCheck.provider(
              ProvidersModulePlaceApiFactory.create(
                  providersModule, context, placesUrlProvider));
      // Push networking reuses retrofitFactory, and so the same OkHttpClient and Gson as the
      // traffic calls; only the base URL differs.
      this.pushBaseUrl = DoubleCheck.provider(NetworkModulePushBaseUrlFactory.create(networkModule));
      this.pushRetrofit =
          DoubleCheck.provider(NetworkModulePushRetrofitFactory.create(networkModule, retrofitFactory, pushBaseUrl));
      this.pushService = DoubleCheck.provider(NetworkModulePushServiceFactory.create(networkModule, pushRetrofit));
      // Unscoped provider: each consumer that calls get() receives its own PushCategoryPresenter.
      // createPushCategoryPresenter below builds the same type by hand for member injection.
      this.pushCategoryPresenter = TrafficInfoFactory.create(context, welreVelRepository);
      // Cached, so it keeps the single presenter it received on first creation, even though
      // pushCategoryPresenter itself is unscoped.
      this.pushCategoryRepository =
          DoubleCheck.provider(
              PushCategoryRepositoryFactory.create(pushService, pushCategoryPresenter));
      // Handler helper from appModule alone. The activity-scoped alert dialog controller and the
      // push settings view model use it.
      this.handlerHelper = DoubleCheck.provider(AppModuleNetworkMonitorFactory.create(appModule));
      // Cached alert store. The push-time settings activity and the schedule view model receive
      // it.
      this.alertStore =
          DoubleCheck.provider(ProvidersModuleUserRepositoryFactory.create(providersModule, context));
      // GPS component. Both kinds of map controller receive it.
      this.gpsComponent = DoubleCheck.provider(AppModuleGpsComponentFactory.create(appModule, componentsProvider));
      // The remote-config traffic values and the remote traffic config read the same cached
      // FirebaseRemoteConfig instance as the place API path.
      this.fbrcUtil = DoubleCheck.provider(LocationPreferencesFactory.create(remoteConfig));
      // Hovering helper over the context and the shared fbrcUtil. Only the main fragment's map
      // controller takes it.
      this.hoveringHelper =
          DoubleCheck.provider(HomeLocationPreferencesFactory.create(context, fbrcUtil));
      this.remoteTrafficConfig = DoubleCheck.provider(RemoteConfigWrapperFactory.create(remoteConfig));
    }

    /**
     * Each call creates a new child graph that reads this graph's providers.
     */
    @Override
    public PushTimeSettingsInjector providePushTimeSettingsInjector(PushTimeSettingsPresenter module) {
      // Throws NullPointerException on a null module before any child graph is built.
      Preconditions.checkNotNull(module);
      return new PushTimeSettingsSubcomponentImpl(self, module);
    }

    /**
     * Each call builds a new activity graph. The menu view, the alert dialog controller and the
     * activity are cached per call, not once for the app.
     */
    @Override
    public app.di3.AppComponent provideMainComponent(MainMenuPresenter mainMenuPresenter) {
      Preconditions.checkNotNull(mainMenuPresenter);
      return new MainSubcomponentImpl(self, mainMenuPresenter);
    }

    /**
     * Each call gives a new card graph with its own cached card view model. Cards injected through
     * different routers therefore get different view models.
     */
    @Override
    public ModuleRouter provideRouter(ModuleSource moduleSource) {
      Preconditions.checkNotNull(moduleSource);
      return new CardSubcomponentImpl(self, moduleSource);
    }

    /**
     * Member injection into a module object that already exists.
     */
    @Override
    public void attachTrafficModule(TrafficModule module) {
      injectTrafficModule(module);
    }

    /**
     * Except for the notifications manager, every value comes from a cached provider, so any
     * number of attached modules share those objects. The first call may construct large parts of
     * the graph; for example, welreVelRepository.get() first builds pushSubscriptions, context and
     * pushGroupRepositoryImpl.
     */
    private TrafficModule injectTrafficModule(TrafficModule module) {
      TrafficModuleInjector.injectTrafficPushManager(module, welreVelRepository.get());
      TrafficModuleInjector.injectZalteVelManager(module, zaltevelManager.get());
      TrafficModuleInjector.injectKeepScreenOnManager(module, keepScreenOnManager.get());
      TrafficModuleInjector.injectNotifications(module, createNotificationsManager());
      TrafficModuleInjector.injectTrafficMapScreenDurationTracker(module, screenDurationTracker.get());
      TrafficModuleInjector.injectTrafficPreferences(module, trafficPreferences.get());
      TrafficModuleInjector.injectPushPreferences(module, pushPreferences.get());
      return module;
    }

    /**
     * Builds a new PushCategoryPresenter on every call; callers do not share one.
     */
    private PushCategoryPresenter createPushCategoryPresenter() {
      return new PushCategoryPresenter(context.get(), welreVelRepository.get());
    }

    /**
     * A new instance on every injection. Only its arguments, the traffic data provider, group
     * repository and push preferences, are app singletons.
     */
    private TrafficNotificationsManager createNotificationsManager() {
      return new TrafficNotificationsManager(
          context.get(), trafficDataProvider.get(), welreVelRepository.get(), pushPreferences.get());
    }
  }

  /**
   * Child graph for traffic cards. It keeps the app graph to read its providers and adds a single
   * card-scoped view model.
   */
  private static final class CardSubcomponentImpl implements ModuleRouter {
    private final AppComponentImpl component;

    private final CardSubcomponentImpl self = this;

    private Provider<TrafficCardViewModel> cardViewModelProvider;

    private CardSubcomponentImpl(AppComponentImpl component, ModuleSource moduleSource) {

      this.component = component;

      initialize(moduleSource);
    }

    /**
     * The view model is cached per card scope. The traffic data provider and marker factory passed in
     * are the app-wide providers, not copies of them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ModuleSource moduleSource) {
      // Because the view model is cached per card scope, all members injected through one router
      // share one view model.
      this.cardViewModelProvider =
          DoubleCheck.provider(
              ModuleServiceFactory.create(
                  moduleSource,
                  this.component.trafficDataProvider,
                  this.component.mapMarkerFactory));
    }

    @Override
    public void inject(TrafficCardView view) {
      injectTrafficCardView(view);
    }

    @Override
    public void inject(TrafficDashboardMap map) {
      injectTrafficDashboardMap(map);
    }

    @Override
    public void inject(PushCategoryAdapter adapter) {}

    @Override
    public void inject(PushCategoryAdapter.SubcategoryViewHolder sheet) {
      injectSubcategoryViewHolder(sheet);
    }

    /**
     * A card view and a dashboard map injected through the same router receive the same view model
     * instance, because both read the one cached cardViewModelProvider.
     */
    private TrafficCardView injectTrafficCardView(TrafficCardView instance) {
      TrafficCardViewInjector.injectViewModel(instance, cardViewModelProvider.get());
      TrafficCardViewInjector.injectComponentsProvider(
          instance, component.componentsProvider.get());
      TrafficCardViewInjector.injectKeepScreenOnManager(
          instance, component.keepScreenOnManager.get());
      return instance;
    }

    /**
     * The map controller is built new on each injection and is set before the shared view model.
     */
    private TrafficDashboardMap injectTrafficDashboardMap(TrafficDashboardMap instance) {
      TrafficDashboardInjector.injectMapController(instance, createMapController());
      TrafficDashboardInjector.injectViewModel(instance, cardViewModelProvider.get());
      return instance;
    }

    /**
     * Each view holder gets its own PushCategoryPresenter, built fresh.
     */
    private PushCategoryAdapter.SubcategoryViewHolder injectSubcategoryViewHolder(
        PushCategoryAdapter.SubcategoryViewHolder instance) {
      PushDataInjector.injectData(instance, component.createPushCategoryPresenter());
      return instance;
    }

    /**
     * New controller for each dashboard map. All six arguments are app singletons.
     */
    private TrafficCardMapController createMapController() {
      return new TrafficCardMapController(
          component.gpsComponent.get(),
          component.permissionManager.get(),
          component.mapMarkerFactory.get(),
          component.screenDurationTracker.get(),
          component.fbrcUtil.get(),
          component.trafficPreferences.get());
    }
  }

  /**
   * Child graph for the push-time settings activity. It keeps no providers of its own and reads
   * everything from the app graph.
   */
  private static final class PushTimeSettingsSubcomponentImpl implements PushTimeSettingsInjector {
    private final PushTimeSettingsSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private PushTimeSettingsSubcomponentImpl(AppComponentImpl component, PushTimeSettingsPresenter module) {

      this.component = component;
    }

    @Override
    public void inject(PushTimeSettingsActivity activity) {
      injectPushTimeSettingsActivity(activity);
    }

    /**
     * The presenter is new for each injection, while the alert store is the app-wide instance.
     */
    private PushTimeSettingsActivity injectPushTimeSettingsActivity(PushTimeSettingsActivity instance) {
      PushTimeSettingsInjector.injectPushDataUtils(instance, component.createPushCategoryPresenter());
      PushTimeSettingsInjector.injectScheduleUtils(instance, component.alertStore.get());
      return instance;
    }
  }

  /**
   * Activity-level graph built for each provideMainComponent call from a MainMenuPresenter. It
   * caches the menu view, the alert dialog controller and the activity, and creates the
   * per-fragment graphs.
   */
  private static final class MainSubcomponentImpl implements app.di3.AppComponent {
    private final AppComponentImpl component;

    private final MainSubcomponentImpl self = this;

    /**
     * None of the view model providers in this graph is wrapped in DoubleCheck, so each get() on
     * them constructs a new view model.
     */
    private Provider<PushSettingsViewModel> pushSettingsViewModelProvider;

    private Provider<MainFragmentViewModel> mainViewModelProvider;

    private Provider<AlertDialogController> alertDialogControllerProvider;

    private Provider<TrafficViewModel> trafficViewModelProvider;

    private Provider<MenuViewModel> menuViewModelProvider;

    private Provider<TrafficFilterViewModel> trafficFilterViewModelProvider;

    private Provider<ScheduleViewModel> scheduleViewModelProvider;

    private Provider<MainMenuView> mainMenuViewProvider;

    private Provider<WebcamDialogViewModel> webcamDialogViewModelProvider;

    /**
     * Cached for this activity graph. The sheet, audio, push settings and main fragment graphs
     * build their helpers from it.
     */
    private Provider<Activity> activityProvider;

    private Provider<ZaltevelController> zaltevelControllerProvider;

    private Provider<PushCategoryViewModel> pushCategoryProvider;

    private MainSubcomponentImpl(AppComponentImpl component, MainMenuPresenter mainMenuPresenter) {

      this.component = component;

      initialize(mainMenuPresenter);
    }

    /**
     * As in the app component, every provider must be assigned before it is passed to a later
     * factory. mainMenuViewProvider, alertDialogControllerProvider and activityProvider are taken by
     * several later providers, so they have to stay ahead of them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainMenuPresenter mainMenuPresenter) {
      // Cached menu view built from the presenter. It goes first because several view model
      // providers and fragment injections take it.
      this.mainMenuViewProvider =
          DoubleCheck.provider(
              MainMenuModule.create(
                  mainMenuPresenter));
      // Menu view model over the app's zaltevelManager and this graph's menu view.
      this.menuViewModelProvider =
          MenuViewModelFactory.provide(
              component.zaltevelManager,
              mainMenuViewProvider);
      // Main fragment view model. Apart from the menu view, all of its inputs are app-level
      // providers, including the place API.
      this.mainViewModelProvider =
          MainFragmentViewModelFactory.provide(
              mainMenuViewProvider,
              component.trafficDataProvider,
              component.mapMarkerFactory,
              component.favoritesManager,
              component.filterRepository,
              component.placeApi);
      // Cached per activity graph, combining the presenter with the app's handler helper. Three
      // view model providers and the main fragment's map controller take it.
      this.alertDialogControllerProvider =
          DoubleCheck.provider(
              FeatureProvider.create(
                  mainMenuPresenter,
                  component.handlerHelper));
      // Uses the unscoped pushCategoryPresenter provider, so a new presenter can be built for each
      // view model, while the repository it takes holds its own cached presenter.
      this.pushCategoryProvider =
          HandlerFactory.create(
              component.pushCategoryRepository,
              mainMenuViewProvider,
              alertDialogControllerProvider,
              component.pushPreferences,
              component.welreVelRepository,
              component.pushCategoryPresenter);
      // Push settings view model over the alert dialog controller, the handler helper and the
      // group repository.
      this.pushSettingsViewModelProvider =
          DataFactory.create(
              alertDialogControllerProvider,
              component.handlerHelper,
              component.welreVelRepository);
      // Schedule view model. It takes the alert store and the menu view as well as the
      // push-related providers.
      this.scheduleViewModelProvider =
          SettingsFactory.create(
              alertDialogControllerProvider,
              component.welreVelRepository,
              component.pushCategoryPresenter,
              component.alertStore,
              mainMenuViewProvider);
      // Filter view model over the shared traffic data provider and filter store.
      this.trafficFilterViewModelProvider =
          DualServiceFactory.create(
              component.trafficDataProvider,
              component.filterRepository);
      // TimerFactory.provide() is called once, while this graph is initialised. The webcam view
      // model factory receives the provider it returns.
      this.webcamDialogViewModelProvider =
          WebcamDialogViewModelFactory.provide(
              component.favoritesManager,
              TimerFactory.provide());
      // Cached, so every helper built from it in this graph wraps the same Activity.
      this.activityProvider =
          DoubleCheck.provider(
              ActivityProvider.create(mainMenuPresenter));
      // Built after activityProvider, which it takes as input, and before trafficViewModelProvider,
      // which takes it.
      this.zaltevelControllerProvider =
          TrafficSettingsFactory.provide(
              activityProvider,
              component.zaltevelManager);
      // Traffic view model over the audio preferences and the zaltevel controller, so it must stay
      // after zaltevelControllerProvider.
      this.trafficViewModelProvider =
          TrafficViewModelFactory.create(
              component.audioPreferences,
              zaltevelControllerProvider);
    }

    /**
     * Each create method below null-checks its module and returns a new fragment graph that points
     * at both the app graph and this activity graph.
     */
    @Override
    public ChartSubcomponent createChartSubcomponent(ChartModule chartModule) {
      Preconditions.checkNotNull(chartModule);
      return new ChartSubcomponentImpl(component, self, chartModule);
    }

    @Override
    public SheetSubcomponent createSheetSubcomponent(SheetModule sheetModule) {
      Preconditions.checkNotNull(sheetModule);
      return new SheetSubcomponentImpl(component, self, sheetModule);
    }

    @Override
    public CarAudioSubcomponent createCarAudioSubcomponent(CarAudioModule carAudioModule) {
      Preconditions.checkNotNull(carAudioModule);
      return new CarAudioSubcomponentImpl(component, self, carAudioModule);
    }

    @Override
    public AudioSubcomponent createAudioSubcomponent(AudioModule audioModule) {
      Preconditions.checkNotNull(audioModule);
      return new AudioSubcomponentImpl(component, self, audioModule);
    }

    @Override
    public PushDialogOptionsSubcomponent createPushDialogOptionsSubcomponent(PushDialogOptionsModule pushDialogOptionsModule) {
      Preconditions.checkNotNull(pushDialogOptionsModule);
      return new PushDialogOptionsSubcomponentImpl(component, self, pushDialogOptionsModule);
    }

    @Override
    public PushCategorySubcomponent createPushCategorySubcomponent(PushCategoryModule pushCategoryModule) {
      Preconditions.checkNotNull(pushCategoryModule);
      return new PushCategorySubcomponentImpl(component, self, pushCategoryModule);
    }

    @Override
    public DialogInjector createWebcamDialogSubcomponent(WebcamDialogModule webcamDialogModule) {
      Preconditions.checkNotNull(webcamDialogModule);
      return new WebcamDialogSubcomponentImpl(component, self, webcamDialogModule);
    }

    @Override
    public PushDialogSubcomponent createPushDialogSubcomponent(PushDialogModule pushDialogModule) {
      Preconditions.checkNotNull(pushDialogModule);
      return new PushDialogSubcomponentImpl(component, self, pushDialogModule);
    }

    @Override
    public PushSettingsSubcomponent createPushSettingsSubcomponent(PushSettingsModule pushSettingsModule) {
      Preconditions.checkNotNull(pushSettingsModule);
      return new PushSettingsSubcomponentImpl(component, self, pushSettingsModule);
    }

    @Override
    public MainFragmentSubcomponent createMainFragmentSubcomponent(MainFragmentModule mainModule) {
      Preconditions.checkNotNull(mainModule);
      return new MainFragmentSubcomponentImpl(component, self, mainModule);
    }

    @Override
    public SettingsMainSubcomponent createSettingsMainSubcomponent(SettingsMainModule settingsMainModule) {
      Preconditions.checkNotNull(settingsMainModule);
      return new SettingsMainSubcomponentImpl(component, self, settingsMainModule);
    }

    /**
     * Injects the activity that owns this graph.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Builds a fresh map on each call, but its values are this graph's Provider fields, not copies
     * of them. The raw casts are needed because a Provider of MenuViewModel is not a Provider of
     * ViewModel under Java generics. The capacity of eight matches the eight put calls, so a new
     * view model needs a provider field, an entry here and a larger capacity.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8)
            .put(MenuViewModel.class, (Provider) menuViewModelProvider)
            .put(MainFragmentViewModel.class, (Provider) mainViewModelProvider)
            .put(PushCategoryViewModel.class, (Provider) pushCategoryProvider)
            .put(PushSettingsViewModel.class, (Provider) pushSettingsViewModelProvider)
            .put(ScheduleViewModel.class, (Provider) scheduleViewModelProvider)
            .put(TrafficFilterViewModel.class, (Provider) trafficFilterViewModelProvider)
            .put(WebcamDialogViewModel.class, (Provider) webcamDialogViewModelProvider)
            .put(TrafficViewModel.class, (Provider) trafficViewModelProvider)
            .build();
    }

    /**
     * Each fragment and activity injection calls this, so each screen gets its own factory over
     * the same shared providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    /**
     * The permission manager and screen duration tracker are app singletons. The view model factory is new for
     * this activity.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityInjector.injectPermissionManager(instance, component.permissionManager.get());
      MainActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      MainActivityInjector.injectAlertStore(instance, component.screenDurationTracker.get());
      return instance;
    }
  }

  /**
   * Child graph for the filter dialog. It has no providers of its own and reads from the activity
   * graph and the app graph.
   */
  private static final class ChartSubcomponentImpl implements ChartSubcomponent {
    private final MainSubcomponentImpl mainSubcomponent;

    private final AppComponentImpl component;

    private final ChartSubcomponentImpl self = this;

    private ChartSubcomponentImpl(AppComponentImpl component, MainSubcomponentImpl mainSubcomponent,
        ChartModule chartModule) {


      this.mainSubcomponent = mainSubcomponent;
      this.component = component;
    }

    @Override
    public void inject(TrafficFilterDialogFragment chartFragment) {
      injectTrafficFilterDialogFragment(chartFragment);
    }

    /**
     * The dialog receives the activity graph's view model factory, through which
     * TrafficFilterViewModel is built, and the shared traffic preferences.
     */
    private TrafficFilterDialogFragment injectTrafficFilterDialogFragment(TrafficFilterDialogFragment instance) {
      TrafficMapScreenMembersInjector.injectFactory(instance, mainSubcomponent.viewModelFactory());
      TrafficMapScreenMembersInjector.injectHandler(instance, component.trafficPreferences.get());
      return instance;
    }
  }

  /**
   * Child graph for the incident list fragment, combining the activity's view model factory with a
   * new BottomSearchBar.
   */
  private static final class SheetSubcomponentImpl implements SheetSubcomponent {
    private final MainSubcomponentImpl mainSubcomponent;

    private final AppComponentImpl component;

    private final SheetSubcomponentImpl self = this;

    private SheetSubcomponentImpl(AppComponentImpl component, MainSubcomponentImpl mainSubcomponent,
        SheetModule sheetModule) {


      this.mainSubcomponent = mainSubcomponent;
      this.component = component;
    }

    @Override
    public void inject(IncidentListFragment incidentListFragment) {
      injectIncidentListFragment(incidentListFragment);
    }

    private IncidentListFragment injectIncidentListFragment(IncidentListFragment instance) {
      BaseFragmentInjector.injectViewModelFactory(instance, mainSubcomponent.viewModelFactory());
      ParkingFragmentInjector.injectTariffRepository(instance, createTrafficAnalyticsTracker());
      return instance;
    }

    /**
     * New BottomSearchBar for each injection, wrapping the activity-scoped Activity.
     */
    private BottomSearchBar createTrafficAnalyticsTracker() {
      return new BottomSearchBar(mainSubcomponent.activityProvider.get());
    }
  }

  /**
   * Child graph for the car audio settings fragment.
   */
  private static final class CarAudioSubcomponentImpl implements CarAudioSubcomponent {
    private final MainSubcomponentImpl mainSubcomponent;

    private final AppComponentImpl component;

    private final CarAudioSubcomponentImpl self = this;

    private CarAudioSubcomponentImpl(AppComponentImpl component, MainSubcomponentImpl mainSubcomponent,
        CarAudioModule carAudioModule) {


      this.mainSubcomponent = mainSubcomponent;
      this.component = component;
    }

    @Override
    public void inject(SettingsCarAudioFragment settingsCarAudioFragment) {
      injectSettingsCarAudioFragment(settingsCarAudioFragment);
    }

    /**
     * View model factory from the activity graph, plus the app-wide traffic preferences.
     */
    private SettingsCarAudioFragment injectSettingsCarAudioFragment(SettingsCarAudioFragment instance) {
      BaseFragmentInjector.injectViewModelFactory(instance, mainSubcomponent.viewModelFactory());
      CarAudioInjector.injectTrafficPreferences(instance, component.trafficPreferences.get());
      return instance;
    }
  }

  /**
   * Child graph for the push category fragment. It only supplies the view model factory.
   */
  private static final class PushCategorySubcomponentImpl implements PushCategorySubcomponent {
    private final MainSubcomponentImpl mainSubcomponent;

    private final AppComponentImpl component;

    private final PushCategorySubcomponentImpl self = this;

    private PushCategorySubcomponentImpl(AppComponentImpl component,
        MainSubcomponentImpl mainSubcomponent, PushCategoryModule pushCategoryModule) {


      this.mainSubcomponent = mainSubcomponent;
      this.component = component;
    }

    @Override
    public void inject(PushCategoryFragment pushCategoryFragment) {
      injectPushCategoryFragment(pushCategoryFragment);
    }

    private PushCategoryFragment injectPushCategoryFragment(PushCategoryFragment instance) {
      BaseFragmentInjector.injectViewModelFactory(instance, mainSubcomponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Child graph for the push settings fragment.
   */
  private static final class PushSettingsSubcomponentImpl implements PushSettingsSubcomponent {
    private final MainSubcomponentImpl mainSubcomponent;

    private final AppComponentImpl component;

    private final PushSettingsSubcomponentImpl self = this;

    private PushSettingsSubcomponentImpl(AppComponentImpl component,
        MainSubcomponentImpl mainSubcomponent, PushSettingsModule pushSettingsModule) {


      this.mainSubcomponent = mainSubcomponent;
      this.component = component;
    }

    @Override
    public void inject(SettingsPushFragment settingsPushFragment) {
      injectSettingsPushFragment(settingsPushFragment);
    }

    /**
     * Supplies the activity's menu view, the app's push preferences and a new showcase controller,
     * in that order, after the view model factory.
     */
    private SettingsPushFragment injectSettingsPushFragment(SettingsPushFragment instance) {
      BaseFragmentInjector.injectViewModelFactory(instance, mainSubcomponent.viewModelFactory());
      SettingsPushInjector.injectPreferences(
          instance, mainSubcomponent.mainMenuViewProvider.get());
      SettingsPushInjector.injectRepository(
          instance, component.pushPreferences.get());
      SettingsPushInjector.injectNotifier(instance, createShowcaseController());
      return instance;
    }

    /**
     * Built the same way as the showcase controller of the main fragment graph, so a change to its
     * constructor has to be made in both places.
     */
    private TrafficShowcaseController createShowcaseController() {
      return new TrafficShowcaseController(mainSubcomponent.activityProvider.get(), component.trafficPreferences.get(), mainSubcomponent.mainMenuViewProvider.get());
    }
  }

  /**
   * Child graph for the audio settings fragment.
   */
  private static final class AudioSubcomponentImpl implements AudioSubcomponent {
    private final MainSubcomponentImpl mainSubcomponent;

    private final AppComponentImpl component;

    private final AudioSubcomponentImpl self = this;

    private AudioSubcomponentImpl(AppComponentImpl component, MainSubcomponentImpl mainSubcomponent,
        AudioModule audioModule) {


      this.mainSubcomponent = mainSubcomponent;
      this.component = component;
    }

    @Override
    public void inject(SettingsAudioFragment settingsAudioFragment) {
      injectSettingsAudioFragment(settingsAudioFragment);
    }

    /**
     * The audio helper is new for each injection; the permission manager is the app-wide one.
     */
    private SettingsAudioFragment injectSettingsAudioFragment(SettingsAudioFragment instance) {
      BaseFragmentInjector.injectViewModelFactory(instance, mainSubcomponent.viewModelFactory());
      AudioInjector.injectAudioHelper(instance, createAudioHelper());
      AudioInjector.injectPermissionManager(
          instance, component.permissionManager.get());
      return instance;
    }

    /**
     * Wraps the activity-scoped Activity, so all audio helpers of one activity graph share it.
     */
    private AudioHelper createAudioHelper() {
      return new AudioHelper(mainSubcomponent.activityProvider.get());
    }
  }

  /**
   * Child graph for the push dialog fragment.
   */
  private static final class PushDialogSubcomponentImpl implements PushDialogSubcomponent {
    private final MainSubcomponentImpl mainSubcomponent;

    private final AppComponentImpl component;

    private final PushDialogSubcomponentImpl self = this;

    private PushDialogSubcomponentImpl(AppComponentImpl component,
        MainSubcomponentImpl mainSubcomponent, PushDialogModule pushDialogModule) {


      this.mainSubcomponent = mainSubcomponent;
      this.component = component;
    }

    @Override
    public void inject(PushDialogFragment pushDialogFragment) {
      injectPushDialogFragment(pushDialogFragment);
    }

    /**
     * Each injection receives a new PushCategoryPresenter. The remote traffic config is the single
     * app-wide instance.
     */
    private PushDialogFragment injectPushDialogFragment(PushDialogFragment instance) {
      PushDialogInjector.injectViewModelFactory(instance, mainSubcomponent.viewModelFactory());
      PushDialogInjector.injectListener(instance, component.remoteTrafficConfig.get());
      PushDialogInjector.injectStore(instance, component.createPushCategoryPresenter());
      return instance;
    }
  }

  /** Builder of the app's {@link ModuleBinder}. */
  public static final class Builder {
    private AppModule appModule;

    private TcsModuleProvider traffic2020Module;

    private NetworkModule networkModule;

    private ProvidersModule storageModule;

    private TrafficPreferencesModule gpsModule;

    private Builder() {}

    /**
     * Rejects null at once with NullPointerException. A second call replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if appModule was never set. Each call creates a new graph with
     * its own singletons, so two builds give two independent sets of instances.
     */
    public ModuleBinder build() {
      Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
      // The remaining modules default to fresh instances made with their no-argument constructors.
      if (this.traffic2020Module == null) {
        this.traffic2020Module = new TcsModuleProvider();
      }
      if (this.networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (this.storageModule == null) {
        this.storageModule = new ProvidersModule();
      }
      if (this.gpsModule == null) {
        this.gpsModule = new TrafficPreferencesModule();
      }
      return new AppComponentImpl(appModule, traffic2020Module, networkModule, storageModule, gpsModule);
    }
  }

  /**
   * Child graph for the push dialog options fragment.
   */
  private static final class PushDialogOptionsSubcomponentImpl implements PushDialogOptionsSubcomponent {
    private final MainSubcomponentImpl mainSubcomponent;

    private final AppComponentImpl component;

    private final PushDialogOptionsSubcomponentImpl self = this;

    private PushDialogOptionsSubcomponentImpl(AppComponentImpl component,
        MainSubcomponentImpl mainSubcomponent, PushDialogOptionsModule pushDialogOptionsModule) {


      this.mainSubcomponent = mainSubcomponent;
      this.component = component;
    }

    @Override
    public void inject(PushDialogOptionsFragment pushDialogOptionsFragment) {
      injectPushDialogOptionsFragment(pushDialogOptionsFragment);
    }

    /**
     * The menu view is the activity-scoped instance. PushCategoryPresenter is new for each injection.
     */
    private PushDialogOptionsFragment injectPushDialogOptionsFragment(PushDialogOptionsFragment instance) {
      PushDialogOptionsInjector.injectViewModelFactory(instance, mainSubcomponent.viewModelFactory());
      PushDialogOptionsInjector.injectSettings(
          instance, mainSubcomponent.mainMenuViewProvider.get());
      PushDialogOptionsInjector.injectStore(instance, component.createPushCategoryPresenter());
      PushDialogOptionsInjector.injectListener(instance, component.remoteTrafficConfig.get());
      return instance;
    }
  }

  /**
   * Child graph for the main settings fragment.
   */
  private static final class SettingsMainSubcomponentImpl implements SettingsMainSubcomponent {
    private final MainSubcomponentImpl mainSubcomponent;

    private final AppComponentImpl component;

    private final SettingsMainSubcomponentImpl self = this;

    private SettingsMainSubcomponentImpl(AppComponentImpl component,
        MainSubcomponentImpl mainSubcomponent, SettingsMainModule settingsMainModule) {


      this.mainSubcomponent = mainSubcomponent;
      this.component = component;
    }

    @Override
    public void inject(SettingsMainFragment settingsMainFragment) {
      injectSettingsMainFragment(settingsMainFragment);
    }

    /**
     * Apart from the view model factory and the activity's menu view, every value here is an
     * app-wide singleton.
     */
    private SettingsMainFragment injectSettingsMainFragment(SettingsMainFragment instance) {
      BaseFragmentInjector.injectViewModelFactory(instance, mainSubcomponent.viewModelFactory());
      SettingsMainFragmentInjector.injectNavigator(
          instance, mainSubcomponent.mainMenuViewProvider.get());
      SettingsMainFragmentInjector.injectTrafficPreferences(
          instance, component.trafficPreferences.get());
      SettingsMainFragmentInjector.injectSettingsHelper(
          instance, component.audioPreferences.get());
      SettingsMainFragmentInjector.injectKeepScreenOnManager(
          instance, component.keepScreenOnManager.get());
      return instance;
    }
  }

  /**
   * Child graph for the webcam dialog. It only supplies the view model factory, through which
   * WebcamDialogViewModel is built.
   */
  private static final class WebcamDialogSubcomponentImpl implements DialogInjector {
    private final MainSubcomponentImpl mainSubcomponent;

    private final AppComponentImpl component;

    private final WebcamDialogSubcomponentImpl self = this;

    private WebcamDialogSubcomponentImpl(AppComponentImpl component,
        MainSubcomponentImpl mainSubcomponent, WebcamDialogModule webcamDialogModule) {


      this.mainSubcomponent = mainSubcomponent;
      this.component = component;
    }

    @Override
    public void inject(WebcamDialogFragment instance) {
      injectWebcamDialogFragment(instance);
    }

    private WebcamDialogFragment injectWebcamDialogFragment(WebcamDialogFragment instance) {
      WebcamDialogInjector.injectViewModelFactory(instance, mainSubcomponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Child graph for the main fragment. It builds three helper objects for each injection from the
   * activity and app graphs.
   */
  private static final class MainFragmentSubcomponentImpl implements MainFragmentSubcomponent {
    private final MainSubcomponentImpl mainSubcomponent;

    private final AppComponentImpl component;

    private final MainFragmentSubcomponentImpl self = this;

    private MainFragmentSubcomponentImpl(AppComponentImpl component,
        MainSubcomponentImpl mainSubcomponent, MainFragmentModule mainModule) {


      this.mainSubcomponent = mainSubcomponent;
      this.component = component;
    }

    @Override
    public void inject(MainFragment mainFragment) {
      injectMainFragment(mainFragment);
    }

    /**
     * Eight members are set. The map controller, the showcase controller and the search view are
     * new for each injection; the rest come from cached providers of the app or activity graph.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      BaseFragmentInjector.injectViewModelFactory(instance, mainSubcomponent.viewModelFactory());
      MainFragmentInjector.injectMapController(instance, createMapController());
      MainFragmentInjector.injectPermissionManager(
          instance, component.permissionManager.get());
      MainFragmentInjector.injectTrafficPreferences(
          instance, component.trafficPreferences.get());
      MainFragmentInjector.injectShowcaseController(instance, createShowcaseController());
      MainFragmentInjector.injectSearchView(instance, createSearchView());
      MainFragmentInjector.injectKeepScreenOnManager(
          instance, component.keepScreenOnManager.get());
      MainFragmentInjector.injectLocationPreferences(
          instance, component.fbrcUtil.get());
      return instance;
    }

    /**
     * New search view over the activity-scoped Activity and the app's cached place API.
     */
    private PlaceSearchView createSearchView() {
      return new PlaceSearchView(mainSubcomponent.activityProvider.get(), component.placeApi.get());
    }

    /**
     * Built from nine arguments: seven app singletons plus the activity-scoped Activity and alert
     * dialog controller, so two fragments of one activity share those two.
     */
    private TrafficMapController createMapController() {
      return new TrafficMapController(component.gpsComponent.get(), component.permissionManager.get(), mainSubcomponent.activityProvider.get(), component.mapMarkerFactory.get(), component.trafficPreferences.get(), mainSubcomponent.alertDialogControllerProvider.get(), component.hoveringHelper.get(), component.fbrcUtil.get(), component.trafficAnalyticsTracker.get());
    }

    /**
     * New controller for each injection, over the activity, the traffic preferences and the
     * activity's menu view.
     */
    private TrafficShowcaseController createShowcaseController() {
      return new TrafficShowcaseController(mainSubcomponent.activityProvider.get(), component.trafficPreferences.get(), mainSubcomponent.mainMenuViewProvider.get());
    }
  }
}
