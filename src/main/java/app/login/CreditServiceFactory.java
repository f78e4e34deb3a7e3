package app.login;

import ch.tcs.android.parking2020.data.network.CreditApi;

import app.parking.map2.ParkingAppState;
import app.parking3.PromotionStore;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for CreditUseCase; the dependencies are resolved lazily, one provider per constructor
 * argument.
 */
public final class CreditServiceFactory implements Factory<CreditUseCase> {

    private final Provider<CreditApi> apiProvider;
    private final Provider<ParkingAppState> storeProvider;
    private final Provider<PromotionStore> settingsProvider;

    public CreditServiceFactory(Provider<CreditApi> provider, Provider<ParkingAppState> provider2, Provider<PromotionStore> provider3) {
        this.apiProvider = provider;
        this.storeProvider = provider2;
        this.settingsProvider = provider3;
    }

    public static CreditServiceFactory create(Provider<CreditApi> provider, Provider<ParkingAppState> provider2, Provider<PromotionStore> provider3) {
        return new CreditServiceFactory(provider, provider2, provider3);
    }

    /**
     * The argument order must match the CreditUseCase constructor, because the API, state and
     * promotion store are passed positionally.
     */
    public static CreditUseCase newInstance(CreditApi creditApi, ParkingAppState parkingAppState, PromotionStore promotionStore) {
        return new CreditUseCase(creditApi, parkingAppState, promotionStore);
    }

    @Override
    public CreditUseCase get() {
        // Every call yields a fresh use case; any sharing depends on the providers themselves.
        return newInstance(this.apiProvider.get(), this.storeProvider.get(), this.settingsProvider.get());
    }
}
