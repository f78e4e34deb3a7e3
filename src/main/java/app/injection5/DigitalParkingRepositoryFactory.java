/*
 * Provides a RequestCheckInUrlUseCase for injection by taking a DigitalParkingApi from its
 * provider and passing it to the RepositoryModule's provideDigitalParkingRepository, failing with
 * NullPointerException if that returns null.
 */
package app.injection5;

import app.login.RequestCheckInUrlUseCase;
import javax.inject.Provider;
import ch.tcs.android.parking2020.data.network.DigitalParkingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DigitalParkingRepositoryFactory implements Factory<RequestCheckInUrlUseCase> {
    private final RepositoryModule module;

    private final Provider<DigitalParkingApi> apiProvider;

    public DigitalParkingRepositoryFactory(RepositoryModule module, Provider<DigitalParkingApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static DigitalParkingRepositoryFactory create(RepositoryModule module, Provider<DigitalParkingApi> apiProvider) {
        return new DigitalParkingRepositoryFactory(module, apiProvider);
    }

    public static RequestCheckInUrlUseCase provideDigitalParkingRepository(RepositoryModule module, DigitalParkingApi api) {
        // Module output passes through Preconditions.checkNotNullFromProvides before return.
        return Preconditions.checkNotNullFromProvides(module.provideDigitalParkingRepository(api));
    }

    @Override
    public RequestCheckInUrlUseCase get() {
        // The api is fetched on every get(), so the module method runs once per request rather
        // than once per factory, and this factory keeps no earlier result.
        return provideDigitalParkingRepository(module, apiProvider.get());
    }
}
