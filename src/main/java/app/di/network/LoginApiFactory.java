/*
 * Turns the graph's Retrofit into a LoginApi through the module's provideLoginApi. get() fetches
 * Retrofit from retrofitProvider on each call and delegates to the static helper. Reuse of one
 * Retrofit or LoginApi therefore depends on component scoping.
 */
package app.di.network;

import javax.inject.Provider;

import ch.tcs.android.parking2020.data.network.LoginApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiFactory implements Factory<LoginApi> {
  private final ParkingApiModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public LoginApiFactory(ParkingApiModule networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApi get() {
    return provideLoginApi(networkModule, retrofitProvider.get());
  }

  public static LoginApiFactory create(ParkingApiModule networkModule,
      Provider<Retrofit> retrofitProvider) {
    return new LoginApiFactory(networkModule, retrofitProvider);
  }

  /**
   * A null LoginApi from the module is turned into a NullPointerException by Dagger's check.
   */
  public static LoginApi provideLoginApi(ParkingApiModule instance, Retrofit retrofit) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApi(retrofit));
  }
}
