/*
 * Every get() or newInstance() call returns a new TCSAnalyticsManager with no delegates, so any
 * sharing of one manager must be arranged outside this factory.
 */
package app.analytics;

import analytics.TCSAnalyticsManager;
import dagger.internal.Factory;

/**
 * Makes the TCSAnalyticsManager behind the SDK's TCSAnalyticsTracker.
 */
public final class AnalyticsTrackerImplFactory implements Factory<TCSAnalyticsManager> {
  @Override
  public TCSAnalyticsManager get() {
    return newInstance();
  }

  public static AnalyticsTrackerImplFactory create() {
    return new AnalyticsTrackerImplFactory();
  }

  public static TCSAnalyticsManager newInstance() {
    return new TCSAnalyticsManager();
  }
}
