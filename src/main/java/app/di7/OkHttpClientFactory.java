package app.di7;

import app.context.HttpClientFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Needs a HttpClientFactory, so building one client also pulls a builder from builderProvider.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule serviceFactory;

  private final Provider<HttpClientFactory> builderProvider;

  public OkHttpClientFactory(NetworkModule serviceFactory,
      Provider<HttpClientFactory> builderProvider) {
    this.serviceFactory = serviceFactory;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // A fresh builder is requested from builderProvider on every call before the module builds the
    // client.
    return provide(serviceFactory, builderProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule serviceFactory,
      Provider<HttpClientFactory> builderProvider) {
    return new OkHttpClientFactory(serviceFactory, builderProvider)
        ;
  }

  /**
   * The module must not return null; checkNotNullFromProvides throws NullPointerException if it
   * does.
   */
  public static OkHttpClient provide(NetworkModule serviceFactory, HttpClientFactory builder) {
    return Preconditions.checkNotNullFromProvides(
        serviceFactory.provideOkHttpClient(builder));
  }
}
