/*
 * Supplies LocalizedUrlRequest objects to a Dagger graph by combining a NewsUrlBuilder and an
 * HttpClientFactory taken from two Providers. get reads both Providers and hands the values to the
 * static provideCombined, which calls the LocalizedUrlRequest constructor.
 */
package app.combined;

import app.context.HttpClientFactory;
import app.links.NewsUrlBuilder;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a fresh LocalizedUrlRequest on every get, with no caching, from a NewsUrlBuilder and an
 * HttpClientFactory.
 */
public final class CombinedProvider implements Factory<LocalizedUrlRequest> {
  private final Provider<NewsUrlBuilder> newsUrlBuilderProvider;

  private final Provider<HttpClientFactory> httpClientFactoryProvider;

  public CombinedProvider(Provider<NewsUrlBuilder> newsUrlBuilderProvider,
                          Provider<HttpClientFactory> httpClientFactoryProvider) {
    this.newsUrlBuilderProvider = newsUrlBuilderProvider;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
  }

  public static CombinedProvider create(Provider<NewsUrlBuilder> newsUrlBuilderProvider,
                                        Provider<HttpClientFactory> httpClientFactoryProvider) {
    return new CombinedProvider(newsUrlBuilderProvider, httpClientFactoryProvider);
  }

  /**
   * There is no null check, because the object comes straight from a constructor, which cannot
   * return null.
   */
  public static LocalizedUrlRequest provideCombined(NewsUrlBuilder newsUrlBuilder,
                                                  HttpClientFactory httpClientFactory) {
    return new LocalizedUrlRequest(newsUrlBuilder, httpClientFactory);
  }

  @Override
  public LocalizedUrlRequest get() {
    // NewsUrlBuilder is fetched before HttpClientFactory, matching the constructor's argument
    // order.
    return provideCombined(newsUrlBuilderProvider.get(), httpClientFactoryProvider.get());
  }
}
