/*
 * Factory for FirebaseAnalyticsTracker: get() resolves a TCSAnalyticsTracker, a
 * FirebaseAnalyticsDelegate and a TCSComponentsProvider, in that order, and newEventHandler
 * constructs a new tracker from them on every call. Nothing is cached here, so the providers
 * passed to create or the constructor alone decide each dependency's lifetime.
 */
package app.tracking3;

import javax.inject.Provider;
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;

/**
 * Builds a FirebaseAnalyticsTracker whose delegate comes from firebaseAnalyticsDelegateProvider, so
 * each get() may also create a new delegate unless that provider caches.
 */
public final class EventHandlerFactory implements Factory<FirebaseAnalyticsTracker> {
    private final Provider<TCSAnalyticsTracker> trackerProvider;
    private final Provider<FirebaseAnalyticsDelegate> firebaseAnalyticsDelegateProvider;
    private final Provider<TCSComponentsProvider> componentsProvider;

    public EventHandlerFactory(Provider<TCSAnalyticsTracker> trackerProvider,
                     Provider<FirebaseAnalyticsDelegate> firebaseAnalyticsDelegateProvider,
                     Provider<TCSComponentsProvider> componentsProvider) {
        this.trackerProvider = trackerProvider;
        this.firebaseAnalyticsDelegateProvider = firebaseAnalyticsDelegateProvider;
        this.componentsProvider = componentsProvider;
    }

    public static EventHandlerFactory create(Provider<TCSAnalyticsTracker> trackerProvider,
                                   Provider<FirebaseAnalyticsDelegate> firebaseAnalyticsDelegateProvider,
                                   Provider<TCSComponentsProvider> componentsProvider) {
        return new EventHandlerFactory(trackerProvider, firebaseAnalyticsDelegateProvider, componentsProvider);
    }

    /**
     * The delegate, here named presenter, becomes the tracker's second constructor argument.
     * Callers that already hold all three objects can use this static method without a factory
     * instance.
     */
    public static FirebaseAnalyticsTracker newEventHandler(TCSAnalyticsTracker tracker,
                                                     FirebaseAnalyticsDelegate presenter,
                                                     TCSComponentsProvider componentsProvider) {
        return new FirebaseAnalyticsTracker(tracker, presenter, componentsProvider);
    }

    @Override
    public FirebaseAnalyticsTracker get() {
        return newEventHandler(trackerProvider.get(), firebaseAnalyticsDelegateProvider.get(), componentsProvider.get());
    }
}
