package analytics.di;

import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import c10.a_2;
import ry.c_2;
import ry.f_2;

/**
 * This wraps module.provideAnalyticsTracker. Each get() fetches the components provider again and
 * calls the module again, without caching.
 */
public final class AnalyticsTrackerFactory implements c_2<TCSAnalyticsTracker> {
  private final AnalyticsModule module;

  private final a_2<TCSComponentsProvider> componentsProvider;

  public AnalyticsTrackerFactory(AnalyticsModule module,
      a_2<TCSComponentsProvider> componentsProvider) {
    this.module = module;
    this.componentsProvider = componentsProvider;
  }

  public static AnalyticsTrackerFactory create(AnalyticsModule module,
      a_2<TCSComponentsProvider> componentsProvider) {
    return new AnalyticsTrackerFactory(module, componentsProvider);
  }

  /**
   * The module's result goes through f_2.e before it is returned. Callers receive that value
   * rather than the raw module output.
   */
  public static TCSAnalyticsTracker provideInstance(AnalyticsModule module,
      TCSComponentsProvider componentsProvider) {
    return f_2.e(module.provideAnalyticsTracker(componentsProvider));
  }

  @Override
  public TCSAnalyticsTracker get() {
    return provideInstance(module, componentsProvider.get());
  }
}
