/*
 * Binds TCSAnalyticsTracker to CoreModule.provideAnalyticsTracker. get() takes a
 * TCSComponentsProvider from its provider and passes it, with the held module, to the static
 * provideAnalyticsTracker. The factory caches nothing, so whether callers share one tracker
 * depends on the module method.
 */
package app.di.module;

import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<TCSAnalyticsTracker> {
  private final CoreModule module;
  private final Provider<TCSComponentsProvider> componentsProviderProvider;

  public AnalyticsTrackerFactory(CoreModule module, Provider<TCSComponentsProvider> componentsProviderProvider) {
    this.module = module;
    this.componentsProviderProvider = componentsProviderProvider;
  }

  @Override
  public TCSAnalyticsTracker get() {
    return provideAnalyticsTracker(module, componentsProviderProvider.get());
  }

  public static AnalyticsTrackerFactory create(CoreModule module, Provider<TCSComponentsProvider> componentsProviderProvider) {
    return new AnalyticsTrackerFactory(module, componentsProviderProvider);
  }

  public static TCSAnalyticsTracker provideAnalyticsTracker(CoreModule instance, TCSComponentsProvider componentsProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // tracker fails here at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(componentsProvider));
  }
}
