package app.analytics.factory;

import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;

import c10.a_2;
import ry.c_2;

/**
 * Builds a NewsAnalyticsTracker; a new instance is created on every get() call.
 */
public final class AnalyticsHelperFactory implements c_2<NewsAnalyticsTracker> {

    private final a_2<TCSAnalyticsTracker> trackerProvider;

    public AnalyticsHelperFactory(a_2<TCSAnalyticsTracker> provider) {
        this.trackerProvider = provider;
    }

    public static AnalyticsHelperFactory create(a_2<TCSAnalyticsTracker> provider) {
        return new AnalyticsHelperFactory(provider);
    }

    public static NewsAnalyticsTracker newInstance(TCSAnalyticsTracker tcsAnalyticsTracker) {
        return new NewsAnalyticsTracker(tcsAnalyticsTracker);
    }

    @Override
    public NewsAnalyticsTracker get() {
        // The tracker is pulled from its provider at each call, not captured at construction.
        return newInstance(this.trackerProvider.get());
    }
}
