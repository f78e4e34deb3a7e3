package app.di.network;

import c10.a_2;

import ch.tcs.android.parking2020.data.network.CreditApi;

import retrofit2.Retrofit;

import ry.c_2;
import ry.f_2;

/**
 * Supplies CreditApi from the module, using a Retrofit taken from its provider on each get call.
 */
public final class CreditApiFactory implements c_2<CreditApi> {
  private final ParkingApiModule networkModule;

  private final a_2<Retrofit> retrofitProvider;

  public CreditApiFactory(ParkingApiModule networkModule, a_2<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreditApi get() {
    return provideCreditApi(networkModule, retrofitProvider.get());
  }

  public static CreditApiFactory create(ParkingApiModule networkModule,
      a_2<Retrofit> retrofitProvider) {
    return new CreditApiFactory(networkModule, retrofitProvider);
  }

  public static CreditApi provideCreditApi(ParkingApiModule instance, Retrofit retrofit) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.provideCreditApi(retrofit));
  }
}
