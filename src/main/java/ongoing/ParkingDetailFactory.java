/*
 * Creates OngoingOffStreetViewModel objects for dependency injection. get reads one value from
 * each of six providers and hands them to newInstance, which passes them to the constructor in the
 * same order. The constructor and create only store the providers, and nothing is queried until
 * get runs, so building the factory costs no dependency lookups.
 */
package ongoing;

import app.context2.LanguageProvider;
import app.parking.ParkingAddressResolver;
import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingMapperUtils;
import app.parking.map2.ParkingTimeFormatter;
import app.parking3.VehicleApiCache;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Factory that creates {@link OngoingOffStreetViewModel} instances from its providers.
 */
public final class ParkingDetailFactory implements Factory<OngoingOffStreetViewModel> {
  /**
   * Typed by ParkingAppState; only the type and position take part in wiring, not the field or
   * parameter name.
   */
  private final Provider<ParkingAppState> userPreferenceManagerProvider;

  private final Provider<LanguageProvider> appLanguageProviderProvider;

  private final Provider<ParkingTimeFormatter> parkingTimeUtilsProvider;

  private final Provider<ParkingAddressResolver> geocoderProvider;

  private final Provider<VehicleApiCache> vehicleManagerProvider;

  private final Provider<ParkingMapperUtils> parkingMapperUtilsProvider;

  public ParkingDetailFactory(Provider<ParkingAppState> userPreferenceManagerProvider,
      Provider<LanguageProvider> appLanguageProviderProvider,
      Provider<ParkingTimeFormatter> parkingTimeUtilsProvider,
      Provider<ParkingAddressResolver> geocoderProvider,
      Provider<VehicleApiCache> vehicleManagerProvider, Provider<ParkingMapperUtils> parkingMapperUtilsProvider) {
    this.userPreferenceManagerProvider = userPreferenceManagerProvider;
    this.appLanguageProviderProvider = appLanguageProviderProvider;
    this.parkingTimeUtilsProvider = parkingTimeUtilsProvider;
    this.geocoderProvider = geocoderProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.parkingMapperUtilsProvider = parkingMapperUtilsProvider;
  }

  /**
   * Each call yields a new view model; whether the six dependencies are the same objects across
   * calls is up to the providers.
   */
  @Override
  public OngoingOffStreetViewModel get() {
    return newInstance(userPreferenceManagerProvider.get(), appLanguageProviderProvider.get(), parkingTimeUtilsProvider.get(), geocoderProvider.get(), vehicleManagerProvider.get(), parkingMapperUtilsProvider.get());
  }

  public static ParkingDetailFactory create(Provider<ParkingAppState> userPreferenceManagerProvider,
      Provider<LanguageProvider> appLanguageProviderProvider,
      Provider<ParkingTimeFormatter> parkingTimeUtilsProvider,
      Provider<ParkingAddressResolver> geocoderProvider,
      Provider<VehicleApiCache> vehicleManagerProvider, Provider<ParkingMapperUtils> parkingMapperUtilsProvider) {
    return new ParkingDetailFactory(userPreferenceManagerProvider, appLanguageProviderProvider, parkingTimeUtilsProvider, geocoderProvider, vehicleManagerProvider, parkingMapperUtilsProvider);
  }

  /**
   * Arguments reach the constructor by position in this order, so a change to the
   * OngoingOffStreetViewModel constructor's parameter list needs the same change here, in get and
   * in create.
   */
  public static OngoingOffStreetViewModel newInstance(ParkingAppState userPreferenceManager,
      LanguageProvider appLanguageProvider, ParkingTimeFormatter parkingTimeUtils,
      ParkingAddressResolver geocoder, VehicleApiCache vehicleManager,
      ParkingMapperUtils parkingMapperUtils) {
    return new OngoingOffStreetViewModel(userPreferenceManager, appLanguageProvider, parkingTimeUtils, geocoder, vehicleManager, parkingMapperUtils);
  }
}
