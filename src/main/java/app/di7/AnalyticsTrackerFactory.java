/*
 * get() fetches a TCSAnalyticsManager from the provider and routes it through
 * TCSSDKModule.provideTCSAnalyticsTracker. The static provide performs the same step for a caller
 * that already holds the manager, and rejects a null result.
 */
package app.di7;

import analytics.TCSAnalyticsManager;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the app's TCSAnalyticsManager as TCSAnalyticsTracker through TCSSDKModule.
 */
public final class AnalyticsTrackerFactory implements
    Factory<TCSAnalyticsTracker> {
  private final TCSSDKModule module;

  private final Provider<TCSAnalyticsManager> provider;

  public AnalyticsTrackerFactory(TCSSDKModule module,
      Provider<TCSAnalyticsManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is queried anew on each call; no result is cached here.
   */
  @Override
  public TCSAnalyticsTracker get() {
    return provide(module, provider.get());
  }

  public static AnalyticsTrackerFactory create(TCSSDKModule module,
      Provider<TCSAnalyticsManager> provider) {
    return new AnalyticsTrackerFactory(module, provider)
        ;
  }

  /**
   * The parameter named tagTracker is the TCSAnalyticsManager, handed unchanged to the module. A
   * null return from the module raises NullPointerException instead of being passed on.
   */
  public static TCSAnalyticsTracker provide(TCSSDKModule module,
      TCSAnalyticsManager tagTracker) {
    return Preconditions.checkNotNullFromProvides(
        module.provideTCSAnalyticsTracker(tagTracker));
  }
}
