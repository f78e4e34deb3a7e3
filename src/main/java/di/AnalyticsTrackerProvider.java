/*
 * Supplies a TCSAnalyticsTracker to the Dagger graph. get() takes a TCSComponentsProvider from the
 * injected Provider and passes it to the static provideAnalyticsTracker, which delegates to
 * AppModule.provideAnalyticsTracker and rejects a null result. No instance is kept here, so every
 * get() repeats both calls.
 */
package di;

import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsTrackerProvider implements Factory<TCSAnalyticsTracker> {
  private final AppModule module;

  private final Provider<TCSComponentsProvider> provider;

  public AnalyticsTrackerProvider(AppModule module,
      Provider<TCSComponentsProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AnalyticsTrackerProvider create(AppModule module,
      Provider<TCSComponentsProvider> provider) {
    return new AnalyticsTrackerProvider(module, provider);
  }

  /**
   * Works without a factory instance. checkNotNull turns a null module result into a
   * NullPointerException.
   */
  public static TCSAnalyticsTracker provideAnalyticsTracker(AppModule instance,
      TCSComponentsProvider coreProvider) {
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker(coreProvider));
  }

  @Override
  public TCSAnalyticsTracker get() {
    return provideAnalyticsTracker(module, provider.get());
  }
}
