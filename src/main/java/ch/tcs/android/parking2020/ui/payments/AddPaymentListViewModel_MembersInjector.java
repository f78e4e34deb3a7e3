/*
 * Sets the navigator field of an AddPaymentListViewModel that already exists, reading a value from
 * the provider on each injectMembers call.
 */
package ch.tcs.android.parking2020.ui.payments;

import injectors.MembersInjector;

import providers.Provider2;

import app.navigation.ParkingNavigator;

public final class AddPaymentListViewModel_MembersInjector implements MembersInjector<AddPaymentListViewModel> {
  private final Provider2<ParkingNavigator> navigatorProvider;

  public AddPaymentListViewModel_MembersInjector(Provider2<ParkingNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(AddPaymentListViewModel instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<AddPaymentListViewModel> create(
      Provider2<ParkingNavigator> navigatorProvider) {
    return new AddPaymentListViewModel_MembersInjector(navigatorProvider);
  }

  /**
   * Static, so AddPaymentListViewModel_Factory can call it without an injector instance. It
   * overwrites any value set earlier.
   */
  public static void injectNavigator(AddPaymentListViewModel instance, ParkingNavigator navigator) {
    instance.navigator = navigator;
  }
}
