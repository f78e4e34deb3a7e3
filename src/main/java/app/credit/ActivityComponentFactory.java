/*
 * Builds a CreditInputViewModel from eleven injected dependencies: get() pulls one value from each
 * Provider and hands them to the static provideActivityComponent, which calls the view model
 * constructor. Nothing is cached here, so every get() yields a new view model, while whether the
 * dependencies themselves are shared depends on how each Provider was bound. The static create and
 * provideActivityComponent let a caller either keep a factory or build the view model directly
 * from values it already has.
 */
package app.credit;

import android.app.Activity;

import javax.inject.Provider;

import app.login.CreditUseCase;
import app.login.LoadUserDataUseCase;

import app.navigation.ParkingNavigator;

import app.parking.map2.DialogPresenter;
import app.parking.map2.ParkingAnalyticsTracker;
import app.parking.map2.ParkingErrorHandler;

import app.parking3.PaymentMeanCache;
import app.parking3.PromotionStore;
import app.parking3.VehicleApiCache;

import app.strings2.StringResources;

import dagger.internal.Factory;

public final class ActivityComponentFactory implements Factory<CreditInputViewModel> {
  /**
   * Each field holds a Provider rather than a value, so dependencies are resolved lazily at get()
   * time and not when the factory is built.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<CreditUseCase> useCaseProvider;

  private final Provider<PromotionStore> promotionManagerProvider;

  private final Provider<ParkingNavigator> navigatorProvider;

  private final Provider<DialogPresenter> dialogUtilsProvider;

  private final Provider<StringResources> stringsProviderProvider;

  private final Provider<VehicleApiCache> vehicleManagerProvider;

  private final Provider<PaymentMeanCache> paymentMeansManagerProvider;

  private final Provider<LoadUserDataUseCase> loadUserDataUseCaseProvider;

  private final Provider<ParkingAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ParkingErrorHandler> apiErrorHandlerProvider;

  public ActivityComponentFactory(Provider<Activity> activityProvider,
      Provider<CreditUseCase> useCaseProvider,
      Provider<PromotionStore> promotionManagerProvider,
      Provider<ParkingNavigator> navigatorProvider,
      Provider<DialogPresenter> dialogUtilsProvider,
      Provider<StringResources> stringsProviderProvider,
      Provider<VehicleApiCache> vehicleManagerProvider,
      Provider<PaymentMeanCache> paymentMeansManagerProvider,
      Provider<LoadUserDataUseCase> loadUserDataUseCaseProvider,
      Provider<ParkingAnalyticsTracker> analyticsTrackerProvider,
      Provider<ParkingErrorHandler> apiErrorHandlerProvider) {
    // The constructor only stores the providers; none is called until get().
    this.activityProvider = activityProvider;
    this.useCaseProvider = useCaseProvider;
    this.promotionManagerProvider = promotionManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.stringsProviderProvider = stringsProviderProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.paymentMeansManagerProvider = paymentMeansManagerProvider;
    this.loadUserDataUseCaseProvider = loadUserDataUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.apiErrorHandlerProvider = apiErrorHandlerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in field order,
   * activity first; a provider that throws stops the build before later providers are touched.
   */
  @Override
  public CreditInputViewModel get() {
    // The eleven arguments pass positionally in field order, which must match the constructor of
    // CreditInputViewModel.
    return provideActivityComponent(activityProvider.get(), useCaseProvider.get(), promotionManagerProvider.get(), navigatorProvider.get(), dialogUtilsProvider.get(), stringsProviderProvider.get(), vehicleManagerProvider.get(), paymentMeansManagerProvider.get(), loadUserDataUseCaseProvider.get(), analyticsTrackerProvider.get(), apiErrorHandlerProvider.get());
  }

  /**
   * Takes the same eleven providers as the constructor in the same order; because Provider is
   * generic and invariant and all eleven type arguments differ, passing two in swapped order does
   * not compile.
   */
  public static ActivityComponentFactory create(Provider<Activity> activityProvider,
      Provider<CreditUseCase> useCaseProvider,
      Provider<PromotionStore> promotionManagerProvider,
      Provider<ParkingNavigator> navigatorProvider,
      Provider<DialogPresenter> dialogUtilsProvider,
      Provider<StringResources> stringsProviderProvider,
      Provider<VehicleApiCache> vehicleManagerProvider,
      Provider<PaymentMeanCache> paymentMeansManagerProvider,
      Provider<LoadUserDataUseCase> loadUserDataUseCaseProvider,
      Provider<ParkingAnalyticsTracker> analyticsTrackerProvider,
      Provider<ParkingErrorHandler> apiErrorHandlerProvider) {
    return new ActivityComponentFactory(activityProvider, useCaseProvider, promotionManagerProvider, navigatorProvider, dialogUtilsProvider, stringsProviderProvider, vehicleManagerProvider, paymentMeansManagerProvider, loadUserDataUseCaseProvider, analyticsTrackerProvider, apiErrorHandlerProvider);
  }

  /**
   * Static path for callers holding resolved values; it adds no null checks, so a null argument
   * reaches the CreditInputViewModel constructor as is.
   */
  public static CreditInputViewModel provideActivityComponent(Activity activity,
      CreditUseCase useCase, PromotionStore promotionManager, ParkingNavigator navigator,
      DialogPresenter dialogUtils, StringResources stringsProvider, VehicleApiCache vehicleManager,
      PaymentMeanCache paymentMeansManager, LoadUserDataUseCase loadUserDataUseCase, ParkingAnalyticsTracker analyticsTracker,
      ParkingErrorHandler apiErrorHandler) {
    return new CreditInputViewModel(activity, useCase, promotionManager, navigator, dialogUtils, stringsProvider, vehicleManager, paymentMeansManager, loadUserDataUseCase, analyticsTracker, apiErrorHandler);
  }
}
