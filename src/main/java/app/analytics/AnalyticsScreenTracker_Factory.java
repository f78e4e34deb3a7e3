/*
 * Holds providers rather than values, so the activity and the analytics SDK are fetched again on
 * each get(), and every tracker is built from what they supply at that moment. create() wraps the
 * providers in a new factory, while newInstance() builds a tracker directly from the values it is
 * given, without any provider.
 */
package app.analytics;

import android.app.Activity;
import app.analytics.sdk.IAnalyticsSdk;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates an AnalyticsScreenTracker for the screen's activity on each get().
 */
public final class AnalyticsScreenTracker_Factory implements Factory<AnalyticsScreenTracker> {
  private final Provider<Activity> activityProvider;
  private final Provider<IAnalyticsSdk> iAnalyticsSdkProvider;

  public AnalyticsScreenTracker_Factory(Provider<Activity> activityProvider, Provider<IAnalyticsSdk> iAnalyticsSdkProvider) {
    this.activityProvider = activityProvider;
    this.iAnalyticsSdkProvider = iAnalyticsSdkProvider;
  }

  @Override
  public AnalyticsScreenTracker get() {
    // Both providers are asked, the activity first, on every call, and nothing is cached between
    // calls.
    return newInstance(activityProvider.get(), iAnalyticsSdkProvider.get());
  }

  public static AnalyticsScreenTracker_Factory create(Provider<Activity> activityProvider, Provider<IAnalyticsSdk> iAnalyticsSdkProvider) {
    return new AnalyticsScreenTracker_Factory(activityProvider, iAnalyticsSdkProvider);
  }

  public static AnalyticsScreenTracker newInstance(Activity activity, IAnalyticsSdk iAnalyticsSdk) {
    return new AnalyticsScreenTracker(activity, iAnalyticsSdk);
  }
}
