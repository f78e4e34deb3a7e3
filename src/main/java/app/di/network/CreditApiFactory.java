/*
 * Turns the graph's Retrofit into a CreditApi through the module's provideCreditApi. get() pulls
 * Retrofit from retrofitProvider on each call and delegates to the static helper. Nothing is
 * cached, so reuse of either object depends on scoping in the component.
 */
package app.di.network;

import javax.inject.Provider;

import ch.tcs.android.parking2020.data.network.CreditApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditApiFactory implements Factory<CreditApi> {
  private final ParkingApiModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public CreditApiFactory(ParkingApiModule networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreditApi get() {
    return provideCreditApi(networkModule, retrofitProvider.get());
  }

  public static CreditApiFactory create(ParkingApiModule networkModule,
      Provider<Retrofit> retrofitProvider) {
    return new CreditApiFactory(networkModule, retrofitProvider);
  }

  /**
   * Dagger's check turns a null CreditApi from the module into a NullPointerException at this
   * point.
   */
  public static CreditApi provideCreditApi(ParkingApiModule instance, Retrofit retrofit) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCreditApi(retrofit));
  }
}
