/*
 * Fills the viewModelFactory field of a CreditInputFragment with a ParkingNavigator, taking a
 * fresh value from the provider on each injectMembers call.
 */
package app.credit;

import app.navigation.ParkingNavigator;

import ch.tcs.android.parking2020.ui.credit.CreditInputFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditInputFragmentInjector implements MembersInjector<CreditInputFragment> {
  private final Provider<ParkingNavigator> presenterProvider;

  public CreditInputFragmentInjector(Provider<ParkingNavigator> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CreditInputFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly from another package, so viewModelFactory must stay public on the
   * fragment.
   */
  public static void injectPresenter(CreditInputFragment instance, ParkingNavigator presenter) {
    instance.viewModelFactory = presenter;
  }
}
