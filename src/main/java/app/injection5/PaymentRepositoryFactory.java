/*
 * Wires PaymentMeansRepository for injection by combining a PaymentsApi, a PaymentMeanCache and a
 * ParkingAppState from three providers and passing them to the RepositoryModule's
 * providePaymentsRepository. Data flows get() → providePaymentRepository → module. A null module
 * result is turned into a NullPointerException rather than returned.
 */
package app.injection5;

import app.parking.map2.ParkingAppState;
import app.parking3.PaymentMeanCache;
import javax.inject.Provider;
import ch.tcs.android.parking2020.data.network.PaymentsApi;
import parking.repository.PaymentMeansRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped factory: each get() fetches api, cache and userPreferenceManager and builds a new
 * PaymentMeansRepository.
 */
public final class PaymentRepositoryFactory implements Factory<PaymentMeansRepository> {
  private final RepositoryModule module;

  private final Provider<PaymentsApi> apiProvider;

  /**
   * Yields the PaymentMeanCache handed to the module in the store position.
   */
  private final Provider<PaymentMeanCache> storeProvider;

  private final Provider<ParkingAppState> userPreferenceManagerProvider;

  public PaymentRepositoryFactory(RepositoryModule module, Provider<PaymentsApi> apiProvider,
      Provider<PaymentMeanCache> storeProvider, Provider<ParkingAppState> userPreferenceManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.userPreferenceManagerProvider = userPreferenceManagerProvider;
  }

  /**
   * Static entry that only stores the providers; nothing is resolved until get().
   */
  public static PaymentRepositoryFactory create(RepositoryModule module,
      Provider<PaymentsApi> apiProvider,
      Provider<PaymentMeanCache> storeProvider, Provider<ParkingAppState> userPreferenceManagerProvider) {
    return new PaymentRepositoryFactory(module, apiProvider, storeProvider, userPreferenceManagerProvider);
  }

  /**
   * Can be called directly with ready dependencies, bypassing the providers; the null check still
   * applies.
   */
  public static PaymentMeansRepository providePaymentRepository(RepositoryModule module,
      PaymentsApi api, PaymentMeanCache store, ParkingAppState userPreferenceManager) {
    // The module method is providePaymentsRepository; arguments must stay in api, store, userPreferenceManager
    // order.
    return Preconditions.checkNotNullFromProvides(module.providePaymentsRepository(api, store, userPreferenceManager));
  }

  @Override
  public PaymentMeansRepository get() {
    // Fetches each dependency at call time, so a change in what a provider returns is picked up by
    // the next get().
    return providePaymentRepository(module, apiProvider.get(), storeProvider.get(), userPreferenceManagerProvider.get());
  }
}
