/*
 * Wires the parking feature from a single ModuleDependencies. The constructor turns each shared
 * service into a lazily built, cached provider, and the override methods either return these or
 * push them into targets through setters. A provider runs only on its first get(), so neither the
 * Retrofit stack nor the SDK module registration is built until something asks for it.
 * activitySubcomponent() and viewInjector() return inner objects that read the outer providers
 * directly: all activities and views share one set of singletons, while each activity component
 * keeps its own dialog, navigation and map helpers. build() refuses to create the graph without
 * ModuleDependencies.
 */
package app.di8;

import activityholder.ActivityHolder;
import android.app.Activity;
import android.content.Context;
import android.location.Geocoder;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.aggregate.ParkingMainComponent;
import app.cars.ParkingMainActivityCarsViewModel;
import app.cars.ParkingMainViewModel;
import app.cars.ParkingMapViewModel;
import app.checkin.CheckInActiveParkingViewHolder;
import app.checkin.CheckInFixedPriceViewHolder;
import app.checkin.CheckInPickerViewHolder;
import app.context2.LanguageProvider;
import app.credit.CreditInputViewModel;
import app.credit.CreditViewModel;
import app.data.ParkingHistoryItemsViewModel;
import app.di.ModuleDependencies;
import app.di.network.ParkingApiModule;
import app.dialogs.BaseUrlSelectionDialog;
import app.dialogs.ParkingFilterDialog;
import app.injection.AddPaymentInjector;
import app.injection.AddPaymentListInjector;
import app.injection.CarDialogInjector;
import app.injection.CarListInjector;
import app.injection.CreditInjector;
import app.injection.EndParkingInjector;
import app.injection.OngoingParkingInjector;
import app.injection.ParkingCheckInInjector;
import app.injection.ParkingDetailsInjector;
import app.injection.ParkingHistoryInjector;
import app.injection.ParkingMainInjector;
import app.injection.ParkingSettingsInjector;
import app.injection.ParkingWebCheckInInjector;
import app.injection.PaymentMeansListInjector;
import app.injection.PdfPreviewInjector;
import app.injection.TosInjector;
import app.injection4.ViewInjector;
import app.injection5.RepositoryModule;
import app.login.CreditUseCase;
import app.login.DigitalParkingRepository;
import app.login.LoadUserDataUseCase;
import app.login.LoginUseCase;
import app.login.PaymentPresenter;
import app.login.RequestCheckInUrlUseCase;
import app.login.RequestParkingsUseCase;
import app.model.json.CountryListAdapter;
import app.navigation.ParkingNavigator;
import app.parking.ParkingAddressResolver;
import app.parking.di.ParkingSettingsViewModel;
import app.parking.map.AddPaymentModule;
import app.parking.map.CarDialogModule;
import app.parking.map.CarListModule;
import app.parking.map.CreditModule;
import app.parking.map.EndParkingModule;
import app.parking.map.OngoingParkingModule;
import app.parking.map.ParkingCheckInModule;
import app.parking.map.ParkingDetailsModule;
import app.parking.map.ParkingFragmentModule;
import app.parking.map.ParkingHistoryModule;
import app.parking.map.ParkingMapControllerFactory;
import app.parking.map.ParkingSettingsModule;
import app.parking.map.ParkingWebCheckInModule;
import app.parking.map.PaymentMeansListModule;
import app.parking.map.PdfPreviewModule;
import app.parking.map.TosModule;
import app.parking.map2.AppInfoProvider;
import app.parking.map2.CostTextFormatter;
import app.parking.map2.DialogPresenter;
import app.parking.map2.MarkerIconFactory;
import app.parking.map2.ParkingAnalyticsTracker;
import app.parking.map2.ParkingAnalyticsTrackerImpl;
import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingDemoTutorial;
import app.parking.map2.ParkingDialogUtils;
import app.parking.map2.ParkingErrorHandler;
import app.parking.map2.ParkingGeometryParser;
import app.parking.map2.ParkingMapperUtils;
import app.parking.map2.ParkingPreferences;
import app.parking.map2.ParkingRemoteConfig;
import app.parking.map2.ParkingScreenPreferences;
import app.parking.map2.ParkingStatusBinder;
import app.parking.map2.ParkingTimeFormatter;
import app.parking.map2.PriceFormatter;
import app.parking.map2.PriceFormatter2;
import app.parking.map2.RecentParkingFilter;
import app.parking.map2.SnackbarHelper;
import app.parking.map2.ToastMessenger;
import app.parking2.EndParkingViewModel;
import app.parking3.ActivityRecognitionManager;
import app.parking3.CountryRepository;
import app.parking3.ParkingMarkerLoader;
import app.parking3.ParkingNotificationScheduler;
import app.parking3.PaymentMeanCache;
import app.parking3.PromotionStore;
import app.parking3.ProviderConfigRepository;
import app.parking3.RemoteConfigUrls;
import app.parking3.VehicleApiCache;
import app.parkingdata.di.ParkingDetailsViewModel;
import app.remoteconfig2.ConfigRepository;
import app.strings2.StringResources;
import app.udid.UdidUtils;
import app.utils.PlacesUrlProvider;
import app.viewmodel.ViewModelFactory;
import app.viewmodel3.OngoingParkingManager;
import ch.tcs.android.parking2020.ParkingModule;
import ch.tcs.android.parking2020.data.network.CarApi;
import ch.tcs.android.parking2020.data.network.CreditApi;
import ch.tcs.android.parking2020.data.network.DigitalParkingApi;
import ch.tcs.android.parking2020.data.network.DownloadFileApi;
import ch.tcs.android.parking2020.data.network.LoginApi;
import ch.tcs.android.parking2020.data.network.ParkingApi;
import ch.tcs.android.parking2020.data.network.PaymentsApi;
import ch.tcs.android.parking2020.domain.ActivityRecognitionBroadcastReceiver;
import ch.tcs.android.parking2020.domain.ParkingReceiptDownloadManager;
import ch.tcs.android.parking2020.domain.services.ParkingSessionsTrackingService;
import ch.tcs.android.parking2020.ui.car.CarDialogFragment;
import ch.tcs.android.parking2020.ui.car.CarListFragment;
import ch.tcs.android.parking2020.ui.card.ParkingDashboardMap;
import ch.tcs.android.parking2020.ui.card.TelriTixMapController;
import ch.tcs.android.parking2020.ui.card.TelriTixView;
import ch.tcs.android.parking2020.ui.checkin.ParkingCheckInFragment;
import ch.tcs.android.parking2020.ui.checkin.ParkingWebCheckInFragment;
import ch.tcs.android.parking2020.ui.credit.CreditFragment;
import ch.tcs.android.parking2020.ui.credit.CreditInputFragment;
import ch.tcs.android.parking2020.ui.details.ongoing.OngoingOffStreetFragment;
import ch.tcs.android.parking2020.ui.details.ongoing.OngoingParkingDetailsFragment;
import ch.tcs.android.parking2020.ui.details.parking.ParkingDetailsFragment;
import ch.tcs.android.parking2020.ui.details.parking.map.ParkingDetailsMapController;
import ch.tcs.android.parking2020.ui.details.parking.map.ParkingDetailsMapView;
import ch.tcs.android.parking2020.ui.endparking.EndParkingFragment;
import ch.tcs.android.parking2020.ui.history.historygroups.ParkingHistoryGroupsFragment;
import ch.tcs.android.parking2020.ui.history.historyparkings.ParkingHistoryItemsFragment;
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity;
import ch.tcs.android.parking2020.ui.main.ParkingMainFragment;
import ch.tcs.android.parking2020.ui.main.ParkingStatusMapView;
import ch.tcs.android.parking2020.ui.main.controllers.ParkingMapController2;
import ch.tcs.android.parking2020.ui.payments.AddPaymentFragment;
import ch.tcs.android.parking2020.ui.payments.AddPaymentListFragment;
import ch.tcs.android.parking2020.ui.payments.AddPaymentListViewModel;
import ch.tcs.android.parking2020.ui.payments.AddPaymentViewModel;
import ch.tcs.android.parking2020.ui.payments.PaymentMeanViewHolder;
import ch.tcs.android.parking2020.ui.payments.PaymentMeansListFragment;
import ch.tcs.android.parking2020.ui.payments.PaymentMeansListViewModel;
import ch.tcs.android.parking2020.ui.payments.TosFragment;
import ch.tcs.android.parking2020.ui.pdf.PdfPreviewFragment;
import ch.tcs.android.parking2020.ui.settings.ParkingSettingsFragment;
import ch.tcs.android.parking2020.ui.settings.ParkingUserSettingsFragment;
import ch.tcs.android.parking2020.ui.views.countrypicker.CountryPicker;
import ch.tcs.android.tcsframework.base.TCSSDK;
import ch.tcs.android.tcsframework.components.TCSGPSComponent;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import ongoing.OngoingOffStreetViewModel;
import ongoing.OngoingParkingDetailsViewModel;
import parking.checkin.CheckInViewModel;
import parking.checkin.ParkingWebCheckInViewModel;
import parking.fragment.BaseParkingFragment;
import parking.history.ParkingHistoryGroupsViewModel;
import parking.history.ParkingSummaryFormatter;
import parking.repository.CarsRepository;
import parking.repository.ParkingSpacesRepository;
import parking.repository.PaymentMeansRepository;
import parking.tracking.ParkingSessionsTrackingListener;
import retrofit2.Retrofit;
import serviceholder.ServiceHolder;

/**
 * The parking module's graph, written by hand in the form Dagger generates: module-wide singletons
 * (preferences, the parking backend's APIs on one Retrofit, repositories, the ongoing-session
 * manager) held by the component, and an activity subcomponent for ParkingMainActivity that holds
 * the screen-bound helpers (dialogs, navigator) and builds each screen's view model.
 */
public final class DaggerParkingComponent implements ParkingComponent {
  /**
   * Source of the Context, the module id, the GPS component and the tracker wrapping. It is never
   * null, because Builder.build() throws before the constructor runs without it.
   */
  private final ModuleDependencies moduleDependencies;
  /**
   * Field initializers run before the constructor body, so both modules already exist when the
   * provider lambdas below capture them.
   */
  private final ParkingApiModule apiModule = new ParkingApiModule();
  private final RepositoryModule repositoryModule = new RepositoryModule();

  /**
   * Each Provider field below is wrapped in DoubleCheck. Its lambda runs once, on the first get(),
   * and every later get() from any thread returns that same instance.
   */
  private final Provider<TCSComponentsProvider> componentsProvider;
  private final Provider<Gson> gson;
  private final Provider<LanguageProvider> languageProvider;
  private final Provider<RemoteConfigUrls> remoteConfigUrls;
  private final Provider<PromotionStore> promotionStore;
  private final Provider<VehicleApiCache> vehicleApiCache;
  private final Provider<PaymentMeanCache> paymentMeanCache;
  private final Provider<ParkingAppState> parkingAppState;
  private final Provider<ParkingScreenPreferences> screenPreferences;
  private final Provider<Retrofit> retrofit;
  private final Provider<ParkingSpacesRepository> parkingSpacesRepository;
  private final Provider<CarsRepository> carsRepository;
  private final Provider<PaymentMeansRepository> paymentMeansRepository;
  private final Provider<ParkingTimeFormatter> parkingTimeFormatter;
  private final Provider<ProviderConfigRepository> providerConfigRepository;
  private final Provider<ParkingMapperUtils> parkingMapperUtils;
  private final Provider<RequestParkingsUseCase> requestParkingsUseCase;
  private final Provider<ActivityRecognitionManager> activityRecognitionManager;
  private final Provider<ParkingNotificationScheduler> notificationScheduler;
  private final Provider<OngoingParkingManager> ongoingParkingManager;
  private final Provider<PaymentPresenter> paymentPresenter;
  private final Provider<LoginUseCase> loginUseCase;
  private final Provider<CreditUseCase> creditUseCase;
  private final Provider<ParkingAnalyticsTracker> analyticsTracker;
  private final Provider<MarkerIconFactory> markerIconFactory;

  private DaggerParkingComponent(Builder builder) {
    this.moduleDependencies = builder.moduleDependencies;
    // Read once here; the lambdas capture this local instead of calling getContext() again.
    final Context context = moduleDependencies.getContext();
    // The module is registered with the SDK singleton on the first get() only. Every service that
    // needs the components provider goes through this one cached result.
    componentsProvider = DoubleCheck.provider(() -> TCSSDK.Companion.getInstance().initModule(moduleDependencies.getModuleId()));
    gson = DoubleCheck.provider(apiModule::provideGson);
    languageProvider = DoubleCheck.provider(() -> new LanguageProvider(context));
    // A lambda may name a final provider field only after that field has been assigned above it.
    // This is why the assignments follow dependency order: gson and languageProvider come before
    // remoteConfigUrls, parkingAppState before retrofit, and so on. Reordering them breaks
    // compilation.
    remoteConfigUrls = DoubleCheck.provider(() -> new RemoteConfigUrls(gson.get(), languageProvider.get(), FirebaseRemoteConfig.getInstance()));
    promotionStore = DoubleCheck.provider(PromotionStore::new);
    vehicleApiCache = DoubleCheck.provider(VehicleApiCache::new);
    paymentMeanCache = DoubleCheck.provider(PaymentMeanCache::new);
    // The ParkingPreferences built here is the single ParkingAppState for the whole graph. The
    // first get() also builds the key-value component, a UdidUtils on the context, the promotion
    // store, both caches and the remote-config URLs.
    parkingAppState = DoubleCheck.provider(() -> new ParkingPreferences(componentsProvider.get(),
        componentsProvider.get().provideKVComponent(), gson.get(), new UdidUtils(context), promotionStore.get(),
        vehicleApiCache.get(), paymentMeanCache.get(), remoteConfigUrls.get()));
    // Uses the key-value component of the same cached components provider that parkingAppState
    // uses.
    screenPreferences = DoubleCheck.provider(() -> new ParkingScreenPreferences(componentsProvider.get().provideKVComponent()));
    // One OkHttp client and one Retrofit serve every API of the module. Both the host interceptor
    // and provideRetrofit receive parkingAppState, so the first retrofit.get() also forces the app
    // state and the SDK registration into being.
    retrofit = DoubleCheck.provider(() -> apiModule.provideRetrofit(
        apiModule.provideOkHttpClient(apiModule.loggingInterceptor(),
            apiModule.provideRequestAuthInterceptor(componentsProvider.get()),
            apiModule.hostInterceptor(parkingAppState.get()),
            apiModule.userAgentInterceptor(apiModule.buildUserAgent(new AppInfoProvider(context))),
            apiModule.languageInterceptor(languageProvider.get()), apiModule.parkingLoginInterceptor(),
            apiModule.provideCertificatePinner()),
        gson.get(), parkingAppState.get()));
    // The repositories call the private API helpers inside their lambdas, so Retrofit is not built
    // until a repository is first requested.
    parkingSpacesRepository = DoubleCheck.provider(() -> repositoryModule.provideParkingRepository(parkingApi()));
    // The cars and payment-means repositories get the same VehicleApiCache and PaymentMeanCache
    // instances that ParkingPreferences holds.
    carsRepository = DoubleCheck.provider(() -> repositoryModule.provideCarRepository(carApi(), vehicleApiCache.get(), parkingAppState.get()));
    paymentMeansRepository = DoubleCheck.provider(() -> repositoryModule.providePaymentsRepository(paymentsApi(), paymentMeanCache.get(), parkingAppState.get()));
    parkingTimeFormatter = DoubleCheck.provider(() -> new ParkingTimeFormatter(StringResources.Companion.getInstance()));
    providerConfigRepository = DoubleCheck.provider(() -> new ProviderConfigRepository(gson.get(), FirebaseRemoteConfig.getInstance()));
    // A fresh ParkingGeometryParser is created for this one instance and is not shared.
    parkingMapperUtils = DoubleCheck.provider(() -> new ParkingMapperUtils(new ParkingGeometryParser(), providerConfigRepository.get()));
    // ParkingRemoteConfig is built inline on the Firebase Remote Config singleton, so only this
    // use case holds it.
    requestParkingsUseCase = DoubleCheck.provider(() -> new RequestParkingsUseCase(parkingSpacesRepository.get(),
        parkingMapperUtils.get(), parkingAppState.get(), new ParkingRemoteConfig(FirebaseRemoteConfig.getInstance()),
        providerConfigRepository.get()));
    // permissionManager() is called only when the recognition manager is first built.
    activityRecognitionManager = DoubleCheck.provider(() -> new ActivityRecognitionManager(context, permissionManager()));
    notificationScheduler = DoubleCheck.provider(() -> new ParkingNotificationScheduler(context, parkingTimeFormatter.get(),
        parkingAppState.get(), componentsProvider.get()));
    // Asking for the session manager also builds the notification scheduler, the time formatter
    // and activity recognition, and with them the app state and the components provider.
    ongoingParkingManager = DoubleCheck.provider(() -> new OngoingParkingManager(parkingTimeFormatter.get(),
        notificationScheduler.get(), activityRecognitionManager.get()));
    paymentPresenter = DoubleCheck.provider(() -> new PaymentPresenter(parkingSpacesRepository.get(), carsRepository.get(),
        ongoingParkingManager.get(), providerConfigRepository.get(), parkingAppState.get()));
    // The login API is created from the cached Retrofit inline and goes only into this use case.
    loginUseCase = DoubleCheck.provider(() -> repositoryModule.provideLoginRepository(context, componentsProvider.get(),
        apiModule.provideLoginApi(retrofit.get()), parkingAppState.get()));
    creditUseCase = DoubleCheck.provider(() -> new CreditUseCase(creditApi(), parkingAppState.get(), promotionStore.get()));
    // The module's ParkingAnalyticsTrackerImpl, over the host's analytics tracker, is passed
    // through moduleDependencies.provideTracker. Whatever that call returns is cached and handed
    // to every screen.
    analyticsTracker = DoubleCheck.provider(() -> moduleDependencies.provideTracker(
        new ParkingAnalyticsTrackerImpl(moduleDependencies.provideAnalyticsTracker(componentsProvider.get()))));
    markerIconFactory = DoubleCheck.provider(() -> new MarkerIconFactory(context));
  }

  /**
   * Entry point: builder().moduleDependencies(deps).build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each API helper asks apiModule for an interface on the cached Retrofit at every call. The
   * result is not stored in this component.
   */
  private ParkingApi parkingApi() {
    return apiModule.provideParkingApi(retrofit.get());
  }

  private CarApi carApi() {
    return apiModule.provideCarApi(retrofit.get());
  }

  private PaymentsApi paymentsApi() {
    return apiModule.providePaymentsApi(retrofit.get());
  }

  private CreditApi creditApi() {
    return apiModule.provideCreditApi(retrofit.get());
  }

  private DigitalParkingApi digitalParkingApi() {
    return apiModule.provideDigitalParkingApi(retrofit.get());
  }

  /**
   * Unlike the other helpers, the download API is built from parkingAppState, not from the shared
   * Retrofit.
   */
  private DownloadFileApi downloadFileApi() {
    return apiModule.provideDownloadFileApi(parkingAppState.get());
  }

  /**
   * Read from the SDK singleton on every call rather than held; strings() below works the same
   * way.
   */
  private TCSAndroidPermissionManager permissionManager() {
    return TCSSDK.Companion.getInstance().getTCSAndroidPermissionManager();
  }

  /**
   * The GPS component comes from moduleDependencies, given the cached components provider, on each
   * call.
   */
  private TCSGPSComponent gpsComponent() {
    return moduleDependencies.provideGpsComponent(componentsProvider.get());
  }

  private StringResources strings() {
    return StringResources.Companion.getInstance();
  }

  @Override
  public app.di9.ParkingComponent activitySubcomponent(ActivityHolder module) {
    // Each call creates a new activity component with its own cached helpers. The caller must keep
    // the returned object to reuse one dialog presenter, navigator or map controller for that
    // activity.
    return new ActivityComponentImpl(module.getMainActivity());
  }

  @Override
  public ParkingSessionsTrackingListener trackingListener(ServiceHolder module) {
    // The listener is this method reference, so a service is filled in when the listener is
    // invoked, not when trackingListener() returns.
    return this::injectTrackingService;
  }

  /**
   * The tracking service gets the same PaymentPresenter, app state, scheduler and components
   * provider instances that the screens use.
   */
  private void injectTrackingService(ParkingSessionsTrackingService service) {
    service.setParkingSessionsUseCase(paymentPresenter.get());
    service.setUserPreferenceManager(parkingAppState.get());
    service.setNotificationsManager(notificationScheduler.get());
    service.setComponentsProvider(componentsProvider.get());
  }

  @Override
  public OngoingParkingManager ongoingParkingManager() {
    // The first call builds the manager's whole chain: scheduler, time formatter and activity
    // recognition.
    return ongoingParkingManager.get();
  }

  @Override
  public ViewInjector viewInjector(ParkingMainComponent module) {
    // Each call wraps the given ParkingMainComponent in a new injector, which still resolves its
    // services from this component's providers.
    return new ViewInjectorImpl(module);
  }

  @Override
  public void injectParkingModule(ParkingModule injectTarget) {
    // The module entry point receives the same app state, screen preferences and presenter
    // instances as the screens.
    injectTarget.setUserPreferenceManager(parkingAppState.get());
    injectTarget.setTutorialPreferenceManager(screenPreferences.get());
    injectTarget.setParkingSessionsUseCase(paymentPresenter.get());
  }

  @Override
  public void injectActivityReceiver(ActivityRecognitionBroadcastReceiver target) {
    target.setActivityRecognitionManager(activityRecognitionManager.get());
  }

  public static final class Builder {
    private ModuleDependencies moduleDependencies;

    private Builder() {
    }

    public Builder moduleDependencies(ModuleDependencies moduleDependencies) {
      this.moduleDependencies = moduleDependencies;
      return this;
    }

    /**
     * Fails fast with an IllegalStateException naming ModuleDependencies if they were never set.
     * Calling moduleDependencies() twice before build() keeps only the later value.
     */
    public ParkingComponent build() {
      if (moduleDependencies == null) {
        throw new IllegalStateException(ModuleDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerParkingComponent(this);
    }
  }

  /** Views of the module, on the dashboard card and inside the parking screens. */
  private final class ViewInjectorImpl implements ViewInjector {
    /**
     * Read only by injectTelriTixView, to create the dashboard card's presenter.
     */
    private final ParkingMainComponent parkingMainComponent;

    private ViewInjectorImpl(ParkingMainComponent parkingMainComponent) {
      this.parkingMainComponent = parkingMainComponent;
    }

    @Override
    public void injectCountryPicker(CountryPicker picker) {
    }

    @Override
    public void injectPaymentMeanViewHolder(PaymentMeanViewHolder paymentMeanViewHolder) {
      paymentMeanViewHolder.setStringsProvider(strings());
      paymentMeanViewHolder.setTimeUtils(parkingTimeFormatter.get());
    }

    @Override
    public void injectParkingDashboardMap(ParkingDashboardMap parkingDashboardMap) {
      // A new TelriTixMapController is made for each dashboard map, while the GPS component, app
      // state and marker icon factory it uses are shared.
      parkingDashboardMap.setController(new TelriTixMapController(gpsComponent(), permissionManager(),
          parkingAppState.get(), markerIconFactory.get()));
    }

    @Override
    public void inject(ParkingFilterDialog parkingFilterDialog) {
      parkingFilterDialog.setUserPreferenceManager(parkingAppState.get());
      parkingFilterDialog.setProviderConfigManager(providerConfigRepository.get());
      parkingFilterDialog.setStringsProvider(strings());
      parkingFilterDialog.setAnalyticsTracker(analyticsTracker.get());
    }

    @Override
    public void inject(BaseUrlSelectionDialog baseUrlSelectionDialog) {
      baseUrlSelectionDialog.setUserPreferenceManager(parkingAppState.get());
      baseUrlSelectionDialog.setFirebaseConfigUrlsProvider(remoteConfigUrls.get());
    }

    @Override
    public void injectParkingDetailsMapView(ParkingDetailsMapView parkingDetailsMapView) {
      // Each details map view gets its own controller and geometry parser; only the marker icon
      // factory and strings are shared.
      parkingDetailsMapView.setController(new ParkingDetailsMapController(new ParkingGeometryParser(), strings(),
          markerIconFactory.get()));
    }

    @Override
    public void injectTelriTixView(TelriTixView telriTixView) {
      // The presenter comes from parkingMainComponent, not from this graph, which only supplies
      // its arguments. A new presenter is made on every injection, and so is the
      // ParkingStatusBinder below.
      telriTixView.setTelriTixViewModel(parkingMainComponent.createParkingPresenter(requestParkingsUseCase.get(),
          strings(), permissionManager(), moduleDependencies.getContext(), ongoingParkingManager.get(),
          paymentPresenter.get(), parkingAppState.get(), loginUseCase.get(), componentsProvider.get()));
      telriTixView.setActiveParkingContainerUtils(new ParkingStatusBinder());
    }

    @Override
    public void injectParkingStatusMapView(ParkingStatusMapView parkingStatusMapView) {
      parkingStatusMapView.setTimeFormatter(parkingTimeFormatter.get());
      parkingStatusMapView.setVehicleApiCache(vehicleApiCache.get());
    }

    @Override
    public void inject(CheckInPickerViewHolder checkInPickerViewHolder) {
      checkInPickerViewHolder.setParkingTimeUtils(parkingTimeFormatter.get());
      // A new CostTextFormatter is created for each view holder, so none is shared.
      checkInPickerViewHolder.setSpanUtils(new CostTextFormatter());
    }

    @Override
    public void inject(CheckInActiveParkingViewHolder checkInModel) {
      checkInModel.setSpanUtils(new CostTextFormatter());
    }

    @Override
    public void inject(CountryListAdapter countryListAdapter) {
    }

    @Override
    public void inject(CheckInFixedPriceViewHolder model) {
      model.setParkingTimeUtils(parkingTimeFormatter.get());
    }
  }

  /** The parking screens of one ParkingMainActivity and their view models. */
  private final class ActivityComponentImpl implements app.di9.ParkingComponent {
    /**
     * Passed to every helper and view model that needs an Activity, so everything this component
     * builds refers to this one activity.
     */
    private final ParkingMainActivity activity;
    /**
     * These providers are cached per ActivityComponentImpl instance, so two activity components
     * never share a dialog presenter, navigator or map controller.
     */
    private final Provider<DialogPresenter> dialogPresenter;
    private final Provider<ParkingNavigator> navigator;
    private final Provider<SnackbarHelper> snackbarHelper;
    private final Provider<ToastMessenger> toastMessenger;
    private final Provider<ParkingErrorHandler> errorHandler;
    private final Provider<ParkingDemoTutorial> tutorial;
    private final Provider<ParkingAddressResolver> addressResolver;
    private final Provider<ParkingDialogUtils> parkingDialogUtils;
    private final Provider<ParkingReceiptDownloadManager> receiptDownloadManager;
    private final Provider<DigitalParkingRepository> digitalParkingRepository;
    private final Provider<ParkingMapController2> parkingMapController;
    private final ViewModelProvider.Factory viewModelFactory;

    private ActivityComponentImpl(ParkingMainActivity activity) {
      this.activity = activity;
      dialogPresenter = DoubleCheck.provider(() -> new DialogPresenter(activity));
      navigator = DoubleCheck.provider(() -> new ParkingNavigator(activity, analyticsTracker.get()));
      snackbarHelper = DoubleCheck.provider(() -> new SnackbarHelper(activity, strings()));
      toastMessenger = DoubleCheck.provider(() -> new ToastMessenger(activity, strings()));
      // Errors are shown through this activity's cached dialog presenter.
      errorHandler = DoubleCheck.provider(() -> new ParkingErrorHandler(dialogPresenter.get(), strings()));
      tutorial = DoubleCheck.provider(() -> new ParkingDemoTutorial(activity, screenPreferences.get()));
      // The Geocoder is created on the activity. The resolver is cached for the activity and
      // reused by several view models.
      addressResolver = DoubleCheck.provider(() -> new ParkingAddressResolver(new Geocoder(activity), parkingMapperUtils.get()));
      parkingDialogUtils = DoubleCheck.provider(() -> new ParkingDialogUtils(dialogPresenter.get(), strings(),
          parkingTimeFormatter.get(), parkingMapperUtils.get(), addressResolver.get(), vehicleApiCache.get()));
      receiptDownloadManager = DoubleCheck.provider(() -> new ParkingReceiptDownloadManager(activity, snackbarHelper.get(), navigator.get()));
      // Combines the Retrofit-based digital parking API with the app-state-based download API.
      digitalParkingRepository = DoubleCheck.provider(() -> new DigitalParkingRepository(activity, digitalParkingApi(), downloadFileApi()));
      // The map controller is cached per activity, so every main fragment injected through this
      // component gets the same one.
      parkingMapController = DoubleCheck.provider(() -> new ParkingMapControllerFactory().createParkingMapController(activity,
          gpsComponent(), permissionManager(), parkingAppState.get(), markerIconFactory.get(),
          new ParkingMarkerLoader(activity), screenPreferences.get()));
      // The view-model map is built once, eagerly, but its values are lambdas, so no view model
      // exists until one is requested.
      viewModelFactory = new ViewModelFactory(viewModels());
    }

    /**
     * Keys are view model classes. Each value builds a new view model on every call, without
     * DoubleCheck, so reuse across configuration changes is left to ViewModelProvider's store.
     * Putting the same class twice keeps only the later entry.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new HashMap<>();
      map.put(ParkingMainViewModel.class, () -> new ParkingMainViewModel(activity, componentsProvider.get(),
          paymentPresenter.get(), ongoingParkingManager.get(), navigator.get(), loginUseCase.get(), carsRepository.get(),
          paymentMeansRepository.get(), parkingAppState.get(), dialogPresenter.get(), analyticsTracker.get(),
          snackbarHelper.get(), toastMessenger.get(), new NetworkStateUtil(activity), strings(), creditUseCase.get(),
          activityRecognitionManager.get(), permissionManager(), errorHandler.get()));
      map.put(ParkingMainActivityCarsViewModel.class, () -> new ParkingMainActivityCarsViewModel(carsRepository.get(),
          parkingAppState.get(), analyticsTracker.get(), errorHandler.get()));
      // navigator.get() appears twice. Both calls return the same cached navigator, so both
      // parameters get one instance; the same holds for EndParkingViewModel.
      map.put(ParkingMapViewModel.class, () -> new ParkingMapViewModel(navigator.get(), requestParkingsUseCase.get(),
          addressResolver.get(), snackbarHelper.get(), toastMessenger.get(), navigator.get(), parkingMapperUtils.get(),
          parkingAppState.get(), tutorial.get()));
      map.put(CheckInViewModel.class, () -> new CheckInViewModel(activity, parkingSpacesRepository.get(), strings(),
          ongoingParkingManager.get(), componentsProvider.get(), permissionManager(), navigator.get(), dialogPresenter.get(),
          parkingTimeFormatter.get(), parkingDialogUtils.get(), vehicleApiCache.get(), paymentMeanCache.get(),
          parkingAppState.get(), analyticsTracker.get(), promotionStore.get(), new PriceFormatter(), tutorial.get(),
          errorHandler.get()));
      map.put(ParkingWebCheckInViewModel.class, () -> new ParkingWebCheckInViewModel(componentsProvider.get(), strings(),
          new RequestCheckInUrlUseCase(digitalParkingApi()), dialogPresenter.get(), parkingDialogUtils.get(),
          ongoingParkingManager.get(), navigator.get(), parkingAppState.get(), errorHandler.get()));
      map.put(OngoingParkingDetailsViewModel.class, () -> new OngoingParkingDetailsViewModel(parkingTimeFormatter.get(),
          ongoingParkingManager.get(), parkingSpacesRepository.get(), navigator.get(), dialogPresenter.get(), strings(),
          languageProvider.get(), analyticsTracker.get(), receiptDownloadManager.get(), digitalParkingRepository.get(),
          parkingAppState.get(), new PriceFormatter2()));
      map.put(OngoingOffStreetViewModel.class, () -> new OngoingOffStreetViewModel(parkingAppState.get(),
          languageProvider.get(), parkingTimeFormatter.get(), addressResolver.get(), vehicleApiCache.get(),
          parkingMapperUtils.get()));
      map.put(EndParkingViewModel.class, () -> new EndParkingViewModel(parkingTimeFormatter.get(), dialogPresenter.get(),
          navigator.get(), addressResolver.get(), navigator.get(), strings(), receiptDownloadManager.get(),
          digitalParkingRepository.get(), new PriceFormatter2(), errorHandler.get()));
      map.put(ParkingDetailsViewModel.class, () -> new ParkingDetailsViewModel(parkingTimeFormatter.get(), navigator.get(),
          strings(), parkingMapperUtils.get(), providerConfigRepository.get(), analyticsTracker.get()));
      // RecentParkingFilter and ParkingSummaryFormatter are made fresh for each view model; the
      // history items view model gets its own filter too.
      map.put(ParkingHistoryGroupsViewModel.class, () -> new ParkingHistoryGroupsViewModel(strings(), navigator.get(),
          new RecentParkingFilter(parkingTimeFormatter.get()), new ParkingSummaryFormatter(strings(), parkingTimeFormatter.get())));
      map.put(ParkingHistoryItemsViewModel.class, () -> new ParkingHistoryItemsViewModel(
          new RecentParkingFilter(parkingTimeFormatter.get()), parkingTimeFormatter.get(), parkingMapperUtils.get(), strings(),
          addressResolver.get(), navigator.get(), activity, vehicleApiCache.get()));
      map.put(ParkingSettingsViewModel.class, () -> new ParkingSettingsViewModel(strings(), navigator.get(),
          remoteConfigUrls.get(), new NetworkStateUtil(activity), toastMessenger.get(), tutorial.get()));
      map.put(PaymentMeansListViewModel.class, () -> new PaymentMeansListViewModel(parkingAppState.get(),
          paymentMeansRepository.get(), paymentMeanCache.get(), navigator.get(), dialogPresenter.get(), strings(),
          toastMessenger.get(), snackbarHelper.get(), analyticsTracker.get()));
      map.put(AddPaymentListViewModel.class, () -> new AddPaymentListViewModel(navigator.get(), paymentMeanCache.get(),
          analyticsTracker.get()));
      map.put(AddPaymentViewModel.class, () -> new AddPaymentViewModel(parkingAppState.get(), paymentMeansRepository.get(),
          navigator.get(), dialogPresenter.get(), strings(), analyticsTracker.get(), errorHandler.get()));
      map.put(CreditViewModel.class, () -> new CreditViewModel(promotionStore.get(), new PriceFormatter(),
          parkingTimeFormatter.get()));
      // LoadUserDataUseCase is assembled inline from the cached repositories and use cases, so
      // only this view model holds it.
      map.put(CreditInputViewModel.class, () -> new CreditInputViewModel(activity, creditUseCase.get(), promotionStore.get(),
          navigator.get(), dialogPresenter.get(), strings(), vehicleApiCache.get(), paymentMeanCache.get(),
          new LoadUserDataUseCase(paymentMeansRepository.get(), carsRepository.get(), creditUseCase.get(), loginUseCase.get(),
              parkingAppState.get()),
          analyticsTracker.get(), errorHandler.get()));
      return map;
    }

    /**
     * Common step for fragments built on BaseParkingFragment: it writes the shared view-model
     * factory and tracker straight into their fields. Every fragment injector below calls it,
     * except the car dialog's.
     */
    private void injectBase(BaseParkingFragment<?> fragment) {
      fragment.viewModelFactory = viewModelFactory;
      fragment.parkingAnalyticsTracker = analyticsTracker.get();
    }

    @Override
    public OngoingParkingInjector ongoingParkingInjector(OngoingParkingModule ongoingParkingModule) {
      return new OngoingParkingInjector() {
        @Override
        public void injectParkingDetails(OngoingParkingDetailsFragment fragment) {
          injectBase(fragment);
        }

        @Override
        public void injectOffStreet(OngoingOffStreetFragment fragment) {
          injectBase(fragment);
        }
      };
    }

    @Override
    public EndParkingInjector endParkingInjector(EndParkingModule endParkingModule) {
      // Here the injector's single method is injectBase itself, so these screens get only the base
      // fields.
      return this::injectBase;
    }

    @Override
    public ParkingSettingsInjector parkingSettingsInjector(ParkingSettingsModule endParkingModule) {
      return new ParkingSettingsInjector() {
        @Override
        public void injectSettings(ParkingSettingsFragment fragment) {
          injectBase(fragment);
        }

        @Override
        public void injectUserSettings(ParkingUserSettingsFragment fragment) {
          // The base fields are set first, then the settings-specific setters.
          injectBase(fragment);
          fragment.setPermissionManager(permissionManager());
          fragment.setUserPreferenceManager(parkingAppState.get());
          fragment.setDialogUtils(dialogPresenter.get());
          fragment.setToastUtils(toastMessenger.get());
          fragment.setTutorialHelper(tutorial.get());
        }
      };
    }

    @Override
    public ParkingMainInjector parkingMainInjector(ParkingMapControllerFactory parkingMapControllerFactory) {
      // Besides the base fields, the main fragment gets a new ParkingStatusBinder and the
      // activity's cached map controller, dialog presenter and navigator.
      return fragment -> {
        injectBase(fragment);
        fragment.setStatusBinder(new ParkingStatusBinder());
        fragment.setDialogPresenter(dialogPresenter.get());
        fragment.setMapController(parkingMapController.get());
        fragment.setNavigator(navigator.get());
        fragment.setPermissionManager(permissionManager());
        fragment.setAppState(parkingAppState.get());
      };
    }

    @Override
    public AddPaymentInjector addPaymentInjector(AddPaymentModule addPaymentModule) {
      return this::injectBase;
    }

    @Override
    public AddPaymentListInjector addPaymentListInjector(ParkingFragmentModule parkingFragmentModule) {
      return this::injectBase;
    }

    @Override
    public ParkingCheckInInjector parkingCheckInInjector(ParkingCheckInModule parkingCheckInModule) {
      return fragment -> {
        injectBase(fragment);
        fragment.setComponentsProvider(componentsProvider.get());
        fragment.setUserPreferenceManager(parkingAppState.get());
        // The activity's dialog presenter goes in through setJobHelper.
        fragment.setJobHelper(dialogPresenter.get());
      };
    }

    @Override
    public ParkingWebCheckInInjector parkingWebCheckInInjector(ParkingWebCheckInModule parkingCheckInModule) {
      return fragment -> {
        injectBase(fragment);
        fragment.setPriceUtils(new PriceFormatter());
        fragment.setPromotionManager(promotionStore.get());
      };
    }

    @Override
    public ParkingDetailsInjector parkingDetailsInjector(ParkingDetailsModule parkingDetailsModule) {
      return this::injectBase;
    }

    @Override
    public ParkingHistoryInjector parkingHistoryInjector(ParkingHistoryModule parkingDetailsModule) {
      return new ParkingHistoryInjector() {
        @Override
        public void injectHistoryItems(ParkingHistoryItemsFragment fragment) {
          injectBase(fragment);
        }

        @Override
        public void injectHistoryGroups(ParkingHistoryGroupsFragment fragment) {
          injectBase(fragment);
        }
      };
    }

    @Override
    public CarDialogInjector carDialogInjector(CarDialogModule carDialogModule) {
      // There is no injectBase call here: the car dialog is filled only by setters and gets a new
      // CountryRepository on each injection.
      return fragment -> {
        fragment.setDialogUtils(dialogPresenter.get());
        fragment.setParkingAnalyticsTracker(analyticsTracker.get());
        fragment.setStringsProvider(strings());
        fragment.setCountryProvider(new CountryRepository(activity, languageProvider.get(), gson.get()));
      };
    }

    @Override
    public CarListInjector carListInjector(CarListModule carListModule) {
      return fragment -> {
        injectBase(fragment);
        fragment.setNavigator(navigator.get());
      };
    }

    @Override
    public PaymentMeansListInjector paymentMeansListInjector(PaymentMeansListModule paymentMeansListModule) {
      return this::injectBase;
    }

    @Override
    public CreditInjector creditInjector(CreditModule creditModule) {
      return new CreditInjector() {
        @Override
        public void injectCreditInput(CreditInputFragment fragment) {
          injectBase(fragment);
        }

        @Override
        public void injectCredit(CreditFragment fragment) {
          injectBase(fragment);
        }
      };
    }

    @Override
    public TosInjector tosInjector(TosModule tosModule) {
      return fragment -> {
        injectBase(fragment);
        fragment.setNavigator(navigator.get());
        fragment.setUserPreferenceManager(parkingAppState.get());
        fragment.setFirebaseConfigUrlsProvider(remoteConfigUrls.get());
      };
    }

    @Override
    public PdfPreviewInjector pdfPreviewInjector(PdfPreviewModule pdfPreviewModule) {
      return fragment -> {
        injectBase(fragment);
        fragment.setDialogUtils(dialogPresenter.get());
      };
    }

    @Override
    public void inject(ParkingMainActivity mainActivity) {
      // The activity gets the same viewModelFactory as its fragments, so both resolve view models
      // through one map.
      mainActivity.setNavigator(navigator.get());
      mainActivity.setPermissionManager(permissionManager());
      // A new PlacesUrlProvider and ConfigRepository are built on every call to inject.
      mainActivity.setPlacesUrlProvider(new PlacesUrlProvider(new ConfigRepository(FirebaseRemoteConfig.getInstance(), gson.get())));
      mainActivity.setViewModelFactory(viewModelFactory);
    }

    @Override
    public ViewInjector viewInjector(ParkingMainComponent parkingMainComponent) {
      // Works like the outer viewInjector(). The returned injector reads the outer component's
      // singletons, not this activity's helpers.
      return new ViewInjectorImpl(parkingMainComponent);
    }
  }
}
