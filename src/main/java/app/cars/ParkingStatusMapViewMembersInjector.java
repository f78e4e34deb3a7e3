/*
 * Sets the time formatter and vehicle API cache fields of a ParkingStatusMapView. injectMembers
 * resolves both providers and writes the values through the static inject methods, which can also
 * be used one at a time.
 */
package app.cars;

import ch.tcs.android.parking2020.ui.main.ParkingStatusMapView;

import app.parking3.VehicleApiCache;

import app.parking.map2.ParkingTimeFormatter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ParkingStatusMapViewMembersInjector implements MembersInjector<ParkingStatusMapView> {
  private final Provider<ParkingTimeFormatter> timeFormatterProvider;

  private final Provider<VehicleApiCache> vehicleApiCacheProvider;

  public ParkingStatusMapViewMembersInjector(Provider<ParkingTimeFormatter> timeFormatterProvider,
      Provider<VehicleApiCache> vehicleApiCacheProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
    this.vehicleApiCacheProvider = vehicleApiCacheProvider;
  }

  @Override
  public void injectMembers(ParkingStatusMapView instance) {
    // Each call refreshes both fields from the providers; if the formatter provider throws, the
    // cache field is left as it was.
    injectTimeFormatter(instance, timeFormatterProvider.get());
    injectVehicleApiCache(instance, vehicleApiCacheProvider.get());
  }
  public static void injectTimeFormatter(ParkingStatusMapView instance,
      ParkingTimeFormatter timeFormatter) {
    instance.timeFormatter = timeFormatter;
  }

  public static void injectVehicleApiCache(ParkingStatusMapView instance, VehicleApiCache vehicleApiCache) {
    instance.vehicleApiCache = vehicleApiCache;
  }
}
