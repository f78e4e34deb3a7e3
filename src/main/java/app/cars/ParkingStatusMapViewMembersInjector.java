package app.cars;

import ch.tcs.android.parking2020.ui.main.ParkingStatusMapView;

import app.parking3.VehicleApiCache;

import app.parking.map2.ParkingTimeFormatter;
import dagger.MembersInjector;

/**
 * These setters write the view's fields directly, with no null check, and a later call replaces
 * the earlier value.
 */
public final class ParkingStatusMapViewMembersInjector implements MembersInjector<ParkingStatusMapView> {
  public static void injectTimeFormatter(ParkingStatusMapView instance,
      ParkingTimeFormatter timeFormatter) {
    instance.timeFormatter = timeFormatter;
  }

  public static void injectVehicleApiCache(ParkingStatusMapView instance, VehicleApiCache vehicleApiCache) {
    instance.vehicleApiCache = vehicleApiCache;
  }
}
