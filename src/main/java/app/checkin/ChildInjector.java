/*
 * Sets a view holder's spanUtils field to a CostTextFormatter; injectMembers pulls the value from
 * the provider, while the static method lets callers assign one they already hold.
 */
package app.checkin;

import app.parking.map2.CostTextFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildInjector implements MembersInjector<CheckInActiveParkingViewHolder> {
  private final Provider<CostTextFormatter> spanUtilsProvider;

  public ChildInjector(Provider<CostTextFormatter> spanUtilsProvider) {
    this.spanUtilsProvider = spanUtilsProvider;
  }

  @Override
  public void injectMembers(CheckInActiveParkingViewHolder instance) {
    // The provider is asked on every call, so injecting twice may assign a different formatter.
    injectSpanUtils(instance, spanUtilsProvider.get());
  }

  public static void injectSpanUtils(CheckInActiveParkingViewHolder instance, CostTextFormatter spanUtils) {
    instance.spanUtils = spanUtils;
  }
}
