/*
 * Builds an EventsTracker for injection by resolving a TCSAnalyticsTracker and handing it to
 * AnalyticsModule.provideAnalyticsReporter. The static provideInstance does that build step from a
 * tracker that is already resolved, and get() supplies it a freshly resolved one.
 */
package analytics.di;

import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;

import app.analytics4.EventsTracker;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The result of module.provideAnalyticsReporter is passed through Preconditions.checkNotNullFromProvides before it is returned.
 * get() calls analyticsTracker again on each call.
 */
public final class AnalyticsProviderFactory implements Factory<EventsTracker> {
  private final AnalyticsModule module;

  /**
   * This provider is only called inside get(), so the tracker binding is not touched until an
   * EventsTracker is actually requested.
   */
  private final Provider<TCSAnalyticsTracker> analyticsTracker;

  public AnalyticsProviderFactory(AnalyticsModule module,
      Provider<TCSAnalyticsTracker> analyticsTracker) {
    this.module = module;
    this.analyticsTracker = analyticsTracker;
  }

  public static AnalyticsProviderFactory create(AnalyticsModule module,
      Provider<TCSAnalyticsTracker> analyticsTracker) {
    return new AnalyticsProviderFactory(module, analyticsTracker);
  }

  public static EventsTracker provideInstance(AnalyticsModule module,
      TCSAnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsReporter(analyticsTracker));
  }

  @Override
  public EventsTracker get() {
    return provideInstance(module, analyticsTracker.get());
  }
}
