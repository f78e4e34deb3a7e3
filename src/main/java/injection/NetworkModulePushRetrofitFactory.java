/*
 * Builds the Retrofit instance for the push service by passing NetworkModule a RetrofitFactory and
 * a base URL, both taken from providers at get() time.
 */
package injection;

import app.traffic.RetrofitFactory;
import app.traffic3.NetworkModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/** Factory of Retrofit through NetworkModule; each get() reads its inputs from their providers. */
public final class NetworkModulePushRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<RetrofitFactory> retrofitFactoryProvider;
  /**
   * Any Provider<String> fits here and its value becomes the base URL, so supplying the traffic
   * URL or the user agent instead would compile but point the push client elsewhere.
   */
  private final Provider<String> baseUrlProvider;

  private NetworkModulePushRetrofitFactory(NetworkModule module, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static NetworkModulePushRetrofitFactory create(NetworkModule module, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<String> baseUrlProvider) {
    return new NetworkModulePushRetrofitFactory(module, retrofitFactoryProvider, baseUrlProvider);
  }

  @Override
  public Retrofit get() {
    // Goes through createRetrofit, whereas the traffic counterpart calls provideTrafficRetrofit;
    // the RetrofitFactory is fetched first.
    return module.createRetrofit(retrofitFactoryProvider.get(), baseUrlProvider.get());
  }
}
