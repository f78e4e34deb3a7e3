/*
 * Works like the ModuleServices tracker factory but is backed by ModuleDependencies: get()
 * resolves the components provider, passes it to the module's provideAnalyticsTracker and returns
 * the non-null result.
 */
package app.di;

import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<TCSAnalyticsTracker> {
  private final ModuleDependencies module;

  private final Provider<TCSComponentsProvider> componentsProviderProvider;

  public AnalyticsTrackerFactory(ModuleDependencies module,
      Provider<TCSComponentsProvider> componentsProviderProvider) {
    this.module = module;
    this.componentsProviderProvider = componentsProviderProvider;
  }

  public static AnalyticsTrackerFactory create(ModuleDependencies module,
      Provider<TCSComponentsProvider> componentsProviderProvider) {
    return new AnalyticsTrackerFactory(module, componentsProviderProvider);
  }

  public static TCSAnalyticsTracker provideAnalyticsTracker(ModuleDependencies instance,
      TCSComponentsProvider componentsProvider) {
    // The module call runs on every get(), so a module that builds a new tracker each time yields
    // a fresh one per injection; a null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(componentsProvider));
  }

  @Override
  public TCSAnalyticsTracker get() {
    return provideAnalyticsTracker(module, componentsProviderProvider.get());
  }
}
