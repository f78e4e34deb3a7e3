package app.sources;

import app.news.navigation.NewsSettingsNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Wraps a NewsSettingsNavigator in a new NewsSource on every get; no instance is shared.
 */
public final class SingleSourceProvider implements Factory<NewsDetailsPresenter> {
  private final Provider<NewsSettingsNavigator> sourceProvider;

  public SingleSourceProvider(Provider<NewsSettingsNavigator> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static SingleSourceProvider create(Provider<NewsSettingsNavigator> sourceProvider) {
    return new SingleSourceProvider(sourceProvider);
  }

  public static NewsDetailsPresenter provideSingleSource(NewsSettingsNavigator source) {
    // Built directly, not through a module, so no null check is applied to the result.
    return new NewsDetailsPresenter(source);
  }

  @Override
  public NewsDetailsPresenter get() {
    return provideSingleSource(sourceProvider.get());
  }
}
