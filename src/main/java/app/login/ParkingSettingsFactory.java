package app.login;

import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingMapperUtils;
import app.parking.map2.ParkingRemoteConfig;
import app.parking3.ProviderConfigRepository;
import c10.a_2;
import parking.repository.ParkingSpacesRepository;
import ry.c_2;

/**
 * Factory for RequestParkingsUseCase; the field names do not describe their types, so follow the
 * generics.
 */
public final class ParkingSettingsFactory implements c_2<RequestParkingsUseCase> {

    private final a_2<ParkingSpacesRepository> sessionProvider;
    private final a_2<ParkingMapperUtils> vehicleProvider;
    private final a_2<ParkingAppState> storeProvider;
    /**
     * This field holds the ParkingRemoteConfig provider, and accountProvider holds the
     * ProviderConfigRepository.
     */
    private final a_2<ParkingRemoteConfig> cardProvider;
    private final a_2<ProviderConfigRepository> accountProvider;

    public ParkingSettingsFactory(a_2<ParkingSpacesRepository> provider, a_2<ParkingMapperUtils> provider2, a_2<ParkingAppState> provider3, a_2<ParkingRemoteConfig> provider4, a_2<ProviderConfigRepository> provider5) {
        this.sessionProvider = provider;
        this.vehicleProvider = provider2;
        this.storeProvider = provider3;
        this.cardProvider = provider4;
        this.accountProvider = provider5;
    }

    public static ParkingSettingsFactory create(a_2<ParkingSpacesRepository> provider, a_2<ParkingMapperUtils> provider2, a_2<ParkingAppState> provider3, a_2<ParkingRemoteConfig> provider4, a_2<ProviderConfigRepository> provider5) {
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
