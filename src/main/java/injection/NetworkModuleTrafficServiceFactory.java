/*
 * Turns a Retrofit instance into the traffic service API by delegating to NetworkModule; this is
 * the last step of the traffic network chain.
 */
package injection;

import app.traffic3.NetworkModule;
import ch.tcs.android.traffic2020.data.remote.TrafficService;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/** Factory of TrafficService through NetworkModule; each get() reads its inputs from their providers. */
public final class NetworkModuleTrafficServiceFactory implements Factory<TrafficService> {
  private final NetworkModule module;
  /**
   * The push chain uses the same Retrofit type, so the traffic Retrofit must be wired here for
   * service calls to use the traffic base URL.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModuleTrafficServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModuleTrafficServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModuleTrafficServiceFactory(module, retrofitProvider);
  }

  @Override
  public TrafficService get() {
    // The Retrofit is fetched on each call and handed to provideTrafficService.
    return module.provideTrafficService(retrofitProvider.get());
  }
}
