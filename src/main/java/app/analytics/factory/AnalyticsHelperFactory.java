/*
 * Supplies NewsAnalyticsTracker objects for dependency injection: get() pulls a
 * TCSAnalyticsTracker from the stored provider and hands it to newInstance, which builds the
 * tracker.
 */
package app.analytics.factory;

import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AnalyticsHelperFactory implements Factory<NewsAnalyticsTracker> {

    private final Provider<TCSAnalyticsTracker> trackerProvider;

    public AnalyticsHelperFactory(Provider<TCSAnalyticsTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static AnalyticsHelperFactory create(Provider<TCSAnalyticsTracker> trackerProvider) {
        return new AnalyticsHelperFactory(trackerProvider);
    }

    public static NewsAnalyticsTracker newInstance(TCSAnalyticsTracker tcsAnalyticsTracker) {
        return new NewsAnalyticsTracker(tcsAnalyticsTracker);
    }

    @Override
    public NewsAnalyticsTracker get() {
        // The provider is asked anew on each call, so each result is a separate tracker wrapping
        // whatever the provider returns at that moment.
        return newInstance(this.trackerProvider.get());
    }
}
