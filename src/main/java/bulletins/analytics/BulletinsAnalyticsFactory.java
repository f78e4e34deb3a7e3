/*
 * Dagger factory for BulletinsAnalytics; the static create and the constructor do the same thing,
 * and nothing is cached between calls.
 */
package bulletins.analytics;

import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes a new bulletins tracker over the framework's tracker on each get.
 */
public final class BulletinsAnalyticsFactory implements Factory<BulletinsAnalytics> {
    private final Provider<TCSAnalyticsTracker> tcsAnalyticsTrackerProvider;

    public BulletinsAnalyticsFactory(Provider<TCSAnalyticsTracker> tcsAnalyticsTrackerProvider) {
        this.tcsAnalyticsTrackerProvider = tcsAnalyticsTrackerProvider;
    }

    public static BulletinsAnalyticsFactory create(Provider<TCSAnalyticsTracker> tcsAnalyticsTrackerProvider) {
        return new BulletinsAnalyticsFactory(tcsAnalyticsTrackerProvider);
    }

    @Override
    public BulletinsAnalytics get() {
        // The framework tracker is fetched from the provider here, on each call, not when the
        // factory is built.
        return new BulletinsAnalytics(tcsAnalyticsTrackerProvider.get());
    }
}
