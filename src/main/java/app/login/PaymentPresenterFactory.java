package app.login;

import app.parking.map2.ParkingAppState;
import app.parking3.ProviderConfigRepository;
import app.viewmodel3.OngoingParkingManager;
import javax.inject.Provider;
import parking.repository.CarsRepository;
import parking.repository.ParkingSpacesRepository;
import dagger.internal.Factory;

/**
 * Factory for PaymentPresenter; the field names are unrelated to the types they carry, so rely on
 * the generic types.
 */
public final class PaymentPresenterFactory implements Factory<PaymentPresenter> {

    private final Provider<ParkingSpacesRepository> sessionProvider;
    private final Provider<CarsRepository> accountProvider;
    /**
     * This field supplies the OngoingParkingManager, and the next one supplies the
     * ProviderConfigRepository.
     */
    private final Provider<OngoingParkingManager> paymentProvider;
    private final Provider<ProviderConfigRepository> vehicleProvider;
    private final Provider<ParkingAppState> storeProvider;

    public PaymentPresenterFactory(Provider<ParkingSpacesRepository> provider, Provider<CarsRepository> provider2, Provider<OngoingParkingManager> provider3, Provider<ProviderConfigRepository> provider4, Provider<ParkingAppState> provider5) {
        this.sessionProvider = provider;
        this.accountProvider = provider2;
        this.paymentProvider = provider3;
        this.vehicleProvider = provider4;
        this.storeProvider = provider5;
    }

    public static PaymentPresenterFactory create(Provider<ParkingSpacesRepository> provider, Provider<CarsRepository> provider2, Provider<OngoingParkingManager> provider3, Provider<ProviderConfigRepository> provider4, Provider<ParkingAppState> provider5) {
        return new PaymentPresenterFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * The argument order follows the PaymentPresenter constructor; create(), the constructor,
     * newInstance and get() must keep the same sequence.
     */
    public static PaymentPresenter newInstance(ParkingSpacesRepository parkingSpacesRepository, CarsRepository carsRepository, OngoingParkingManager ongoingParkingManager, ProviderConfigRepository providerConfigRepository, ParkingAppState parkingAppState) {
        return new PaymentPresenter(parkingSpacesRepository, carsRepository, ongoingParkingManager, providerConfigRepository, parkingAppState);
    }

    @Override
    public PaymentPresenter get() {
        // Each call resolves all five providers and returns a new presenter instance.
        return newInstance(this.sessionProvider.get(), this.accountProvider.get(), this.paymentProvider.get(), this.vehicleProvider.get(), this.storeProvider.get());
    }
}
