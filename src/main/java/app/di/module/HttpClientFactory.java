/*
 * Supplies the NewsRssDataSource binding. get() reads a Gson from its provider and passes it to
 * AppModule.provideDataSource, whose non-null result is returned. Each get repeats both the Gson
 * lookup and the module call, and a null data source throws NullPointerException.
 */
package app.di.module;

import app.news4.NewsRssDataSource;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpClientFactory implements Factory<NewsRssDataSource> {
  private final AppModule module;
  private final Provider<Gson> gsonProvider;

  public HttpClientFactory(AppModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NewsRssDataSource get() {
    return provideDataSource(module, gsonProvider.get());
  }

  public static HttpClientFactory create(AppModule module, Provider<Gson> gsonProvider) {
    return new HttpClientFactory(module, gsonProvider);
  }

  public static NewsRssDataSource provideDataSource(AppModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataSource(gson));
  }
}
