/*
 * Builds the analytics tracker by asking the ModuleServices module, handing it the components
 * provider resolved from the injected provider. get() fetches that dependency and delegates to the
 * static method, which callers can also use directly with a value in hand.
 */
package app.components;

import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsTrackerServiceFactory implements Factory<TCSAnalyticsTracker> {
  private final ModuleServices module;

  private final Provider<TCSComponentsProvider> componentsProviderProvider;

  public AnalyticsTrackerServiceFactory(ModuleServices module,
      Provider<TCSComponentsProvider> componentsProviderProvider) {
    this.module = module;
    this.componentsProviderProvider = componentsProviderProvider;
  }

  public static AnalyticsTrackerServiceFactory create(ModuleServices module,
      Provider<TCSComponentsProvider> componentsProviderProvider) {
    return new AnalyticsTrackerServiceFactory(module, componentsProviderProvider);
  }

  public static TCSAnalyticsTracker provideAnalyticsTracker(ModuleServices instance,
      TCSComponentsProvider componentsProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so the
    // tracker is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(componentsProvider));
  }

  @Override
  public TCSAnalyticsTracker get() {
    return provideAnalyticsTracker(module, componentsProviderProvider.get());
  }
}
