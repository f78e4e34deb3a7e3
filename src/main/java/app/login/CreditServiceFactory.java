/*
 * Supplies CreditUseCase objects for dependency injection from three providers: a CreditApi, the
 * ParkingAppState and a PromotionStore. create and the constructor only store the providers; get()
 * resolves all three and passes them to newInstance, which builds a new use case. newInstance can
 * also be called directly with ready dependencies, bypassing the providers.
 */
package app.login;

import ch.tcs.android.parking2020.data.network.CreditApi;

import app.parking.map2.ParkingAppState;
import app.parking3.PromotionStore;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CreditServiceFactory implements Factory<CreditUseCase> {

    private final Provider<CreditApi> creditApiProvider;
    private final Provider<ParkingAppState> parkingAppStateProvider;
    private final Provider<PromotionStore> promotionStoreProvider;

    public CreditServiceFactory(Provider<CreditApi> creditApiProvider, Provider<ParkingAppState> parkingAppStateProvider, Provider<PromotionStore> promotionStoreProvider) {
        this.creditApiProvider = creditApiProvider;
        this.parkingAppStateProvider = parkingAppStateProvider;
        this.promotionStoreProvider = promotionStoreProvider;
    }

    public static CreditServiceFactory create(Provider<CreditApi> creditApiProvider, Provider<ParkingAppState> parkingAppStateProvider, Provider<PromotionStore> promotionStoreProvider) {
        return new CreditServiceFactory(creditApiProvider, parkingAppStateProvider, promotionStoreProvider);
    }

    public static CreditUseCase newInstance(CreditApi creditApi, ParkingAppState parkingAppState, PromotionStore promotionStore) {
        return new CreditUseCase(creditApi, parkingAppState, promotionStore);
    }

    @Override
    public CreditUseCase get() {
        // Providers are resolved left to right on each call, and the argument order must match
        // newInstance and the CreditUseCase constructor.
        return newInstance(this.creditApiProvider.get(), this.parkingAppStateProvider.get(), this.promotionStoreProvider.get());
    }
}
