/*
 * Builds a PaymentsApi from the graph's Retrofit through the module's providePaymentsApi. get()
 * fetches Retrofit from retrofitProvider on every call and delegates to the static helper. The
 * factory holds no instance, so reuse of either object depends on scoping in the component.
 */
package app.di.network;

import javax.inject.Provider;

import ch.tcs.android.parking2020.data.network.PaymentsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsApiFactory implements Factory<PaymentsApi> {
  private final ParkingApiModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public PaymentsApiFactory(ParkingApiModule networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsApi get() {
    return providePaymentsApi(networkModule, retrofitProvider.get());
  }

  public static PaymentsApiFactory create(ParkingApiModule networkModule,
      Provider<Retrofit> retrofitProvider) {
    return new PaymentsApiFactory(networkModule, retrofitProvider);
  }

  /**
   * A null PaymentsApi from the module makes Dagger's check throw instead of returning.
   */
  public static PaymentsApi providePaymentsApi(ParkingApiModule instance, Retrofit retrofit) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsApi(retrofit));
  }
}
