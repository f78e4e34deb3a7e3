package app.di.network;

import c10.a_2;

import ch.tcs.android.parking2020.data.network.LoginApi;

import retrofit2.Retrofit;

import ry.c_2;
import ry.f_2;

/**
 * Supplies LoginApi from the module, using a Retrofit taken from its provider on each get call.
 */
public final class LoginApiFactory implements c_2<LoginApi> {
  private final ParkingApiModule networkModule;

  private final a_2<Retrofit> retrofitProvider;

  public LoginApiFactory(ParkingApiModule networkModule, a_2<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApi get() {
    return provideLoginApi(networkModule, retrofitProvider.get());
  }

  public static LoginApiFactory create(ParkingApiModule networkModule,
      a_2<Retrofit> retrofitProvider) {
    return new LoginApiFactory(networkModule, retrofitProvider);
  }

  public static LoginApi provideLoginApi(ParkingApiModule instance, Retrofit retrofit) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.provideLoginApi(retrofit));
  }
}
