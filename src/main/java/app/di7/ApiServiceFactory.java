/*
 * Builds the HttpClientFactory from an Android Context using
 * NetworkModule.provideHttpClientBuilder. get() reads the context from contextProvider and
 * delegates to the static provide, which rejects a null builder.
 */
package app.di7;

import android.content.Context;
import app.context.HttpClientFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces the HttpClientFactory that OkHttpClientFactory takes as input, so this runs before
 * every client build.
 */
public final class ApiServiceFactory implements Factory<HttpClientFactory> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ApiServiceFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The context is fetched on each call, so the module builds a new result per get() unless the
   * provider binding is scoped elsewhere.
   */
  @Override
  public HttpClientFactory get() {
    return provide(module, contextProvider.get());
  }

  public static ApiServiceFactory create(
      NetworkModule module,
      Provider<Context> contextProvider) {
    return new ApiServiceFactory(module, contextProvider)
        ;
  }

  /**
   * A null HttpClientFactory from the module raises NullPointerException here.
   */
  public static HttpClientFactory provide(NetworkModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(
        module.provideHttpClientBuilder(context));
  }
}
