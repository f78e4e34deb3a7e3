/*
 * Produces the NewsRepository binding from a NewsPresenter. get() takes a presenter from its
 * provider and hands it to CoreModule.provideNewsRepository, whose result is null-checked and
 * returned. How the repository uses the presenter is set by that module method; this class only
 * fetches, forwards and checks, once per get.
 */
package app.di.module;

import app.news.data.NewsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import news.NewsPresenter;

public final class NewsSyncServiceFactory implements Factory<NewsRepository> {
  private final CoreModule module;
  private final Provider<NewsPresenter> newsPresenterProvider;

  public NewsSyncServiceFactory(CoreModule module, Provider<NewsPresenter> newsPresenterProvider) {
    this.module = module;
    this.newsPresenterProvider = newsPresenterProvider;
  }

  @Override
  public NewsRepository get() {
    return provideNewsRepository(module, newsPresenterProvider.get());
  }

  public static NewsSyncServiceFactory create(CoreModule module, Provider<NewsPresenter> newsPresenterProvider) {
    return new NewsSyncServiceFactory(module, newsPresenterProvider);
  }

  public static NewsRepository provideNewsRepository(CoreModule instance, NewsPresenter newsPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsRepository(newsPresenter));
  }
}
