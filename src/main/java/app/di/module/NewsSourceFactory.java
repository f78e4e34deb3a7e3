/*
 * Provides NewsSource by passing a NewsFeedRepository, fetched from its provider on each get(), to
 * AppModule.provideNewsSource. The factory adds no caching or logic of its own: repeated gets
 * repeat both steps. checkNotNullFromProvides rejects a null NewsSource with NullPointerException.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.component.NewsFeedRepository;
import javax.inject.Provider;
import news2.NewsSource;

public final class NewsSourceFactory implements Factory<NewsSource> {
  private final AppModule module;
  private final Provider<NewsFeedRepository> repositoryProvider;

  public NewsSourceFactory(AppModule module, Provider<NewsFeedRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsSource get() {
    return provideNewsSource(module, repositoryProvider.get());
  }

  public static NewsSourceFactory create(AppModule module, Provider<NewsFeedRepository> repositoryProvider) {
    return new NewsSourceFactory(module, repositoryProvider);
  }

  public static NewsSource provideNewsSource(AppModule instance, NewsFeedRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsSource(repository));
  }
}
