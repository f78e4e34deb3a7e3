/*
 * Builds a TrafficAnalyticsTracker by passing a TCSAnalyticsTracker, the type that
 * AppModuleAnalyticsTrackerFactory yields, to AppModule.provideTrafficAnalytics. The factory keeps
 * nothing, so each get() calls the module again.
 */
package injection;

import app.di10.AppModule;
import app.traffic4.TrafficAnalyticsTracker;
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of TrafficAnalyticsTracker through AppModule; each get() reads its inputs from their providers. */
public final class AppModuleAlertRepositoryFactory implements Factory<TrafficAnalyticsTracker> {
  private final AppModule module;
  private final Provider<TCSAnalyticsTracker> analyticsTrackerProvider;

  /**
   * The constructor is private, so create() is the only way to build this factory; the module and
   * the provider then stay fixed for its whole life.
   */
  private AppModuleAlertRepositoryFactory(AppModule module, Provider<TCSAnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static AppModuleAlertRepositoryFactory create(AppModule module, Provider<TCSAnalyticsTracker> analyticsTrackerProvider) {
    return new AppModuleAlertRepositoryFactory(module, analyticsTrackerProvider);
  }

  @Override
  public TrafficAnalyticsTracker get() {
    return module.provideTrafficAnalytics(analyticsTrackerProvider.get());
  }
}
