/*
 * Builds a DigitalParkingApi from the graph's Retrofit through the module's
 * provideDigitalParkingApi. Each get() resolves Retrofit anew from retrofitProvider and calls the
 * module again. Because the factory keeps no instance, whether callers share one DigitalParkingApi
 * depends on how the component scopes this binding.
 */
package app.di.network;

import javax.inject.Provider;

import ch.tcs.android.parking2020.data.network.DigitalParkingApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DigitalParkingApiFactory implements Factory<DigitalParkingApi> {
  private final ParkingApiModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public DigitalParkingApiFactory(ParkingApiModule networkModule,
      Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DigitalParkingApi get() {
    return provideDigitalParkingApi(networkModule, retrofitProvider.get());
  }

  public static DigitalParkingApiFactory create(ParkingApiModule networkModule,
      Provider<Retrofit> retrofitProvider) {
    return new DigitalParkingApiFactory(networkModule, retrofitProvider);
  }

  /**
   * Static entry for components holding a resolved Retrofit; a null from the module fails Dagger's
   * check here.
   */
  public static DigitalParkingApi provideDigitalParkingApi(ParkingApiModule instance,
      Retrofit retrofit) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalParkingApi(retrofit));
  }
}
