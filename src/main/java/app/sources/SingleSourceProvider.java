package app.sources;

import app.news.navigation.NewsSettingsNavigator;

import c10.Provider2;

import ry.Factory;

/**
 * Wraps a NewsSettingsNavigator in a new NewsSource on every get; no instance is shared.
 */
public final class SingleSourceProvider implements Factory<NewsSource> {
  private final Provider2<NewsSettingsNavigator> sourceProvider;

  public SingleSourceProvider(Provider2<NewsSettingsNavigator> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static SingleSourceProvider create(Provider2<NewsSettingsNavigator> sourceProvider) {
    return new SingleSourceProvider(sourceProvider);
  }

  public static NewsSource provideSingleSource(NewsSettingsNavigator source) {
    // Built directly, not through a module, so no null check is applied to the result.
    return new NewsSource(source);
  }

  @Override
  public NewsSource get() {
    return provideSingleSource(sourceProvider.get());
  }
}
