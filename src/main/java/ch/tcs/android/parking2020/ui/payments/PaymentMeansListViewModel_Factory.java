/*
 * Builds PaymentMeansListViewModel objects from nine providers, using the constructor only. The
 * constructor stores the providers. Each get call resolves all nine in constructor order and hands
 * them to newInstance, so every view model gets whatever the providers return at that moment. No
 * field is set after construction.
 */
package ch.tcs.android.parking2020.ui.payments;

import providers.Provider2;

import app.parking3.PaymentMeanCache;

import factories.Factory;

import app.parking.map2.DialogPresenter;
import app.parking.map2.ParkingAnalyticsTracker;
import app.parking.map2.ParkingAppState;
import app.parking.map2.SnackbarHelper;
import app.parking.map2.ToastMessenger;

import parking.repository.PaymentMeansRepository;

import app.navigation.ParkingNavigator;

import app.strings2.StringResources;

public final class PaymentMeansListViewModel_Factory implements Factory<PaymentMeansListViewModel> {
  private final Provider2<ParkingAppState> userPreferenceManagerProvider;

  private final Provider2<PaymentMeansRepository> repositoryProvider;

  private final Provider2<PaymentMeanCache> paymentsMeansManagerProvider;

  private final Provider2<ParkingNavigator> navigatorProvider;

  private final Provider2<DialogPresenter> dialogUtilsProvider;

  private final Provider2<StringResources> stringsProvider;

  private final Provider2<ToastMessenger> toastUtilsProvider;

  private final Provider2<SnackbarHelper> snackbarUtilsProvider;

  private final Provider2<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider;

  /**
   * Only stores the providers. Dependencies are obtained later, once per get call.
   */
  public PaymentMeansListViewModel_Factory(Provider2<ParkingAppState> userPreferenceManagerProvider,
      Provider2<PaymentMeansRepository> repositoryProvider,
      Provider2<PaymentMeanCache> paymentsMeansManagerProvider,
      Provider2<ParkingNavigator> navigatorProvider, Provider2<DialogPresenter> dialogUtilsProvider,
      Provider2<StringResources> stringsProvider, Provider2<ToastMessenger> toastUtilsProvider,
      Provider2<SnackbarHelper> snackbarUtilsProvider,
      Provider2<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider) {
    this.userPreferenceManagerProvider = userPreferenceManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.paymentsMeansManagerProvider = paymentsMeansManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.stringsProvider = stringsProvider;
    this.toastUtilsProvider = toastUtilsProvider;
    this.snackbarUtilsProvider = snackbarUtilsProvider;
    this.parkingAnalyticsTrackerProvider = parkingAnalyticsTrackerProvider;
  }

  @Override
  public PaymentMeansListViewModel get() {
    // All nine parameter types differ, so a wrong argument order against
    // PaymentMeansListViewModel's constructor fails to compile. Any dependency added to that
    // constructor must be added here, in create, in newInstance and as a field.
    return newInstance(userPreferenceManagerProvider.get(), repositoryProvider.get(), paymentsMeansManagerProvider.get(), navigatorProvider.get(), dialogUtilsProvider.get(), stringsProvider.get(), toastUtilsProvider.get(), snackbarUtilsProvider.get(), parkingAnalyticsTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order.
   */
  public static PaymentMeansListViewModel_Factory create(
      Provider2<ParkingAppState> userPreferenceManagerProvider,
      Provider2<PaymentMeansRepository> repositoryProvider,
      Provider2<PaymentMeanCache> paymentsMeansManagerProvider,
      Provider2<ParkingNavigator> navigatorProvider, Provider2<DialogPresenter> dialogUtilsProvider,
      Provider2<StringResources> stringsProvider, Provider2<ToastMessenger> toastUtilsProvider,
      Provider2<SnackbarHelper> snackbarUtilsProvider,
      Provider2<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider) {
    return new PaymentMeansListViewModel_Factory(userPreferenceManagerProvider, repositoryProvider, paymentsMeansManagerProvider, navigatorProvider, dialogUtilsProvider, stringsProvider, toastUtilsProvider, snackbarUtilsProvider, parkingAnalyticsTrackerProvider);
  }

  /**
   * Builds the view model from values the caller already holds, skipping the providers entirely.
   */
  public static PaymentMeansListViewModel newInstance(ParkingAppState userPreferenceManager,
      PaymentMeansRepository repository, PaymentMeanCache paymentsMeansManager,
      ParkingNavigator navigator, DialogPresenter dialogUtils, StringResources strings,
      ToastMessenger toastUtils, SnackbarHelper snackbarUtils,
      ParkingAnalyticsTracker parkingAnalyticsTracker) {
    return new PaymentMeansListViewModel(userPreferenceManager, repository, paymentsMeansManager, navigator, dialogUtils, strings, toastUtils, snackbarUtils, parkingAnalyticsTracker);
  }
}
