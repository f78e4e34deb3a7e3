/*
 * A Dagger factory that binds the BulletinsAnalytics instance to the AnalyticsTracker type through
 * ModuleProvider.provideTracker.
 */
package app.screen;

import analytics.AnalyticsTracker;
import app.di11.ModuleProvider;
import bulletins.analytics.BulletinsAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the bulletins tracker as the generic AnalyticsTracker.
 */
public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    private final ModuleProvider module;
    private final Provider<BulletinsAnalytics> trackerProvider;

    public AnalyticsTrackerFactory(ModuleProvider module, Provider<BulletinsAnalytics> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    public static AnalyticsTrackerFactory create(ModuleProvider module, Provider<BulletinsAnalytics> trackerProvider) {
        return new AnalyticsTrackerFactory(module, trackerProvider);
    }

    @Override
    public AnalyticsTracker get() {
        // The tracker is fetched from its provider on every get; checkNotNullFromProvides throws
        // NullPointerException if provideTracker returns null.
        return Preconditions.checkNotNullFromProvides(module.provideTracker(trackerProvider.get()));
    }
}
