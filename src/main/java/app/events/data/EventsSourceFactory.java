package app.events.data;

import ch.tcs.android.tcsevents.data.network.api.EventsApi;

import app.eventui.CategoryLinker;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for EventsRepository, built from the events API and a CategoryLinker.
 */
public final class EventsSourceFactory implements Factory<EventsRepository> {

    private final Provider<EventsApi> apiProvider;
    private final Provider<CategoryLinker> repositoryProvider;

    public EventsSourceFactory(Provider<EventsApi> apiProvider, Provider<CategoryLinker> repositoryProvider) {
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static EventsSourceFactory create(Provider<EventsApi> apiProvider, Provider<CategoryLinker> repositoryProvider) {
        return new EventsSourceFactory(apiProvider, repositoryProvider);
    }

    public static EventsRepository newInstance(EventsApi api, CategoryLinker categoryRepository) {
        return new EventsRepository(api, categoryRepository);
    }

    @Override
    public EventsRepository get() {
        // Both providers are resolved on every call, so each get() yields a new repository.
        return newInstance(apiProvider.get(), repositoryProvider.get());
    }
}
