package app.di.network;

import c10.a_2;

import ch.tcs.android.parking2020.data.network.DigitalParkingApi;

import retrofit2.Retrofit;

import ry.c_2;
import ry.f_2;

/**
 * Supplies DigitalParkingApi from the module, using a Retrofit taken from its provider on each get
 * call.
 */
public final class DigitalParkingApiFactory implements c_2<DigitalParkingApi> {
  private final ParkingApiModule networkModule;

  private final a_2<Retrofit> retrofitProvider;

  public DigitalParkingApiFactory(ParkingApiModule networkModule,
      a_2<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DigitalParkingApi get() {
    return provideDigitalParkingApi(networkModule, retrofitProvider.get());
  }

  public static DigitalParkingApiFactory create(ParkingApiModule networkModule,
      a_2<Retrofit> retrofitProvider) {
    return new DigitalParkingApiFactory(networkModule, retrofitProvider);
  }

  public static DigitalParkingApi provideDigitalParkingApi(ParkingApiModule instance,
      Retrofit retrofit) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.provideDigitalParkingApi(retrofit));
  }
}
