package app.login;

import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingMapperUtils;
import app.parking.map2.ParkingRemoteConfig;
import app.parking3.ProviderConfigRepository;
import javax.inject.Provider;
import parking.repository.ParkingSpacesRepository;
import dagger.internal.Factory;

/**
 * Factory for RequestParkingsUseCase; the field names do not describe their types, so follow the
 * generics.
 */
public final class ParkingSettingsFactory implements Factory<RequestParkingsUseCase> {

    private final Provider<ParkingSpacesRepository> sessionProvider;
    private final Provider<ParkingMapperUtils> vehicleProvider;
    private final Provider<ParkingAppState> storeProvider;
    /**
     * This field holds the ParkingRemoteConfig provider, and accountProvider holds the
     * ProviderConfigRepository.
     */
    private final Provider<ParkingRemoteConfig> cardProvider;
    private final Provider<ProviderConfigRepository> accountProvider;

    public ParkingSettingsFactory(Provider<ParkingSpacesRepository> provider, Provider<ParkingMapperUtils> provider2, Provider<ParkingAppState> provider3, Provider<ParkingRemoteConfig> provider4, Provider<ProviderConfigRepository> provider5) {
        this.sessionProvider = provider;
        this.vehicleProvider = provider2;
        this.storeProvider = provider3;
        this.cardProvider = provider4;
        this.accountProvider = provider5;
    }

    public static ParkingSettingsFactory create(Provider<ParkingSpacesRepository> provider, Provider<ParkingMapperUtils> provider2, Provider<ParkingAppState> provider3, Provider<ParkingRemoteConfig> provider4, Provider<ProviderConfigRepository> provider5) {
        return new ParkingSettingsFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * The parameters map one-to-one, in order, onto the RequestParkingsUseCase constructor; two of
     * them share no type, so a swap would fail to compile.
     */
    public static RequestParkingsUseCase newInstance(ParkingSpacesRepository parkingSpacesRepository, ParkingMapperUtils parkingMapperUtils, ParkingAppState parkingAppState, ParkingRemoteConfig parkingRemoteConfig, ProviderConfigRepository providerConfigRepository) {
        return new RequestParkingsUseCase(parkingSpacesRepository, parkingMapperUtils, parkingAppState, parkingRemoteConfig, providerConfigRepository);
    }

    @Override
    public RequestParkingsUseCase get() {
        // This builds a new use case each call, resolving the providers in the same order as the
        // constructor.
        return newInstance(this.sessionProvider.get(), this.vehicleProvider.get(), this.storeProvider.get(), this.cardProvider.get(), this.accountProvider.get());
    }
}
