/*
 * Produces the OkHttp client by giving NetworkModule a logging interceptor and a header
 * interceptor, both fetched from providers when get() runs. It sits in the middle of the network
 * chain: the client is the type NetworkModuleRetrofitFactoryFactory takes, and that factory's
 * RetrofitFactory is what the traffic and push Retrofit factories take.
 */
package injection;

import app.traffic3.NetworkModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/** Factory of OkHttpClient through NetworkModule; each get() reads its inputs from their providers. */
public final class NetworkModuleOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
  /**
   * Declared as the plain Interceptor type, matching what NetworkModuleHeaderInterceptorFactory
   * yields.
   */
  private final Provider<Interceptor> headerInterceptorProvider;

  private NetworkModuleOkHttpClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Interceptor> headerInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  public static NetworkModuleOkHttpClientFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Interceptor> headerInterceptorProvider) {
    return new NetworkModuleOkHttpClientFactory(module, loggingInterceptorProvider, headerInterceptorProvider);
  }

  @Override
  public OkHttpClient get() {
    // The logging interceptor is fetched before the header interceptor, in the order
    // createOkHttpClient takes them; if either provider throws, no client is built.
    return module.createOkHttpClient(loggingInterceptorProvider.get(), headerInterceptorProvider.get());
  }
}
