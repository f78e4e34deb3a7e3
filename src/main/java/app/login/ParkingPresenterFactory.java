package app.login;

import app.parking.map2.ParkingAppState;
import c10.a_2;
import parking.repository.CarsRepository;
import parking.repository.PaymentMeansRepository;
import ry.c_2;

/**
 * Factory for LoadUserDataUseCase; the field names do not match the types they hold, so go by the
 * type parameters.
 */
public final class ParkingPresenterFactory implements c_2<LoadUserDataUseCase> {

    private final a_2<PaymentMeansRepository> sessionProvider;
    private final a_2<CarsRepository> accountProvider;
    private final a_2<CreditUseCase> creditProvider;
    /**
     * This field holds the LoginUseCase provider despite its name.
     */
    private final a_2<LoginUseCase> vehicleProvider;
    private final a_2<ParkingAppState> storeProvider;

    public ParkingPresenterFactory(a_2<PaymentMeansRepository> provider, a_2<CarsRepository> provider2, a_2<CreditUseCase> provider3, a_2<LoginUseCase> provider4, a_2<ParkingAppState> provider5) {
        this.sessionProvider = provider;
        this.accountProvider = provider2;
        this.creditProvider = provider3;
        this.vehicleProvider = provider4;
        this.storeProvider = provider5;
    }

    public static ParkingPresenterFactory create(a_2<PaymentMeansRepository> provider, a_2<CarsRepository> provider2, a_2<CreditUseCase> provider3, a_2<LoginUseCase> provider4, a_2<ParkingAppState> provider5) {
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
