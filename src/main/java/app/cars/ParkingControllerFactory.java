/*
 * Builds a CarsViewModel from a CarsRepository, a ParkingAppState, a ParkingAnalyticsTracker and a
 * ParkingErrorHandler. The constructor and create only store the providers. get() resolves all
 * four and passes them to provideInstance, which calls the CarsViewModel constructor directly, so
 * each get() yields a new view model.
 */
package app.cars;

import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingAnalyticsTracker;
import app.parking.map2.ParkingErrorHandler;
import parking.repository.CarsRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ParkingControllerFactory implements Factory<CarsViewModel> {
  private final Provider<CarsRepository> carsRepository;

  /**
   * Supplies the ParkingAppState that is passed as the second CarsViewModel argument.
   */
  private final Provider<ParkingAppState> userPreferenceManager;

  private final Provider<ParkingAnalyticsTracker> parkingAnalyticsTracker;

  private final Provider<ParkingErrorHandler> parkingErrorHandler;

  public ParkingControllerFactory(Provider<CarsRepository> carsRepository,
      Provider<ParkingAppState> userPreferenceManager,
      Provider<ParkingAnalyticsTracker> parkingAnalyticsTracker,
      Provider<ParkingErrorHandler> parkingErrorHandler) {
    this.carsRepository = carsRepository;
    this.userPreferenceManager = userPreferenceManager;
    this.parkingAnalyticsTracker = parkingAnalyticsTracker;
    this.parkingErrorHandler = parkingErrorHandler;
  }

  public static ParkingControllerFactory create(Provider<CarsRepository> carsRepository,
      Provider<ParkingAppState> userPreferenceManager,
      Provider<ParkingAnalyticsTracker> parkingAnalyticsTracker,
      Provider<ParkingErrorHandler> parkingErrorHandler) {
    return new ParkingControllerFactory(carsRepository, userPreferenceManager, parkingAnalyticsTracker, parkingErrorHandler);
  }

  public static CarsViewModel provideInstance(CarsRepository carsRepository,
      ParkingAppState userPreferenceManager,
      ParkingAnalyticsTracker parkingAnalyticsTracker, ParkingErrorHandler parkingErrorHandler) {
    // The argument order must match the CarsViewModel constructor. No null checks are made here,
    // unlike the module-backed factories.
    return new CarsViewModel(carsRepository, userPreferenceManager, parkingAnalyticsTracker, parkingErrorHandler);
  }

  @Override
  public CarsViewModel get() {
    // Providers are resolved left to right in argument order, so a provider that throws stops the
    // later ones from being called and no view model is built.
    return provideInstance(carsRepository.get(), userPreferenceManager.get(), parkingAnalyticsTracker.get(), parkingErrorHandler.get());
  }
}
