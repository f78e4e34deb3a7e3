/*
 * Builds AddPaymentViewModel objects from seven providers, using the constructor only. The
 * constructor stores the providers without calling them. Each get call then reads every provider
 * once, in a fixed order, and passes the values straight to newInstance. Unlike the list view
 * model factory, no field is set after construction.
 */
package ch.tcs.android.parking2020.ui.payments;

import providers.Provider2;

import factories.Factory;

import app.parking.map2.DialogPresenter;
import app.parking.map2.ParkingAnalyticsTracker;
import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingErrorHandler;

import parking.repository.PaymentMeansRepository;

import app.navigation.ParkingNavigator;

import app.strings2.StringResources;

public final class AddPaymentViewModel_Factory implements Factory<AddPaymentViewModel> {
  private final Provider2<ParkingAppState> userPreferenceManagerProvider;

  private final Provider2<PaymentMeansRepository> repositoryProvider;

  private final Provider2<ParkingNavigator> navigatorProvider;

  private final Provider2<DialogPresenter> dialogUtilsProvider;

  private final Provider2<StringResources> stringsProvider;

  private final Provider2<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider;

  private final Provider2<ParkingErrorHandler> apiErrorHandlerProvider;

  /**
   * No provider is called here, so nothing is resolved until the first get.
   */
  public AddPaymentViewModel_Factory(Provider2<ParkingAppState> userPreferenceManagerProvider, Provider2<PaymentMeansRepository> repositoryProvider,
      Provider2<ParkingNavigator> navigatorProvider, Provider2<DialogPresenter> dialogUtilsProvider,
      Provider2<StringResources> stringsProvider,
      Provider2<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider,
      Provider2<ParkingErrorHandler> apiErrorHandlerProvider) {
    this.userPreferenceManagerProvider = userPreferenceManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.stringsProvider = stringsProvider;
    this.parkingAnalyticsTrackerProvider = parkingAnalyticsTrackerProvider;
    this.apiErrorHandlerProvider = apiErrorHandlerProvider;
  }

  @Override
  public AddPaymentViewModel get() {
    // The seven values have seven different types. Passing them in the wrong order against
    // AddPaymentViewModel's constructor is therefore a compile error, not a silent mix-up.
    return newInstance(userPreferenceManagerProvider.get(), repositoryProvider.get(), navigatorProvider.get(), dialogUtilsProvider.get(), stringsProvider.get(), parkingAnalyticsTrackerProvider.get(), apiErrorHandlerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same providers in the same order and does
   * no other work.
   */
  public static AddPaymentViewModel_Factory create(
      Provider2<ParkingAppState> userPreferenceManagerProvider,
      Provider2<PaymentMeansRepository> repositoryProvider,
      Provider2<ParkingNavigator> navigatorProvider, Provider2<DialogPresenter> dialogUtilsProvider,
      Provider2<StringResources> stringsProvider,
      Provider2<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider,
      Provider2<ParkingErrorHandler> apiErrorHandlerProvider) {
    return new AddPaymentViewModel_Factory(userPreferenceManagerProvider, repositoryProvider, navigatorProvider, dialogUtilsProvider, stringsProvider, parkingAnalyticsTrackerProvider, apiErrorHandlerProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the view model directly, with no
   * providers involved.
   */
  public static AddPaymentViewModel newInstance(ParkingAppState userPreferenceManager,
      PaymentMeansRepository repository, ParkingNavigator navigator,
      DialogPresenter dialogUtils, StringResources strings,
      ParkingAnalyticsTracker parkingAnalyticsTracker, ParkingErrorHandler apiErrorHandler) {
    return new AddPaymentViewModel(userPreferenceManager, repository, navigator, dialogUtils, strings, parkingAnalyticsTracker, apiErrorHandler);
  }
}
