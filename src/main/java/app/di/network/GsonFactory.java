/*
 * Supplies the Gson instance from the module's provideGson with no graph dependencies.
 * RetrofitFactory and RemoteConfigFactory both consume a Gson binding.
 */
package app.di.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final ParkingApiModule networkModule;

  public GsonFactory(ParkingApiModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public Gson get() {
    return provideGson(networkModule);
  }

  public static GsonFactory create(ParkingApiModule networkModule) {
    return new GsonFactory(networkModule);
  }

  /**
   * Calls the module on every invocation; a null Gson fails Dagger's check.
   */
  public static Gson provideGson(ParkingApiModule instance) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
