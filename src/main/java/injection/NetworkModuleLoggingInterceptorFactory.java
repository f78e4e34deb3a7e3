/*
 * Delegates to NetworkModule for the HTTP logging interceptor. It needs no input beyond the
 * module, and it yields the type that NetworkModuleOkHttpClientFactory consumes.
 */
package injection;

import app.traffic3.NetworkModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

/** Factory of HttpLoggingInterceptor through NetworkModule; each get() reads its inputs from their providers. */
public final class NetworkModuleLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  private NetworkModuleLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModuleLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModuleLoggingInterceptorFactory(module);
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each call goes to the module; createLoggingInterceptor decides whether the same interceptor
    // comes back.
    return module.createLoggingInterceptor();
  }
}
