/*
 * Turns the graph's Retrofit into a ParkingApi through the module's provideParkingApi. Each get()
 * resolves Retrofit from retrofitProvider and calls the module afresh. Because nothing is cached,
 * whether consumers share one ParkingApi depends on how the component scopes this binding.
 */
package app.di.network;

import javax.inject.Provider;

import ch.tcs.android.parking2020.data.network.ParkingApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkingApiFactory implements Factory<ParkingApi> {
  private final ParkingApiModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public ParkingApiFactory(ParkingApiModule networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ParkingApi get() {
    return provideParkingApi(networkModule, retrofitProvider.get());
  }

  public static ParkingApiFactory create(ParkingApiModule networkModule,
      Provider<Retrofit> retrofitProvider) {
    return new ParkingApiFactory(networkModule, retrofitProvider);
  }

  /**
   * Static entry for a component with a resolved Retrofit; a null ParkingApi fails Dagger's check.
   */
  public static ParkingApi provideParkingApi(ParkingApiModule instance, Retrofit retrofit) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideParkingApi(retrofit));
  }
}
