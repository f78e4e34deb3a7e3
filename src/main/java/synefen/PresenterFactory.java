/*
 * Supplies an AnalyticsViewModel for Dagger from an EventsTracker provider. get resolves the
 * provider and calls newInstance, which can also be used directly with a tracker already in hand.
 */
package synefen;

import app.analytics4.EventsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Despite the class name, the product is an AnalyticsViewModel.
 */
public final class PresenterFactory implements Factory<AnalyticsViewModel>
{
    private final Provider<EventsTracker> eventsTrackerProvider;

    public PresenterFactory(final Provider<EventsTracker> eventsTrackerProvider) {
        this.eventsTrackerProvider = eventsTrackerProvider;
    }

    public static PresenterFactory create(final Provider<EventsTracker> eventsTrackerProvider) {
        return new PresenterFactory(eventsTrackerProvider);
    }

    public static AnalyticsViewModel newInstance(final EventsTracker eventsTracker) {
        return new AnalyticsViewModel(eventsTracker);
    }

    @Override
    public AnalyticsViewModel get() {
        // Builds a new AnalyticsViewModel on every call and asks the tracker provider once per
        // call.
        return newInstance(this.eventsTrackerProvider.get());
    }
}
