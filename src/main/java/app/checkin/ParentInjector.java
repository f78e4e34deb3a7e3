/*
 * Sets the parkingTimeUtils field of a CheckInFixedPriceViewHolder to a ParkingTimeFormatter,
 * either from the provider through injectMembers or from a value passed to the static setter.
 */
package app.checkin;

import app.parking.map2.ParkingTimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentInjector implements MembersInjector<CheckInFixedPriceViewHolder> {
  private final Provider<ParkingTimeFormatter> parkingTimeUtilsProvider;

  public ParentInjector(Provider<ParkingTimeFormatter> parkingTimeUtilsProvider) {
    this.parkingTimeUtilsProvider = parkingTimeUtilsProvider;
  }

  @Override
  public void injectMembers(CheckInFixedPriceViewHolder instance) {
    injectParkingTimeUtils(instance, parkingTimeUtilsProvider.get());
  }

  public static void injectParkingTimeUtils(CheckInFixedPriceViewHolder instance,
      ParkingTimeFormatter parkingTimeUtils) {
    // A plain field write, so the field must be visible from this package and a null value is
    // stored as is.
    instance.parkingTimeUtils = parkingTimeUtils;
  }
}
