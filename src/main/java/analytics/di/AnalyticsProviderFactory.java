package analytics.di;

import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;

import app.analytics4.EventsTracker;
import c10.a_2;
import ry.c_2;
import ry.f_2;

/**
 * The result of module.provideAnalyticsReporter is passed through f_2.e before it is returned.
 * get() calls analyticsTracker again on each call.
 */
public final class AnalyticsProviderFactory implements c_2<EventsTracker> {
  private final AnalyticsModule module;

  private final a_2<TCSAnalyticsTracker> analyticsTracker;

  public AnalyticsProviderFactory(AnalyticsModule module,
      a_2<TCSAnalyticsTracker> analyticsTracker) {
    this.module = module;
    this.analyticsTracker = analyticsTracker;
  }

  public static AnalyticsProviderFactory create(AnalyticsModule module,
      a_2<TCSAnalyticsTracker> analyticsTracker) {
    return new AnalyticsProviderFactory(module, analyticsTracker);
  }

  /**
   * The TCSAnalyticsTracker parameter is passed straight to the module. Its origin is whatever the
   * analyticsTracker provider yields, for example the result of AnalyticsTrackerFactory.
   */
  public static EventsTracker provideInstance(AnalyticsModule module,
      TCSAnalyticsTracker analyticsTracker) {
    return f_2.e(module.provideAnalyticsReporter(analyticsTracker));
  }

  @Override
  public EventsTracker get() {
    return provideInstance(module, analyticsTracker.get());
  }
}
