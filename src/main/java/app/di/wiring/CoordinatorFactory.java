/*
 * Builds a NewsListPresenter from five injected dependencies: an ObservableFlag, a NewsRepository,
 * a BaseHandlerHelper, a ModuleScreenTracker and a NewsUrlBuilder. get() resolves each Provider
 * once per call and passes the values to provideCoordinator, so each call yields a new presenter.
 * The factory stores only providers and holds no presenter itself, so it can be created before any
 * dependency is resolved.
 */
package app.di.wiring;

import javax.inject.Provider;

import app.analytics.screens.ModuleScreenTracker;

import app.links.NewsUrlBuilder;

import app.news.data.NewsRepository;

import app.state.ObservableFlag;

import app.utils.BaseHandlerHelper;

import dagger.internal.Factory;

public final class CoordinatorFactory implements Factory<NewsListPresenter> {
  /**
   * Providers are held instead of values, deferring each dependency until get() runs.
   */
  private final Provider<ObservableFlag> cardStateManagerProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<BaseHandlerHelper> handlerUtilsProvider;

  private final Provider<ModuleScreenTracker> analyticsTrackerProvider;

  private final Provider<NewsUrlBuilder> newsUrlBuilderProvider;

  public CoordinatorFactory(Provider<ObservableFlag> cardStateManagerProvider,
      Provider<NewsRepository> newsRepositoryProvider, Provider<BaseHandlerHelper> handlerUtilsProvider,
      Provider<ModuleScreenTracker> analyticsTrackerProvider, Provider<NewsUrlBuilder> newsUrlBuilderProvider) {
    this.cardStateManagerProvider = cardStateManagerProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.handlerUtilsProvider = handlerUtilsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.newsUrlBuilderProvider = newsUrlBuilderProvider;
  }

  /**
   * A provider that throws aborts the call before the presenter exists, and the providers after it
   * in the list are not queried.
   */
  @Override
  public NewsListPresenter get() {
    // The argument order must follow the constructor of NewsListPresenter.
    return provideCoordinator(cardStateManagerProvider.get(), newsRepositoryProvider.get(), handlerUtilsProvider.get(), analyticsTrackerProvider.get(), newsUrlBuilderProvider.get());
  }

  /**
   * Takes the providers in constructor order; since every type argument differs, a swapped pair
   * fails to compile instead of wiring the wrong dependency.
   */
  public static CoordinatorFactory create(Provider<ObservableFlag> cardStateManagerProvider,
      Provider<NewsRepository> newsRepositoryProvider, Provider<BaseHandlerHelper> handlerUtilsProvider,
      Provider<ModuleScreenTracker> analyticsTrackerProvider, Provider<NewsUrlBuilder> newsUrlBuilderProvider) {
    return new CoordinatorFactory(cardStateManagerProvider, newsRepositoryProvider, handlerUtilsProvider, analyticsTrackerProvider, newsUrlBuilderProvider);
  }

  /**
   * Static builder for callers that already hold the dependencies; the parameters come in the order
   * of the NewsListPresenter constructor.
   */
  public static NewsListPresenter provideCoordinator(ObservableFlag cardStateManager,
      NewsRepository newsRepository, BaseHandlerHelper handlerUtils, ModuleScreenTracker analyticsTracker,
      NewsUrlBuilder newsUrlBuilder) {
    return new NewsListPresenter(cardStateManager, newsRepository, handlerUtils, analyticsTracker, newsUrlBuilder);
  }
}
