/*
 * Turns a Retrofit instance into the push service API by delegating to NetworkModule.
 */
package injection;

import app.traffic3.NetworkModule;
import ch.tcs.android.traffic2020.data.remote.PushService;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/** Factory of PushService through NetworkModule; each get() reads its inputs from their providers. */
public final class NetworkModulePushServiceFactory implements Factory<PushService> {
  private final NetworkModule module;
  /**
   * The traffic chain uses the same Retrofit type, so this provider must be the push one for
   * service calls to reach the push base URL.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModulePushServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModulePushServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModulePushServiceFactory(module, retrofitProvider);
  }

  @Override
  public PushService get() {
    // The Retrofit is requested on every get() and passed to providePushService unchanged.
    return module.providePushService(retrofitProvider.get());
  }
}
