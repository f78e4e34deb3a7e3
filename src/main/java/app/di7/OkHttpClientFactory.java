package app.di7;

import app.context.HttpClientFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Needs a HttpClientFactory, so building one client also pulls a builder from loggingProvider.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule serviceFactory;

  private final Provider<HttpClientFactory> loggingProvider;

  public OkHttpClientFactory(NetworkModule serviceFactory,
      Provider<HttpClientFactory> loggingProvider) {
    this.serviceFactory = serviceFactory;
    this.loggingProvider = loggingProvider;
  }

  @Override
  public OkHttpClient get() {
    // A fresh builder is requested from loggingProvider on every call before the module builds the
    // client.
    return provide(serviceFactory, loggingProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule serviceFactory,
      Provider<HttpClientFactory> loggingProvider) {
    return new OkHttpClientFactory(serviceFactory, loggingProvider)
        ;
  }

  /**
   * The module must not return null; checkNotNullFromProvides throws NullPointerException if it
   * does.
   */
  public static OkHttpClient provide(NetworkModule serviceFactory, HttpClientFactory logging) {
    return Preconditions.checkNotNullFromProvides(
        serviceFactory.provideOkHttpClient(logging));
  }
}
