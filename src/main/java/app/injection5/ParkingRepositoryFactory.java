package app.injection5;

import c10.a_2;
import ch.tcs.android.parking2020.data.network.ParkingApi;
import parking.repository.ParkingSpacesRepository;
import ry.c_2;
import ry.f_2;

/**
 * Factory for ParkingSpacesRepository; each get() resolves the api and asks the module anew.
 */
public final class ParkingRepositoryFactory implements c_2<ParkingSpacesRepository> {
  private final RepositoryModule module;

  private final a_2<ParkingApi> apiProvider;

  public ParkingRepositoryFactory(RepositoryModule module, a_2<ParkingApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static ParkingRepositoryFactory create(RepositoryModule module,
      a_2<ParkingApi> apiProvider) {
    return new ParkingRepositoryFactory(module, apiProvider);
  }

  public static ParkingSpacesRepository provideParkingRepository(RepositoryModule module,
      ParkingApi api) {
    // Result goes through f_2.e before being handed out.
    return f_2.e(module.provideParkingRepository(api));
  }

  @Override
  public ParkingSpacesRepository get() {
    return provideParkingRepository(module, apiProvider.get());
  }
}
