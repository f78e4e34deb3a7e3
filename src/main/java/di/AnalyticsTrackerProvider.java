package di;

import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import app.di.Factory;
import app.di.Preconditions;
import app.inject.Provider2;

/**
 * Gets the analytics tracker from the shared TCSComponentsProvider through the module.
 */
public final class AnalyticsTrackerProvider implements Factory<TCSAnalyticsTracker> {
  private final AppModule module;

  private final Provider2<TCSComponentsProvider> provider;

  public AnalyticsTrackerProvider(AppModule module,
      Provider2<TCSComponentsProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AnalyticsTrackerProvider create(AppModule module,
      Provider2<TCSComponentsProvider> provider) {
    return new AnalyticsTrackerProvider(module, provider);
  }

  public static TCSAnalyticsTracker provideAnalyticsTracker(AppModule instance,
      TCSComponentsProvider coreProvider) {
    // A null tracker from the module fails here rather than at the first tracking call.
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker(coreProvider));
  }

  @Override
  public TCSAnalyticsTracker get() {
    return provideAnalyticsTracker(module, provider.get());
  }
}
