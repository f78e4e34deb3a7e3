/*
 * Sets the two formatter fields of a CheckInPickerViewHolder, parkingTimeUtils and spanUtils, each
 * from its own provider; injectMembers delegates to the static setters, which assign a given value
 * directly.
 */
package app.checkin;

import app.parking.map2.CostTextFormatter;
import app.parking.map2.ParkingTimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HolderInjector implements MembersInjector<CheckInPickerViewHolder> {
  private final Provider<ParkingTimeFormatter> parkingTimeUtilsProvider;

  private final Provider<CostTextFormatter> spanUtilsProvider;

  public HolderInjector(Provider<ParkingTimeFormatter> parkingTimeUtilsProvider,
      Provider<CostTextFormatter> spanUtilsProvider) {
    this.parkingTimeUtilsProvider = parkingTimeUtilsProvider;
    this.spanUtilsProvider = spanUtilsProvider;
  }

  @Override
  public void injectMembers(CheckInPickerViewHolder instance) {
    // The two fields are independent, so this order only decides which provider is asked first; a
    // provider that throws here leaves the second field unset.
    injectParkingTimeUtils(instance, parkingTimeUtilsProvider.get());
    injectSpanUtils(instance, spanUtilsProvider.get());
  }

  public static void injectParkingTimeUtils(CheckInPickerViewHolder instance,
      ParkingTimeFormatter parkingTimeUtils) {
    instance.parkingTimeUtils = parkingTimeUtils;
  }

  public static void injectSpanUtils(CheckInPickerViewHolder instance, CostTextFormatter spanUtils) {
    instance.spanUtils = spanUtils;
  }
}
