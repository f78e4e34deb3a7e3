package app.di2;

import javax.inject.Provider;

import app.concurrent.RunnableExecutor;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.internal.Factory;

/**
 * Each get asks both providers again and builds a new AppInfoNotificationCache.
 */
public final class ComponentHostFactory implements Factory<AppInfoNotificationCache> {
  private final Provider<TCSComponentsProvider> componentsProvider;

  private final Provider<RunnableExecutor> settingsProvider;

  public ComponentHostFactory(Provider<TCSComponentsProvider> componentsProvider,
      Provider<RunnableExecutor> settingsProvider) {
    this.componentsProvider = componentsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AppInfoNotificationCache get() {
    // The argument order must match the two-argument constructor: the components provider first,
    // the executor second.
    return provideComponentHost(componentsProvider.get(), settingsProvider.get());
  }

  public static ComponentHostFactory create(Provider<TCSComponentsProvider> componentsProvider,
      Provider<RunnableExecutor> settingsProvider) {
    return new ComponentHostFactory(componentsProvider, settingsProvider);
  }

  public static AppInfoNotificationCache provideComponentHost(
      TCSComponentsProvider componentsProvider, RunnableExecutor settings) {
    return new AppInfoNotificationCache(componentsProvider, settings);
  }
}
