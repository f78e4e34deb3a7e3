package app.login;

import app.parking.map2.ParkingAppState;
import javax.inject.Provider;
import parking.repository.CarsRepository;
import parking.repository.PaymentMeansRepository;
import dagger.internal.Factory;

/**
 * Factory for LoadUserDataUseCase; the field names do not match the types they hold, so go by the
 * type parameters.
 */
public final class ParkingPresenterFactory implements Factory<LoadUserDataUseCase> {

    private final Provider<PaymentMeansRepository> sessionProvider;
    private final Provider<CarsRepository> accountProvider;
    private final Provider<CreditUseCase> creditProvider;
    /**
     * This field holds the LoginUseCase provider despite its name.
     */
    private final Provider<LoginUseCase> vehicleProvider;
    private final Provider<ParkingAppState> storeProvider;

    public ParkingPresenterFactory(Provider<PaymentMeansRepository> provider, Provider<CarsRepository> provider2, Provider<CreditUseCase> provider3, Provider<LoginUseCase> provider4, Provider<ParkingAppState> provider5) {
        this.sessionProvider = provider;
        this.accountProvider = provider2;
        this.creditProvider = provider3;
        this.vehicleProvider = provider4;
        this.storeProvider = provider5;
    }

    public static ParkingPresenterFactory create(Provider<PaymentMeansRepository> provider, Provider<CarsRepository> provider2, Provider<CreditUseCase> provider3, Provider<LoginUseCase> provider4, Provider<ParkingAppState> provider5) {
        return new ParkingPresenterFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * The five arguments are passed positionally; reordering the constructor of
     * LoadUserDataUseCase requires the same change here and in get().
     */
    public static LoadUserDataUseCase newInstance(PaymentMeansRepository paymentMeansRepository, CarsRepository carsRepository, CreditUseCase creditUseCase, LoginUseCase loginUseCase, ParkingAppState parkingAppState) {
        return new LoadUserDataUseCase(paymentMeansRepository, carsRepository, creditUseCase, loginUseCase, parkingAppState);
    }

    @Override
    public LoadUserDataUseCase get() {
        // The providers are queried in constructor order on each call, so a new use case is built
        // every time.
        return newInstance(this.sessionProvider.get(), this.accountProvider.get(), this.creditProvider.get(), this.vehicleProvider.get(), this.storeProvider.get());
    }
}
