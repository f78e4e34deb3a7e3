package app.injection5;

import app.parking.map2.ParkingAppState;
import app.parking3.PaymentMeanCache;
import c10.a_2;
import ch.tcs.android.parking2020.data.network.PaymentsApi;
import parking.repository.PaymentMeansRepository;
import ry.c_2;
import ry.f_2;

/**
 * Unscoped factory: each get() fetches api, cache and mapper and builds a new
 * PaymentMeansRepository.
 */
public final class PaymentRepositoryFactory implements c_2<PaymentMeansRepository> {
  private final RepositoryModule module;

  private final a_2<PaymentsApi> apiProvider;

  private final a_2<PaymentMeanCache> storeProvider;

  private final a_2<ParkingAppState> mapperProvider;

  public PaymentRepositoryFactory(RepositoryModule module, a_2<PaymentsApi> apiProvider,
      a_2<PaymentMeanCache> storeProvider, a_2<ParkingAppState> mapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
  }

  public static PaymentRepositoryFactory create(RepositoryModule module,
      a_2<PaymentsApi> apiProvider,
      a_2<PaymentMeanCache> storeProvider, a_2<ParkingAppState> mapperProvider) {
    return new PaymentRepositoryFactory(module, apiProvider, storeProvider, mapperProvider);
  }

  public static PaymentMeansRepository providePaymentRepository(RepositoryModule module,
      PaymentsApi api, PaymentMeanCache store, ParkingAppState mapper) {
    // The module method is providePaymentsRepository; arguments must stay in api, store, mapper
    // order.
    return f_2.e(module.providePaymentsRepository(api, store, mapper));
  }

  @Override
  public PaymentMeansRepository get() {
    // Argument order here mirrors providePaymentRepository's parameters.
    return providePaymentRepository(module, apiProvider.get(), storeProvider.get(), mapperProvider.get());
  }
}
