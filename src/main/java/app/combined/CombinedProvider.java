package app.combined;

import app.context.AppContext;
import app.links.NewsUrlBuilder;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a fresh CombinedComponent on every get, with no caching, from a NewsUrlBuilder and an
 * AppContext.
 */
public final class CombinedProvider implements Factory<CombinedComponent> {
  private final Provider<NewsUrlBuilder> newsUrlBuilderProvider;

  private final Provider<AppContext> appContextProvider;

  public CombinedProvider(Provider<NewsUrlBuilder> newsUrlBuilderProvider,
                          Provider<AppContext> appContextProvider) {
    this.newsUrlBuilderProvider = newsUrlBuilderProvider;
    this.appContextProvider = appContextProvider;
  }

  public static CombinedProvider create(Provider<NewsUrlBuilder> newsUrlBuilderProvider,
                                        Provider<AppContext> appContextProvider) {
    return new CombinedProvider(newsUrlBuilderProvider, appContextProvider);
  }

  public static CombinedComponent provideCombined(NewsUrlBuilder newsUrlBuilder,
                                                  AppContext appContext) {
    // Built directly, not through a module, so no null check is applied to the result.
    return new CombinedComponent(newsUrlBuilder, appContext);
  }

  @Override
  public CombinedComponent get() {
    // Both dependencies are fetched again on each call, in the same order as the constructor
    // parameters.
    return provideCombined(newsUrlBuilderProvider.get(), appContextProvider.get());
  }
}
