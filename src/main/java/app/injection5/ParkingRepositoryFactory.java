/*
 * Supplies ParkingSpacesRepository for injection: get() pulls a ParkingApi from its provider and
 * hands it to the RepositoryModule's provideParkingRepository, returning only a non-null result.
 */
package app.injection5;

import javax.inject.Provider;
import ch.tcs.android.parking2020.data.network.ParkingApi;
import parking.repository.ParkingSpacesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkingRepositoryFactory implements Factory<ParkingSpacesRepository> {
  private final RepositoryModule module;

  private final Provider<ParkingApi> apiProvider;

  public ParkingRepositoryFactory(RepositoryModule module, Provider<ParkingApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * Only records the module and provider; no ParkingApi is requested until get() is called.
   */
  public static ParkingRepositoryFactory create(RepositoryModule module,
      Provider<ParkingApi> apiProvider) {
    return new ParkingRepositoryFactory(module, apiProvider);
  }

  public static ParkingSpacesRepository provideParkingRepository(RepositoryModule module,
      ParkingApi api) {
    // Result goes through Preconditions.checkNotNullFromProvides before being handed out.
    return Preconditions.checkNotNullFromProvides(module.provideParkingRepository(api));
  }

  @Override
  public ParkingSpacesRepository get() {
    // Each call invokes the module afresh; this factory keeps no reference to earlier results.
    return provideParkingRepository(module, apiProvider.get());
  }
}
