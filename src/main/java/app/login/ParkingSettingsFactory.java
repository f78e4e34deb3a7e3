/*
 * Builds RequestParkingsUseCase instances for dependency injection from five collaborators: the
 * parking spaces repository, ParkingMapperUtils, the ParkingAppState, the ParkingRemoteConfig and
 * the provider config repository. The constructor and create only hold the providers; get()
 * resolves each one and hands the results to newInstance, which calls the use case constructor.
 * Because providers are resolved lazily, building this factory does not require any of the five
 * dependencies to exist yet.
 */
package app.login;

import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingMapperUtils;
import app.parking.map2.ParkingRemoteConfig;
import app.parking3.ProviderConfigRepository;
import javax.inject.Provider;
import parking.repository.ParkingSpacesRepository;
import dagger.internal.Factory;

/**
 * Factory for RequestParkingsUseCase.
 */
public final class ParkingSettingsFactory implements Factory<RequestParkingsUseCase> {

    /**
     * Providers are stored rather than values so that each get() can ask for the current instance;
     * the field order mirrors the newInstance parameter list.
     */
    private final Provider<ParkingSpacesRepository> parkingSpacesRepositoryProvider;
    private final Provider<ParkingMapperUtils> parkingMapperUtilsProvider;
    private final Provider<ParkingAppState> parkingAppStateProvider;
    private final Provider<ParkingRemoteConfig> parkingRemoteConfigProvider;
    private final Provider<ProviderConfigRepository> providerConfigRepositoryProvider;

    public ParkingSettingsFactory(Provider<ParkingSpacesRepository> parkingSpacesRepositoryProvider, Provider<ParkingMapperUtils> parkingMapperUtilsProvider, Provider<ParkingAppState> parkingAppStateProvider, Provider<ParkingRemoteConfig> parkingRemoteConfigProvider, Provider<ProviderConfigRepository> providerConfigRepositoryProvider) {
        this.parkingSpacesRepositoryProvider = parkingSpacesRepositoryProvider;
        this.parkingMapperUtilsProvider = parkingMapperUtilsProvider;
        this.parkingAppStateProvider = parkingAppStateProvider;
        this.parkingRemoteConfigProvider = parkingRemoteConfigProvider;
        this.providerConfigRepositoryProvider = providerConfigRepositoryProvider;
    }

    public static ParkingSettingsFactory create(Provider<ParkingSpacesRepository> parkingSpacesRepositoryProvider, Provider<ParkingMapperUtils> parkingMapperUtilsProvider, Provider<ParkingAppState> parkingAppStateProvider, Provider<ParkingRemoteConfig> parkingRemoteConfigProvider, Provider<ProviderConfigRepository> providerConfigRepositoryProvider) {
        return new ParkingSettingsFactory(parkingSpacesRepositoryProvider, parkingMapperUtilsProvider, parkingAppStateProvider, parkingRemoteConfigProvider, providerConfigRepositoryProvider);
    }

    /**
     * This method is static, so callers that already hold the five dependencies can build the use
     * case without any providers.
     */
    public static RequestParkingsUseCase newInstance(ParkingSpacesRepository parkingSpacesRepository, ParkingMapperUtils parkingMapperUtils, ParkingAppState parkingAppState, ParkingRemoteConfig parkingRemoteConfig, ProviderConfigRepository providerConfigRepository) {
        return new RequestParkingsUseCase(parkingSpacesRepository, parkingMapperUtils, parkingAppState, parkingRemoteConfig, providerConfigRepository);
    }

    @Override
    public RequestParkingsUseCase get() {
        // Resolves all five providers on each call and yields a new use case every time.
        return newInstance(this.parkingSpacesRepositoryProvider.get(), this.parkingMapperUtilsProvider.get(), this.parkingAppStateProvider.get(), this.parkingRemoteConfigProvider.get(), this.providerConfigRepositoryProvider.get());
    }
}
