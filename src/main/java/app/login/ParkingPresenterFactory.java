/*
 * Builds LoadUserDataUseCase instances from five injected dependencies: the payment means and cars
 * repositories, a CreditUseCase, a LoginUseCase and the shared ParkingAppState. The five Provider
 * fields are filled once at construction; get() resolves them on demand and delegates to
 * newInstance, so the dependencies are looked up only when a use case is requested, not when this
 * object is built.
 */
package app.login;

import app.parking.map2.ParkingAppState;
import javax.inject.Provider;
import parking.repository.CarsRepository;
import parking.repository.PaymentMeansRepository;
import dagger.internal.Factory;

/**
 * Factory for LoadUserDataUseCase.
 */
public final class ParkingPresenterFactory implements Factory<LoadUserDataUseCase> {

    /**
     * The five providers are kept in the order newInstance takes its arguments; adding a
     * dependency means changing the fields, the constructor, create, newInstance and get()
     * together.
     */
    private final Provider<PaymentMeansRepository> paymentMeansRepositoryProvider;
    private final Provider<CarsRepository> carsRepositoryProvider;
    private final Provider<CreditUseCase> creditUseCaseProvider;
    private final Provider<LoginUseCase> loginUseCaseProvider;
    private final Provider<ParkingAppState> parkingAppStateProvider;

    public ParkingPresenterFactory(Provider<PaymentMeansRepository> paymentMeansRepositoryProvider, Provider<CarsRepository> carsRepositoryProvider, Provider<CreditUseCase> creditUseCaseProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<ParkingAppState> parkingAppStateProvider) {
        this.paymentMeansRepositoryProvider = paymentMeansRepositoryProvider;
        this.carsRepositoryProvider = carsRepositoryProvider;
        this.creditUseCaseProvider = creditUseCaseProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.parkingAppStateProvider = parkingAppStateProvider;
    }

    public static ParkingPresenterFactory create(Provider<PaymentMeansRepository> paymentMeansRepositoryProvider, Provider<CarsRepository> carsRepositoryProvider, Provider<CreditUseCase> creditUseCaseProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<ParkingAppState> parkingAppStateProvider) {
        return new ParkingPresenterFactory(paymentMeansRepositoryProvider, carsRepositoryProvider, creditUseCaseProvider, loginUseCaseProvider, parkingAppStateProvider);
    }

    public static LoadUserDataUseCase newInstance(PaymentMeansRepository paymentMeansRepository, CarsRepository carsRepository, CreditUseCase creditUseCase, LoginUseCase loginUseCase, ParkingAppState parkingAppState) {
        return new LoadUserDataUseCase(paymentMeansRepository, carsRepository, creditUseCase, loginUseCase, parkingAppState);
    }

    @Override
    public LoadUserDataUseCase get() {
        // Each provider's get() runs on every call, and the result is a new use case even if some
        // providers return shared objects.
        return newInstance(this.paymentMeansRepositoryProvider.get(), this.carsRepositoryProvider.get(), this.creditUseCaseProvider.get(), this.loginUseCaseProvider.get(), this.parkingAppStateProvider.get());
    }
}
