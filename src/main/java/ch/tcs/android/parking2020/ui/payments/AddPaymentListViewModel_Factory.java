/*
 * Builds AddPaymentListViewModel objects from four providers. get pulls a navigator, a
 * payment-mean cache and an analytics tracker for the constructor. It then pulls a second
 * navigator and stores it in the instance's navigator field through
 * AddPaymentListViewModel_MembersInjector. Each get call asks every provider again, so whether two
 * instances share a dependency depends on the providers passed in.
 */
package ch.tcs.android.parking2020.ui.payments;

import providers.Provider2;

import app.parking3.PaymentMeanCache;

import factories.Factory;

import app.parking.map2.ParkingAnalyticsTracker;

import app.navigation.ParkingNavigator;

public final class AddPaymentListViewModel_Factory implements Factory<AddPaymentListViewModel> {
  /**
   * This provider and navigatorProvider have the same type. The compiler cannot catch it if the
   * two are swapped in the constructor or in create.
   */
  private final Provider2<ParkingNavigator> parkingModuleNavigatorProvider;

  private final Provider2<PaymentMeanCache> paymentMeansManagerProvider;

  private final Provider2<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider;

  private final Provider2<ParkingNavigator> navigatorProvider;

  public AddPaymentListViewModel_Factory(
      Provider2<ParkingNavigator> parkingModuleNavigatorProvider,
      Provider2<PaymentMeanCache> paymentMeansManagerProvider,
      Provider2<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider,
      Provider2<ParkingNavigator> navigatorProvider) {
    this.parkingModuleNavigatorProvider = parkingModuleNavigatorProvider;
    this.paymentMeansManagerProvider = paymentMeansManagerProvider;
    this.parkingAnalyticsTrackerProvider = parkingAnalyticsTrackerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AddPaymentListViewModel get() {
    // The constructor runs before the field is set, so constructor code never sees the injected
    // navigator.
    AddPaymentListViewModel instance = newInstance(parkingModuleNavigatorProvider.get(), paymentMeansManagerProvider.get(), parkingAnalyticsTrackerProvider.get());
    AddPaymentListViewModel_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  public static AddPaymentListViewModel_Factory create(
      Provider2<ParkingNavigator> parkingModuleNavigatorProvider,
      Provider2<PaymentMeanCache> paymentMeansManagerProvider,
      Provider2<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider,
      Provider2<ParkingNavigator> navigatorProvider) {
    return new AddPaymentListViewModel_Factory(parkingModuleNavigatorProvider, paymentMeansManagerProvider, parkingAnalyticsTrackerProvider, navigatorProvider);
  }

  /**
   * Builds the view model without the field step, so the navigator field stays at whatever the
   * constructor left.
   */
  public static AddPaymentListViewModel newInstance(ParkingNavigator parkingModuleNavigator,
      PaymentMeanCache paymentMeansManager,
      ParkingAnalyticsTracker parkingAnalyticsTracker) {
    return new AddPaymentListViewModel(parkingModuleNavigator, paymentMeansManager, parkingAnalyticsTracker);
  }
}
