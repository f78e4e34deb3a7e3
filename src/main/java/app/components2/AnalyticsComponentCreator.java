/*
 * Builds an AnalyticsComponent around the analytics tracker in Dagger's factory form. create()
 * stores the provider, get() takes a tracker from it, and newInstance passes it to the
 * constructor.
 */
package app.components2;

import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the analytics component the modules get.
 */
public final class AnalyticsComponentCreator implements Factory<AnalyticsComponent> {
  private final Provider<TCSAnalyticsTracker> analyticsTrackerProvider;

  public AnalyticsComponentCreator(Provider<TCSAnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AnalyticsComponent get() {
    // Asked on every get(), so each component gets whatever tracker the provider returns at that
    // moment.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static AnalyticsComponentCreator create(Provider<TCSAnalyticsTracker> analyticsTrackerProvider) {
    return new AnalyticsComponentCreator(analyticsTrackerProvider);
  }

  public static AnalyticsComponent newInstance(TCSAnalyticsTracker analyticsTracker) {
    return new AnalyticsComponent(analyticsTracker);
  }
}
