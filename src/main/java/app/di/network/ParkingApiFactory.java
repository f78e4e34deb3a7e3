package app.di.network;

import c10.a_2;

import ch.tcs.android.parking2020.data.network.ParkingApi;

import retrofit2.Retrofit;

import ry.c_2;
import ry.f_2;

/**
 * Supplies ParkingApi from the module, using a Retrofit taken from its provider on each get call.
 */
public final class ParkingApiFactory implements c_2<ParkingApi> {
  private final ParkingApiModule networkModule;

  private final a_2<Retrofit> retrofitProvider;

  public ParkingApiFactory(ParkingApiModule networkModule, a_2<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ParkingApi get() {
    return provideParkingApi(networkModule, retrofitProvider.get());
  }

  public static ParkingApiFactory create(ParkingApiModule networkModule,
      a_2<Retrofit> retrofitProvider) {
    return new ParkingApiFactory(networkModule, retrofitProvider);
  }

  public static ParkingApi provideParkingApi(ParkingApiModule instance, Retrofit retrofit) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.provideParkingApi(retrofit));
  }
}
