/*
 * Turns the graph's Retrofit into a CarApi through the module's provideCarApi. Each get() fetches
 * Retrofit from retrofitProvider and calls the module afresh. Whether one Retrofit or one CarApi
 * is reused depends on how those bindings are scoped, not on this class.
 */
package app.di.network;

import javax.inject.Provider;

import ch.tcs.android.parking2020.data.network.CarApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarApiFactory implements Factory<CarApi> {
  private final ParkingApiModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public CarApiFactory(ParkingApiModule networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarApi get() {
    return provideCarApi(networkModule, retrofitProvider.get());
  }

  public static CarApiFactory create(ParkingApiModule networkModule,
      Provider<Retrofit> retrofitProvider) {
    return new CarApiFactory(networkModule, retrofitProvider);
  }

  /**
   * A null CarApi from the module makes Dagger's check throw rather than return.
   */
  public static CarApi provideCarApi(ParkingApiModule instance, Retrofit retrofit) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCarApi(retrofit));
  }
}
