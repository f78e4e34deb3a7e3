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
  private final NetworkModule module;

  private final Provider<HttpClientFactory> builderProvider;

  public OkHttpClientFactory(NetworkModule module,
      Provider<HttpClientFactory> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // A fresh builder is requested from builderProvider on every call before the module builds the
    // client.
    return provide(module, builderProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<HttpClientFactory> builderProvider) {
    return new OkHttpClientFactory(module, builderProvider)
        ;
  }

  /**
   * The module must not return null; checkNotNullFromProvides throws NullPointerException if it
   * does.
   */
  public static OkHttpClient provide(NetworkModule module, HttpClientFactory builder) {
    return Preconditions.checkNotNullFromProvides(
        module.provideOkHttpClient(builder));
  }
}
