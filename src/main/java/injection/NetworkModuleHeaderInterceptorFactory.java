/*
 * Obtains an OkHttp interceptor from NetworkModule, passing it the user agent string read from its
 * provider. The module instance is held directly, while the string stays lazy until get().
 */
package injection;

import app.traffic3.NetworkModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.Interceptor;

/** Factory of Interceptor through NetworkModule; each get() reads its inputs from their providers. */
public final class NetworkModuleHeaderInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;
  private final Provider<String> userAgentProvider;

  private NetworkModuleHeaderInterceptorFactory(NetworkModule module, Provider<String> userAgentProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
  }

  public static NetworkModuleHeaderInterceptorFactory create(NetworkModule module, Provider<String> userAgentProvider) {
    return new NetworkModuleHeaderInterceptorFactory(module, userAgentProvider);
  }

  @Override
  public Interceptor get() {
    // The string provider is called on every get(), so the user agent is fetched anew for each
    // interceptor requested.
    return module.createUserAgentInterceptor(userAgentProvider.get());
  }
}
