package app.cars;

import ch.tcs.android.parking2020.ui.main.ParkingStatusMapView;

import app.parking3.VehicleApiCache;

import app.parking.map2.ParkingTimeFormatter;
import py.a_2;

/**
 * These setters write the view's fields directly, with no null check, and a later call replaces
 * the earlier value.
 */
public final class ParkingStatusMapViewMembersInjector implements a_2<ParkingStatusMapView> {
  public static void injectTimeFormatter(ParkingStatusMapView instance,
      ParkingTimeFormatter timeFormatter) {
    instance.timeFormatter = timeFormatter;
  }

  public static void injectVehicleApiCache(ParkingStatusMapView instance, VehicleApiCache vehicleApiCache) {
    instance.vehicleApiCache = vehicleApiCache;
  }
}
