/*
 * Supplies CarsRepository instances for dependency injection: get() reads a CarApi, a
 * VehicleApiCache and a ParkingAppState from its providers and passes them, with the
 * RepositoryModule, to the module's provideCarRepository. The module holds the creation logic;
 * this class only gathers arguments and rejects a null result.
 */
package app.injection5;

import app.parking.map2.ParkingAppState;
import app.parking3.VehicleApiCache;
import javax.inject.Provider;
import ch.tcs.android.parking2020.data.network.CarApi;
import parking.repository.CarsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarRepositoryFactory implements Factory<CarsRepository> {
  private final RepositoryModule module;

  private final Provider<CarApi> apiProvider;

  /**
   * Named storeProvider, but yields the VehicleApiCache given to the module as its store argument.
   */
  private final Provider<VehicleApiCache> storeProvider;

  private final Provider<ParkingAppState> userPreferenceManagerProvider;

  public CarRepositoryFactory(RepositoryModule module, Provider<CarApi> apiProvider,
                              Provider<VehicleApiCache> storeProvider,
                              Provider<ParkingAppState> userPreferenceManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.userPreferenceManagerProvider = userPreferenceManagerProvider;
  }

  /**
   * Only stores the providers; none is called until get(), so dependencies are resolved at request
   * time rather than at creation.
   */
  public static CarRepositoryFactory create(RepositoryModule module,
                                            Provider<CarApi> apiProvider,
                                            Provider<VehicleApiCache> storeProvider,
                                            Provider<ParkingAppState> userPreferenceManagerProvider) {
    return new CarRepositoryFactory(module, apiProvider, storeProvider, userPreferenceManagerProvider);
  }

  /**
   * Callable without a factory instance when the caller already holds the three dependencies; a
   * null module result raises NullPointerException through Preconditions.
   */
  public static CarsRepository provideCarRepository(RepositoryModule module, CarApi api,
                                                    VehicleApiCache store,
                                                    ParkingAppState userPreferenceManager) {
    // Preconditions.checkNotNullFromProvides wraps the module result before return; the module call receives api, store and userPreferenceManager
    // in that order.
    return Preconditions.checkNotNullFromProvides(module.provideCarRepository(api, store, userPreferenceManager));
  }

  @Override
  public CarsRepository get() {
    // Provider order must match provideCarRepository's parameters: api, store, userPreferenceManager.
    return provideCarRepository(module, apiProvider.get(), storeProvider.get(), userPreferenceManagerProvider.get());
  }
}
