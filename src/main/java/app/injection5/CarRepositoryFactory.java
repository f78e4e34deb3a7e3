package app.injection5;

import app.parking.map2.ParkingAppState;
import app.parking3.VehicleApiCache;
import c10.a_2;
import ch.tcs.android.parking2020.data.network.CarApi;
import parking.repository.CarsRepository;
import ry.c_2;
import ry.f_2;

/**
 * Unscoped factory: each get() pulls all three dependencies and asks the module for a new
 * CarsRepository.
 */
public final class CarRepositoryFactory implements c_2<CarsRepository> {
  private final RepositoryModule module;

  private final a_2<CarApi> apiProvider;

  private final a_2<VehicleApiCache> storeProvider;

  private final a_2<ParkingAppState> mapperProvider;

  public CarRepositoryFactory(RepositoryModule module, a_2<CarApi> apiProvider,
                              a_2<VehicleApiCache> storeProvider,
                              a_2<ParkingAppState> mapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
  }

  public static CarRepositoryFactory create(RepositoryModule module,
                                            a_2<CarApi> apiProvider,
                                            a_2<VehicleApiCache> storeProvider,
                                            a_2<ParkingAppState> mapperProvider) {
    return new CarRepositoryFactory(module, apiProvider, storeProvider, mapperProvider);
  }

  public static CarsRepository provideCarRepository(RepositoryModule module, CarApi api,
                                                    VehicleApiCache store,
                                                    ParkingAppState mapper) {
    // f_2.e wraps the module result before return; the module call receives api, store and mapper
    // in that order.
    return f_2.e(module.provideCarRepository(api, store, mapper));
  }

  @Override
  public CarsRepository get() {
    // Provider order must match provideCarRepository's parameters: api, store, mapper.
    return provideCarRepository(module, apiProvider.get(), storeProvider.get(), mapperProvider.get());
  }
}
