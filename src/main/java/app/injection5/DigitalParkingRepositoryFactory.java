package app.injection5;

import app.login.RequestCheckInUrlUseCase;
import c10.a_2;
import ch.tcs.android.parking2020.data.network.DigitalParkingApi;
import ry.c_2;
import ry.f_2;

/**
 * Despite the repository naming, this factory yields a RequestCheckInUrlUseCase built by the
 * module.
 */
public final class DigitalParkingRepositoryFactory implements c_2<RequestCheckInUrlUseCase> {
    private final RepositoryModule module;

    private final a_2<DigitalParkingApi> apiProvider;

    public DigitalParkingRepositoryFactory(RepositoryModule module, a_2<DigitalParkingApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static DigitalParkingRepositoryFactory create(RepositoryModule module, a_2<DigitalParkingApi> apiProvider) {
        return new DigitalParkingRepositoryFactory(module, apiProvider);
    }

    public static RequestCheckInUrlUseCase provideDigitalParkingRepository(RepositoryModule module, DigitalParkingApi api) {
        // Module output passes through f_2.e before return.
        return f_2.e(module.provideDigitalParkingRepository(api));
    }

    @Override
    public RequestCheckInUrlUseCase get() {
        return provideDigitalParkingRepository(module, apiProvider.get());
    }
}
