/*
 * Builds an AppInfoNotificationCache from a TCSComponentsProvider and a RunnableExecutor,
 * resolving both providers on each get() and creating a new cache every time.
 */
package app.di2;

import javax.inject.Provider;

import app.concurrent.RunnableExecutor;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.internal.Factory;

public final class ComponentHostFactory implements Factory<AppInfoNotificationCache> {
  /**
   * Holds a Provider, not the components object, so resolution waits until get().
   */
  private final Provider<TCSComponentsProvider> componentsProvider;

  private final Provider<RunnableExecutor> runnableExecutorProvider;

  public ComponentHostFactory(Provider<TCSComponentsProvider> componentsProvider,
      Provider<RunnableExecutor> runnableExecutorProvider) {
    this.componentsProvider = componentsProvider;
    this.runnableExecutorProvider = runnableExecutorProvider;
  }

  @Override
  public AppInfoNotificationCache get() {
    // componentsProvider is queried before runnableExecutorProvider.
    return provideComponentHost(componentsProvider.get(), runnableExecutorProvider.get());
  }

  public static ComponentHostFactory create(Provider<TCSComponentsProvider> componentsProvider,
      Provider<RunnableExecutor> runnableExecutorProvider) {
    return new ComponentHostFactory(componentsProvider, runnableExecutorProvider);
  }

  /**
   * The executor arrives here as taskExecutor from runnableExecutorProvider; because the two
   * parameter types differ, swapping them does not compile.
   */
  public static AppInfoNotificationCache provideComponentHost(
      TCSComponentsProvider componentsProvider, RunnableExecutor taskExecutor) {
    return new AppInfoNotificationCache(componentsProvider, taskExecutor);
  }
}
