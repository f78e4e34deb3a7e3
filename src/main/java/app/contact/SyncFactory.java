/*
 * Supplies ContactOptionsPresenter objects to the Dagger graph. The instance keeps one Provider
 * per presenter dependency, and get() asks each provider for a value and hands both to
 * newInstance, which runs the constructor. create() is only a static route to the constructor, and
 * newInstance can be called directly when the dependencies are already in hand.
 */
package app.contact;

import app.deviceinfo.EventsApi2;
import app.tracking3.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncFactory implements Factory<ContactOptionsPresenter> {
    private final Provider<EventsApi2> eventsApiProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public SyncFactory(
            Provider<EventsApi2> eventsApiProvider,
            Provider<AnalyticsManager> analyticsManagerProvider
    ) {
        this.eventsApiProvider = eventsApiProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static SyncFactory create(
            Provider<EventsApi2> eventsApiProvider,
            Provider<AnalyticsManager> analyticsManagerProvider
    ) {
        return new SyncFactory(eventsApiProvider, analyticsManagerProvider);
    }
    
    public static ContactOptionsPresenter newInstance(EventsApi2 eventsApi, AnalyticsManager analyticsManager) {
        return new ContactOptionsPresenter(eventsApi, analyticsManager);
    }

    @Override
    public ContactOptionsPresenter get() {
        return newInstance(eventsApiProvider.get(), analyticsManagerProvider.get());
    }
}
