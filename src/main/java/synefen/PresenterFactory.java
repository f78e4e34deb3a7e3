package synefen;

import app.analytics4.EventsTracker;

import c10.a_2;

import ry.c_2;

/**
 * Each get creates a new AnalyticsViewModel from the tracker that the provider returns at that
 * moment.
 */
public final class PresenterFactory implements c_2<AnalyticsViewModel>
{
    private final a_2<EventsTracker> provider;

    public PresenterFactory(final a_2<EventsTracker> provider) {
        this.provider = provider;
    }

    public static PresenterFactory create(final a_2<EventsTracker> provider) {
        return new PresenterFactory(provider);
    }

    public static AnalyticsViewModel newInstance(final EventsTracker eventsTracker) {
        return new AnalyticsViewModel(eventsTracker);
    }

    @Override
    public AnalyticsViewModel get() {
        return newInstance(this.provider.get());
    }
}
