package app.di.wiring;

import javax.inject.Provider;

import app.analytics.screens.ModuleScreenTracker;

import app.links.NewsUrlBuilder;

import app.news.data.NewsRepository;

import app.state.ObservableFlag;

import app.utils.BaseHandlerHelper;

import dagger.internal.Factory;

/**
 * Each get resolves five dependencies and builds a new NewsListPresenter.
 */
public final class CoordinatorFactory implements Factory<NewsListPresenter> {
  private final Provider<ObservableFlag> sessionProvider;

  private final Provider<NewsRepository> tokenProvider;

  private final Provider<BaseHandlerHelper> networkProvider;

  private final Provider<ModuleScreenTracker> storageProvider;

  private final Provider<NewsUrlBuilder> cryptoProvider;

  public CoordinatorFactory(Provider<ObservableFlag> sessionProvider,
      Provider<NewsRepository> tokenProvider, Provider<BaseHandlerHelper> networkProvider,
      Provider<ModuleScreenTracker> storageProvider, Provider<NewsUrlBuilder> cryptoProvider) {
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
    this.cryptoProvider = cryptoProvider;
  }

  @Override
  public NewsListPresenter get() {
    // Field names do not reflect the types they hold, so match by type when reordering; the
    // argument order must follow the constructor of NewsListPresenter.
    return provideCoordinator(sessionProvider.get(), tokenProvider.get(), networkProvider.get(), storageProvider.get(), cryptoProvider.get());
  }

  public static CoordinatorFactory create(Provider<ObservableFlag> sessionProvider,
      Provider<NewsRepository> tokenProvider, Provider<BaseHandlerHelper> networkProvider,
      Provider<ModuleScreenTracker> storageProvider, Provider<NewsUrlBuilder> cryptoProvider) {
    return new CoordinatorFactory(sessionProvider, tokenProvider, networkProvider, storageProvider, cryptoProvider);
  }

  /**
   * Static builder for callers that already hold the dependencies; the parameter names mirror the
   * field names, not the types.
   */
  public static NewsListPresenter provideCoordinator(ObservableFlag session,
      NewsRepository token, BaseHandlerHelper network, ModuleScreenTracker storage,
      NewsUrlBuilder crypto) {
    return new NewsListPresenter(session, token, network, storage, crypto);
  }
}
