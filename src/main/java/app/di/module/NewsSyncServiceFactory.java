package app.di.module;

import app.news.data.NewsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import news.NewsPresenter;

public final class NewsSyncServiceFactory implements Factory<NewsRepository> {
  private final CoreModule module;
  private final Provider<NewsPresenter> providerProvider;

  public NewsSyncServiceFactory(CoreModule module, Provider<NewsPresenter> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public NewsRepository get() {
    return provideInfoProvider(module, providerProvider.get());
  }

  public static NewsSyncServiceFactory create(CoreModule module, Provider<NewsPresenter> providerProvider) {
    return new NewsSyncServiceFactory(module, providerProvider);
  }

  public static NewsRepository provideInfoProvider(CoreModule instance, NewsPresenter provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideInfoProvider(provider));
  }
}
