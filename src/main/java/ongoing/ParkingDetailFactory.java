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
   * Each field holds a provider, not a value, so the dependency is resolved anew on every get()
   * call rather than once at construction.
   */
  private final Provider<ParkingAppState> parkingProvider;

  private final Provider<LanguageProvider> settingsProvider;

  private final Provider<ParkingTimeFormatter> receiptStoreProvider;

  private final Provider<ParkingAddressResolver> accountProvider;

  private final Provider<VehicleApiCache> receiptProvider;

  private final Provider<ParkingMapperUtils> vehicleProvider;

  public ParkingDetailFactory(Provider<ParkingAppState> parkingProvider,
      Provider<LanguageProvider> settingsProvider,
      Provider<ParkingTimeFormatter> receiptStoreProvider,
      Provider<ParkingAddressResolver> accountProvider,
      Provider<VehicleApiCache> receiptProvider, Provider<ParkingMapperUtils> vehicleProvider) {
    this.parkingProvider = parkingProvider;
    this.settingsProvider = settingsProvider;
    this.receiptStoreProvider = receiptStoreProvider;
    this.accountProvider = accountProvider;
    this.receiptProvider = receiptProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public OngoingOffStreetViewModel get() {
    // Arguments are passed positionally in the order newInstance declares them; reordering
    // providers here without matching that order would hand the wrong object to the view model.
    return newInstance(parkingProvider.get(), settingsProvider.get(), receiptStoreProvider.get(), accountProvider.get(), receiptProvider.get(), vehicleProvider.get());
  }

  public static ParkingDetailFactory create(Provider<ParkingAppState> parkingProvider,
      Provider<LanguageProvider> settingsProvider,
      Provider<ParkingTimeFormatter> receiptStoreProvider,
      Provider<ParkingAddressResolver> accountProvider,
      Provider<VehicleApiCache> receiptProvider, Provider<ParkingMapperUtils> vehicleProvider) {
    return new ParkingDetailFactory(parkingProvider, settingsProvider, receiptStoreProvider, accountProvider, receiptProvider, vehicleProvider);
  }

  /**
   * Static entry point that builds the view model directly from resolved values, letting callers
   * skip the provider layer entirely.
   */
  public static OngoingOffStreetViewModel newInstance(ParkingAppState parkingState,
      LanguageProvider settings, ParkingTimeFormatter receiptStore,
      ParkingAddressResolver account, VehicleApiCache receiptScreenData,
      ParkingMapperUtils vehicleUtils) {
    return new OngoingOffStreetViewModel(parkingState, settings, receiptStore, account, receiptScreenData, vehicleUtils);
  }
}
