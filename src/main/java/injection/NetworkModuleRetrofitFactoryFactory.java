/*
 * Makes the RetrofitFactory that both Retrofit factories here consume. It combines the OkHttp
 * client and Gson from their providers through NetworkModule.createRetrofitProvider.
 */
package injection;

import app.traffic.RetrofitFactory;
import app.traffic3.NetworkModule;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/** Factory of RetrofitFactory through NetworkModule; each get() reads its inputs from their providers. */
public final class NetworkModuleRetrofitFactoryFactory implements Factory<RetrofitFactory> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> clientProvider;
  /**
   * Gson of the type that ProvidersModuleGsonFactory supplies.
   */
  private final Provider<Gson> gsonProvider;

  private NetworkModuleRetrofitFactoryFactory(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  public static NetworkModuleRetrofitFactoryFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModuleRetrofitFactoryFactory(module, clientProvider, gsonProvider);
  }

  @Override
  public RetrofitFactory get() {
    // The client is fetched first, then Gson, and both are fetched again on every call, so the
    // module gets fresh instances unless their providers reuse them.
    return module.createRetrofitProvider(clientProvider.get(), gsonProvider.get());
  }
}
