package app.cars;

import android.app.Activity;

import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import app.parking3.ActivityRecognitionManager;

import app.login.LoginUseCase;
import app.login.PaymentPresenter;
import app.login.CreditUseCase;

import app.viewmodel3.OngoingParkingManager;

import app.navigation.ParkingNavigator;

import parking.repository.CarsRepository;
import parking.repository.PaymentMeansRepository;

import app.parking.map2.ParkingAppState;
import app.parking.map2.DialogPresenter;
import app.parking.map2.ParkingAnalyticsTracker;
import app.parking.map2.SnackbarHelper;
import app.parking.map2.ToastMessenger;
import app.parking.map2.ParkingErrorHandler;

import app.strings2.StringResources;

import c10.a_2;
import ry.c_2;

/**
 * This builds a ParkingMainViewModel from nineteen providers. Each get() yields a new view model
 * and calls every provider again.
 */
public final class ParkingMainPresenterFactory implements c_2<ParkingMainViewModel> {
  /**
   * The Activity comes from a provider. A view model built here keeps a reference to whatever
   * Activity the provider returned at construction time.
   */
  private final a_2<Activity> activity;

  private final a_2<TCSComponentsProvider> componentsProvider;

  private final a_2<PaymentPresenter> paymentPresenter;

  private final a_2<OngoingParkingManager> ongoingParkingManager;

  /**
   * Only one ParkingNavigator is passed here, unlike ParkingMainScreenFactory, which takes two.
   */
  private final a_2<ParkingNavigator> navigator;

  private final a_2<LoginUseCase> loginUseCase;

  private final a_2<CarsRepository> carsRepository;

  private final a_2<PaymentMeansRepository> paymentMeansRepository;

  /**
   * ParkingAppState is also injected into the fragment, the tracking service and the map view
   * model. Shared state between them depends on how it is bound.
   */
  private final a_2<ParkingAppState> appState;

  private final a_2<DialogPresenter> dialogPresenter;

  private final a_2<ParkingAnalyticsTracker> analyticsTracker;

  private final a_2<SnackbarHelper> snackbarHelper;

  private final a_2<ToastMessenger> toastMessenger;

  private final a_2<NetworkStateUtil> networkStateUtil;

  private final a_2<StringResources> stringResources;

  private final a_2<CreditUseCase> creditUseCase;

  private final a_2<ActivityRecognitionManager> activityRecognitionManager;

  private final a_2<TCSAndroidPermissionManager> permissionManager;

  private final a_2<ParkingErrorHandler> errorHandler;

  /**
   * The constructor order must be mirrored in create, provideInstance and get. Several parameters
   * share interchangeable roles, for example SnackbarHelper and ToastMessenger, so a reordering
   * that still type-checks would pass the wrong object only if the types coincide.
   */
  public ParkingMainPresenterFactory(a_2<Activity> activity,
      a_2<TCSComponentsProvider> componentsProvider,
      a_2<PaymentPresenter> paymentPresenter,
      a_2<OngoingParkingManager> ongoingParkingManager,
      a_2<ParkingNavigator> navigator, a_2<LoginUseCase> loginUseCase,
      a_2<CarsRepository> carsRepository,
      a_2<PaymentMeansRepository> paymentMeansRepository,
      a_2<ParkingAppState> appState, a_2<DialogPresenter> dialogPresenter,
      a_2<ParkingAnalyticsTracker> analyticsTracker,
      a_2<SnackbarHelper> snackbarHelper, a_2<ToastMessenger> toastMessenger,
      a_2<NetworkStateUtil> networkStateUtil, a_2<StringResources> stringResources,
      a_2<CreditUseCase> creditUseCase,
      a_2<ActivityRecognitionManager> activityRecognitionManager,
      a_2<TCSAndroidPermissionManager> permissionManager,
      a_2<ParkingErrorHandler> errorHandler) {
    this.activity = activity;
    this.componentsProvider = componentsProvider;
    this.paymentPresenter = paymentPresenter;
    this.ongoingParkingManager = ongoingParkingManager;
    this.navigator = navigator;
    this.loginUseCase = loginUseCase;
    this.carsRepository = carsRepository;
    this.paymentMeansRepository = paymentMeansRepository;
    this.appState = appState;
    this.dialogPresenter = dialogPresenter;
    this.analyticsTracker = analyticsTracker;
    this.snackbarHelper = snackbarHelper;
    this.toastMessenger = toastMessenger;
    this.networkStateUtil = networkStateUtil;
    this.stringResources = stringResources;
    this.creditUseCase = creditUseCase;
    this.activityRecognitionManager = activityRecognitionManager;
    this.permissionManager = permissionManager;
    this.errorHandler = errorHandler;
  }

  public static ParkingMainPresenterFactory create(a_2<Activity> activity,
      a_2<TCSComponentsProvider> componentsProvider,
      a_2<PaymentPresenter> paymentPresenter,
      a_2<OngoingParkingManager> ongoingParkingManager,
      a_2<ParkingNavigator> navigator, a_2<LoginUseCase> loginUseCase,
      a_2<CarsRepository> carsRepository,
      a_2<PaymentMeansRepository> paymentMeansRepository,
      a_2<ParkingAppState> appState, a_2<DialogPresenter> dialogPresenter,
      a_2<ParkingAnalyticsTracker> analyticsTracker,
      a_2<SnackbarHelper> snackbarHelper, a_2<ToastMessenger> toastMessenger,
      a_2<NetworkStateUtil> networkStateUtil, a_2<StringResources> stringResources,
      a_2<CreditUseCase> creditUseCase,
      a_2<ActivityRecognitionManager> activityRecognitionManager,
      a_2<TCSAndroidPermissionManager> permissionManager,
      a_2<ParkingErrorHandler> errorHandler) {
    return new ParkingMainPresenterFactory(activity, componentsProvider, paymentPresenter, ongoingParkingManager, navigator, loginUseCase, carsRepository, paymentMeansRepository, appState, dialogPresenter, analyticsTracker, snackbarHelper, toastMessenger, networkStateUtil, stringResources, creditUseCase, activityRecognitionManager, permissionManager, errorHandler);
  }

  /**
   * Every argument is handed through unchanged, in the same order, to the ParkingMainViewModel
   * constructor. Adding a dependency means editing all four signatures in step.
   */
  public static ParkingMainViewModel provideInstance(Activity activity,
      TCSComponentsProvider componentsProvider, PaymentPresenter paymentPresenter,
      OngoingParkingManager ongoingParkingManager, ParkingNavigator navigator,
      LoginUseCase loginUseCase, CarsRepository carsRepository,
      PaymentMeansRepository paymentMeansRepository, ParkingAppState appState,
      DialogPresenter dialogPresenter, ParkingAnalyticsTracker analyticsTracker,
      SnackbarHelper snackbarHelper, ToastMessenger toastMessenger,
      NetworkStateUtil networkStateUtil, StringResources stringResources,
      CreditUseCase creditUseCase, ActivityRecognitionManager activityRecognitionManager,
      TCSAndroidPermissionManager permissionManager, ParkingErrorHandler errorHandler) {
    return new ParkingMainViewModel(activity, componentsProvider, paymentPresenter, ongoingParkingManager, navigator, loginUseCase, carsRepository, paymentMeansRepository, appState, dialogPresenter, analyticsTracker, snackbarHelper, toastMessenger, networkStateUtil, stringResources, creditUseCase, activityRecognitionManager, permissionManager, errorHandler);
  }

  @Override
  public ParkingMainViewModel get() {
    // The nineteen get() calls run left to right. An exception from any provider aborts
    // construction, and providers already called are not undone.
    return provideInstance(activity.get(), componentsProvider.get(), paymentPresenter.get(), ongoingParkingManager.get(), navigator.get(), loginUseCase.get(), carsRepository.get(), paymentMeansRepository.get(), appState.get(), dialogPresenter.get(), analyticsTracker.get(), snackbarHelper.get(), toastMessenger.get(), networkStateUtil.get(), stringResources.get(), creditUseCase.get(), activityRecognitionManager.get(), permissionManager.get(), errorHandler.get());
  }
}
