/*
 * Supplies NewsDetailsPresenter objects to a Dagger graph from a single NewsSettingsNavigator
 * Provider. get fetches the navigator and passes it to the static provideSingleSource, which calls
 * the constructor.
 */
package app.sources;

import app.news.navigation.NewsSettingsNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Wraps a NewsSettingsNavigator in a new NewsDetailsPresenter on every get; no instance is shared.
 */
public final class SingleSourceProvider implements Factory<NewsDetailsPresenter> {
  private final Provider<NewsSettingsNavigator> navigatorProvider;

  public SingleSourceProvider(Provider<NewsSettingsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static SingleSourceProvider create(Provider<NewsSettingsNavigator> navigatorProvider) {
    return new SingleSourceProvider(navigatorProvider);
  }

  /**
   * No null check is needed, since the value comes straight from a constructor.
   */
  public static NewsDetailsPresenter provideSingleSource(NewsSettingsNavigator navigator) {
    return new NewsDetailsPresenter(navigator);
  }

  @Override
  public NewsDetailsPresenter get() {
    return provideSingleSource(navigatorProvider.get());
  }
}
