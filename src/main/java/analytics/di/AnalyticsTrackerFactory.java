/*
 * Supplies a TCSAnalyticsTracker by resolving a TCSComponentsProvider and passing it to
 * AnalyticsModule.provideAnalyticsTracker. The constructor and create only capture the module and
 * the provider, and each get() runs the whole chain again.
 */
package analytics.di;

import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsTrackerFactory implements Factory<TCSAnalyticsTracker> {
  private final AnalyticsModule module;

  /**
   * Called once per get(); whether the same components object comes back each time depends on the
   * provider passed in.
   */
  private final Provider<TCSComponentsProvider> componentsProvider;

  public AnalyticsTrackerFactory(AnalyticsModule module,
      Provider<TCSComponentsProvider> componentsProvider) {
    this.module = module;
    this.componentsProvider = componentsProvider;
  }

  public static AnalyticsTrackerFactory create(AnalyticsModule module,
      Provider<TCSComponentsProvider> componentsProvider) {
    return new AnalyticsTrackerFactory(module, componentsProvider);
  }

  /**
   * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned. Callers receive that value
   * rather than the raw module output.
   */
  public static TCSAnalyticsTracker provideInstance(AnalyticsModule module,
      TCSComponentsProvider componentsProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsTracker(componentsProvider));
  }

  @Override
  public TCSAnalyticsTracker get() {
    // A null from the module makes provideInstance throw a NullPointerException, so get() never
    // returns null.
    return provideInstance(module, componentsProvider.get());
  }
}
