/*
 * Creates a ParkingMainViewModel from nineteen dependencies, ranging from the hosting Activity and
 * the repositories to dialog, snackbar and toast helpers, activity recognition and permissions.
 * The constructor and create only keep the providers, and nothing is resolved until get(). get()
 * asks every provider for a value and passes the values to provideInstance, which invokes the view
 * model constructor in the same order, so every get() produces a separate ParkingMainViewModel.
 * The static provideInstance can build the view model from values that are already resolved.
 */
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

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ParkingMainPresenterFactory implements Factory<ParkingMainViewModel> {
  /**
   * Supplies the Activity handed to the view model. Because get() reads it on each call, a view
   * model built later receives whatever Activity the provider returns at that moment, not the one
   * current when the factory was created.
   */
  private final Provider<Activity> activity;

  private final Provider<TCSComponentsProvider> componentsProvider;

  /**
   * Supplies the PaymentPresenter; ParkingSessionsTrackingServiceMembersInjector requests the same
   * type, so both consumers receive whatever that binding yields.
   */
  private final Provider<PaymentPresenter> paymentPresenter;

  private final Provider<OngoingParkingManager> ongoingParkingManager;

  private final Provider<ParkingNavigator> navigator;

  private final Provider<LoginUseCase> loginUseCase;

  /**
   * Supplies the CarsRepository; ParkingControllerFactory asks for the same type when it builds
   * its CarsViewModel.
   */
  private final Provider<CarsRepository> carsRepository;

  private final Provider<PaymentMeansRepository> paymentMeansRepository;

  /**
   * Supplies the ParkingAppState, a type also requested by ParkingControllerFactory,
   * ParkingMainScreenFactory and the fragment and service injectors.
   */
  private final Provider<ParkingAppState> appState;

  private final Provider<DialogPresenter> dialogPresenter;

  private final Provider<ParkingAnalyticsTracker> analyticsTracker;

  private final Provider<SnackbarHelper> snackbarHelper;

  private final Provider<ToastMessenger> toastMessenger;

  /**
   * Like every dependency here, NetworkStateUtil is fetched only when get() runs, so a view model
   * never receives a value this factory resolved earlier.
   */
  private final Provider<NetworkStateUtil> networkStateUtil;

  private final Provider<StringResources> stringResources;

  private final Provider<CreditUseCase> creditUseCase;

  private final Provider<ActivityRecognitionManager> activityRecognitionManager;

  /**
   * Supplies the TCSAndroidPermissionManager, the same type that the activity and fragment
   * injectors write into their targets.
   */
  private final Provider<TCSAndroidPermissionManager> permissionManager;

  private final Provider<ParkingErrorHandler> errorHandler;

  /**
   * Adding a dependency means updating the field list, this constructor, create, provideInstance
   * and get together, with the new entry in the same position in each.
   */
  public ParkingMainPresenterFactory(Provider<Activity> activity,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<PaymentPresenter> paymentPresenter,
      Provider<OngoingParkingManager> ongoingParkingManager,
      Provider<ParkingNavigator> navigator, Provider<LoginUseCase> loginUseCase,
      Provider<CarsRepository> carsRepository,
      Provider<PaymentMeansRepository> paymentMeansRepository,
      Provider<ParkingAppState> appState, Provider<DialogPresenter> dialogPresenter,
      Provider<ParkingAnalyticsTracker> analyticsTracker,
      Provider<SnackbarHelper> snackbarHelper, Provider<ToastMessenger> toastMessenger,
      Provider<NetworkStateUtil> networkStateUtil, Provider<StringResources> stringResources,
      Provider<CreditUseCase> creditUseCase,
      Provider<ActivityRecognitionManager> activityRecognitionManager,
      Provider<TCSAndroidPermissionManager> permissionManager,
      Provider<ParkingErrorHandler> errorHandler) {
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

  public static ParkingMainPresenterFactory create(Provider<Activity> activity,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<PaymentPresenter> paymentPresenter,
      Provider<OngoingParkingManager> ongoingParkingManager,
      Provider<ParkingNavigator> navigator, Provider<LoginUseCase> loginUseCase,
      Provider<CarsRepository> carsRepository,
      Provider<PaymentMeansRepository> paymentMeansRepository,
      Provider<ParkingAppState> appState, Provider<DialogPresenter> dialogPresenter,
      Provider<ParkingAnalyticsTracker> analyticsTracker,
      Provider<SnackbarHelper> snackbarHelper, Provider<ToastMessenger> toastMessenger,
      Provider<NetworkStateUtil> networkStateUtil, Provider<StringResources> stringResources,
      Provider<CreditUseCase> creditUseCase,
      Provider<ActivityRecognitionManager> activityRecognitionManager,
      Provider<TCSAndroidPermissionManager> permissionManager,
      Provider<ParkingErrorHandler> errorHandler) {
    return new ParkingMainPresenterFactory(activity, componentsProvider, paymentPresenter, ongoingParkingManager, navigator, loginUseCase, carsRepository, paymentMeansRepository, appState, dialogPresenter, analyticsTracker, snackbarHelper, toastMessenger, networkStateUtil, stringResources, creditUseCase, activityRecognitionManager, permissionManager, errorHandler);
  }

  /**
   * Builds the view model from values that are already resolved, so a caller that wires the
   * dependencies by hand can skip the providers altogether.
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
    // Calls the constructor directly with no null checks, so any null passed in reaches
    // ParkingMainViewModel as it is.
    return new ParkingMainViewModel(activity, componentsProvider, paymentPresenter, ongoingParkingManager, navigator, loginUseCase, carsRepository, paymentMeansRepository, appState, dialogPresenter, analyticsTracker, snackbarHelper, toastMessenger, networkStateUtil, stringResources, creditUseCase, activityRecognitionManager, permissionManager, errorHandler);
  }

  @Override
  public ParkingMainViewModel get() {
    // Arguments are evaluated left to right, so the Activity provider runs first and the
    // error-handler provider last. If one throws, the providers after it are not called and no
    // view model is built.
    return provideInstance(activity.get(), componentsProvider.get(), paymentPresenter.get(), ongoingParkingManager.get(), navigator.get(), loginUseCase.get(), carsRepository.get(), paymentMeansRepository.get(), appState.get(), dialogPresenter.get(), analyticsTracker.get(), snackbarHelper.get(), toastMessenger.get(), networkStateUtil.get(), stringResources.get(), creditUseCase.get(), activityRecognitionManager.get(), permissionManager.get(), errorHandler.get());
  }
}
