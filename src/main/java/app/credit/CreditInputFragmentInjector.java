package app.credit;

import app.navigation.ParkingNavigator;

import ch.tcs.android.parking2020.ui.credit.CreditInputFragment;

import dagger.MembersInjector;

public final class CreditInputFragmentInjector implements MembersInjector<CreditInputFragment> {
  /**
   * Writes the field directly, so it must be non-private and typed to accept a ParkingNavigator.
   */
  public static void injectPresenter(CreditInputFragment instance, ParkingNavigator presenter) {
    instance.viewModelFactory = presenter;
  }
}
