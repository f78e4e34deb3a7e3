package ongoing;

import app.context2.LanguageProvider;
import app.parking.ParkingAddressResolver;
import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingMapperUtils;
import app.parking.map2.ParkingTimeFormatter;
import app.parking3.VehicleApiCache;

import c10.a_2;

import ry.c_2;

/**
 * Factory that creates {@link OngoingOffStreetViewModel} instances from its providers.
 */
public final class ParkingDetailFactory implements c_2<OngoingOffStreetViewModel> {
  /**
   * Each field holds a provider, not a value, so the dependency is resolved anew on every get()
   * call rather than once at construction.
   */
  private final a_2<ParkingAppState> parkingProvider;

  private final a_2<LanguageProvider> settingsProvider;

  private final a_2<ParkingTimeFormatter> receiptStoreProvider;

  private final a_2<ParkingAddressResolver> accountProvider;

  private final a_2<VehicleApiCache> receiptProvider;

  private final a_2<ParkingMapperUtils> vehicleProvider;

  public ParkingDetailFactory(a_2<ParkingAppState> parkingProvider,
      a_2<LanguageProvider> settingsProvider,
      a_2<ParkingTimeFormatter> receiptStoreProvider,
      a_2<ParkingAddressResolver> accountProvider,
      a_2<VehicleApiCache> receiptProvider, a_2<ParkingMapperUtils> vehicleProvider) {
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

  public static ParkingDetailFactory create(a_2<ParkingAppState> parkingProvider,
      a_2<LanguageProvider> settingsProvider,
      a_2<ParkingTimeFormatter> receiptStoreProvider,
      a_2<ParkingAddressResolver> accountProvider,
      a_2<VehicleApiCache> receiptProvider, a_2<ParkingMapperUtils> vehicleProvider) {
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
