/*
 * Builds EventsRepository objects for Dagger from an EventsApi and a CategoryLinker. The two
 * providers are stored at construction and read only inside get(), which hands their values to the
 * static newInstance; callers that already hold both objects can call newInstance directly.
 */
package app.events.data;

import ch.tcs.android.tcsevents.data.network.api.EventsApi;

import app.eventui.CategoryLinker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EventsSourceFactory implements Factory<EventsRepository> {

    private final Provider<EventsApi> apiProvider;
    private final Provider<CategoryLinker> categoryMapperProvider;

    public EventsSourceFactory(Provider<EventsApi> apiProvider, Provider<CategoryLinker> categoryMapperProvider) {
        this.apiProvider = apiProvider;
        this.categoryMapperProvider = categoryMapperProvider;
    }

    public static EventsSourceFactory create(Provider<EventsApi> apiProvider, Provider<CategoryLinker> categoryMapperProvider) {
        return new EventsSourceFactory(apiProvider, categoryMapperProvider);
    }

    public static EventsRepository newInstance(EventsApi api, CategoryLinker categoryMapper) {
        return new EventsRepository(api, categoryMapper);
    }

    @Override
    public EventsRepository get() {
        // Each call constructs a new repository, and the providers are asked in argument order,
        // api first.
        return newInstance(apiProvider.get(), categoryMapperProvider.get());
    }
}
