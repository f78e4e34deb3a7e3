package app.di.network;

import c10.a_2;

import ch.tcs.android.parking2020.data.network.CarApi;

import retrofit2.Retrofit;

import ry.c_2;
import ry.f_2;

/**
 * Supplies CarApi from the module, using a Retrofit taken from its provider on each get call.
 */
public final class CarApiFactory implements c_2<CarApi> {
  private final ParkingApiModule networkModule;

  private final a_2<Retrofit> retrofitProvider;

  public CarApiFactory(ParkingApiModule networkModule, a_2<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarApi get() {
    return provideCarApi(networkModule, retrofitProvider.get());
  }

  public static CarApiFactory create(ParkingApiModule networkModule,
      a_2<Retrofit> retrofitProvider) {
    return new CarApiFactory(networkModule, retrofitProvider);
  }

  public static CarApi provideCarApi(ParkingApiModule instance, Retrofit retrofit) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.provideCarApi(retrofit));
  }
}
