/*
 * Builds PaymentPresenter instances for dependency injection from five collaborators: the parking
 * spaces and cars repositories, an OngoingParkingManager, the provider config repository and the
 * ParkingAppState. The constructor and create store only the providers, and nothing is resolved
 * until get() is called. Each get() resolves all five and forwards them to newInstance, which
 * constructs a new presenter, so every call returns a distinct PaymentPresenter even when the
 * underlying dependencies are shared.
 */
package app.login;

import app.parking.map2.ParkingAppState;
import app.parking3.ProviderConfigRepository;
import app.viewmodel3.OngoingParkingManager;
import javax.inject.Provider;
import parking.repository.CarsRepository;
import parking.repository.ParkingSpacesRepository;
import dagger.internal.Factory;

/**
 * Factory for PaymentPresenter.
 */
public final class PaymentPresenterFactory implements Factory<PaymentPresenter> {

    /**
     * The fields follow the parameter order of newInstance and the PaymentPresenter constructor;
     * keep them aligned when adding or removing a dependency.
     */
    private final Provider<ParkingSpacesRepository> parkingSpacesRepositoryProvider;
    private final Provider<CarsRepository> carsRepositoryProvider;
    private final Provider<OngoingParkingManager> ongoingParkingManagerProvider;
    private final Provider<ProviderConfigRepository> providerConfigRepositoryProvider;
    private final Provider<ParkingAppState> parkingAppStateProvider;

    public PaymentPresenterFactory(Provider<ParkingSpacesRepository> parkingSpacesRepositoryProvider, Provider<CarsRepository> carsRepositoryProvider, Provider<OngoingParkingManager> ongoingParkingManagerProvider, Provider<ProviderConfigRepository> providerConfigRepositoryProvider, Provider<ParkingAppState> parkingAppStateProvider) {
        this.parkingSpacesRepositoryProvider = parkingSpacesRepositoryProvider;
        this.carsRepositoryProvider = carsRepositoryProvider;
        this.ongoingParkingManagerProvider = ongoingParkingManagerProvider;
        this.providerConfigRepositoryProvider = providerConfigRepositoryProvider;
        this.parkingAppStateProvider = parkingAppStateProvider;
    }

    public static PaymentPresenterFactory create(Provider<ParkingSpacesRepository> parkingSpacesRepositoryProvider, Provider<CarsRepository> carsRepositoryProvider, Provider<OngoingParkingManager> ongoingParkingManagerProvider, Provider<ProviderConfigRepository> providerConfigRepositoryProvider, Provider<ParkingAppState> parkingAppStateProvider) {
        return new PaymentPresenterFactory(parkingSpacesRepositoryProvider, carsRepositoryProvider, ongoingParkingManagerProvider, providerConfigRepositoryProvider, parkingAppStateProvider);
    }

    /**
     * Usable without providers when all five dependencies are already available; get() is a thin
     * wrapper over it.
     */
    public static PaymentPresenter newInstance(ParkingSpacesRepository parkingSpacesRepository, CarsRepository carsRepository, OngoingParkingManager ongoingParkingManager, ProviderConfigRepository providerConfigRepository, ParkingAppState parkingAppState) {
        return new PaymentPresenter(parkingSpacesRepository, carsRepository, ongoingParkingManager, providerConfigRepository, parkingAppState);
    }

    @Override
    public PaymentPresenter get() {
        // Any exception from a provider propagates out of this call unchanged, and the providers
        // after it are then not asked.
        return newInstance(this.parkingSpacesRepositoryProvider.get(), this.carsRepositoryProvider.get(), this.ongoingParkingManagerProvider.get(), this.providerConfigRepositoryProvider.get(), this.parkingAppStateProvider.get());
    }
}
