package app.di.network;

import c10.a_2;

import ch.tcs.android.parking2020.data.network.PaymentsApi;

import retrofit2.Retrofit;

import ry.c_2;
import ry.f_2;

/**
 * Supplies PaymentsApi from the module, using a Retrofit taken from its provider on each get call.
 */
public final class PaymentsApiFactory implements c_2<PaymentsApi> {
  private final ParkingApiModule networkModule;

  private final a_2<Retrofit> retrofitProvider;

  public PaymentsApiFactory(ParkingApiModule networkModule, a_2<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsApi get() {
    return providePaymentsApi(networkModule, retrofitProvider.get());
  }

  public static PaymentsApiFactory create(ParkingApiModule networkModule,
      a_2<Retrofit> retrofitProvider) {
    return new PaymentsApiFactory(networkModule, retrofitProvider);
  }

  public static PaymentsApi providePaymentsApi(ParkingApiModule instance, Retrofit retrofit) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.providePaymentsApi(retrofit));
  }
}
